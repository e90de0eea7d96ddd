/*
 * Every button dismisses its dialog. Only type 2 then walks down to the hosting Activity and
 * finishes it, together with every activity beneath it in the task.
 */
package S0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** The exit dialog's buttons: 1 Cancel dismisses it, 2 Exit also closes the app. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DialogButtonListener(Dialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        if (this.type != 2) return;
        // The dialog's context may be a ContextWrapper around the activity, so the loop unwraps it
        // until it reaches an Activity.
        Context context = this.dialog.getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((Activity) context).finishAffinity();
    }
}
