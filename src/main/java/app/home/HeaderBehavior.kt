package app.home

/**
 * One header of the home toolbar (logo, secondary, save, photo selection): the toolbar puts its
 * view in place and hands it the back press and the fragment changes. Each header answers only
 * the calls that concern it.
 */
interface HeaderBehavior {
    /** Whether the header shows a back control. */
    fun isBackEnabled(): Boolean = true

    /** Puts the header's view in the home toolbar. */
    fun bindToolbar() {}

    /** Called when the header is shown. */
    fun onAttached() {}

    /** Called when the activity starts while the header is shown. */
    fun onStart() {}

    /** Called when another fragment comes on top while the header is shown. */
    fun onNewFragmentSet() {}

    /** Returns true when the header consumed the back press. */
    fun onBackPressed(): Boolean = false

    /** Called when the header is taken down. */
    fun release() {}
}
