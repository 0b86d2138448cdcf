// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

/** Config of the empty ad loader: nobody is told anything. */
public class f3_2 extends d0_2 {
    public f3_2(g3_2 loader) {
        super(null);
    }
}
