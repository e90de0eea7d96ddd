/*
 * Forwards a swipe-to-refresh gesture on the home screen to HomeActivity.refreshBalance; the
 * listener keeps no state beyond the activity.
 */
package Z0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralberia.app.ui.home.HomeActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeActivity activity;

    public RefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshBalance();
    }
}
