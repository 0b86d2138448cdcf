/*
 * Decides whether a persisted entry's token is close enough to expiry to refresh, through a lazily
 * created process-wide instance. getInstance also creates the shared n_2 instance on first use.
 * currentTimeMillis only null-checks the clock and then reads System.currentTimeMillis, so time
 * always comes from the system.
 */
package app.installation;

import android.text.TextUtils;

import com.bumptech.glide.load.engine.n_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    /**
     * One hour, 3600 seconds, used as the refresh margin.
     */
    public static final long EXPIRATION_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches 'A' followed by exactly 38 word characters or hyphens, 39 characters in all,
     * anchored at both ends.
     */
    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryChecker instance = null;
    public final n_2 clock;

    public TokenExpiryChecker(n_2 clock) {
        this.clock = clock;
    }

    public static TokenExpiryChecker getInstance() {
        if (n_2.p_2 == null) {
            n_2.p_2 = new n_2();
        }
        n_2 systemClock = n_2.p_2;
        if (instance == null) {
            instance = new TokenExpiryChecker(systemClock);
        }
        return instance;
    }

    public long currentTimeMillis() {
        n_2 clock2 = this.clock;
        Objects.requireNonNull(clock2);
        return System.currentTimeMillis();
    }

    public long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public boolean isExpired(com.google.firebase.installations.local.b_2 persistedInstallationEntry) {
        // An entry with an empty or null a() counts as expired.
        if (TextUtils.isEmpty(persistedInstallationEntry.a())) {
            return true;
        }
        // Expired when g() + b() falls within the next hour. For example, g()=1000 and b()=3600
        // give 4600; at now=1100, 1100+3600=4700 exceeds 4600, so the result is true.
        return persistedInstallationEntry.g() + persistedInstallationEntry.b() < currentTimeSeconds() + EXPIRATION_SECONDS;
    }
}
