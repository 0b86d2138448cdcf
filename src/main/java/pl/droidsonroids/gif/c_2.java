/*
 * Saves and restores per-drawable state for a View: each GifDrawable contributes the long array
 * from its u.k(), any other drawable a null slot, and the slots cross a Parcel in their given
 * order.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class c_2 extends View.BaseSavedState {
    public final long[][] o;

    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel source) {
            return new c_2(source);
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };

    private c_2(Parcel source) {
        super(source);
        // Reads what writeToParcel wrote, the count and then that many arrays; a slot written as
        // null comes back null.
        int drawableCount = source.readInt();
        o = new long[drawableCount][];
        for (int i = 0; i < o.length; i++) {
            o[i] = source.createLongArray();
        }
    }

    /**
     * @param state    View's saved state
     * @param drawable drawables whose state will be saved
     */
    public c_2(Parcelable state, Drawable... drawable) {
        super(state);
        o = new long[drawable.length][];
        for (int i = 0; i < drawable.length; i++) {
            Drawable d = drawable[i];
            if (d instanceof GifDrawable) {
                o[i] = ((GifDrawable) d).u.k();
            } else {
                o[i] = null;
            }
        }
    }

    /**
     * Restores slot index only when it holds state and the drawable is a GifDrawable; an index
     * beyond the saved count throws.
     */
    public void a(Drawable drawable, int index) {
        if (o[index] != null && drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.a(gifDrawable.u.u(o[index], gifDrawable.t));
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The count goes first so the Parcel constructor knows how many arrays to read.
        out.writeInt(o.length);
        for (long[] drawableState : o) {
            out.writeLongArray(drawableState);
        }
    }
}
