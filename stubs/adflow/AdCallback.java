// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
package adflow;

/** The ad flow's callback: when the ad closes, and for the next action. */
public abstract class AdCallback {
    public void onAdClosed() {
    }

    public void onNextAction() {
    }
}
