/*
 * Owns the files made by a logs export and writes the logs file for it. createLogFile makes the
 * cache file and passes it to writeLogsToFile, which formats each stored log entry as one line and
 * advances the export dialog's progress bar. Construction registers a CleanupObserver, so files
 * added to pendingFiles are deleted when the activity is destroyed.
 */
package admin

import android.view.View
import android.widget.ProgressBar
import clock.TimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.logging.LogLevel
import app.logging.Logger2
import app.applink.prefs.PreferenceService
import app.injection3.SpyLogger
import dalritor.applink.R
import dalritor.applink.app.admin.AdminActivity
import java.io.File
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

class ShareLogsDelegate(
    activity: AdminActivity, timeService: TimeProvider, spyLogDatabaseHelper: SpyLogger, preferenceService: PreferenceService) {
    val activity: AdminActivity
    val timeService: TimeProvider
    val logDatabase: SpyLogger
    val preferences: PreferenceService
    val logger: Logger2
    val pendingFiles: ArrayList<File>

    init {
        this.activity = activity
        this.timeService = timeService
        this.logDatabase = spyLogDatabaseHelper
        this.preferences = preferenceService
        logger = Logger2(LogLevel.NONE, false, 0)
        pendingFiles = ArrayList<File>()
        activity.lifecycle.addObserver(CleanupObserver(this, 0))
    }

    /**
     * The file name is logs_ plus the timestamp shared with the prefs file, and the file is placed
     * inside the cache's logs folder.
     */
    suspend fun createLogFile(scope: CoroutineScope, view: View, timestamp: String): File {
        val fileName = "logs_$timestamp.txt"
        val cacheDir = File(activity.getCacheDir(), "logs")
        cacheDir.mkdir()
        val logsFile = File(cacheDir, fileName)
        logsFile.createNewFile()
        writeLogsToFile(scope, view, logsFile)
        return logsFile
    }

    suspend fun writeLogsToFile(scope: CoroutineScope, dialogLayout: View, logsFile: File) {
        val progressBar = dialogLayout.findViewById<ProgressBar>(R.id.progress_circular)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val logs = logDatabase.getAllLogs()
        progressBar.setMax(logs.size)
        var index = 0
        for (logItem in logs) {
            val entryIndex = index++
            val date = formatter.format(logItem.time)
            // Priorities outside 2 to 7 are written as U rather than failing.
            val level = when (logItem.priority) {
                3 -> "D"; 2 -> "V"; 4 -> "I"; 5 -> "W"; 6 -> "E"; 7 -> "A"
                else -> "U"
            }
            // Each line holds the date, the level letter in parentheses, an arrow and the message.
            val logLine = "$date ($level) -> ${logItem.message}"
            logsFile.appendText("$logLine\n")
            // Progress updates only on every hundredth entry. With 250 logs, the bar is set to 0,
            // 100 and 200, against a max of 250.
            if (entryIndex % 100 == 0) {
                progressBar.setProgress(entryIndex)
            }
            // The active state is read here but does not stop the loop.
            scope.isActive
        }
    }
}
