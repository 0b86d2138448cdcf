/*
 * Asynchronous access to the installation ID and its auth token, with optional forced refresh.
 */
package app.installation;

public interface InstallationsClient {
    w5.g_2<String> getId();
    w5.g_2<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
