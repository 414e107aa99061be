/*
 * Shows and removes one consent screen at a time inside a single FragmentManager, as a dialog, a
 * bottom sheet or a fullscreen fragment in a container. Callers obtain it through getInstance,
 * which caches one manager per FragmentManager. Construction observes the activity lifecycle,
 * subscribes to the activity-scoped view model's navigation and dismiss events, and re-finds
 * consent fragments still present by tag. Each showConsentDialog call first tears down earlier UI,
 * then builds an argument bundle and records the new fragment or tag, so that cleanupAllUi and the
 * saved-state provider can find it later. ON_DESTROY drops the cached instance and removes any
 * visible consent UI.
 */
package com.dorrotro.mobile_sdk.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentBottomSheetFragment
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentDialogFragment
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentFullscreenFragment
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

/**
 * The constructor is private, so instances come only from getInstance.
 */
class DorrotroUiManager private constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val consentManager: ConsentManager
) : LifecycleEventObserver {
    /**
     * Null when the context is not a FragmentActivity; then no lifecycle observer, view model or
     * event listeners are set up.
     */
    private val fragmentActivity: FragmentActivity? =
        if (context is FragmentActivity) context else null

    /**
     * Requested from the activity's ViewModelProvider, so it outlives configuration recreation; it
     * is first read by setupNavigationListeners during init.
     */
    private val consentFlowViewModel: ConsentFlowViewModel? by lazy {
        fragmentActivity?.let { activity ->
            ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity, null)).get(
                ConsentFlowViewModel::class.java
            )
        }
    }

    /**
     * Assigned only at the end of showConsentDialog; showCategoriesUi uses it as its default mode,
     * and it is saved across recreation.
     */
    private var currentDisplayMode: DisplayMode = DisplayMode.DIALOG
    private var currentContainerId: Int = android.R.id.content
    /**
     * A one-shot value: the next showConsentDialog hands it off and clears it.
     */
    private var storedListener: ConsentManager.OnConsentStoredListener? = null

    private val CONSENT_DIALOG_TAG = "DorrotroConsentDialog"
    private val CONSENT_BOTTOM_SHEET_TAG = "DorrotroConsentBottomSheet"
    private val CONSENT_FRAGMENT_TAG = "DorrotroConsentFragment"
    private val ARG_OPENED_FROM_DIALOG = "opened_from_dialog"

    /**
     * Holds either the dialog or the bottom sheet, since both are DialogFragments.
     */
    private var currentDialogFragment: DialogFragment? = null
    /**
     * Kept as a tag rather than a reference, because cleanup looks the fragment up again each
     * time.
     */
    private var currentFullscreenFragmentTag: String? = null

    init {
        // If the activity is already created, addObserver replays ON_CREATE at once, so restored
        // state is applied before the tag lookups below, which may overwrite it.
        fragmentActivity?.lifecycle?.addObserver(this)
        setupNavigationListeners()
        // Reattach to consent UI that is still shown by the fragment manager
        fragmentManager.findFragmentByTag(CONSENT_DIALOG_TAG)?.let {
            currentDialogFragment = it as? DialogFragment
        }
        // Checked after the dialog tag, so if both exist the bottom sheet becomes
        // currentDialogFragment.
        fragmentManager.findFragmentByTag(CONSENT_BOTTOM_SHEET_TAG)?.let {
            currentDialogFragment = it as? DialogFragment
        }
        fragmentManager.findFragmentByTag(CONSENT_FRAGMENT_TAG)?.let {
            currentFullscreenFragmentTag = CONSENT_FRAGMENT_TAG
        }
    }

    /**
     * Uses state-loss-tolerant dismissal and commits, so it also works after the activity has
     * saved its state, such as when called from ON_DESTROY.
     */
    private fun cleanupAllUi() {
        currentDialogFragment?.let { dialog ->
            if (dialog.isAdded && !dialog.isRemoving) {
                DorrotroLogger.d("Dismissing current DialogFragment/BottomSheetDialogFragment")
                dialog.dismissAllowingStateLoss()
            }
        }
        // Cleared even when nothing was dismissed, so stale references never survive a cleanup.
        currentDialogFragment = null

        currentFullscreenFragmentTag?.let { tag ->
            val fragment = fragmentManager.findFragmentByTag(tag)
            fragment?.let {
                if (it.isAdded && !it.isRemoving) {
                    DorrotroLogger.d("Removing current ConsentFullscreenFragment with tag: $tag")
                    fragmentManager.commit(allowStateLoss = true) {
                        remove(it)
                    }
                }
            }
        }
        currentFullscreenFragmentTag = null
        DorrotroLogger.d("Resetting UI manager state")
    }

    private fun dismissAll() {
        cleanupAllUi()
    }

    /**
     * Returns early without a FragmentActivity; each collection runs in lifecycleScope and is
     * cancelled when the activity is destroyed.
     */
    private fun setupNavigationListeners() {
        val viewModel = consentFlowViewModel
        if (viewModel == null) {
            return
        }
        val fragmentActivity = fragmentActivity ?: return

        viewModel.navigateToCategoriesEvent.flowWithLifecycle(fragmentActivity.lifecycle)
            .onEach {
                DorrotroLogger.d("DorrotroUiManager: Received navigation to categories event")
                // Reopens the consent UI in the current display mode, starting on the preferences
                // page.
                showCategoriesUi()
            }.launchIn(fragmentActivity.lifecycleScope)

        viewModel.dismissSpecificDialogEvent.flowWithLifecycle(fragmentActivity.lifecycle)
            .onEach { dialogType ->
                when (dialogType) {
                    // These three types all trigger a full cleanup; other types are ignored.
                    ConsentFlowViewModel.DialogType.ALL,
                    ConsentFlowViewModel.DialogType.INITIAL,
                    ConsentFlowViewModel.DialogType.CATEGORIES -> {
                        DorrotroLogger.d("Dismissing specific dialog type: $dialogType - Triggering cleanupAllUi")
                        cleanupAllUi()
                    }
                    else -> { }
                }
            }.launchIn(fragmentActivity.lifecycleScope)

        viewModel.dismissWholeFlowEvent.flowWithLifecycle(fragmentActivity.lifecycle)
            .onEach {
                // Reacts to dismissWholeFlowEvent with a full cleanup.
                dismissAll()
            }.launchIn(fragmentActivity.lifecycleScope)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                (source as? FragmentActivity)?.let { activity ->
                    activity.savedStateRegistry.consumeRestoredStateForKey(STATE_DISPLAY_MODE)?.let { state ->
                        val modeString = state.getString(STATE_DISPLAY_MODE, DisplayMode.DIALOG.name)
                        // The stored name always comes from currentDisplayMode.name, so valueOf
                        // receives a valid constant.
                        currentDisplayMode = DisplayMode.valueOf(modeString)
                        val dialogTag = state.getString(STATE_DIALOG_TAG)
                        dialogTag?.let {
                            // Reattaches only if the fragment manager restored a fragment under
                            // that tag.
                            fragmentManager.findFragmentByTag(it)?.let { fragment ->
                                currentDialogFragment = fragment as? DialogFragment
                            }
                        }
                        val fragmentTag = state.getString(STATE_FULLSCREEN_TAG)
                        fragmentTag?.let {
                            currentFullscreenFragmentTag = it
                        }
                    }
                    // Saves the current display mode and UI tags across activity recreation
                    activity.savedStateRegistry.registerSavedStateProvider(STATE_DISPLAY_MODE) {
                        Bundle().apply {
                            putString(STATE_DISPLAY_MODE, currentDisplayMode.name)
                            putString(STATE_DIALOG_TAG, currentDialogFragment?.tag)
                            putString(STATE_FULLSCREEN_TAG, currentFullscreenFragmentTag)
                        }
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Removes the cache entry so the next getInstance for this manager builds a fresh
                // instance.
                INSTANCE_MAP.remove(fragmentManager)
                cleanupAllUi()
                (source as? FragmentActivity)?.let { activity ->
                    activity.savedStateRegistry.unregisterSavedStateProvider(STATE_DISPLAY_MODE)
                }
            }
            else -> { }
        }
    }

    /**
     * Used only by FRAGMENT mode, and read at the next showConsentDialog call.
     */
    fun setContainerId(containerId: Int) {
        this.currentContainerId = containerId
    }

    fun setOnConsentStoredListener(listener: ConsentManager.OnConsentStoredListener) {
        this.storedListener = listener
    }

    /**
     * Calling cleanupAllUi first keeps at most one consent UI on screen, including when the
     * categories view replaces the initial one.
     */
    internal fun showConsentDialog(displayMode: DisplayMode, startOnPreferences: Boolean = false) {
        cleanupAllUi()
        val args = Bundle()
        args.putParcelable("consent_manager", consentManager)
        val translatedBundle = TranslatedResourceBundle.getInstanceSync(
            null,
            consentManager.languageCode
        )
        args.putParcelable("translated_bundle", translatedBundle)
        args.putBoolean("start_on_preferences", startOnPreferences)

        // A listener cannot go into a Bundle, so it is parked under a random UUID and the fragment
        // receives only that id.
        storedListener?.let {
            val listenerId = UUID.randomUUID().toString()
            ConsentManager.CREATOR.storeListenerTemporarily(listenerId, it)
            args.putString("listener_id", listenerId)
            // Cleared so a listener given for one showing is not attached to the next.
            storedListener = null
        }

        when (displayMode) {
            DisplayMode.DIALOG -> {
                DorrotroLogger.d("Showing ConsentDialogFragment")
                val dialogFragment = ConsentDialogFragment.newInstance(args)
                currentDialogFragment = dialogFragment
                dialogFragment.show(fragmentManager, CONSENT_DIALOG_TAG)
            }
            DisplayMode.BOTTOM_SHEET -> {
                DorrotroLogger.d("Showing ConsentBottomSheetFragment")
                val bottomSheetFragment = ConsentBottomSheetFragment.newInstance(args)
                currentDialogFragment = bottomSheetFragment
                bottomSheetFragment.show(fragmentManager, CONSENT_BOTTOM_SHEET_TAG)
            }
            DisplayMode.FRAGMENT -> {
                DorrotroLogger.d("Showing ConsentFullscreenFragment in container $currentContainerId")
                val fragment = ConsentFullscreenFragment.newInstance(args)
                currentFullscreenFragmentTag = CONSENT_FRAGMENT_TAG
                // addToBackStack lets the back button pop the fullscreen fragment out of the
                // container.
                fragmentManager.commit(allowStateLoss = true) {
                    replace(currentContainerId, fragment, currentFullscreenFragmentTag)
                    addToBackStack(null)
                }
            }
        }
        // For example, after a BOTTOM_SHEET showing, a categories event calls showCategoriesUi()
        // and reopens as a bottom sheet.
        currentDisplayMode = displayMode
    }

    internal fun showCategoriesUi(displayMode: DisplayMode = currentDisplayMode) {
        DorrotroLogger.d("Showing Categories UI (via showConsentDialog with startOnPreferences=true). Mode: $displayMode")
        showConsentDialog(displayMode, startOnPreferences = true)
    }

    companion object {
        /**
         * Keyed by FragmentManager: a repeat getInstance with the same manager returns the cached
         * instance and ignores the new context and consentManager.
         */
        private val INSTANCE_MAP = mutableMapOf<FragmentManager, DorrotroUiManager>()

        /**
         * Serves both as the saved-state registry key and as the display-mode key inside the saved
         * bundle.
         */
        private val STATE_DISPLAY_MODE = "dorrotro_display_mode"
        private val STATE_DIALOG_TAG = "dorrotro_dialog_tag"
        private val STATE_FULLSCREEN_TAG = "dorrotro_fullscreen_tag"

        internal fun getInstance(
            context: Context,
            fragmentManager: FragmentManager,
            consentManager: ConsentManager
        ): DorrotroUiManager {
            return INSTANCE_MAP.getOrPut(fragmentManager) {
                DorrotroUiManager(context, fragmentManager, consentManager)
            }
        }
    }
}
