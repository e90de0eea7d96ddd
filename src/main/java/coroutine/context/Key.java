package coroutine.context;

/**
 * Marks the key of a context element.
 */
public interface Key {
}
