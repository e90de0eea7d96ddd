package app.savedstate;

/**
 * The sentinel for "no parent state".
 */
public final class EmptySavedState extends AbstractSavedState {
}
