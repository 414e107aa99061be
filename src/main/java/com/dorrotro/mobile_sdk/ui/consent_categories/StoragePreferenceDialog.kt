package com.dorrotro.mobile_sdk.ui.consent_categories

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.ConsentManager.OnConsentStoredListener
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.ui.DorrotroUiManager

/**
 * A customizable dialog for managing data storage preferences.
 *
 * This class provides a flexible way to display and manage consent categories
 * in a dialog format. It uses the Builder pattern for configuration and
 * supports various customization options including colors and display modes.
 *
 * Note: All customization methods must be called before [show] is called, as
 * the configuration is applied when the dialog is built.
 *
 * Example usage:
 * ```
 * StoragePreferenceDialog.Builder(context, consentManager)
 *     .setBackgroundColor(Color.WHITE)
 *     .setTextColor(Color.BLACK)
 *     .setOnConsentStoredListener(listener)
 *     .showAsDialog(fragmentManager)
 * ```
 *
 * @property context The Android context used for resource access and UI operations
 * @property consentManager The manager handling consent-related operations
 * @property onConsentStoredListener Optional callback for consent storage events
 */
class StoragePreferenceDialog private constructor(builder: Builder) {
    private val context: Context = builder.context
    private val consentManager: ConsentManager = builder.consentManager
    private val onConsentStoredListener = builder.onConsentStoredListener
    private val container = builder.container

    /**
     * Packed ARGB ints, resolved once here. A builder value always wins over the config palette.
     */
    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var accentColor: Int = 0
    private var positiveColor: Int = 0
    private var negativeColor: Int = 0
    private var positiveTextColor: Int = 0
    private var negativeTextColor: Int = 0

    /**
     * Initializes the dialog with either custom colors from the builder or default colors from the config.
     * An invalid color string in the config is reported on standard output and leaves only that color unset.
     */
    init {
        fun parse(color: String): Int = try { Color.parseColor(color) } catch (e: IllegalArgumentException) { println("Palette has invalid colors: " + e); 0 }
        try {
            // The config string is parsed only when the builder has no override. Colors resolve in
            // this order, each parsed on its own, so a failed parse leaves only that one at 0.
            backgroundColor = builder.backgroundColor ?: parse(consentManager.config.palette.dialogBackgroundColor)
            textColor = builder.textColor ?: parse(consentManager.config.palette.dialogForegroundColor)
            accentColor = builder.accentColor ?: parse(consentManager.config.palette.linkColor)
            positiveColor = builder.positiveColor ?: parse(consentManager.config.palette.buttonBackgroundColor)
            negativeColor = builder.negativeColor ?: parse(consentManager.config.palette.buttonDenyBackgroundColor)
            positiveTextColor = builder.positiveTextColor ?: parse(consentManager.config.palette.buttonForegroundColor)
            negativeTextColor = builder.negativeTextColor ?: parse(consentManager.config.palette.buttonDenyForegroundColor)
        } catch (e: IllegalArgumentException) {
            println("Palette has invalid colors: " + e)
        }
    }

    /**
     * Container and listener are applied to the UI manager before the colors, and showCategoriesUi
     * runs last. The listener is only assigned when one was set, so otherwise the manager keeps
     * its current one.
     */
    fun show(fragmentManager: FragmentManager, displayMode: DisplayMode) {
        val uiManager = DorrotroUiManager.getInstance(context, fragmentManager, consentManager)

        // Defaults to android.R.id.content unless setContainerId was called.
        uiManager.setContainerId(container)

        // Apply listeners
        onConsentStoredListener?.let { uiManager.setOnConsentStoredListener(it) }

        // Apply colors
        val config = consentManager.config

        // Colors reach the UI through consentManager.config.palette, not through the UI manager.
        // The mask drops the alpha byte, so 0x80FF0000 becomes "#FF0000" and builder transparency
        // is not carried over.
        config.palette.dialogBackgroundColor = String.format("#%06X", backgroundColor and 0xFFFFFF)
        config.palette.dialogForegroundColor = String.format("#%06X", textColor and 0xFFFFFF)
        config.palette.linkColor = String.format("#%06X", accentColor and 0xFFFFFF)
        config.palette.buttonBackgroundColor = String.format("#%06X", positiveColor and 0xFFFFFF)
        config.palette.buttonDenyBackgroundColor = String.format("#%06X", negativeColor and 0xFFFFFF)
        config.palette.buttonForegroundColor = String.format("#%06X", positiveTextColor and 0xFFFFFF)
        config.palette.buttonDenyForegroundColor = String.format("#%06X", negativeTextColor and 0xFFFFFF)
        // Show the UI
        uiManager.showCategoriesUi(displayMode)
    }

    /**
     * Builder class for creating and configuring [StoragePreferenceDialog] instances.
     *
     * @property context The Android context to use for dialog creation
     * @property consentManager The manager handling consent operations
     */
    class Builder(val context: Context, val consentManager: ConsentManager) {
        /**
         * Null means "not set" and makes the dialog fall back to the config palette. Setters are
         * private, so only the builder's methods change these values.
         */
        internal var backgroundColor: Int? = null
            private set
        internal var positiveColor: Int? = null
            private set
        internal var negativeColor: Int? = null
            private set
        internal var positiveTextColor: Int? = null
            private set
        internal var negativeTextColor: Int? = null
            private set
        internal var textColor: Int? = null
            private set
        internal var accentColor: Int? = null
            private set
        internal var onConsentStoredListener: OnConsentStoredListener? = null
            private set
        /**
         * Any id is accepted without checks.
         */
        internal var container: Int = android.R.id.content
            private set

        /**
         * Sets the view container id for the dialog fragment.
         * @param container View container id for the dialog fragment.
         * @return The builder instance for chaining
         */
        fun setContainerId(container: Int): Builder {
            this.container = container
            return this
        }

        /**
         * Sets the background color of the dialog.
         *
         * @param backgroundColor The background color value
         * @return The builder instance for chaining
         */
        fun setBackgroundColor(backgroundColor: Int) : Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        /**
         * Sets the color of the primary button (usually the approval button).
         *
         * @param positiveColor The button color value
         * @return The builder instance for chaining
         */
        fun setPositiveColor(positiveColor: Int) : Builder {
            this.positiveColor = positiveColor
            return this
        }

        /**
         * Sets the color of the secondary button (usually the denial button).
         *
         * @param negativeColor The button color value
         * @return The builder instance for chaining
         */
        fun setNegativeColor(negativeColor: Int) : Builder {
            this.negativeColor = negativeColor
            return this
        }

        /**
         * Sets the text color for the primary button.
         *
         * @param positiveTextColor The text color value
         * @return The builder instance for chaining
         */
        fun setPositiveTextColor(positiveTextColor: Int) : Builder {
            this.positiveTextColor = positiveTextColor
            return this
        }

        /**
         * Sets the text color for the secondary button.
         *
         * @param negativeTextColor The text color value
         * @return The builder instance for chaining
         */
        fun setNegativeTextColor(negativeTextColor: Int) : Builder {
            this.negativeTextColor = negativeTextColor
            return this
        }

        /**
         * Sets the general text color used throughout the dialog.
         *
         * @param textColor The text color value
         * @return The builder instance for chaining
         */
        fun setTextColor(@ColorInt textColor: Int) : Builder {
            this.textColor = textColor
            return this
        }

        /**
         * Sets the accent color used for links and other interactive elements.
         *
         * @param accentColor The accent color value
         * @return The builder instance for chaining
         */
        fun setAccentColor(accentColor: Int) : Builder {
            this.accentColor = accentColor
            return this
        }

        /**
         * Sets the URL for the data storage policy link.
         * This method is deprecated and has no effect.
         *
         * @param link The URL to the data storage policy
         * @return The builder instance for chaining
         */
        @Suppress("unused")
        @Deprecated(
            message = "This method has no effect. The policy link is now managed through the Acme dashboard configuration.",
            level = DeprecationLevel.WARNING
        )
        /**
         * Returns the builder unchanged so existing call chains still compile and keep working.
         */
        fun setDataStoragePolicyLink(link: String) : Builder {
            // No-op
            return this
        }

        /**
         * Sets a listener to be notified when consent preferences are stored.
         *
         * @param listener The listener to notify
         * @return The builder instance for chaining
         */
        fun setOnConsentStoredListener(listener: OnConsentStoredListener) : Builder {
            this.onConsentStoredListener = listener
            return this
        }

        /**
         * Builds a new [StoragePreferenceDialog] instance with the configured settings.
         *
         * @return A new StoragePreferenceDialog instance
         */
        private fun build(): StoragePreferenceDialog {
            // Private, so a dialog can only be created through the showAs methods. Each call
            // builds a fresh dialog from the builder's current state, so one builder can be shown
            // more than once.
            return StoragePreferenceDialog(this)
        }

        /**
         * Shows the consent dialog using the fragment display mode.
         *
         * @param fragmentManager The FragmentManager to use for displaying the fragment
         */
        fun showAsFragment(fragmentManager: FragmentManager) {
            // The three showAs methods differ only in the DisplayMode passed to show.
            build().show(fragmentManager, DisplayMode.FRAGMENT)
        }

        /**
         * Shows the consent dialog using the bottom sheet display mode.
         *
         * @param fragmentManager The FragmentManager to use for displaying the fragment
         */
        fun showAsBottomSheet(fragmentManager: FragmentManager) {
            build().show(fragmentManager, DisplayMode.BOTTOM_SHEET)
        }

        /**
         * Shows the consent dialog using the dialog display mode.
         *
         * @param fragmentManager The FragmentManager to use for displaying the fragment
         */
        fun showAsDialog(fragmentManager: FragmentManager) {
            build().show(fragmentManager, DisplayMode.DIALOG)
        }
    }
}
