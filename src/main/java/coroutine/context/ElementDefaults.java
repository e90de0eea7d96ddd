/*
 * Element subtype that adds only the constant DEFAULT, set to zero.
 */
package coroutine.context;

public interface ElementDefaults extends Element {
    int DEFAULT = 0;
}
