/*
 * Context with no elements: get returns null for every key, and fold returns the initial value
 * without calling the operation.
 */
package coroutine.context;

import fold.FoldOperation;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public final Element get(Key key) {
        return null;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public final int hashCode() {
        // A fixed hash suits a type whose instances all behave the same.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Deserializing returns the shared instance instead of a new copy.
     */
    private Object readResolve() {
        return instance;
    }
}
