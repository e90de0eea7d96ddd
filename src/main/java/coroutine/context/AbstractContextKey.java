package coroutine.context;

import cast.CastFunction;
import checks.Checks;
import lambda.CastLambda;

/**
 * Key that may be nested under another key.
 */
public abstract class AbstractContextKey implements Key {
    public final CastFunction castFunction;
    public final Key topmostKey;

    public AbstractContextKey(Key key, CastLambda castLambda) {
        // A null base key is rejected before any field is set.
        Checks.checkNotNull("baseKey", key);
        this.castFunction = castLambda;
        // Nested keys share the key at the top of the chain
        this.topmostKey = key instanceof AbstractContextKey ? ((AbstractContextKey) key).topmostKey : key;
    }
}
