package app.callbacks3

import androidx.lifecycle.coroutineScope
import app.account.CalendarFieldText as MultiCaseFunction
import app.calendar2.DatePickerState
import app.calendar2.NoopDisposable
import app.camera.CameraModel
import app.cameralist.CameraListDeleteHelper
import app.rating.ControllerActionReference
import app.rating.PlayStoreReviewWrapper
import androidx.compose.runtime.MutableState as MutableStateHolder
import app.scope.CameraToShareModel
import app.ui.compose.SelectionHandler
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One function object whose behaviour is picked by kind; each branch casts secondary, primary and
 * the argument to its own types, so a kind paired with values of other types throws
 * ClassCastException.
 * Kinds 3, 6, 9, 11, 13, 20, 21, 22, 24, 26 and 28 were dropped: another version's screens, which nothing constructs.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
    @JvmField val primary: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                val it = p1 as String
                val state = primary as MutableStateHolder<String>
                // The handler gets the value read back from state, not the raw argument.
                state.value = it
                val m = state.value
                val onItemSelected = (secondary as SelectionHandler)
                onItemSelected
                    .invoke(
                        m,
                    )
                Unit
            }

            10 -> {
                val b = p1 as Boolean
                // The callback gets the flag together with the id of the camera being shared.
                val value = (primary as CameraToShareModel).camera.id
                (secondary as Function2<Boolean, String, *>)
                    .invoke(
                        b,
                        value,
                    )
                Unit
            }

            16 -> {
                (secondary as PlayStoreReviewWrapper).logger
                    .log("PlayStoreReviewManagerWrapper - Successfully launched in-app review")
                (primary as ControllerActionReference).invoke()
                Unit
            }

            17 -> {
                val date = p1 as LocalDate
                // Inclusive check: secondary is the earliest allowed date, primary the latest.
                date <= (primary as LocalDate) && date >= (secondary as LocalDate)
            }

            18 -> {
                // The current selection is delivered at once; the returned disposable has nothing
                // to undo.
                val date = (primary as DatePickerState).getSelectedDate()
                (secondary as Function1<LocalDate, *>).invoke(date)
                NoopDisposable()
            }

            19 -> {
                // Formats a Date value by the pattern in pair.second: "iso", an optional "utc:" prefix,
                // "epoch", or "format[...]" with yyyy/MM/dd/hh/mm placeholders; other values give pair.first.
                val pair = p1 as Pair<*, *>
                val track = secondary as Map<*, *>
                val key = primary as String
                val value = track[key]
                val chipTitle = if (value is java.util.Date) {
                    val date = value
                    var cameraDateFormat = pair.second as String
                    // Other placeholders use the device's default zone unless the "utc:" prefix
                    // switches the calendar to UTC.
                    val timeZone = java.util.TimeZone.getDefault()
                    val calendar = java.util.Calendar.getInstance()
                    calendar.timeZone = timeZone
                    calendar.time = date
                    // "iso" is matched anywhere in the string and is always printed in UTC,
                    // whatever the "utc:" prefix says.
                    if (cameraDateFormat.contains("iso")) {
                        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US)
                        dateFormat.timeZone = java.util.TimeZone.getTimeZone("UTC")
                        dateFormat.format(date)
                    } else {
                        if (cameraDateFormat.startsWith("utc:")) {
                            calendar.timeZone = java.util.TimeZone.getTimeZone("UTC")
                            cameraDateFormat = cameraDateFormat.removePrefix("utc:")
                        }
                        if (cameraDateFormat == "epoch") {
                            (date.time * 1000).toString()
                        } else {
                            // The brackets may hold only word characters, so "format[yyyy-MM]"
                            // does not match and falls back to date.toString(); "format[ddMMyyyy]"
                            // becomes e.g. "05032024".
                            val formatPattern = Regex("^format\\[(\\w+)]").find(cameraDateFormat)
                            if (formatPattern != null) {
                                var format = formatPattern.groupValues[1]
                                // mapOf keeps insertion order, and replace is case-sensitive, so
                                // "MM" (month) and "mm" (minute) do not collide.
                                for ((singular, singularExpression) in mapOf(
                                    "yyyy" to MultiCaseFunction(10),
                                    "MM" to MultiCaseFunction(11),
                                    "dd" to MultiCaseFunction(12),
                                    "hh" to MultiCaseFunction(13),
                                    "mm" to MultiCaseFunction(14)
                                )) {
                                    format = format.replace(
                                        singular,
                                        singularExpression.invoke(date, calendar) as String
                                    )
                                }
                                format
                            } else {
                                date.toString()
                            }
                        }
                    }
                } else {
                    pair.first as String
                }
                chipTitle
            }

            25 -> {
                val matchResult = p1 as MatchResult
                val start = secondary as Ref.IntRef

                // -1 means no match seen yet, so only the first match sets the start; the end
                // moves on with every match and is exclusive. Matches at 3..5 and 10..12 give
                // start 3, end 13.
                if (start.element == -1) {
                    start.element = matchResult.range.first
                }
                (primary as Ref.IntRef).element = matchResult.range.last + 1
                ""
            }

            else -> {
                val helper = secondary as CameraListDeleteHelper
                helper.logger.log("CameraListDeleteHelper deleteCall ")
                // Loading is shown before the coroutine starts; it is not cleared here.
                helper.loadingState.setLoading(true)
                val camera = primary as CameraModel
                // The delete runs on the IO dispatcher in the lifecycle's scope, which cancels it
                // when the lifecycle is destroyed.
                helper.lifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    helper.deleteCamera(camera)
                }
                Unit
            }
        }
    }
}
