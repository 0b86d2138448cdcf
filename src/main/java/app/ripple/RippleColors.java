/*
 * Derives ripple colors from ColorStateLists and drawable state sets. It boosts a state's alpha
 * for the ripple, decides whether a state set counts as active, and normalises a missing color
 * list to transparent, warning on older API levels when the default color is invisible.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import colors.ColorUtil;

public class RippleColors {
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleColors.class.getSimpleName();


    public static int resolveColor(ColorStateList color, int[] stateSet) {
        int rippleColor = color != null ? color.getColorForState(stateSet, color.getDefaultColor()) : Color.TRANSPARENT;
        // Doubles the alpha with a cap: alpha 64 becomes 128, while 200 gives 400 and is capped at
        // 255; a null list yields transparent, whose alpha stays 0.
        float rippleAlpha = 2 * Color.alpha(rippleColor);
        rippleAlpha = Math.min(rippleAlpha, 255);
        return ColorUtil.setAlpha(rippleColor, (int) rippleAlpha);
    }

    public static boolean isActiveState(int[] states) {
        boolean statePressedOrFocusedOrHovered = false;
        boolean stateEnabled = false;

        // Order is irrelevant: {enabled, pressed} returns true, while enabled alone, pressed alone
        // or an empty array returns false.
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                stateEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                statePressedOrFocusedOrHovered = true;
            }
        }

        return stateEnabled && statePressedOrFocusedOrHovered;
    }


    public static ColorStateList ensureDefaultColor(ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Only on API 27 and below; later versions return the list without checking it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            if (Color.alpha(color.getDefaultColor()) == 0
                    && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT))
                    != 0) {
                // Warn when the default color is transparent but the enabled+pressed color is not.
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
        }

        return color;
    }
}
