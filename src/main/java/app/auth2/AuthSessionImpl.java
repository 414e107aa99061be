/*
 * Subclass of ApplicationState that passes all four constructor values straight to the superclass
 * and adds nothing.
 */
package app.auth2;

public final class AuthSessionImpl extends ApplicationState {
    public AuthSessionImpl(String userAccessToken, String uuid, boolean hardKillSwitchEnabled, boolean additionalFlag) {
        super(userAccessToken, uuid, hardKillSwitchEnabled, additionalFlag);
    }
}
