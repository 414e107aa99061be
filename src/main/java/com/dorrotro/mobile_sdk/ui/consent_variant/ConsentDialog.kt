/*
 * Collects optional colors, a container id and a result listener in a Builder, then builds a
 * ConsentDialog and shows it through DorrotroUiManager as a bottom sheet, a dialog or a fragment.
 * The constructor resolves each of the seven colors either from the builder override or by parsing
 * the matching hex string in consentManager.config.palette. show() then writes every resolved
 * color back into that same palette object as a "#RRGGBB" string before it asks the manager to
 * display. Anything else that reads this config afterwards sees those rewritten values. If a
 * result listener is set, it is wrapped so that stored or pending consent becomes onAccept and a
 * failure becomes onDeny.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.ui.DorrotroUiManager
import com.dorrotro.mobile_sdk.util.DorrotroLogger

class ConsentDialog private constructor(builder: Builder) {

    private val context: Context;
    private val consentManager: ConsentManager;
    private val onConsentResultListener: OnConsentResultListener?;

    /**
     * This is the view id handed to the manager as its container, and it is android.R.id.content
     * unless setContainerId changed it.
     */
    private val container: Int;
    private val policyLink: String?



    // Colors: builder overrides, otherwise taken from the config palette
    private var backgroundColor: Int = 0
    private var textColor: Int = 0
    private var accentColor: Int = 0
    private var positiveColor: Int = 0
    private var negativeColor: Int = 0
    private var positiveTextColor: Int = 0
    private var negativeTextColor: Int = 0

    /**
     * Runs only from Builder.build(). Values are copied and resolved once here, so builder changes
     * made after showing do not reach this instance.
     */
    init {
        this.context = builder.context
        this.consentManager = builder.consentManager
        this.onConsentResultListener = builder.onConsentResultListener
        this.container = builder.container
        this.policyLink = builder.policyLink

        // All seven assignments share one try block. If Color.parseColor throws on one palette
        // entry, that color and every one after it keep 0, and show() later writes them to the
        // palette as "#000000". Exceptions other than IllegalArgumentException are not caught.
        try {
            // If Builder provides overrides, use them; otherwise, derive from config palette.
            backgroundColor = builder.backgroundColor
                ?: Color.parseColor(consentManager.config.palette.dialogBackgroundColor)

            textColor = builder.textColor
                ?: Color.parseColor(consentManager.config.palette.dialogForegroundColor)

            accentColor = builder.accentColor
                ?: Color.parseColor(consentManager.config.palette.linkColor)

            positiveColor = builder.positiveColor
                ?: Color.parseColor(consentManager.config.palette.buttonBackgroundColor)

            negativeColor = builder.negativeColor
                ?: Color.parseColor(consentManager.config.palette.buttonDenyBackgroundColor)

            positiveTextColor = builder.positiveTextColor
                ?: Color.parseColor(consentManager.config.palette.buttonForegroundColor)

            negativeTextColor = builder.negativeTextColor
                ?: Color.parseColor(consentManager.config.palette.buttonDenyForegroundColor)

        } catch (e: IllegalArgumentException) {
            // The error only goes to standard output, and construction still completes.
            println("Palette has invalid colors: $e")
        }
    }

    /**
     * The steps run in this order: get the manager, set its container, register the wrapped
     * listener if there is one, overwrite the palette, and only then call showConsentDialog.
     */
    fun show(fragmentManager: FragmentManager, displayMode: DisplayMode) {
        val manager = DorrotroUiManager.getInstance(
            context,
            fragmentManager,
            consentManager
        )

        manager.setContainerId(this.container)

        // With no result listener, nothing is registered on the manager here.
        if (onConsentResultListener != null) {
            val listener = object : ConsentManager.OnConsentStoredListener() {
                // A storage failure is reported as onDeny, and the throwable is dropped.
                override fun onFailure(throwable: Throwable?) {
                    onConsentResultListener!!.onDeny()
                }

                // Pending storage is reported the same way as success, with the categories copied
                // into a new ArrayList in the set's iteration order.
                override fun onPending(categories: Set<Category>) {
                    onConsentResultListener!!.onAccept(ArrayList(categories))

                }

                override fun onSuccess(categories: Set<Category>) {
                    onConsentResultListener!!.onAccept(ArrayList(categories))
                }
            }
            manager.setOnConsentStoredListener(listener)
        }

        val palette = consentManager.config.palette
        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads the rest. For example,
        // opaque red 0xFFFF0000 becomes "#FF0000" and 0x000000FF becomes "#0000FF". Any
        // transparency is lost in the palette.
        palette.dialogBackgroundColor = "#%06X".format(0xFFFFFF and backgroundColor)
        palette.dialogForegroundColor = "#%06X".format(0xFFFFFF and textColor)
        palette.linkColor = "#%06X".format(0xFFFFFF and accentColor)
        palette.buttonBackgroundColor = "#%06X".format(0xFFFFFF and positiveColor)
        palette.buttonDenyBackgroundColor = "#%06X".format(0xFFFFFF and negativeColor)
        palette.buttonForegroundColor = "#%06X".format(0xFFFFFF and positiveTextColor)
        palette.buttonDenyForegroundColor = "#%06X".format(0xFFFFFF and negativeTextColor)

        manager.showConsentDialog(displayMode)
    }

    /**
     * Every setter stores its value and returns this same Builder so calls can be chained. A color
     * left null means the constructor falls back to the config palette.
     */
    class Builder(
        val context: Context,
        val consentManager: ConsentManager
    ) {
        companion object {
            const val ARG_CONSENT_MANAGER = "consent_manager"
            const val ARG_TRANSLATED_BUNDLE = "translated_bundle"
        }

        internal var backgroundColor: Int? = null
            private set
        internal var textColor: Int? = null
            private set
        internal var accentColor: Int? = null
            private set
        internal var positiveColor: Int? = null
            private set
        internal var negativeColor: Int? = null
            private set
        internal var positiveTextColor: Int? = null
            private set
        internal var negativeTextColor: Int? = null
            private set
        internal var onConsentResultListener: OnConsentResultListener? = null
            private set
        /**
         * The default is the platform's root content view id.
         */
        internal var container: Int = android.R.id.content
            private set
        internal var policyLink: String? = null
            private set

        fun setBackgroundColor(color: Int): Builder {
            this.backgroundColor = color
            return this
        }

        fun setTextColor(color: Int): Builder {
            this.textColor = color
            return this
        }

        fun setAccentColor(color: Int): Builder {
            this.accentColor = color
            return this
        }

        fun setPositiveColor(color: Int): Builder {
            this.positiveColor = color
            return this
        }

        fun setNegativeColor(color: Int): Builder {
            this.negativeColor = color
            return this
        }

        fun setPositiveTextColor(color: Int): Builder {
            this.positiveTextColor = color
            return this
        }

        fun setNegativeTextColor(color: Int): Builder {
            this.negativeTextColor = color
            return this
        }

        fun setContainerId(id: Int): Builder {
            this.container = id
            return this
        }

        @Deprecated(
            level = kotlin.DeprecationLevel.WARNING,
            message = "This method has no effect. The policy link is now managed through the Dorrotro dashboard configuration."
        )
        /**
         * Only logs a warning. policyLink is never changed, so it stays null.
         */
        fun setDataStoragePolicyLink(link: String): Builder {
            DorrotroLogger.w("setDataStoragePolicyLink is deprecated. Ignoring link set: $link")
            return this
        }

        fun setOnConsentResultListener(listener: OnConsentResultListener): Builder {
            this.onConsentResultListener = listener
            return this
        }

        /**
         * Private, so a ConsentDialog can only be created through the three show methods below.
         * Each of them builds a fresh instance, which re-resolves colors from the palette as it
         * stands at that moment.
         */
        private fun build(): ConsentDialog {
            return ConsentDialog(this)
        }

        // Convenience methods for showing directly from Builder
        fun showAsBottomSheet(fragmentManager: FragmentManager) {
            build().show(fragmentManager, DisplayMode.BOTTOM_SHEET)
        }

        fun showAsDialog(fragmentManager: FragmentManager) {
            build().show(fragmentManager, DisplayMode.DIALOG)
        }

        fun showAsFragment(fragmentManager: FragmentManager) {
            build().show(fragmentManager, DisplayMode.FRAGMENT)
        }
    }

    interface OnConsentResultListener {
        /**
         * consentedTo is a new list copied from the manager's category set on each call.
         */
        fun onAccept(consentedTo: List<Category>)
        fun onDeny()
    }
}
