/*
 * Null-aware helpers: areEqual treats two nulls as equal, and checkNotNull throws a
 * NullPointerException that names the missing value.
 */
package checks;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
