/*
 * Renders the next frame, then reschedules itself after the returned delay while the drawable is
 * visible and p is set; a negative delay clears p instead.
 */
package pl.droidsonroids.gif;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class e_2 extends SafeRunnable {

    public e_2(GifDrawable parent) {
        super(parent);
    }

    @Override
    public void a() {
        long renderTime = o.u.r(o.t);
        if (renderTime >= 0) {
            o.q = SystemClock.uptimeMillis() + renderTime;
            if (o.isVisible() && o.p) {
                if (!o.z) {
                    o.o.remove(this);
                    o.D = o.o.schedule(this, renderTime, TimeUnit.MILLISECONDS);
                }
            }
            if (!o.v.isEmpty() && o.u.b() == o.u.j() - 1) {
                int frameIndex = o.u.c();
                // A nonzero index at or beyond u.g() is lowered by one, so 5 with u.g() of 5
                // becomes 4.
                if (frameIndex != 0 && frameIndex >= o.u.g()) {
                    frameIndex--;
                }
                o.A.sendEmptyMessageAtTime(frameIndex, o.q);
            }
        } else {
            o.q = Long.MIN_VALUE;
            o.p = false;
        }
        // Message -1 is queued for time 0, so it runs at once, and only when none is already
        // pending.
        if (o.isVisible() && !o.A.hasMessages(-1)) {
            o.A.sendEmptyMessageAtTime(-1, 0L);
        }
    }
}
