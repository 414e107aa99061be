/*
 * Gives each instance its own Logger2 built from NONE, false and 0. Reading Logger2.Companion
 * initializes Logger2 along with this class.
 */
package app.lanravan;

import app.logging.LogLevel;
import app.logging.Logger2;
import app.logging.Logger2.Companion;

public final class SettingsHolder {

    public final Logger2 defaultState;

    static {
        Companion companion = Logger2.Companion;
    }

    public SettingsHolder() {
        LogLevel level = LogLevel.NONE;
        defaultState = new Logger2(level, false, 0);
    }
}
