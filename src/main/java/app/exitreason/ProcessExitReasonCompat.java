/*
 * Static wrappers over Android platform calls. One returns the SDK extension version for API level
 * 30. The others list the recorded process exit reasons, passing pid 0 and maxNum 0 so that every
 * process and every retained record is included.
 */
package app.exitreason;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ProcessExitReasonCompat {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getHistoricalExitReasonsForProcess(ActivityManager activityManager, String processName) {
        return activityManager.getHistoricalProcessExitReasons(processName, 0, 0);
    }
}
