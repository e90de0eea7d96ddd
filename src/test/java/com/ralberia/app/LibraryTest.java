package com.ralberia.app;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.AbstractSavedState;

import coroutine.context.AbstractContextElement;
import coroutine.context.AbstractContextKey;
import coroutine.context.Element;
import coroutine.context.EmptyCoroutineContext;
import coroutine.context.Key;

import java.util.ArrayList;
import java.util.List;

import lambda.CastLambda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    public static final class State extends AbstractSavedState {
        public static final Parcelable.ClassLoaderCreator<State> CREATOR = new Parcelable.ClassLoaderCreator<State>() {
            public State createFromParcel(Parcel parcel, ClassLoader loader) {
                return new State(parcel, loader);
            }

            public State createFromParcel(Parcel parcel) {
                return new State(parcel, null);
            }

            public State[] newArray(int size) {
                return new State[size];
            }
        };

        State(Parcelable parent) {
            super(parent);
        }

        State(Parcel parcel, ClassLoader loader) {
            super(parcel, loader);
        }
    }

    static Parcel written(Parcelable state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    static final class Named extends AbstractContextElement {
        Named(Key key) {
            super(key);
        }
    }

    static final class NestedKey extends AbstractContextKey {
        NestedKey(Key base) {
            super(base, new CastLambda(Named.class));
        }
    }

    @Test
    public void savedStateKeepsItsParentThroughAParcel() {
        Bundle parent = new Bundle();
        parent.putString("scroll", "42");
        State read = State.CREATOR.createFromParcel(written(new State(parent)), getClass().getClassLoader());
        assertEquals("42", ((Bundle) read.superState).getString("scroll"));

        Parcel noParent = written(new State(AbstractSavedState.emptyState));
        assertNull(noParent.readParcelable(null));
        noParent.setDataPosition(0);
        assertSame(AbstractSavedState.emptyState, State.CREATOR.createFromParcel(noParent).superState);
        assertSame(AbstractSavedState.emptyState, AbstractSavedState.CREATOR.createFromParcel(written(new State(parent))));
        assertThrows(IllegalArgumentException.class, () -> new State(null));
    }

    @Test
    public void contextElementsAnswerTheirKeyAndFold() {
        Key key = new Key() { };
        Named element = new Named(key);
        assertSame(element, element.get(key));
        assertNull(element.get(new Key() { }));
        List<Object> folded = new ArrayList<>(List.of("start"));
        assertSame(folded, element.fold(folded, (initial, each) -> {
            ((List<Object>) initial).add(each);
            return initial;
        }));
        assertEquals(List.of("start", element), folded);

        assertNull(EmptyCoroutineContext.instance.get(key));
        assertEquals("start", EmptyCoroutineContext.instance.fold("start", (initial, each) -> null));
        assertEquals("EmptyCoroutineContext", EmptyCoroutineContext.instance.toString());

        assertThrows(NullPointerException.class, () -> new NestedKey(null));
        assertSame(key, new NestedKey(new NestedKey(key)).topmostKey);
        Element other = new Element() {
            public Key getKey() {
                return key;
            }

            public Element get(Key wanted) {
                return null;
            }

            public Object fold(Object initial, fold.FoldOperation operation) {
                return initial;
            }
        };
        assertSame(element, new NestedKey(key).castFunction.cast(element));
        assertNull(new NestedKey(key).castFunction.cast(other));
    }
}
