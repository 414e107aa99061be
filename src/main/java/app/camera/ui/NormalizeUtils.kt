package app.camera.ui

import java.util.Locale
import kotlin.text.Regex

fun String.normalize(): String {
    // ENGLISH casing avoids locale rules. For example, " ab-1 c" becomes "AB1C", and non-ASCII
    // letters are dropped.
    return trim()
        .uppercase(Locale.ENGLISH)
        .replace(Regex("[^A-Z0-9]"), "")
}
