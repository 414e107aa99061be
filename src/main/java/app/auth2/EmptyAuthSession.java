/*
 * Supplies one shared ApplicationState, EMPTY, which has empty token and uuid strings and both
 * flags false, for callers that need a session object but hold no signed-in user.
 */
package app.auth2;

public final class EmptyAuthSession extends ApplicationState {
    public static final EmptyAuthSession EMPTY;

    static {
        // Reading this field makes sure Defaults is initialized first.
        int defaultsValue = Defaults.ZERO;
        // Built once, during class initialisation, after the Defaults read above; every use of
        // EMPTY sees this same instance.
        EMPTY = new EmptyAuthSession("", "", false, false);
    }

    public EmptyAuthSession(String userAccessToken, String uuid, boolean hardKillSwitchEnabled, boolean additionalFlag) {
        super(userAccessToken, uuid, hardKillSwitchEnabled, additionalFlag);
    }
}
