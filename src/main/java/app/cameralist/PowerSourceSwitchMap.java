/*
 * Builds tables, once at class initialization, that map ordinals to dense case numbers so switches
 * over PowerSource and PowerSupplyType can branch on them. An ordinal left unset keeps 0 and falls
 * to a switch's default branch.
 */
package app.cameralist;

import app.camera.PowerSource;
import app.camera.PowerSupplyType;

public abstract class PowerSourceSwitchMap {
    public static final int[] $SwitchMap$app$camera$PowerSource;

    // Maps enum ordinals to the case numbers used by switch statements.
    static {
        // PowerSource ordinals 0 to 5 map to cases 1 to 6 in declaration order.
        int[] powerSourceCases = new int[PowerSource.values().length];
        try {
            powerSourceCases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            powerSourceCases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            powerSourceCases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            powerSourceCases[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            powerSourceCases[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            powerSourceCases[5] = 6;
        } catch (NoSuchFieldError e) {}
        // PowerSupplyType ordinal 1 maps to case 1 and ordinal 0 maps to case 2, which is the
        // reverse of declaration order.
        int[] supplyTypeCases = new int[PowerSupplyType.values().length];
        try {
            supplyTypeCases[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            supplyTypeCases[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$camera$PowerSource = supplyTypeCases;
    }
}
