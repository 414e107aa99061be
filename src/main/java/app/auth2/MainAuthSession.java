/*
 * ApplicationState subclass whose only addition is a toString that renders the session for logs or
 * debugging.
 */
package app.auth2;

import kotlin.text.StringsKt;
import app.settings.ui.UuidFormatter;

public final class MainAuthSession extends ApplicationState {
    public MainAuthSession(String userAccessToken, String uuid, boolean hardKillSwitchEnabled, boolean additionalFlag) {
        super(userAccessToken, uuid, hardKillSwitchEnabled, additionalFlag);
    }

    @Override
    public final String toString() {
        String formattedUuid = UuidFormatter.format(this.uuid);
        StringBuilder sb = new StringBuilder("Main(userAccessToken='");
        StringsKt.append(sb, this.userAccessToken, "', uuid=", formattedUuid, ", hardKillSwitchIsEnabled:");
        return sb.append(this.hardKillSwitchEnabled).append(")").toString();
    }
}
