/*
 * Turns window insets into view padding. Each time the system dispatches insets, all four paddings
 * of the view are replaced by the insets of the stored type mask. The insets are then passed on
 * unchanged, so nothing here consumes them.
 */
package I;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/** Pads its view by the insets of a WindowInsets.Type mask. */
public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final int types;

    public WindowInsetsHandler(int types) {
        this.types = types;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets padding = insets.getInsets(this.types);
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return insets;
    }
}
