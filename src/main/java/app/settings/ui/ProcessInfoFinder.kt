/*
 * Lists the running processes that share this app's uid. Each entry records whether its name
 * equals the application's own process name.
 */
package app.settings.ui

import android.app.ActivityManager
import android.content.Context

object ProcessInfoFinder {
    fun findSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val myUid = context.applicationInfo.uid
        val myName = context.applicationInfo.processName

        // A missing ActivityManager or a null process list yields an empty result rather than an
        // error, and null entries are dropped.
        val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()

        // Only processes whose uid equals the app's uid are kept, in the order the system reports
        // them.
        return processes
            .filter { it.uid == myUid }
            .map { p ->
                ProcessDetails(p.processName, p.pid, p.importance, p.processName == myName)
            } as ArrayList<ProcessDetails>
    }
}

/** One process of the app: its name, id, importance, and whether it is the app's main process. */
data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
