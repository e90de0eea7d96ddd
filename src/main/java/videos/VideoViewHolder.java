/*
 * Row holder that adds an ActivityRef listener field, null until assigned after construction.
 */
package videos;

import android.view.View;

import recycler.BaseViewHolder;
import refs.ActivityRef;

public final class VideoViewHolder extends BaseViewHolder {
    public ActivityRef listener;

    public VideoViewHolder(View view) {
        super(view);
    }
}
