// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package z3;

/** Video options of a native ad request, built from a_2 (a: start muted). */
public class n_2 {
    public n_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a = true;
    }
}
