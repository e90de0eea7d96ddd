/*
 * Base for an element that answers as a one-entry context: get returns this element only when the
 * key equals its own key, and fold applies the operation to it once.
 */
package coroutine.context;

import checks.Checks;
import fold.FoldOperation;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    public final Key getKey() {
        return this.key;
    }

    @Override
    public Element get(Key key) {
        return Checks.areEqual(getKey(), key) ? this : null;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return operation.apply(initial, this);
    }
}
