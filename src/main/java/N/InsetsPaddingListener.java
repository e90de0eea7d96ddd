/*
 * Splits the system-bar insets across two views. The view this listener is attached to gets the
 * status bar height as its top padding. The stored navBar view gets the navigation bar height as
 * its bottom padding. Each view keeps its other three paddings, and the insets are returned
 * unchanged.
 */
package N;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final View navBar;

    public InsetsPaddingListener(View navBar) {
        this.navBar = navBar;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View appBar, WindowInsets insets) {
        int top = insets.getInsets(WindowInsets.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        appBar.setPadding(appBar.getPaddingLeft(), top, appBar.getPaddingRight(), appBar.getPaddingBottom());
        this.navBar.setPadding(this.navBar.getPaddingLeft(), this.navBar.getPaddingTop(), this.navBar.getPaddingRight(), bottom);
        return insets;
    }
}
