/*
 * Attaches a window-insets listener to a view by handing it straight to the view's own setter.
 */
package I;

import android.view.View;

public final class InsetsUtil {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
