/*
 * Parcelable creator for AbstractSavedState whose reads yield the shared emptyState instance
 * instead of a new object.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.AbstractSavedState;

/** Type 2, AbstractSavedState's own: it keeps no parent, so the sentinel comes back. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AbstractSavedState> {
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final AbstractSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // The nested parcelable is still read so the parcel's position moves past it; the value
        // itself is discarded.
        parcel.readParcelable(classLoader);
        return AbstractSavedState.emptyState;
    }

    @Override
    public final AbstractSavedState createFromParcel(Parcel parcel) {
        // A null loader makes Parcel fall back to its default class loader for the nested read.
        return createFromParcel(parcel, null);
    }

    @Override
    public final AbstractSavedState[] newArray(int size) {
        return new AbstractSavedState[size];
    }
}
