package app.installation;

import com.google.firebase.installations.local.PersistedInstallation;

public class FidCallbackHandler implements InstallationStateHandler {

    public final w5.h_2<String> callback;

    /**
     * Create a state handler that passes the installation ID to the callback once the entry is
     * unregistered, registered or errored.
     */
    public FidCallbackHandler(w5.h_2<String> callback) {
        this.callback = callback;
    }

    /**
     * Returns true only after passing c() to the callback. Any other state leaves the callback
     * untouched and returns false.
     */
    @Override
    public boolean handleState(com.google.firebase.installations.local.b_2 state) {
        if (state.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED
                || state.j()
                || state.h()) {
            callback.b(state.c());
            return true;
        }
        return false;
    }

    /**
     * Always false, so errors never reach the callback through this handler.
     */
    @Override
    public boolean handleException(Exception exception) {
        return false;
    }
}
