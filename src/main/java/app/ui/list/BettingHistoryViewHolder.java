/*
 * Caches the six text views of a bet-history row; BettingHistoryAdapter assigns them after
 * construction, so they are null until then.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class BettingHistoryViewHolder extends BaseViewHolder {
    public TextView amountView;
    public TextView betNumberView;
    public TextView bDateView;
    public TextView dateView;
    public TextView extraView;
    public TextView titleView;

    public BettingHistoryViewHolder(View view) {
        super(view);
    }
}
