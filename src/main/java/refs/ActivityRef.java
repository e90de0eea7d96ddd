/*
 * Immutable wrapper around one Activity reference, set at construction.
 */
package refs;

import android.app.Activity;

public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
