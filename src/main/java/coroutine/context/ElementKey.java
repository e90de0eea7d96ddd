/*
 * Key type with no state and a shared static instance.
 */
package coroutine.context;

public final class ElementKey implements Key {
    public static final ElementKey instance = new ElementKey();
}
