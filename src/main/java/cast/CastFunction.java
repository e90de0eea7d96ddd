package cast;

import coroutine.context.Element;

/**
 * Maps an element to itself when it is of the wanted kind, else to null.
 */
public interface CastFunction {
    Element cast(Element element);
}
