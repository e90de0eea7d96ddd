/*
 * Binds a mixed list of Delhi and Mumbai bet records into one row layout. onCreateViewHolder
 * inflates the row and caches its six text views in a BettingHistoryViewHolder. onBindViewHolder
 * picks the record type with instanceof and fills the title, date, bet number and amount, using
 * empty text for null fields. Both bet types hide the extra view, and only Delhi bets from a
 * Disawar market that carry a usable server time show the B.Date line. An item of any other type
 * leaves the row's previous text in place.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralberia.app.R;
import com.ralberia.app.model.DelhiBettingHistoryResponse;
import com.ralberia.app.model.MumbaiBettingHistoryResponse;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class BettingHistoryAdapter extends BaseRecyclerAdapter {
    /**
     * Kept as passed, with no copy, so changes to the list only show after the adapter is
     * notified.
     */
    public final List items;

    public BettingHistoryAdapter(ArrayList list) {
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        BettingHistoryViewHolder holder = (BettingHistoryViewHolder) viewHolder;
        Object item = this.items.get(position);
        boolean isDelhiBet = item instanceof DelhiBettingHistoryResponse.DelhiBet;
        // Empty fallback for null fields; the Delhi branch later reuses it for the server time and
        // the Mumbai branch for the amount, so it must still be empty when those branches reach
        // it.
        String value = "";
        if (isDelhiBet) {
            DelhiBettingHistoryResponse.DelhiBet delhiBet = (DelhiBettingHistoryResponse.DelhiBet) item;
            // Example: market "A" with a null game name gives "A - ".
            holder.titleView.setText((delhiBet.marketName != null ? delhiBet.marketName : value) + " - " + (delhiBet.gameName != null ? delhiBet.gameName : value));
            StringBuilder dateBuilder = new StringBuilder("R.Date ");
            dateBuilder.append(delhiBet.bettingDate != null ? delhiBet.bettingDate : value);
            dateBuilder.append(" ");
            dateBuilder.append(delhiBet.bettingTime != null ? delhiBet.bettingTime : value);
            holder.dateView.setText(dateBuilder.toString());
            StringBuilder betNumberBuilder = new StringBuilder("Bet No.: ");
            betNumberBuilder.append(delhiBet.bettingNumber != null ? delhiBet.bettingNumber : value);
            holder.betNumberView.setText(betNumberBuilder.toString());
            StringBuilder amountBuilder = new StringBuilder();
            amountBuilder.append(delhiBet.transactionAmount != null ? delhiBet.transactionAmount : value);
            amountBuilder.append(" ₹");
            holder.amountView.setText(amountBuilder.toString());
            holder.extraView.setVisibility(View.GONE);
            // Upper-casing makes the match case-insensitive, so "Disawar Bazar" counts too; a null
            // market name becomes "" and never matches.
            String upperCase = (delhiBet.marketName != null ? delhiBet.marketName : value).toUpperCase();
            boolean isDisawar = upperCase.equals("DISAWAR") || upperCase.equals("DISAWAR BAZAR");
            if (delhiBet.serverTime != null) {
                value = delhiBet.serverTime;
            }
            // The B.Date line shows only for a Disawar market whose server time is present,
            // non-empty and not "N/A"; both branches set visibility because a recycled row may
            // carry either state.
            if (!isDisawar || value.isEmpty() || value.equals("N/A")) {
                holder.bDateView.setVisibility(View.GONE);
                return;
            } else {
                holder.bDateView.setVisibility(View.VISIBLE);
                holder.bDateView.setText("B.Date: ".concat(value));
                return;
            }
        }
        if (item instanceof MumbaiBettingHistoryResponse.MumbaiBet) {
            MumbaiBettingHistoryResponse.MumbaiBet mumbaiBet = (MumbaiBettingHistoryResponse.MumbaiBet) item;
            // " - playType" is added only when the play type is non-null and non-empty, so other
            // rows end after the game name.
            holder.titleView.setText((mumbaiBet.marketName != null ? mumbaiBet.marketName : value) + " - " + (mumbaiBet.gameName != null ? mumbaiBet.gameName : value) + ((mumbaiBet.playType == null || mumbaiBet.playType.isEmpty()) ? "" : " - " + mumbaiBet.playType));
            // Unlike Delhi rows, the date line has no "R.Date " prefix.
            StringBuilder dateBuilder = new StringBuilder();
            dateBuilder.append(mumbaiBet.bettingDate != null ? mumbaiBet.bettingDate : value);
            dateBuilder.append(" ");
            dateBuilder.append(mumbaiBet.bettingTime != null ? mumbaiBet.bettingTime : value);
            holder.dateView.setText(dateBuilder.toString());
            StringBuilder betNumberBuilder = new StringBuilder("Bet No.: ");
            betNumberBuilder.append(mumbaiBet.bettingNumber != null ? mumbaiBet.bettingNumber : value);
            holder.betNumberView.setText(betNumberBuilder.toString());
            StringBuilder amountBuilder = new StringBuilder();
            // value is still empty here, so a null amount shows as " ₹".
            if (mumbaiBet.transactionAmount != null) {
                value = mumbaiBet.transactionAmount;
            }
            amountBuilder.append(value);
            amountBuilder.append(" ₹");
            holder.amountView.setText(amountBuilder.toString());
            holder.extraView.setVisibility(View.GONE);
            // Mumbai rows never show the B.Date line, whatever state a recycled row had.
            holder.bDateView.setVisibility(View.GONE);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int itemViewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View row = LayoutInflater.from(recyclerView.getContext()).inflate(2131492961, recyclerView, false);
        BettingHistoryViewHolder bettingHistoryViewHolder = new BettingHistoryViewHolder(row);
        // Each view is looked up once here, so binding needs no findViewById calls.
        bettingHistoryViewHolder.titleView = row.findViewById(R.id.tvTitle);
        bettingHistoryViewHolder.dateView = row.findViewById(R.id.tvDate);
        bettingHistoryViewHolder.betNumberView = row.findViewById(R.id.tvBetNumber);
        bettingHistoryViewHolder.amountView = row.findViewById(R.id.tvAmount);
        bettingHistoryViewHolder.extraView = row.findViewById(R.id.tvExtra);
        bettingHistoryViewHolder.bDateView = row.findViewById(R.id.tvBDate);
        return bettingHistoryViewHolder;
    }
}
