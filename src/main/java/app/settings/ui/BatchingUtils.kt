/*
 * Splits a map into batches of at most 999 entries for a callback, and reads the application's
 * string provider during composition.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.locale.StringProvider
import dalritor.applink.base.di.BaseApplication

object BatchingUtils {
    fun chunkedFetch(map: HashMap<Any, Any?>, fetchBlock: (HashMap<Any, Any?>) -> Unit) {
        val batchSize = 999
        val currentBatch = HashMap<Any, Any?>(batchSize)
        var count = 0

        for (key in map.keys) {
            currentBatch[key] = map[key]
            count++
            if (count == batchSize) {
                // The same batch map is passed on every call and then cleared, so fetchBlock must
                // copy anything it keeps.
                fetchBlock(currentBatch)
                currentBatch.clear()
                count = 0
            }
        }
        // Sends the remainder: for example, 2000 entries give batches of 999, 999 and 2, and an
        // empty map gives no call.
        if (count > 0) fetchBlock(currentBatch)
    }

    @Composable
    fun getAppContainer(): StringProvider {
        // Throws ClassCastException if the application context is not a BaseApplication.
        return (LocalContext.current.applicationContext as BaseApplication)
            .stringProvider
    }
}
