// Stand-in for Firebase Remote Config (not served here): a small working replacement. Defaults come from the
// app's XML; fetch reads the server's template from the local JSON file that the system property
// "remoteconfig.template" names, and fails as when offline without one; activate makes the fetched values active.
package fetch;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Fetches the template unless the last fetch is younger than the minimum interval: each parameter's
 * defaultValue.value becomes the fetched value. Without a template file the fetch fails as offline.
 */
public class FetchTask implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    public static final String TEMPLATE_PROPERTY = "remoteconfig.template";
    public final ConfigFetchHandler handler;
    public final long minimumFetchIntervalSeconds;

    public FetchTask(ConfigFetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        long last = handler.metadata.preferences.getLong("last_fetch_time_in_millis", 0L);
        long now = System.currentTimeMillis();
        if (cached.isSuccessful() && cached.getResult() != null && now - last < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        String path = System.getProperty(TEMPLATE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return Tasks.forException(new IOException("The client is offline: no config template to fetch."));
        }
        JSONObject parameters = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()),
                StandardCharsets.UTF_8)).optJSONObject("parameters");
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        if (parameters != null) {
            for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject defaultValue = parameters.getJSONObject(key).optJSONObject("defaultValue");
                if (defaultValue != null && defaultValue.has("value")) {
                    builder.configs.put(key, defaultValue.getString("value"));
                }
            }
        }
        handler.metadata.preferences.edit().putLong("last_fetch_time_in_millis", now).commit();
        return handler.fetchedCache.put(builder.build());
    }
}
