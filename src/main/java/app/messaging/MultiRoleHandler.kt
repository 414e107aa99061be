package app.messaging

import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.Date
import app.account.result.AsyncResult
import dalritor.applink.zalsatix.data.ZalsatixFilterModel
import dalritor.applink.zalsatix.model.FilterRequestModel
import dalritor.applink.zalsatix.model.ZalsatixDO
import zalsatix.analytics.ZalsatixApi

/**
 * A small holder whose [kind] says what it holds.
 *
 * - Kind 0, built from a key and a value: a cache entry. [primary] is the key, [secondary] the
 *   value, and [tertiary] the list node that the cache keeps for it.
 * - Kind 6: the date picker's listener. [primary] is the picker's visibility state, [secondary]
 *   the state that holds the chosen Calendar, [tertiary] a state of the screen that opened it.
 * - Other kinds keep what their owner stores in the three slots (a network service keeps its API
 *   in [secondary]).
 */
@Suppress("UNCHECKED_CAST")
class MultiRoleHandler(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField val kind: Int,
) {
    /** A cache entry for [key] holding [value]. */
    constructor(key: Any?, value: Any?) : this(key, value, null, 0)

    /**
     * The analytics network service's fetch: the detections that match [filter], from the
     * analytics API that FilterCollectLambda keeps in [secondary]. A failed call gives its error.
     */
    suspend fun fetchZalsatixDetections(filter: ZalsatixFilterModel): AsyncResult<List<ZalsatixDO>> {
        try {
            val request = FilterRequestModel(filter.viewData, filter.dateTime, filter.cameras, filter.tags)
            val response = (secondary as ZalsatixApi).fetchDetections(request)
            if (response.isSuccessful) {
                return AsyncResult(response.body(), null)
            }
        } catch (e: Exception) {
            return AsyncResult(null, e)
        }
        return AsyncResult(null, RuntimeException("fetchZalsatixDetections error"))
    }

    /** The picked [date] becomes the calendar state's value, and the picker closes. */
    fun onConfirm(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        (secondary as MutableState<Calendar>).value = calendar
        onCancel()
    }

    /** Closes the picker and leaves the chosen date as it was. */
    fun onCancel() {
        (primary as MutableState<Boolean>).value = false
    }
}
