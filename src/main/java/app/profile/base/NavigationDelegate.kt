package app.profile.base

import app.navigation.BaseWebFragmentBundle

/**
 * What the profile screens ask of the activity that hosts them: going back, leaving a form,
 * opening a web page full screen, the Insiders Club and the free trial, logging out.
 */
interface NavigationDelegate {
    /** Goes back from the current profile screen. */
    fun onResume()

    /** Closes the form that is open without saving it. */
    fun finishForm()

    /** Tells the user that the server could not do what was asked. */
    fun showServerErrorToast()

    /** Opens a web page full screen under the given bottom-navigation destination. */
    fun showFullscreenPage(destinationId: Int, bundle: BaseWebFragmentBundle)

    /** Opens the Insiders Club page. */
    fun navigateToInsiderClub()

    /** Starts the Insiders Club free trial. */
    fun startFreeTrial()

    /** Logs the user out. */
    fun logout()
}
