package ui.model

/**
 * Only id and name are required; the others default to absent or unselected.
 */
class NamedItem(
    val id: String,
    val name: String,
    val subtitle: String? = null,
    val badge: Int? = null,
    var selected: Boolean = false
) : DialogItem() {
    /** Whether the item's picture is drawn in the item's colours (off: its own colours). */
    var tintImage: Boolean = false
}
