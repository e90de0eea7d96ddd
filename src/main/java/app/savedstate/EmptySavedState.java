/*
 * A final subclass of AbstractSavedState that adds nothing to it.
 */
package app.savedstate;

public final class EmptySavedState extends AbstractSavedState {
}
