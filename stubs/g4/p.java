// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

/** Holder of the shared ad client: p.f.b. */
public class p {
    public static final p f = new p();
    public final n_2 b = new n_2();
}
