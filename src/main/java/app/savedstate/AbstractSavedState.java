/*
 * Base saved state that carries a parent Parcelable, with the shared emptyState object standing
 * for "no parent". The Parcel constructor reads the parent before anything else, so a subclass
 * must write its own fields after calling writeToParcel and read them after calling that
 * constructor.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import creators.SavedStateCreator;

public abstract class AbstractSavedState implements Parcelable {
    public static final EmptySavedState emptyState = new EmptySavedState();
    public static final Parcelable.Creator<AbstractSavedState> CREATOR = new SavedStateCreator(2);
    public final Parcelable superState;

    public AbstractSavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }

    public AbstractSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parent = parcel.readParcelable(classLoader);
        // A null parent read from the Parcel becomes emptyState, so superState is not null after
        // unparcelling.
        this.superState = parent == null ? emptyState : parent;
    }

    public AbstractSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // emptyState is mapped back to null, and writeToParcel then writes it as a null
        // parcelable.
        this.superState = parcelable == emptyState ? null : parcelable;
    }
}
