package app.ui.list;

/**
 * Gets the height-to-width ratio of the first image of an image-mode ListAdapter.
 */
public interface AspectRatioCallback {
    void onAspectRatio(float heightOverWidth);
}
