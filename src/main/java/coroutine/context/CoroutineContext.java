/*
 * Key-indexed set of elements: get looks one up by key, and fold combines them from an initial
 * value.
 */
package coroutine.context;

import fold.FoldOperation;

public interface CoroutineContext {
    Element get(Key key);

    Object fold(Object initial, FoldOperation operation);
}
