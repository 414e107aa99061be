package app.settings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/** True when the number is missing or 0. */
fun Int?.isZeroOrNull(): Boolean = this == null || this == 0

/**
 * Whether this date, in the backend's ISO form with an offset, lies after [now]. A missing or
 * unreadable date is not after anything.
 */
fun String?.isAfterDate(now: ZonedDateTime): Boolean {
    if (this == null) return false
    return try {
        ZonedDateTime.parse(this).isAfter(now)
    } catch (e: DateTimeParseException) {
        false
    }
}

/** Puts [text] on the clipboard as plain text, under [label]. */
fun Context.copyToClipboard(text: String, label: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
