/*
 * Logs every app-op that the platform reports for this app as a warning in the application's spy
 * log, together with a stack trace. onAsyncNoted takes the trace from the op's message, while
 * onNoted and onSelfNoted capture the current thread's stack because they run synchronously at the
 * call site.
 */
package app.exitreason

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.AsyncNotedAppOp
import android.app.SyncNotedAppOp
import android.os.Build
import dalritor.applink.app.AppLinkApplication

/**
 * OnOpNotedCallback and its op classes exist only from API 30.
 */
@TargetApi(Build.VERSION_CODES.R)
class AppOpsAuditCallback(
    private val application: AppLinkApplication
) : AppOpsManager.OnOpNotedCallback() {

    fun logPrivateDataAccess(
        operation: String,
        stackTrace: String
    ) {
        application.spyLog.warn("AppLinkApplication logPrivateDataAccess Operation: $operation\nStack Trace:\n$stackTrace")
    }

    override fun onAsyncNoted(asyncNotedAppOp: AsyncNotedAppOp) {
        val operation: String = asyncNotedAppOp.op
        val stackTrace: String = asyncNotedAppOp.message
        logPrivateDataAccess(operation, stackTrace)
    }

    override fun onNoted(syncNotedAppOp: SyncNotedAppOp) {
        val operation: String = syncNotedAppOp.op
        logPrivateDataAccess(operation, Throwable("setupDataAuditing onNoted").stackTraceToString())
    }

    override fun onSelfNoted(syncNotedAppOp: SyncNotedAppOp) {
        val operation: String = syncNotedAppOp.op
        logPrivateDataAccess(operation, Throwable("setupDataAuditing onSelfNoted").stackTraceToString())
    }
}
