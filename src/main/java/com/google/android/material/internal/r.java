package com.google.android.material.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class r extends ImageButton {
    // Visibility last requested through setVisibility, as opposed to internal changes
    public int userSetVisibility = getVisibility();

    public r(Context context, AttributeSet attrs) {
        super(context, attrs, 0);  // Default style attribute
    }

    // Secondary constructor with style attribute
    public r(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Sets visibility and records it as the user-set visibility
    @Override
    public void setVisibility(int visibility) {
        this.internalSetVisibility(visibility, true);
    }

    // Sets visibility and optionally updates the user-set visibility
    public final void internalSetVisibility(int visibility, boolean updateUserSet) {
        super.setVisibility(visibility);
        if (updateUserSet) {
            this.userSetVisibility = visibility;
        }
    }

    // Return the visibility set by the user
    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }
}
