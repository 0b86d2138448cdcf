// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package g4;

/** The ad client that ad loaders are built on. */
public class n_2 {
}
