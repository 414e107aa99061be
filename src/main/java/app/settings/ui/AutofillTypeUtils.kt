/*
 * Wraps one string in an AndroidContentType, and copies an AndroidContentType's b collection into
 * a string array.
 */
package app.settings.ui

import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import kotlin.collections.setOf

object AutofillTypeUtils {
    fun singleContentType(s: String): AndroidContentType = AndroidContentType(setOf(s))

    fun toStringArray(m: ContentType): Array<String> =
        (m as AndroidContentType).b.toTypedArray()
}
