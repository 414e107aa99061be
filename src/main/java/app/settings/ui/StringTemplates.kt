package app.settings.ui

/**
 * Fills the placeholders of a URL or message template.
 */
object StringTemplates {
    /** [input] with every [placeholder] replaced by [value]. */
    @JvmStatic
    fun replacePlaceholder(input: String, placeholder: String, value: String): String =
        input.replace(placeholder, value)
}
