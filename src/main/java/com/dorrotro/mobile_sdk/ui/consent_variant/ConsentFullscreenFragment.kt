/*
 * Shows the consent UI as a full-screen fragment. In onCreate it reads its argument bundle and
 * builds a RootConsentViewModel from those values plus the activity-scoped ConsentFlowViewModel.
 * It then renders DorrotroConsentUiContent in a Compose view padded below the status bar. UI
 * callbacks either open links through an ACTION_VIEW intent or ask the shared flow view model to
 * dismiss the flow. While the view exists, the fragment collects that view model's dismiss events
 * and removes itself from its parent fragment manager.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.TranslatedResourceBundle
import com.dorrotro.mobile_sdk.ui.ConsentFlowViewModel
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.launch

internal class ConsentFullscreenFragment : Fragment() {

    private lateinit var consentManager: ConsentManager
    private lateinit var translatedResourceBundle: TranslatedResourceBundle
    private var listenerId: String? = null
    /**
     * Set from the arguments, defaulting to false when the key is absent, and passed to the view
     * model factory.
     */
    private var startOnPreferences: Boolean = false

    internal lateinit var viewModel: RootConsentViewModel
    /**
     * Scoped to the host activity, so other fragments in the same activity see this same instance;
     * dismiss requests and dismiss events pass through it.
     */
    private val consentFlowViewModel: ConsentFlowViewModel by activityViewModels()

    companion object {
        const val ARG_CONSENT_MANAGER = "consent_manager"
        const val ARG_TRANSLATED_BUNDLE = "translated_bundle"
        const val ARG_LISTENER_ID = "listener_id"
        const val ARG_START_ON_PREFERENCES = "start_on_preferences"

        // The bundle must hold a ConsentManager under ARG_CONSENT_MANAGER, or readArguments throws
        // during onCreate.
        fun newInstance(args: Bundle): ConsentFullscreenFragment {
            return ConsentFullscreenFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()

        // Must come after readArguments, because the factory reads the lateinit fields that call
        // assigns; reading them earlier would throw.
        val factory = RootConsentViewModel.provideFactory(
            consentManager,
            translatedResourceBundle,
            listenerId,
            consentFlowViewModel,
            startOnPreferences
        )
        // Keyed to this fragment, so a later onCreate for the same fragment gets back the stored
        // instance, and the factory's values are used only when the instance is first created.
        viewModel = ViewModelProvider(this, factory)[RootConsentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading an unassigned lateinit property throws, so this check logs the problem and
        // returns an empty Compose view instead of crashing.
        if (!::viewModel.isInitialized) {
            DorrotroLogger.e("ViewModel not initialized in onCreateView for ConsentFullscreenFragment")
            // Fall back to an empty view
            return ComposeView(requireContext()).apply { setContent { } }
        }

        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties disposal of the composition to the lifecycle owner of the view tree, so it is
            // torn down together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Status bar insets become padding, so the full-screen content starts below the
                // status bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.statusBars)
                ) {
                    DorrotroConsentUiContent(
                        viewModel = viewModel,
                        onDismissRequest = {
                            // Dismissing the fullscreen variant closes the entire consent flow.
                            consentFlowViewModel.triggerFlowDismiss()
                        },
                        onPrivacyPolicyClick = {
                            val policyUrl = viewModel.getPolicyUrl()
                            if (!policyUrl.isNullOrEmpty()) {
                                openUrl(policyUrl)
                            } else {
                                DorrotroLogger.w("Attempted to open null or empty policy URL.")
                            }
                        },
                        onAdditionalLinkClick = { url ->
                            if (url.isNotEmpty()) {
                                openUrl(url)
                            } else {
                                DorrotroLogger.w("Attempted to open null or empty additional link URL.")
                            }
                        },
                        onDorrotroClick = {
                            openUrl("https://www.consent-sdk.example")
                        },
                        displayMode = DisplayMode.FRAGMENT
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection is cancelled when the
            // fragment's view is destroyed.
            consentFlowViewModel.dismissWholeFlowEvent.collect {
                DorrotroLogger.d("ConsentFullscreenFragment received dismissWholeFlowEvent")
                parentFragmentManager.beginTransaction().remove(this@ConsentFullscreenFragment).commit()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only INITIAL, CATEGORIES and ALL remove this fragment; any other dialog type is
            // ignored here.
            consentFlowViewModel.dismissSpecificDialogEvent.collect { dialogType ->
                if (dialogType == ConsentFlowViewModel.DialogType.INITIAL ||
                    dialogType == ConsentFlowViewModel.DialogType.CATEGORIES ||
                    dialogType == ConsentFlowViewModel.DialogType.ALL) {
                    DorrotroLogger.d("ConsentFullscreenFragment received dismissSpecificDialogEvent for $dialogType")
                    parentFragmentManager.beginTransaction().remove(this@ConsentFullscreenFragment).commit()
                }
            }
        }
    }

    private fun openUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            try {
                // If no app can handle the intent, startActivity throws and the catch below logs
                // it; when the fragment has no context, the safe call skips the launch without an
                // error.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(intent)
            } catch (e: Exception) {
                DorrotroLogger.e("Error opening URL: $url", e)
            }
        } else {
            DorrotroLogger.w("Attempted to open null or empty URL.")
        }
    }

    /**
     * Throws when the fragment has no arguments at all, so onCreate fails before any view model is
     * built.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            val cm: ConsentManager? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ARG_CONSENT_MANAGER, ConsentManager::class.java)
            } else {
                bundle.getParcelable(ARG_CONSENT_MANAGER)
            }
            // A ConsentManager is required; without one an exception is thrown and the remaining
            // keys are not read.
            consentManager = cm ?: throw IllegalArgumentException("ConsentManager argument missing")

            val stb: TranslatedResourceBundle? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ARG_TRANSLATED_BUNDLE, TranslatedResourceBundle::class.java)
            } else {
                bundle.getParcelable(ARG_TRANSLATED_BUNDLE)
            }
            // When no bundle was passed, one is obtained from getInstanceSync, using the manager's
            // language code.
            translatedResourceBundle = stb
                ?: TranslatedResourceBundle.getInstanceSync(null, consentManager.languageCode)

            listenerId = bundle.getString(ARG_LISTENER_ID)
            startOnPreferences = bundle.getBoolean(ARG_START_ON_PREFERENCES, false)

        } ?: throw IllegalArgumentException("ConsentFullscreenFragment requires arguments.")
    }
}
