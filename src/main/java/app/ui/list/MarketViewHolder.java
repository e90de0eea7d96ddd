/*
 * Caches the views of a market row; ListAdapter assigns them after construction, and container
 * must be a ViewGroup because the adapter reads its first child.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class MarketViewHolder extends BaseViewHolder {
    public TextView actionView;
    public TextView closeTimeView;
    public View container;
    public TextView initialsView;
    public TextView nameView;
    public TextView numberView;
    public TextView openTimeView;

    public MarketViewHolder(View view) {
        super(view);
    }
}
