/*
 * Builds, once at class initialization, an int table sized to the ErrorType constant count, with
 * slot 2 set to 1 and all other slots 0.
 */
package gallery;

import app.api.provider.ErrorType;

public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$network$ConnectionState;

    static {
        int[] map = new int[ErrorType.values().length];
        try {
            ErrorType state = ErrorType.CONNECTION_FAIL;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$network$ConnectionState = map;
    }
}
