// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

/** A built ad loader's config: the listener told of each load's outcome. */
public class d0_2 {
    public final x3_2 adListener;

    public d0_2(x3_2 adListener) {
        this.adListener = adListener;
    }
}
