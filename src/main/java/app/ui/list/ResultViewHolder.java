/*
 * Holds six text views for a result row; the fields start null, and whatever creates the holder
 * must assign them before binding.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ResultViewHolder extends BaseViewHolder {
    public TextView actionView;
    public TextView detailView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView titleView;
    public TextView valueView;

    public ResultViewHolder(View view) {
        super(view);
    }
}
