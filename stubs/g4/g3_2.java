// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

/** An empty ad loader, used when building the real one failed. */
public class g3_2 {
}
