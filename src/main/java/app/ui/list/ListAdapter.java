/*
 * Serves two kinds of list from one adapter, chosen by the constructor through viewType: 0 shows
 * image URLs loaded with Glide, and any other value shows market rows built from ListItem objects.
 * Market rows show initials, open and close times, a result number and an action label. Their
 * colours, backgrounds and clickability follow whether the status is "Active". Clicks go through
 * RowClickListener to the RowCallback held in listener. compact picks the market layout and time
 * format, and in image mode AspectRatioListener uses it to mark that the first image's ratio was
 * reported.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralberia.app.R;

import crossfade.CrossFadeFactory;
import guard.Guard;
import markets.MarketRowHandler;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import transition.CrossFadeOptions;

import java.util.ArrayList;
import java.util.List;

public final class ListAdapter extends BaseRecyclerAdapter {
    /**
     * 0 means image mode and any other value means market mode; the itemViewType argument is
     * ignored, so every row follows this field.
     */
    public int viewType;
    public final List items;
    /**
     * A RowCallback in market mode or an AspectRatioCallback in image mode; readers cast it to the
     * type that matches viewType.
     */
    public final Object listener;
    /**
     * In market mode this selects the compact layout and split times; in image mode it starts
     * false and becomes true once a ratio is reported.
     */
    public boolean compact;

    public ListAdapter(ArrayList list, RowCallback rowCallback, boolean compact) {
        this.viewType = 1;
        this.items = list;
        this.listener = rowCallback;
        this.compact = compact;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                String url = (String) this.items.get(position);
                // The suffix test is case-insensitive, so ".SVG" also takes the SVG path; a null
                // URL takes the bitmap path.
                boolean isSvg = url != null && url.toLowerCase().endsWith(".svg");
                // Only the first row gets a ratio listener, so only that image can report a ratio.
                AspectRatioListener aspectRatioListener = position == 0 ? new AspectRatioListener(this) : null;
                ImageView imageView = ((ImageViewHolder) viewHolder).imageView;
                // SVG loads get neither the ratio listener nor the crossfade, so an SVG first item
                // reports no ratio.
                if (isSvg) {
                    // This PictureDrawable load is drawn on the software layer.
                    imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Context context = imageView.getContext();
                    // The view's context is checked before Glide is asked for a request manager.
                    Guard.checkNotNull("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).", context);
                    Glide.get(context).getRequestManagerRetriever().get(context).as(PictureDrawable.class).load(url).error(2131034171).into(imageView);
                    return;
                }
                Context context2 = imageView.getContext();
                Guard.checkNotNull("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).", context2);
                RequestBuilder builder = Glide.get(context2).getRequestManagerRetriever().get(context2).load(url).listener(aspectRatioListener);
                CrossFadeOptions crossFadeOptions = new CrossFadeOptions();
                crossFadeOptions.factory = new CrossFadeFactory(300, false);
                // The error resource replaces the image when the load fails.
                builder.transition(crossFadeOptions).error(2131034171).into(imageView);
                return;
            default:
                ListItem listItem = (ListItem) this.items.get(position);
                MarketViewHolder marketViewHolder = (MarketViewHolder) viewHolder;
                marketViewHolder.nameView.setText(listItem.name);
                String name = listItem.name;
                // Initials: first two letters of a single word, else first letters of the first two words
                String initials = "**";
                if (name != null && !name.trim().isEmpty()) {
                    String[] words = name.trim().split("\\s+");
                    // Example: "alpha beta" gives "AB", "Milan" gives "MI" and "X" gives "X"; a
                    // null or blank name keeps "**".
                    initials = words.length == 1 ? words[0].length() >= 2 ? words[0].substring(0, 2) : words[0] : String.valueOf(words[0].charAt(0)) + words[1].charAt(0);
                    initials = initials.toUpperCase();
                }
                marketViewHolder.initialsView.setText(initials);
                String timing = listItem.timing;
                if (timing == null) {
                    timing = "";
                }
                // Compact rows split the timing at the first " - " only, so "10:00 AM - 11:00 AM"
                // fills both views, and a timing without the separator fills open and leaves close
                // empty.
                if (this.compact) {
                    String[] times = timing.split(" - ", 2);
                    marketViewHolder.openTimeView.setText(times[0].trim());
                    marketViewHolder.closeTimeView.setText(times.length > 1 ? times[1].trim() : "");
                } else {
                    // Full rows show a fixed open time and the whole timing string as the close
                    // time.
                    marketViewHolder.openTimeView.setText("06:00 AM");
                    marketViewHolder.closeTimeView.setText(timing);
                }
                // The match is exact and case-sensitive; any other status, including null, counts
                // as closed.
                boolean active = "Active".equals(listItem.status);
                String result = listItem.result;
                boolean hasResult = result != null && !result.trim().isEmpty();
                String resultText = hasResult ? result.trim() : "***-**-***";
                // Text colour and background tint are both chosen by active, so they must change
                // together.
                int textColor = active ? -15368131 : -2349530;
                marketViewHolder.numberView.setText(resultText);
                marketViewHolder.numberView.setTextColor(textColor);
                marketViewHolder.numberView.setBackgroundTintList(ColorStateList.valueOf(active ? -2294553 : -72990));
                // The listener is set on every bind so a recycled row sends its current item, and
                // disabling the container keeps closed rows from firing it.
                marketViewHolder.container.setOnClickListener(new RowClickListener(this, 0, listItem));
                marketViewHolder.container.setEnabled(active);
                // Every branch below resets this child's visibility, because a recycled row may
                // carry the other state; it is null when the container has no children.
                View firstChild = ((ViewGroup) marketViewHolder.container).getChildAt(0);
                // One of three drawables: active, closed full row, or closed compact row.
                int background = active ? 2131165373 : !this.compact ? 2131165374 : 2131165372;
                if (active) {
                    if (firstChild != null) {
                        firstChild.setVisibility(View.VISIBLE);
                    }
                    marketViewHolder.actionView.setTextSize(11.0f);
                    marketViewHolder.actionView.setText("PLAY");
                } else if (!this.compact) {
                    if (firstChild != null) {
                        firstChild.setVisibility(View.GONE);
                    }
                    marketViewHolder.actionView.setTextSize(hasResult ? 16.0f : 11.0f);
                    marketViewHolder.actionView.setText(!hasResult ? "CLOSE" : resultText);
                } else {
                    if (firstChild != null) {
                        firstChild.setVisibility(View.VISIBLE);
                    }
                    marketViewHolder.actionView.setTextSize(11.0f);
                    marketViewHolder.actionView.setText("CLOSED");
                }
                marketViewHolder.container.setBackgroundResource(background);
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int itemViewType) {
        switch (this.viewType) {
            case 0:
                // Image mode ignores compact and always uses the image row layout.
                return new ImageViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(2131492960, recyclerView, false));
            default:
                // Both market layouts must contain every id looked up below.
                int layout = this.compact ? 2131492966 : 2131492964;
                View row = LayoutInflater.from(recyclerView.getContext()).inflate(layout, recyclerView, false);
                MarketViewHolder marketViewHolder = new MarketViewHolder(row);
                marketViewHolder.nameView = row.findViewById(R.id.tvName);
                marketViewHolder.initialsView = row.findViewById(R.id.tvInitials);
                marketViewHolder.openTimeView = row.findViewById(R.id.tvOpenTime);
                marketViewHolder.closeTimeView = row.findViewById(R.id.tvCloseTime);
                marketViewHolder.numberView = row.findViewById(R.id.tvNumber);
                marketViewHolder.container = row.findViewById(R.id.content);
                marketViewHolder.actionView = row.findViewById(R.id.tvAction);
                return marketViewHolder;
        }
    }

    /**
     * Market mode with compact false, so rows use the full layout and the fixed open time.
     */
    public ListAdapter(ArrayList list, MarketRowHandler handler) {
        this(list, handler, false);
    }

    /**
     * Image mode: items are URL strings, and compact starts false so the first image's ratio can
     * be reported.
     */
    public ListAdapter(List list, AspectRatioCallback aspectRatioCallback) {
        this.viewType = 0;
        this.compact = false;
        this.items = list;
        this.listener = aspectRatioCallback;
    }
}
