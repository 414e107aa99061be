package toolbarstate

/** Which header the home toolbar shows. */
enum class ToolbarMode { NONE }

/** The home toolbar's state: its header mode, whether it is hidden, and the shown title's resource. */
class ToolbarState(var mode: ToolbarMode, var hidden: Boolean, var titleRes: Int)
