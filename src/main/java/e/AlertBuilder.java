/*
 * Collects a title, a message and one positive button into an AlertParams, then turns them into a
 * platform AlertDialog. The setters may be called in any order, but only values set before show()
 * reach the dialog.
 */
package e;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public final void setTitle(CharSequence title) {
        this.params.title = title;
    }

    public final void setMessage(CharSequence message) {
        this.params.message = message;
    }

    public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.params.positiveText = text;
        this.params.positiveListener = listener;
    }

    /**
     * Each call builds and shows a fresh dialog. Cancelable comes from AlertParams and stays true,
     * since no setter here changes it. A null listener still lets the button close the dialog, as
     * platform AlertDialog buttons dismiss on click.
     */
    public final void show() {
        AlertParams params = this.params;
        AlertDialog dialog = new AlertDialog.Builder(this.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setCancelable(params.cancelable)
                .create();
        dialog.show();
    }
}
