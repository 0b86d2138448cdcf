/*
 * A single static string that holds the lookup key for use across the app.
 */
package config;

/**
 * The numverify access key. Set from the remote config's "numverify_key" once its fetch completes; empty
 * until then.
 */
public class ApiKeys {
    public static String accessKey = "";
}
