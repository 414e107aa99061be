/*
 * Builds, once at class load, int tables indexed by enum ordinal whose entries are case numbers, 1
 * and up; an entry left at 0 matches no case. Each array is sized from its enum's values(), so its
 * length follows the enum's constant count at run time.
 */
package app.map.advanced;

import evleren.MapStyleType;
import evleren.WeatherLayerType;
import app.common.DisplayMode;
import evleren.MapMode;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$evleren$MapStyleType;
    public static final int[] $SwitchMap$app$common$DisplayMode;
    public static final int[] $SwitchMap$app$map$model$MapMode;

    static {
        int[] mapStyleTypes = new int[MapStyleType.values().length];
        try {
            mapStyleTypes[3] = 1;
        } catch (NoSuchFieldError e) {}
        // Each write sits in its own catch of NoSuchFieldError, so a missing enum constant skips
        // only that entry instead of failing class initialization.
        try {
            MapStyleType style = MapStyleType.Default;
            mapStyleTypes[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MapStyleType style = MapStyleType.Default;
            mapStyleTypes[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MapStyleType style = MapStyleType.Default;
            mapStyleTypes[0] = 4;
        } catch (NoSuchFieldError e) {}
        int[] weatherLayerTypes = new int[WeatherLayerType.values().length];
        try {
            weatherLayerTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WeatherLayerType layer = WeatherLayerType.Wind;
            weatherLayerTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$evleren$MapStyleType = weatherLayerTypes;
        int[] displayModes = new int[DisplayMode.values().length];
        try {
            // Only ordinal 1 gets a case number; every other DisplayMode ordinal stays 0.
            displayModes[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$common$DisplayMode = displayModes;
        int[] mapModes = new int[MapMode.values().length];
        try {
            mapModes[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map$model$MapMode = mapModes;
    }
}
