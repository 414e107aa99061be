/*
 * Uppercases the first letter of each whitespace-separated word using the root locale, then
 * rejoins the words with single spaces.
 */
package app.settings.ui

import java.util.Locale

fun String.capitalizeWords(): String {
    if (isEmpty()) return this
    val words = split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return ""
    return words.joinToString(" ") { word ->
        word.substring(0, 1).uppercase(Locale.ROOT) +
                word.substring(1)
    }
}
