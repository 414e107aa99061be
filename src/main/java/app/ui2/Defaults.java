/*
 * Holds one shared Logger2, built once at class load with LogLevel.NONE, false and 0.
 */
package app.ui2;

import app.logging.LogLevel;
import app.logging.Logger2;

public abstract class Defaults {
    public static final Logger2 defaults;

    static {
        defaults = new Logger2(LogLevel.NONE, false, 0);
    }
}
