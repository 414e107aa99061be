package app.navigation

/**
 * Navigation of the profile forms: close the form shown, or open the plans.
 */
interface ProfileNavigator {
    fun close()

    fun open()
}
