/*
 * A SafeRunnable task that starts drawable p only when p.u.s() returns true.
 */
package pl.droidsonroids.gif;

public class a_2 extends SafeRunnable {
    public final GifDrawable p;

    public a_2(GifDrawable drawable, GifDrawable parent) {
        super(parent);
        this.p = drawable;
    }

    @Override
    public void a() {
        if (p.u.s()) {
            p.start();
        }
    }
}
