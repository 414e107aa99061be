package ui.model

/**
 * The text may be null, but the button text is always required.
 */
class ActionItem(
    val text: String?,
    val buttonText: String,
    val dismissable: Boolean,
    val primary: Boolean
) : DialogItem() {
    /** The item shows its button when it has a button text. */
    val hasAction: Boolean get() = buttonText.isNotEmpty()
}
