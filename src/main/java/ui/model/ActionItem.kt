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
}
