// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

/** The request configuration an ad loader uses. */
public class e4 {
    public static final e4 a = new e4();
}
