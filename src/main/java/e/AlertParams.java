/*
 * Mutable bag filled by AlertBuilder's setters; unset text fields stay null and cancelable starts
 * true.
 */
package e;

import android.content.DialogInterface;

public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public boolean cancelable = true;
}
