package listener;

/**
 * Told when an image load has shown its resource.
 */
public interface ResourceCallback {
    void onResourceReady(Object resource);
}
