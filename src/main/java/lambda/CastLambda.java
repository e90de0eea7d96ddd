/*
 * Filters a context element by runtime class: the element comes back unchanged when it is an
 * instance of type, and null otherwise, including for a null element.
 */
package lambda;

import cast.CastFunction;
import coroutine.context.Element;

public final class CastLambda implements CastFunction {
    public final Class type;

    public CastLambda(Class type) {
        this.type = type;
    }

    @Override
    public final Element cast(Element element) {
        return this.type.isInstance(element) ? element : null;
    }
}
