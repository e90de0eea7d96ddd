/*
 * Glide resource callback that reports one image's height-to-width ratio to its ListAdapter's
 * listener, then sets the adapter's compact flag so later loads through the same adapter report
 * nothing.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;

import listener.ResourceCallback;

public final class AspectRatioListener implements ResourceCallback {
    public final ListAdapter owner;

    public AspectRatioListener(ListAdapter listAdapter) {
        this.owner = listAdapter;
    }

    public final void onResourceReady(Object resource) {
        // The resource is cast to Drawable, so this callback only suits drawable loads.
        Drawable drawable = (Drawable) resource;
        // Reports the aspect ratio of the first loaded image only once
        if (this.owner.listener != null && !this.owner.compact && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a drawable 400 wide and 200 high reports 200 / 400 = 0.5.
            this.owner.compact = true;
            ((AspectRatioCallback) this.owner.listener).onAspectRatio(((float) drawable.getIntrinsicHeight()) / ((float) drawable.getIntrinsicWidth()));
        }
    }
}
