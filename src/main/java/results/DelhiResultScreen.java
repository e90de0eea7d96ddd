/*
 * Adapter for market result rows. Each row shows the market's name, timing, result and status, and
 * a tap hands the row's market plus this adapter's type code to RowClickListener. ResultPresenter
 * builds it with type 3, and MumbaiResultScreen reuses it with 4.
 */
package results;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralberia.app.R;
import com.ralberia.app.model.DelhiMarketResponse;

import java.util.List;

import app.ui.list.ResultViewHolder;
import app.ui.list.RowClickListener;
import presenter.ResultPresenter;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class DelhiResultScreen extends BaseRecyclerAdapter {
    public final List items;
    public final ResultPresenter presenter;
    public final int type;

    public DelhiResultScreen(List items, ResultPresenter presenter, int type) {
        this.items = items;
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // The row is inflated with the list as parent but not attached, so the list's layout
        // params apply and the list attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_result, recyclerView, false);
        ResultViewHolder holder = new ResultViewHolder(view);
        // The holder's view fields are filled here, once per holder, so binding only has to set
        // text.
        holder.titleView = view.findViewById(R.id.tvName);
        holder.subtitleView = view.findViewById(R.id.tvDate);
        holder.valueView = view.findViewById(R.id.tvNumber);
        holder.statusView = view.findViewById(R.id.tvAction);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        DelhiMarketResponse.DelhiMarket market = (DelhiMarketResponse.DelhiMarket) this.items.get(position);
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        holder.titleView.setText(market.marketName);
        holder.subtitleView.setText(market.timing);
        // Blank results count as missing: " 123 " shows as "123", while null or "  " shows the
        // placeholder.
        boolean hasResult = market.result != null && !market.result.trim().isEmpty();
        holder.valueView.setText(hasResult ? market.result.trim() : "***-**-***");
        holder.statusView.setText(market.status);
        // A new listener on every bind ties the click to the market now in this row, so a rebound
        // holder never keeps an earlier market.
        holder.itemView.setOnClickListener(new RowClickListener(this, this.type, market));
    }
}
