/*
 * A button whose clicks reach a RippleCompleteListener 300 ms late, after the press ripple has had
 * time to play.
 */
package com.eldevik.customs.calling.MindWork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/** A button that tells its listener once the press ripple has run its course. */
public class ButtonClickRipple extends AppCompatButton {
    public static final long RIPPLE_DURATION_MS = 300;
    public RippleCompleteListener listener;

    public ButtonClickRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This takes the button's only click listener, so a later setOnClickListener would stop
        // the delayed callback; two quick clicks post two callbacks.
        setOnClickListener(v -> postDelayed(() -> {
            // The listener is read when the delay ends, so one set or cleared during the wait is
            // the one that counts.
            if (listener != null) {
                listener.onRippleComplete(this);
            }
        }, RIPPLE_DURATION_MS));
    }

    public void setOnRippleCompleteListener(RippleCompleteListener listener) {
        this.listener = listener;
    }

    public interface RippleCompleteListener {
        void onRippleComplete(View v);
    }
}
