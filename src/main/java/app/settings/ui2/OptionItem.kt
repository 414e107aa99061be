package app.settings.ui2

/**
 * Being a data class, equality covers both text and value, while toString shows the text alone.
 */
public data class OptionItem(
    val text: String,
    val value: Any
) {
    // Only the text is shown for an option.
    override fun toString(): String = text
}
