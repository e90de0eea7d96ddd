/*
 * Dialog button handler that finishes the home activity together with every activity below it in
 * its task, whichever button was pressed. The type field is not read.
 */
package Z0;

import android.content.DialogInterface;

import com.ralberia.app.ui.home.HomeActivity;

/** Type 0: the session has ended, so the app closes (it has no sign-in screen). */
public final class SessionEndedListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int type;

    public SessionEndedListener(HomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finishAffinity();
    }
}
