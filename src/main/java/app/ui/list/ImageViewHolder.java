/*
 * Holds an image row's ImageView, looked up once at construction so ListAdapter can load into it
 * on each bind.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import com.ralberia.app.R;

import recycler.BaseViewHolder;

public final class ImageViewHolder extends BaseViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.imageView);
    }
}
