/*
 * Combines an accumulated value with one context element and returns the new accumulation.
 */
package fold;

public interface FoldOperation {
    Object apply(Object initial, Object element);
}
