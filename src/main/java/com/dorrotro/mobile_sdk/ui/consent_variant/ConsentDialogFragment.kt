/*
 * Shows the consent UI as a dialog. onCreate reads a ConsentManager, translated texts, a listener
 * id and a start flag from the arguments, then passes them to a factory that builds a
 * RootConsentViewModel scoped to this fragment. That view model drives the Compose view built in
 * onCreateView, whose callbacks send dismissal to the activity-scoped ConsentFlowViewModel and
 * open link clicks in an external viewer. The window is sized and dimmed in onStart and made
 * transparent in onViewCreated, which also collects flow events and closes the dialog for matching
 * dialog types.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.ui.ConsentFlowViewModel
import com.dorrotro.mobile_sdk.ui.ConsentFlowViewModel.DialogType
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class ConsentDialogFragment : DialogFragment() {

    /**
     * Set only in onCreate, and onCreateView checks isInitialized before using it.
     */
    internal lateinit var viewModel: RootConsentViewModel
    private lateinit var consentManager: ConsentManager
    private lateinit var translatedResourceBundle: TranslatedResourceBundle
    private var listenerId: String? = null
    private var startOnPreferences: Boolean = false

    /**
     * Shared with the host activity, so dismiss requests reach the rest of the flow and flow
     * events reach this dialog.
     */
    internal val consentFlowViewModel: ConsentFlowViewModel by activityViewModels()

    companion object {
        const val ARG_CONSENT_MANAGER = "consent_manager"
        const val ARG_TRANSLATED_BUNDLE = "translated_bundle"
        const val ARG_LISTENER_ID = "listener_id"
        const val ARG_START_ON_PREFERENCES = "start_on_preferences"

        // The Bundle must hold ARG_CONSENT_MANAGER, or readArguments throws in onCreate.
        fun newInstance(args: Bundle): ConsentDialogFragment {
            return ConsentDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Null or empty URLs are logged and ignored. Any exception from parsing or starting the view
     * intent, such as no app handling the URI, is logged instead of thrown. When the fragment is
     * detached, context is null and nothing starts.
     */
    internal fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            DorrotroLogger.w("Attempted to open null or empty URL.")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context?.startActivity(intent)
        } catch (e: Exception) {
            DorrotroLogger.e("Error opening URL: $url", e)
        }
    }

    private fun readArguments() {
        val readArgs = arguments ?: throw IllegalArgumentException("RootConsentFragment requires arguments.")
        // API 33 and later use the typed getParcelable, and older releases use the untyped
        // overload. Either way, a missing manager throws.
        consentManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readArgs.getParcelable(ARG_CONSENT_MANAGER, ConsentManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            readArgs.getParcelable<ConsentManager>(ARG_CONSENT_MANAGER)
        } ?: throw IllegalArgumentException("ConsentManager argument missing")

        // A missing bundle is not fatal, because it falls back to getInstanceSync with the
        // manager's language code. For that reason the manager must be read first.
        translatedResourceBundle = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readArgs.getParcelable(ARG_TRANSLATED_BUNDLE, TranslatedResourceBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            readArgs.getParcelable<TranslatedResourceBundle>(ARG_TRANSLATED_BUNDLE)
        }) ?: TranslatedResourceBundle.getInstanceSync(
            null,
            consentManager.languageCode
        )

        listenerId = readArgs.getString(ARG_LISTENER_ID)
        // Defaults to false when the key is absent.
        startOnPreferences = readArgs.getBoolean(ARG_START_ON_PREFERENCES, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        // readArguments must run before this line, since the factory reads the lateinit fields it
        // fills.
        val factory = RootConsentViewModel.provideFactory(
            consentManager,
            translatedResourceBundle,
            listenerId,
            consentFlowViewModel,
            startOnPreferences
        )
        // Built on this fragment's own store, so the view model lives as long as the dialog rather
        // than the activity.
        val provider = ViewModelProvider(
            this.viewModelStore,
            factory,
            this.defaultViewModelCreationExtras
        )
        val key = RootConsentViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the prefix ViewModelProvider applies to its default key plus the qualified
        // class name, so this returns the same instance a plain get would.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$key", RootConsentViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If onCreate did not set the view model, an empty Compose view is returned so the dialog
        // does not crash.
        return if (!::viewModel.isInitialized) {
            DorrotroLogger.e("ViewModel not initialized in onCreateView for ConsentDialogFragment")
            ComposeView(requireContext()).apply {
                setContent {  }
            }
        } else {
            ComposeView(requireContext()).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, which ties
                // it to the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Dismissal goes through triggerFlowDismiss instead of closing this fragment
                    // directly. Policy and additional links with empty URLs are logged and
                    // skipped, and the brand link opens a fixed address.
                    DorrotroConsentUiContent(
                        viewModel = viewModel,
                        onDismissRequest = {
                            consentFlowViewModel.triggerFlowDismiss()
                        },
                        onPrivacyPolicyClick = {
                            viewModel.getPolicyUrl().let { url ->
                                if (!url.isNullOrEmpty()) openUrl(url)
                                else DorrotroLogger.w("Attempted to open null or empty policy URL.")
                            }
                        },
                        onAdditionalLinkClick = { url ->
                            if (url.isNotEmpty()) openUrl(url)
                            else DorrotroLogger.w("Attempted to open null or empty additional link URL.")
                        },
                        onDorrotroClick = {
                            openUrl("https://www.consent-vendor.example")
                        },
                        displayMode = DisplayMode.DIALOG
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses full width and a height that fits the content. This is done in onStart because the
        // dialog window exists by then.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Sets the dim over the activity behind the dialog to 0.6 on the zero-to-one scale.
        dialog?.window?.attributes?.dimAmount = 0.6f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background lets the Compose content draw its own shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.Transparent.toArgb()))

        // These coroutines run in the fragment's lifecycleScope and are cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            consentFlowViewModel.dismissDialogEvent.collect {
            }
        }

        lifecycleScope.launch {
            consentFlowViewModel.dismissWholeFlowEvent.collect {
            }
        }

        lifecycleScope.launch {
            // INITIAL, CATEGORIES and ALL close this dialog, and other types are ignored.
            // dismissAllowingStateLoss avoids an exception when the event arrives after state is
            // saved.
            consentFlowViewModel.dismissSpecificDialogEvent.collect { dialogType ->
                if (dialogType == DialogType.INITIAL || dialogType == DialogType.CATEGORIES || dialogType == DialogType.ALL ) {
                    DorrotroLogger.d("ConsentDialogFragment received dismissSpecificDialogEvent for $dialogType")
                    dismissAllowingStateLoss()
                }
            }
        }


    }

}
