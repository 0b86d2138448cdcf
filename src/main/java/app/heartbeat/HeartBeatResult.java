/*
 * Value pairing a user agent with its list of used dates; the constructor rejects null for either,
 * and equality accepts any HeartBeatInfo by comparing its two getters.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {

    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, List<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        if (usedDates == null) {
            throw new NullPointerException("Null usedDates");
        }
        this.usedDates = usedDates;
    }

    @Override
    public List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any HeartBeatInfo subtype, so it equals another implementation holding the same
        // agent and dates.
        if (o instanceof HeartBeatInfo) {
            HeartBeatInfo that = (HeartBeatInfo) o;
            return this.userAgent.equals(that.getUserAgent())
                    && this.usedDates.equals(that.getUsedDates());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Starting from 1, the hash is ((1 * 1000003) ^ agentHash) * 1000003 ^ datesHash, with int
        // overflow wrapping silently.
        h$ *= 1000003;
        h$ ^= userAgent.hashCode();
        h$ *= 1000003;
        h$ ^= usedDates.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{"
                + "userAgent="
                + userAgent
                + ", usedDates="
                + usedDates
                + "}";
    }
}
