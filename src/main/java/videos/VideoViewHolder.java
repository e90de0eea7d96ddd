package videos;

import android.view.View;

import recycler.BaseViewHolder;
import refs.ActivityRef;

/**
 * A video row; its listener leads back to the screen that opens the video.
 */
public final class VideoViewHolder extends BaseViewHolder {
    public ActivityRef listener;

    public VideoViewHolder(View view) {
        super(view);
    }
}
