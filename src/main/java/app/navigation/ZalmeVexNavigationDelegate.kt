package app.navigation

/**
 * Navigation of the guest screens of a shared camera.
 */
interface ZalmeVexNavigationDelegate {
    fun onAddOrEditGuestBackClicked()
}
