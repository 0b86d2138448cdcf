/*
 * Immutable token value with creation and expiration timestamps, exposed through the
 * InstallationTokenResult getters. equals reads the other side through those getters, so it can
 * match any InstallationTokenResult with the same three values.
 */
package app.installation;

public final class AuthTokenResult extends InstallationTokenResult {
    public final String token;
    public final long creationTimestamp;
    public final long expirationTimestamp;

    /**
     * The parameter order is expiration, then creation, which is the reverse of the field order,
     * so callers must pass them in that order.
     */
    public AuthTokenResult(String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public long getTokenCreationTimestamp() {
        return this.creationTimestamp;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallationTokenResult)) {
            return false;
        }
        InstallationTokenResult result = (InstallationTokenResult) o;
        // token must be non-null here, since equals is called on it.
        if (!this.token.equals(result.getToken()) || this.expirationTimestamp != result.getTokenExpirationTimestamp() || this.creationTimestamp != result.getTokenCreationTimestamp()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field. Each long is folded to an
        // int by XORing its high and low halves: for example, 0x100000002 gives 1 ^ 2 = 3. The
        // same fields used in equals give the same hash.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.expirationTimestamp;
        long j2 = this.creationTimestamp;
        return (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003 ^ ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        sb.append(this.creationTimestamp);
        sb.append("}");
        return sb.toString();
    }
}
