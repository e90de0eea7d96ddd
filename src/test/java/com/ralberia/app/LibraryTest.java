/*
 * Checks AbstractSavedState's parcel round trip and the context key and element classes through
 * small local subclasses.
 */
package com.ralberia.app;

import static org.junit.Assert.*;

import android.os.*;

import app.savedstate.AbstractSavedState;

import coroutine.context.*;

import lambda.CastLambda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Exposes both AbstractSavedState constructors so the test can build states and read them
     * back.
     */
    public static final class State extends AbstractSavedState {
        State(Parcelable parent) {
            super(parent);
        }

        State(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
        }
    }

    /**
     * Writes the state and rewinds to position 0, so the returned parcel reads from the start.
     */
    static Parcel written(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * A key layered on a base key, with a CastLambda that accepts any Element.
     */
    static final class NestedKey extends AbstractContextKey {
        NestedKey(Key base) {
            super(base, new CastLambda(Element.class));
        }
    }

    @Test
    public void savedStateKeepsItsParentThroughAParcel() {
        Bundle parent = new Bundle();
        parent.putString("scroll", "42");
        // A Bundle parent comes back intact through a write and a read.
        State read = new State(written(new State(parent)), getClass().getClassLoader());
        assertEquals("42", ((Bundle) read.superState).getString("scroll"));
        Parcel noParent = written(new State(AbstractSavedState.emptyState));
        // An emptyState parent is written as null.
        assertNull(noParent.readParcelable(null));
        noParent.setDataPosition(0);
        // Reading that null back restores the emptyState sentinel rather than null.
        assertSame(AbstractSavedState.emptyState, new State(noParent, null).superState);
        // CREATOR ignores the parent and returns the sentinel.
        assertSame(AbstractSavedState.emptyState, AbstractSavedState.CREATOR.createFromParcel(written(new State(parent))));
        // A null parent is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new State(null));
    }

    @Test
    public void contextElementsAnswerTheirKeyAndFold() {
        Key key = new Key() { };
        Element element = new AbstractContextElement(key) { };
        // An element answers only its own key, returning itself.
        assertSame(element, element.get(key));
        assertNull(element.get(new Key() { }));
        // Folding a single element calls the operation once, with the initial value and that
        // element.
        assertEquals("start+" + element, element.fold("start", (initial, each) -> initial + "+" + each));
        assertNull(EmptyCoroutineContext.instance.get(key));
        // The empty context returns the initial value without calling the operation, so a null
        // operation is accepted, and it prints as its own name.
        assertEquals("start EmptyCoroutineContext", EmptyCoroutineContext.instance.fold("start", null) + " " + EmptyCoroutineContext.instance);
        // A null base key throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new NestedKey(null));
        // topmostKey goes through the nested keys down to the first base key.
        assertSame(key, new NestedKey(new NestedKey(key)).topmostKey);
        assertSame(element, new CastLambda(AbstractContextElement.class).cast(element));
        assertNull(new CastLambda(NestedKey.class).cast(element));
    }
}
