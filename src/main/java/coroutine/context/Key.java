/*
 * Marker type for context keys; it declares no methods, so implementations only need to exist.
 */
package coroutine.context;

public interface Key {
}
