/*
 * Receives installation state updates or errors; FidCallbackHandler returns true once it has
 * consumed a state.
 */
package app.installation;

public interface InstallationStateHandler {
    boolean handleState(com.google.firebase.installations.local.b_2 state);

    boolean handleException(Exception exception);
}
