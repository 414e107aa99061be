/*
 * Turns a raw battery percentage and an alert into a BatteryInfo that holds a level kind, a flag,
 * the value and the alert. createLevelAt reads the value and the alert at the same index of two
 * parallel lists and passes them to createLevel. A missing value list or an index past its end
 * returns the not-available result at once.
 */
package app.cameralist.controller;

import app.camera.AlertLevel;
import app.camera.BatteryInfo;
import app.camera.BatteryLevelKind;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory responsible for building battery level objects
 * based on raw values and alert data.
 */
public final class LevelFactory {

    public BatteryInfo createLevelAt(List values, int index, boolean nullable, ArrayList alerts) {
        if (values == null || values.size() <= index) return new BatteryInfo(BatteryLevelKind.LEVEL_NA, false, 0, AlertLevel.NA);

        // The element must be a Number; a null or non-numeric entry throws here.
        int value = ((Number) values.get(index)).intValue();
        AlertLevel alert;
        // When alerts is non-null it is read at index with no size check, so it must be at least
        // as long as values; a null entry falls back to NA.
        if (alerts == null || (alert = (AlertLevel) alerts.get(index)) == null) {
            alert = AlertLevel.NA;
        }

        return createLevel(value, nullable, alert);
    }

    public BatteryInfo createLevel(int value, boolean nullable, AlertLevel alert) {
        // The nullable flag overrides the value, so even 50 gives LEVEL_NA with value 0.
        if (nullable) return new BatteryInfo(BatteryLevelKind.LEVEL_NA, false, 0, AlertLevel.NA);
        // Only 0 and values under 20 set the flag to true; for example, 19 gives LEVEL_1 with true
        // and 20 gives LEVEL_2 with false. A negative value also lands in LEVEL_1.
        if (value == 0) return new BatteryInfo(BatteryLevelKind.LEVEL_0, true, value, alert);
        if (value < 20) return new BatteryInfo(BatteryLevelKind.LEVEL_1, true, value, alert);
        if (value < 40) return new BatteryInfo(BatteryLevelKind.LEVEL_2, false, value, alert);
        if (value < 60) return new BatteryInfo(BatteryLevelKind.LEVEL_3, false, value, alert);
        if (value < 80) return new BatteryInfo(BatteryLevelKind.LEVEL_4, false, value, alert);
        // Anything from 80 up, including values above 100, is LEVEL_5.
        return new BatteryInfo(BatteryLevelKind.LEVEL_5, false, value, alert);
    }
}
