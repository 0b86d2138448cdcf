// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package kotlin.reflect;

/** An empty holder the ad flow carries. */
public class p {
}
