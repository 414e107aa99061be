/*
 * Builds, once at class load, int lookup tables sized to the constant counts of
 * AccountUpdateStatus, AccountUpdateRequestType and JourneyType, each filling a few slots with
 * small case numbers and leaving all other slots at 0.
 */
package app.consent3;

import app.account.AccountUpdateRequestType;
import app.account.AccountUpdateStatus;
import app.journey.JourneyType;

public abstract class ConsentSwitchMaps {
    public static final int[] $SwitchMap$app$account$AccountUpdateStatus;
    public static final int[] $SwitchMap$app$account$AccountUpdateRequestType;

    static {
        int[] statusMap = new int[AccountUpdateStatus.values().length];
        try {
            // Slot 9 gets case 1; a NoSuchFieldError here leaves it at 0.
            statusMap[9] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$account$AccountUpdateStatus = statusMap;
        int[] requestTypeMap = new int[AccountUpdateRequestType.values().length];
        try {
            requestTypeMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccountUpdateRequestType requestType = AccountUpdateRequestType.UPDATE_USER_CONSENT;
            requestTypeMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AccountUpdateRequestType requestType = AccountUpdateRequestType.UPDATE_USER_CONSENT;
            requestTypeMap[5] = 3;
        } catch (NoSuchFieldError e) {}
        int[] journeyMap = new int[JourneyType.values().length];
        try {
            journeyMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        // This public field receives the table sized to JourneyType, whose only set slot is 0,
        // holding 1.
        $SwitchMap$app$account$AccountUpdateRequestType = journeyMap;
    }
}
