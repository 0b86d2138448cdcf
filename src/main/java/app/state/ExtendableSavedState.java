/*
 * Carries a set of string-keyed Bundles through a Parcel alongside the superclass's saved state.
 * writeToParcel writes an int count, then every key as a string array, then the Bundles as a typed
 * array. The Parcel constructor reads them back in that same order and pairs keys[i] with
 * states[i]. CREATOR passes a null loader when Android gives none.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import t.g_2;

public class ExtendableSavedState extends r0.a_2 {
    public final g_2<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new g_2<>();
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order: count, keys, bundles. Both
     * arrays are sized from the count before they are filled, so a count of 3 fills keys[0..2] and
     * states[0..2], which are then paired by index.
     */
    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new g_2<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(o, flags);
        int size = this.states.q;
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Copies each entry by position into two parallel arrays, so the reader can rebuild the
        // pairs from the shared index.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.h(i);
            states[i] = this.states.l(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.b("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
