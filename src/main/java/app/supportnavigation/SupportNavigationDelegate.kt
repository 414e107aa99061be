package app.supportnavigation

import app.navigation.BaseWebFragmentBundle

/**
 * Navigation of the support screen: a support page, or back.
 */
interface SupportNavigationDelegate {
    fun showSupportScreen(fragmentBundle: BaseWebFragmentBundle?)

    fun onResume()
}
