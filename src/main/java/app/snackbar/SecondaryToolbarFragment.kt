package app.snackbar

/** A screen shown under the secondary toolbar: a back arrow and the screen's [title]. */
interface SecondaryToolbarFragment {
    val title: String
}
