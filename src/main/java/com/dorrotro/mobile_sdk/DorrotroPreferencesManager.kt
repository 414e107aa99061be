package com.dorrotro.mobile_sdk

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.ui.DorrotroUiManager
import com.dorrotro.mobile_sdk.util.DorrotroLogger

/**
 * Entry point for showing the Dorrotro preferences UI.
 */
object DorrotroPreferencesManager {

    /**
     * A builder for configuring and launching the preferences UI.
     *
     * @param context The context required for UI operations.
     * @param consentManager The [ConsentManager] instance this builder will use.
     */
    class Builder(private val context: Context, private val consentManager: ConsentManager) {
        /**
         * The default places a FRAGMENT-mode UI in the activity's root content view.
         */
        private var containerId: Int = android.R.id.content
        private var listener: ConsentManager.OnConsentStoredListener? = null

        /**
         * Sets the container view ID to show the UI in when used as a [DisplayMode.FRAGMENT].
         * Defaults to `android.R.id.content`.
         *
         * @param id The resource ID of the layout container (e.g., `R.id.my_fragment_container`).
         * @return The builder instance for chaining.
         */
        fun setContainerId(id: Int): Builder {
            this.containerId = id
            return this
        }

        /**
         * Sets a listener to be notified when consent is saved from the UI.
         */
        fun setOnConsentStoredListener(listener: ConsentManager.OnConsentStoredListener): Builder {
            this.listener = listener
            return this
        }

        private fun show(fragmentManager: FragmentManager, displayMode: DisplayMode, containerId: Int) {
            // Only DIALOG mode can run without a FragmentActivity; for BOTTOM_SHEET or FRAGMENT
            // mode this logs an error and returns, so nothing is shown and the listener is not
            // passed on.
            if (context !is FragmentActivity && displayMode != DisplayMode.DIALOG) {
                DorrotroLogger.e("Context must be a FragmentActivity to show Preferences UI as Fragment or BottomSheet.")
                return
            }

            val uiManager = DorrotroUiManager.getInstance(context, fragmentManager, consentManager)
            // The container ID and listener are set before showCategoriesUi, so the UI picks them
            // up when it is created.
            uiManager.setContainerId(containerId)

            // With no listener set on this builder, none is passed to the UI manager.
            listener?.let {
                uiManager.setOnConsentStoredListener(it)
            }

            uiManager.showCategoriesUi(displayMode)
        }

        fun showAsBottomSheet(fragmentManager: FragmentManager) {
            show(fragmentManager, DisplayMode.BOTTOM_SHEET, containerId)
        }

        fun showAsDialog(fragmentManager: FragmentManager) {
            show(fragmentManager, DisplayMode.DIALOG, containerId)
        }

        fun showAsFragment(fragmentManager: FragmentManager) {
            show(fragmentManager, DisplayMode.FRAGMENT, containerId)
        }
    }
}
