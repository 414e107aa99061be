/*
 * Drives navigation for the login activity, with a fade transition on each fragment it adds. It
 * stacks fragments into the main container, finishes or backs out of activities, and hands the
 * move home after login to the application navigation director. It also opens a web fragment for a
 * given url and title. Several callbacks have empty bodies, including onActivityCreated, which
 * init registers.
 */
package app.login

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.exitreason.ApplicationNavigationDirector
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.BaseWebFragmentBundle
import app.navigation.NavigationListener
import app.settings.ui.runOnLifecycle
import app.settings.ui.setFadeTransition
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.login.LoginActivity
import dalritor.applink.onboarding.R

class LoginDirector(
    private val activity: LoginActivity,
    private val loginNavigationDelegate: ApplicationNavigationDirector
) : LoginNavigator,
    NavigationListener {

    /**
     * Read once at construction, so fragment transactions go to the constructor's activity, not to
     * one passed to attachActivity or detachActivity.
     */
    private val fragmentManager = activity.supportFragmentManager
    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }

    fun onActivityCreated() {
    }

    /**
     * Show a new fragment above previous fragment
     * */
    fun showFragment(fragment: Fragment, shouldAddToBackStack: Boolean) {
        fragmentManager.commit {
            // Adds rather than replaces, so earlier fragments stay beneath in the container. Tag
            // and back-stack name are both the simple class name, so two fragments of one class
            // share a tag.
            add(R.id.mainContainer, fragment, fragment::class.java.simpleName)
            if (shouldAddToBackStack) {
                addToBackStack(fragment::class.java.simpleName)
            }
            setFadeTransition()
        }
    }

    override fun attachActivity(activity: Activity) {
        logger.debug("LoginDirector onLoginBackButtonClicked - finishing current activity")
        // Finishes the activity given as argument, which need not be the one this director was
        // built with.
        activity.finish()
    }

    override fun onResume() {
        logger.debug("LoginDirector goBackToPreviousScreen ")
        activity.onBackPressed()
    }

    override fun release() {
    }

    override fun onDestroy() {
        // NOP
    }

    /**
     * Should be called when Login is successfully completed
     */
    override fun detachActivity(activity: Activity) {
        logger.debug("LoginDirector onLoginSuccess ")
        loginNavigationDelegate.navigateToHomeAfterLogin(activity)
    }

    override fun restoreState(fragmentBundle: Parcelable) {
        //NOP
    }

    override fun onStop() {
        //NOP
    }

    /**
     * Opens a new screen displaying a web page depends on url
     */
    override fun trackEvent(url: String, title: String) {
        val bundle = BaseWebFragmentBundle(url, title)
        // Always pushed onto the back stack, so back returns to the screen below.
        showFragment(BaseWebFragment.newWebFragment(bundle), true)
    }
}
