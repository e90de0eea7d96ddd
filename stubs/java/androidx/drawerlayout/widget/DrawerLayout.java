// Stand-in for androidx.drawerlayout's DrawerLayout: a child laid out with a layout_gravity is a
// drawer, hidden until a swipe from the start edge opens the start drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public float downX = -1;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    public final View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) return getChildAt(i);
        }
        return null;
    }

    public final boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    public final void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != -1) getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float edge = 24 * getResources().getDisplayMetrics().density;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX() <= edge ? event.getX() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && this.downX >= 0 && event.getX() - this.downX > edge) {
            this.downX = -1;
            // The drawer appears at once, where the library's DrawerLayout slides it in under the
            // finger and dims the content behind.
            findDrawerWithGravity(Gravity.START).setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onInterceptTouchEvent(event);
        return true;
    }
}
