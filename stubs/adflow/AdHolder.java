// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
package adflow;

/** An empty holder the ad flow carries. */
public class AdHolder {
}
