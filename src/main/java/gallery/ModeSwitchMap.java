/*
 * Fills, once at class initialization, the static table indexed by MediaMode ordinal, with slot 0
 * holding 1 and slot 1 holding 2.
 */
package gallery;

import network.ConnectionState;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$network$ConnectionState;

    static {
        int[] connectionMap = new int[ConnectionState.values().length];
        try {
            connectionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTION_FAIL;
            connectionMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTION_FAIL;
            connectionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] modeMap = new int[MediaMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading MediaMode.VIDEO inside the try means a NoSuchFieldError leaves slot 1 at 0
            // instead of failing class initialization.
            MediaMode mode = MediaMode.VIDEO;
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$network$ConnectionState = modeMap;
    }
}
