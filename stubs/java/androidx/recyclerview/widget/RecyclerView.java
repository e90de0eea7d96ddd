// Stand-in for androidx.recyclerview's RecyclerView: a plain scrolling list that makes and binds
// one holder per item, with no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public BaseRecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rows = new LinearLayout(context);
        this.rows.setOrientation(LinearLayout.VERTICAL);
        addView(this.rows);
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        this.rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type is always 0 here; the library asks the adapter's getItemViewType.
            BaseViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            this.rows.addView(holder.itemView);
        }
    }
}
