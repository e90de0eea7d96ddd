package fold;

/**
 * One step of a fold: combines the value so far with an element.
 */
public interface FoldOperation {
    Object apply(Object initial, Object element);
}
