// Stand-in for the ad helper library's show flow (not served here): a loading dialog, the ad shown after 800 ms,
// then the next action.
package adflow;

/** Ends an ad flow: the next action runs whether the ad showed or not. */
public class AdShowFlow {
    public final AdHolder holder;
    public final AdCallback callback;

    public AdShowFlow(AdHolder holder, AdCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public void onDialogFailed() {
        callback.onNextAction();
    }

    public void onAdClosed() {
        callback.onAdClosed();
        callback.onNextAction();
    }
}
