package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.measurement.internal.w_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class d_2 {

    /**
     * c and d hold the src and background ids that could not be loaded as a GifDrawable, and 0
     * otherwise.
     */
    public static class a_2 extends b_2 {
        public final int c, d;

        public a_2() {
            // Without attributes there is no id to keep, so both are 0.
            c = d = 0;
        }

        public a_2(final ImageView view, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
            super(view, attrs, defStyleAttr, defStyleRes);
            c = a(view, attrs, true);
            d = a(view, attrs, false);
        }

        // returns the resource id only when it could not be set as a GIF drawable
        public static int a(ImageView view, AttributeSet attrs, boolean isSrc) {
            // Reads the raw android:src or android:background id. It is 0 when the attribute is
            // missing or is not a resource reference.
            int drawableId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", isSrc ? "src" : "background", 0);
            if (drawableId > 0) {
                String type = view.getResources().getResourceTypeName(drawableId);
                // The id is returned only when its type is listed in d_2.a and setting it as a
                // GifDrawable failed.
                if (d_2.a.contains(type) && !d_2.a(view, isSrc, drawableId)) {
                    return drawableId;
                }
            }
            return 0;
        }
    }

    public static class b_2 {
        public final int b;
        public boolean a;

        public b_2() {
            a = false;
            // Same defaults as the styled-attribute read below uses when an attribute is absent.
            b = -1;
        }

        public b_2(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            final Context context = view.getContext();
            // Index 0 is read as a boolean (default false) and index 1 as an int (default -1). The
            // TypedArray is recycled after reading.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, w_2.p, defStyleAttr, defStyleRes);
            a = typedArray.getBoolean(0, false);
            b = typedArray.getInt(1, -1);
            typedArray.recycle();
        }
    }

    /**
     * The only resource types that are tried as a GifDrawable.
     */
    public static final List<String> a = Arrays.asList("raw", "drawable", "mipmap");

    /**
     * Calls {@link ImageView#setImageDrawable(Drawable)} or {@link View#setBackground(Drawable)} (depending on
     * {@code isSrcResId}) with a {@link GifDrawable} created from the given resource
     *
     * @param view      target view
     * @param isSrcResId if {@code true}, set drawable as {@code src} attribute, else set as {@code background} attribute
     * @param resId     resource id
     * @return {@code true} if successful, {@code false} otherwise
     */
    public static boolean a(ImageView view, boolean isSrcResId, int resId) {
        Resources resources = view.getResources();
        if (resources != null) {
            try {
                String type = resources.getResourceTypeName(resId);
                if (a.contains(type)) {
                    // IOException and NotFoundException thrown here are caught below, so the
                    // method returns false.
                    GifDrawable animatedDrawable = new GifDrawable(resources, resId);
                    if (isSrcResId) {
                        view.setImageDrawable(animatedDrawable);
                    } else {
                        // background is used when isSrcResId is false.
                        view.setBackground(animatedDrawable);
                    }
                    return true;
                }
            } catch (IOException | Resources.NotFoundException ignored) {
            }
        }
        // Reached when the resources are null, the type is not listed, or loading threw; the view
        // is left unchanged.
        return false;
    }
}
