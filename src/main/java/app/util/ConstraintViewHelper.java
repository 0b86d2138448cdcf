/*
 * Keeps a helper view's visibility and elevation in step with other views in its ConstraintLayout
 * parent. Changing either property calls f on that parent, as g does. On attach, the two flags
 * decide whether each view found through cl.c for the first p entries of o takes this view's
 * visibility and gains its elevation in translationZ.
 */
package app.util;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintViewHelper extends androidx.constraintlayout.widget.b_2 {
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent vg = getParent();
        if (vg != null && vg instanceof ConstraintLayout) {
            f((ConstraintLayout) vg);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent vg = getParent();
        if (vg != null && vg instanceof ConstraintLayout) {
            f((ConstraintLayout) vg);
        }
    }

    @Override
    public void i(AttributeSet attrs) {

    }

    @Override
    public void g(ConstraintLayout cl) {
        f(cl);
    }

    // Passes this helper's visibility and elevation on to the referenced views
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (applyVisibility || applyElevation) {
            ViewParent vg = getParent();
            if (vg instanceof ConstraintLayout) {
                ConstraintLayout cl = (ConstraintLayout) vg;
                final int visibility = getVisibility();
                final float elevation = getElevation();
                for (int i = 0; i < p; i++) {
                    final View view = cl.c(o[i]);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added rather than set, and only when it is positive. An
                        // elevation of 4 on a view already at translationZ 2 leaves that view at
                        // 6; an elevation of zero changes nothing.
                        if (applyElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    protected ConstraintViewHelper() {
        super(null);
    }
}
