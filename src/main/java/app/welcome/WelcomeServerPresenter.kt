/*
 * Drives the welcome screen's hidden developer controls: a server endpoint picker, a label showing
 * the current API base URL, and an auto-login scan button. Once the activity is created, their
 * visibility is restored from a persistent preference. Every call to setServerSelectorVisible
 * shows or hides them, rebinds the picker to the current endpoint, saves the choice and installs
 * the admin gesture. Picking an endpoint goes through SpinnerSelectionListener type 0, which
 * updates the service and then calls updateEndpointLabel here. In release builds none of this
 * runs.
 */
package app.welcome

import android.app.Activity
import android.view.MotionEvent
import androidx.core.content.edit
import app.pagerender.DispatchingAction
import app.api.provider.ServerEndpoint
import app.api.provider.ServerEndpointService
import app.applink.prefs.PreferenceService
import composeui.DropdownItems
import flags.DebugFlags
import app.exitreason.ApplicationNavigationDirector
import app.locale.StringProvider
import app.settings.ui.runOnLifecycle
import app.settings.ui.setClickListener
import dalritor.applink.base.admin.AdminGestureBlockingConstraintLayout
import dalritor.applink.onboarding.R
import dalritor.applink.welcome.WelcomeActivity

class WelcomeServerPresenter(activity: WelcomeActivity, stringProvider: StringProvider, adminNavigationDelegate: ApplicationNavigationDirector, preferenceService: PreferenceService, serverEndpointService: ServerEndpointService) {
    val activity: WelcomeActivity = activity
    val adminNavigationDelegate: ApplicationNavigationDirector = adminNavigationDelegate
    val preferenceService: PreferenceService = preferenceService
    val serverEndpointService: ServerEndpointService = serverEndpointService
    /** Time of the first tap of the current run of taps on the welcome screen, and their count. */
    var lastTapTime: Long = 0L
    var tapCount: Int = 0
    /**
     * A new adapter replaces this one on every call to setServerSelectorVisible.
     */
    var serverAdapter: DropdownItems? = null
    val stringProvider: StringProvider = stringProvider

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }

    /** The hidden server fields come back as they were last left. */
    fun onActivityCreated() {
        setServerSelectorVisible(preferenceService.persistentPrefs.getBoolean("PREF_ALWAYS_SHOW_HIDDEN_FIELDS_ON_WELCOME_ACTIVITY", false))
    }

    fun updateEndpointLabel() {
        val string = activity.getString(R.string.autologin_editdevice_customtag_title, serverEndpointService.getApiBaseUrl())
        activity.welcomeContentBindings.welcomeServercurrent.setText(string)
    }

    fun setServerSelectorVisible(visible: Boolean) {
        // Release builds return before any view, listener or preference changes, so the stored
        // flag is also left as it was.
        if (DebugFlags.isRelease()) return
        val welcomeServerSelector = activity.welcomeContentBindings.welcomeServerSelector
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden fields take up no layout space.
        val visibility = if (visible) 0 else 8
        welcomeServerSelector.setVisibility(visibility)

        val welcomeServercurrent = activity.welcomeContentBindings.welcomeServercurrent
        val currentVisibility = if (visible) 0 else 8
        welcomeServercurrent.setVisibility(currentVisibility)

        updateEndpointLabel()

        // The list holds every ServerEndpoint entry in declaration order, so an entry's ordinal
        // equals its row index in the picker.
        serverAdapter = DropdownItems(ServerEndpoint.entries.toMutableList(), "dropdown_environment")
        activity.welcomeContentBindings.welcomeServerSelector.adapter = serverAdapter
        activity.welcomeContentBindings.welcomeServerSelector.onItemSelectedListener = SpinnerSelectionListener(this, 0)
        val serverEndpoint = serverEndpointService.serverEndpoint
        val environment = serverEndpoint.value as ServerEndpoint
        // Selecting by ordinal relies on that order, so the third enum entry is row 2. The cast
        // throws if the stream's current value is not a ServerEndpoint.
        val selectedIndex = environment.ordinal
        activity.welcomeContentBindings.welcomeServerSelector.selection = selectedIndex

        activity.welcomeContentBindings.welcomeAutologinscan.setText(stringProvider.getStringWithKey(R.string.common_scanconnectlogo_title))
        val welcomeAutologinscan = activity.welcomeContentBindings.welcomeAutologinscan
        val autologinVisibility = if (visible) 0 else 8
        welcomeAutologinscan.setVisibility(autologinVisibility)

        activity.welcomeContentBindings.welcomeAutologinscan.setClickListener { DispatchingAction(this, 19)() }
        // The flag is saved whether showing or hiding, so the next onActivityCreated restores the
        // same state.
        preferenceService.persistentPrefs.edit {
            putBoolean("PREF_ALWAYS_SHOW_HIDDEN_FIELDS_ON_WELCOME_ACTIVITY", visible)
        }
        // The admin gesture is installed on every non-release call, whether the fields are being
        // shown or hidden.
        activity.welcomeContentBindings.welcomeContent.setGestureBlocker(activity, adminNavigationDelegate)
    }
}

/**
 * The welcome screen's hidden gesture: a second finger set down on the layout opens the admin
 * screen from the given activity.
 */
fun AdminGestureBlockingConstraintLayout.setGestureBlocker(activity: Activity, navigationDirector: ApplicationNavigationDirector) {
    // Assigning replaces any earlier listener, so repeated calls leave a single handler.
    interceptListener = { ev ->
        if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN && ev.pointerCount == 2) {
            // Only the moment a second pointer lands triggers this. A third finger or a lone first
            // finger does not.
            navigationDirector.navigateToAdminActivity(activity)
        }
    }
}
