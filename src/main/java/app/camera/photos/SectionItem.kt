package app.camera.photos

/**
 * isExpanded is mutable so a section can open or close in place.
 */
internal class SectionItem(
    val sectionText: String,
    val sectionDateHolder: SectionDateData,
    var isExpanded: Boolean,
) : BaseListItem()
