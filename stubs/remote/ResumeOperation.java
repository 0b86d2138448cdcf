// Stand-in for Google Maps (not served here): a renderer, so the map is a plain view that keeps the markers and
// the camera it is given and lists them.
package remote;

public class ResumeOperation implements Runnable {
    public ResumeOperation(LifecycleHelper helper) {
    }

    @Override
    public void run() {
    }
}
