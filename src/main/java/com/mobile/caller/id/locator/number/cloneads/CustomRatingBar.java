/*
 * A rating bar whose progress drawable is rebuilt so each star image tiles across the bar.
 * convertDrawable walks the drawable tree recursively. It updates wrappers in place and rebuilds
 * layer lists with their ids. It turns bitmaps into tiled rounded shapes and turns vectors into
 * bitmaps first. Progress layers are wrapped in horizontal clips so only the filled part shows.
 * The first bitmap found is kept so onMeasure can size the width as star width times star count.
 */
package com.mobile.caller.id.locator.number.cloneads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.R;

public class CustomRatingBar extends AppCompatRatingBar {

    /**
     * Set once, from the first BitmapDrawable reached during conversion, in layer order. It is
     * used only for measuring. It stays null if no bitmap or vector was found, and the default
     * measurement then applies.
     */
    public Bitmap firstBitmap = null;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        // Conversion runs once, after the style has supplied the drawable. The cast needs the
        // style's progress drawable to be a LayerDrawable, because only that branch returns a new
        // LayerDrawable.
        super(context, attrs, R.attr.ratingBarStyle);
        setProgressDrawable((LayerDrawable) convertDrawable(getProgressDrawable(), false));
    }


    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(final Drawable originalDrawable, boolean clip) {
        Drawable drawable = null;
        // A wrapper is updated in place. drawable stays null here, so the same wrapper object is
        // returned.
        if (originalDrawable instanceof DrawableWrapper) {
            Drawable inner = ((DrawableWrapper) originalDrawable).getWrappedDrawable();
            if (inner != null) {
                inner = convertDrawable(inner, clip);
                ((DrawableWrapper) originalDrawable).setWrappedDrawable(inner);
            }
        } else if (originalDrawable instanceof LayerDrawable) {
            LayerDrawable original = (LayerDrawable) originalDrawable;
            Drawable[] drawables = new Drawable[original.getNumberOfLayers()];
            for (int i = 0, n = drawables.length; i < n; i++) {
                final int id = original.getId(i);
                Drawable layerDrawable = original.getDrawable(i);
                // Only the progress and secondaryProgress layers are clipped. The background layer
                // draws at full width, so every empty star stays visible.
                boolean isClip = (id == android.R.id.progress || id == android.R.id.secondaryProgress);
                drawables[i] = convertDrawable(layerDrawable, isClip);
            }
            LayerDrawable processedDrawable = new LayerDrawable(drawables);
            // The ids are copied onto the new layer list because the progress bar finds its
            // progress layers by id.
            for (int i = 0, n = drawables.length; i < n; i++) {
                processedDrawable.setId(i, original.getId(i));
            }
            drawable = processedDrawable;
        } else if (originalDrawable instanceof BitmapDrawable) {
            Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            if (firstBitmap == null) {
                firstBitmap = originalBitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            // REPEAT copies the star across the width, and CLAMP stretches edge pixels vertically.
            // Example: a 24 px star on a 120 px bar shows five copies.
            Shader shader = new BitmapShader(originalBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // Carries over any colour filter, such as a tint, from the source bitmap drawable.
            shapeDrawable.getPaint().setColorFilter(((BitmapDrawable) originalDrawable).getPaint().getColorFilter());
            drawable = shapeDrawable;
            if (clip) {
                // The clip reveals from the start edge in proportion to the drawable level, which
                // runs from 0 to 10000. Example: 3 of 5 stars gives level 6000, so 60 percent of
                // the width, three stars, is drawn.
                drawable = new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
            }
        } else if (originalDrawable instanceof VectorDrawable || originalDrawable instanceof VectorDrawableCompat) {
            // A vector is rasterised at its intrinsic size, then handled by the bitmap branch, so
            // it tiles and clips the same way.
            BitmapDrawable bitmapDrawable = toBitmapDrawable(originalDrawable);
            drawable = convertDrawable(bitmapDrawable, clip);
        }
        // Drawable types with no branch above are passed through unchanged.
        if (drawable == null) {
            drawable = originalDrawable;
        }
        return drawable;
    }

    private Shape getDrawableShape() {
        // Four corner radii given as x,y pairs, each 5 px. The null arguments mean a plain filled
        // rounded rectangle with no inner cut-out.
        float[] roundedCorners = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        return new RoundRectShape(roundedCorners, null, null);
    }

    public final BitmapDrawable toBitmapDrawable(Drawable drawable) {
        // Needs a positive intrinsic width and height, since Bitmap.createBitmap throws
        // IllegalArgumentException for zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (firstBitmap != null) {
            // Example: a 24 px star with 5 stars asks for 120 px. resolveSizeAndState gives that
            // unless the parent's spec limits or fixes the width. The height from the super call
            // is kept.
            int desiredWidth = firstBitmap.getWidth() * getNumStars();
            int measuredWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0);
            setMeasuredDimension(measuredWidth, getMeasuredHeight());
        }
    }

}
