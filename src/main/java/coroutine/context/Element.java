package coroutine.context;

/**
 * A context that is one element, found under its key.
 */
public interface Element extends CoroutineContext {
    Key getKey();
}
