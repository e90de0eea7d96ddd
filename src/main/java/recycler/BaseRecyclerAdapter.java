/*
 * Minimal adapter contract: subclasses report a count, create holders for the given RecyclerView
 * and bind rows by position.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(BaseViewHolder viewHolder, int position);

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);
}
