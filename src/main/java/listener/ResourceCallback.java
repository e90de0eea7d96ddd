/*
 * Single-method hook that receives a loaded resource, typed only as Object.
 */
package listener;

public interface ResourceCallback {
    void onResourceReady(Object resource);
}
