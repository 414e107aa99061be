package app.camera.photos

/**
 * isExpanded is mutable so a section can open or close in place.
 */
internal class SectionItem(
    val sectionText: String,
    val sectionDateHolder: SectionDateData,
    var isExpanded: Boolean,
) : BaseListItem() {
    /** The names the header's click reads: the section's selection (its check mark) and its dates. */
    override var isSelected: Boolean
        get() = isExpanded
        set(value) { isExpanded = value }
    val sectionDateData: SectionDateData get() = sectionDateHolder
}
