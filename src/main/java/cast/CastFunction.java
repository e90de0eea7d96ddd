/*
 * A single-method interface that maps one Element to another Element.
 */
package cast;

import coroutine.context.Element;

public interface CastFunction {
    Element cast(Element element);
}
