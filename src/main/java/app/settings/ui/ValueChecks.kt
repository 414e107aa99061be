package app.settings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.time.ZonedDateTime

/** True when the number is missing or 0. */
fun Int?.isZeroOrNull(): Boolean = this == null || this == 0

/** Whether this date lies after [now]. A missing date is not after anything. */
fun ZonedDateTime?.isAfterDate(now: ZonedDateTime): Boolean = this != null && isAfter(now)

/** Puts [text] on the clipboard as plain text, under [label]. */
fun Context.copyToClipboard(text: String, label: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
