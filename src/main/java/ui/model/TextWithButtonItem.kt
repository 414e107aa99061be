package ui.model

/**
 * Unlike ActionItem, the text is required and the button can be disabled.
 */
class TextWithButtonItem(
    val text: String,
    val buttonText: String,
    val enabled: Boolean
) : DialogItem() {
    /** Whether the button is enabled, under the name the button's action reads. */
    val isActive: Boolean get() = enabled
}
