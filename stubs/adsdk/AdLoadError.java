// Stand-in for Google Mobile Ads (not served here): an ad service, so every load answers no fill.
package adsdk;

public class AdLoadError {
    /** Error code 3: the ad request was fine, but no ad was returned. */
    public static final int NO_FILL = 3;
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdLoadError noFill() {
        return new AdLoadError(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "AdLoadError{code=" + code + ", message=" + message + "}";
    }
}
