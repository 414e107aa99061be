package ui.model

/** An entry of a filter or selection dialog: one of the item classes of this package. */
sealed class DialogItem
