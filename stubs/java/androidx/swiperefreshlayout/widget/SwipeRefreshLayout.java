// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout: a downward pull while enabled
// shows a spinner and calls the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener;
    public final ProgressBar spinner;
    public float downY = -1;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.spinner = new ProgressBar(context);
        this.spinner.setVisibility(View.GONE);
        addView(this.spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public boolean isRefreshing() {
        return this.spinner.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || isRefreshing()) return false;
        // Unlike the library, refresh fires mid-move, not on release, and never checks whether the
        // child can scroll up.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && this.downY >= 0
                && event.getY() - this.downY > 64 * getResources().getDisplayMetrics().density) {
            this.downY = -1;
            setRefreshing(true);
            if (this.listener != null) this.listener.onRefresh();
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
