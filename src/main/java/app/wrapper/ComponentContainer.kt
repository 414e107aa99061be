package app.wrapper

/**
 * The texts of the camera picker sheet, in the order its callers pass them: the sheet's title,
 * the title and message shown when no camera is ready, the title of the ready cameras, and the
 * title and message of the other cameras.
 */
class ComponentContainer(
    val title: String,
    val emptyTitle: String,
    val emptyMessage: String,
    val camerasTitle: String,
    val moreTitle: String,
    val moreMessage: String,
)
