// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package c4;

import z3.n_2;

/** Native ad options, built from a_2 (e: the video options). */
public class c_2 {
    public c_2(a_2 builder) {
    }

    public static class a_2 {
        public n_2 e;
    }
}
