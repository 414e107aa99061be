package app.camera.photos

/**
 * A row of the gallery grid. Rows are told apart by uniqueId; isSelected is the selection that the
 * grid shows.
 */
abstract class BaseListItem {
    open val isSelected: Boolean
        get() = (this as? SectionItem)?.isExpanded ?: false

    val uniqueId: String
        get() = when (this) {
            is PhotoItem -> "photo:" + cameraId.value + "/" + photoId.value
            is SectionItem -> "section:" + sectionDateHolder.dateStart + "/" + sectionDateHolder.dateEnd
            else -> javaClass.name
        }
}

/** The end of the list: no more photos to load. */
object SectionMarker : BaseListItem()

/** More photos can be loaded: the loading row. */
object FooterMarker : BaseListItem()

/** The list ends because the device is offline. */
object GalleryEmptyItem : BaseListItem()

/** The list ends at the history limit of the plan. */
object EndMarker : BaseListItem()
