/*
 * Throws NullPointerException carrying the message when the value is null; otherwise returns
 * without effect.
 */
package guard;

public final class Guard {
    public static void checkNotNull(String message, Object value) {
        if (value == null) throw new NullPointerException(message);
    }
}
