/*
 * Builds lookup tables from enum ordinals to case numbers starting at 1, one sized for
 * FilterOption and one for GuestResult. Each store sits in its own try that swallows
 * NoSuchFieldError, so class setup continues when an enum constant is not found at run time. The
 * public field receives the GuestResult table, whose slots 0 to 3 hold 1 to 4.
 */
package app.scope;

import app.guest.GuestResult;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$scope$FilterOption;

    static {
        int[] filterOrdinals = new int[FilterOption.values().length];
        try {
            filterOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FilterOption option = FilterOption.ALL;
            filterOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FilterOption option = FilterOption.ALL;
            filterOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] resultOrdinals = new int[GuestResult.values().length];
        try {
            resultOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GuestResult result = GuestResult.GUEST_LIMIT_REACHED;
            resultOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GuestResult result = GuestResult.GUEST_LIMIT_REACHED;
            resultOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GuestResult result = GuestResult.GUEST_LIMIT_REACHED;
            resultOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scope$FilterOption = resultOrdinals;
    }
}
