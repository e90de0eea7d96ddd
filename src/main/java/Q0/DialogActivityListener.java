/*
 * Closes the dialog, clears the home activity's session, then finishes the activity and every
 * activity below it in the same task. The stored type is kept but never read in onClick, so every
 * click takes this path.
 */
package Q0;

import android.app.Dialog;
import android.view.View;

import com.ralberia.app.ui.home.HomeActivity;

/** Type 1, the exit dialog's Logout: ends the session and closes the app. */
public final class DialogActivityListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int type;
    public final Dialog dialog;

    public DialogActivityListener(HomeActivity activity, int type, Dialog dialog) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.session.clear();
        this.activity.finishAffinity();
    }
}
