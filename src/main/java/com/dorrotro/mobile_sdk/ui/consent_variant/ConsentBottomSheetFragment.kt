/*
 * Shows the consent UI inside a Material bottom-sheet dialog and ties its dismissal rules to a
 * variant id read from the root consent view model. onCreate parses the arguments and builds
 * RootConsentViewModel around the activity-scoped ConsentFlowViewModel, so it must run before
 * onCreateDialog and onCreateView, which both read that view model. Once the dialog is shown, the
 * sheet's behavior is configured: variants "three" and "six" resist dragging and outside taps, and
 * hiding any other variant records reject-all or accept-all and saves it. The Compose content
 * sends link clicks to openUrl and dismiss requests to the flow view model, whose events then
 * close this fragment.
 */
package com.dorrotro.mobile_sdk.ui.consent_variant

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrotro.mobile_sdk.ui.ConsentFlowViewModel
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.util.DorrotroLogger
import kotlinx.coroutines.launch

/**
 * A BottomSheetDialogFragment that hosts the shared consent UI components.
 */
class ConsentBottomSheetFragment : BottomSheetDialogFragment() {

    // Activity-scoped view model whose events close the dialog
    private val consentFlowViewModel: ConsentFlowViewModel by activityViewModels()

    /**
     * Built in onCreate from the parsed arguments; onCreateDialog and onCreateView both read it,
     * so they depend on onCreate having run first.
     */
    private lateinit var viewModel: RootConsentViewModel
    /**
     * Holds the parsed arguments; its consent manager, resource bundle, listener id and
     * startOnPreferences flag are used here only as inputs to the view model factory.
     */
    private lateinit var fragmentArgs: ConsentFragmentArgs
    /**
     * Assigned only inside the dialog's show listener, so it is null until the sheet has been
     * shown, and every use goes through a safe call.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * The root view model is obtained with this fragment as owner, so it is scoped to the
     * fragment, while consentFlowViewModel is shared with the activity and passed into the
     * factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DorrotroLogger.d("[ConsentBottomSheet] Setting style to Theme_Design_Light_BottomSheetDialog")
        // DialogFragment styles take effect only when set before the dialog is created, which is
        // why this happens in onCreate rather than onCreateDialog.
        setStyle(STYLE_NORMAL, com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog)

        // Parse the fragment arguments
        fragmentArgs = arguments.parseConsentArgs(null)

        // Initialize ViewModel using the factory
        viewModel = ViewModelProvider(
            this,
            RootConsentViewModel.provideFactory(
                fragmentArgs.consentManager,
                fragmentArgs.translatedResourceBundle,
                fragmentArgs.listenerId,
                consentFlowViewModel,
                fragmentArgs.startOnPreferences
            )
        )[RootConsentViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        DorrotroLogger.d("[ConsentBottomSheet] onCreateDialog")
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Get the variant ID and start on preferences flag
        val variantId = viewModel.getVariantId()
        // Both values are read once into locals that the show listener and the state callback
        // close over. For example, "two" allows cancel on outside tap, while "three" and "six" do
        // not.
        val startOnPreferences = viewModel.startOnPreferences

        // For variants 3 and 6, prevent background tap dismissal
        // For other variants (including 2), allow normal dismissal behavior
        dialog.setCanceledOnTouchOutside(variantId != "three" && variantId != "six")

        // The sheet's layout view is looked up only when the dialog is shown; all behavior,
        // background and collector setup below waits for it.
        dialog.setOnShowListener { d ->
            val bottomSheet = (d as BottomSheetDialog).findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                DorrotroLogger.d("[ConsentBottomSheet] Configuring BottomSheetBehavior")
                // Stored in the field so onSaveInstanceState, onViewStateRestored and the screen
                // collector can reach the same behavior.
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior?.apply {
                    // Open fully expanded and never stop in the collapsed state
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED

                    // Hiding is allowed; the callback below decides what a hide means
                    isHideable = true

                    // When the flow opens on the preferences screen, draggability and peek height
                    // keep their defaults for every variant.
                    if (!startOnPreferences) {
                        // Variants 3 and 6 cannot be dragged away from the consent screen
                        isDraggable = variantId != "three" && variantId != "six"
                        // For "three" and "six", the peek height is set to the sheet's current
                        // height, so a collapsed position would sit at full height; a sheet
                        // measured at 900 px gets a 900 px peek.
                        when (variantId) {
                            "three", "six" -> {
                                // Peek height equal to the sheet keeps it from collapsing
                                peekHeight = bottomSheet.height
                            }
                            else -> {
                                // Other variants keep the default peek height
                            }
                        }
                    }

                    // Register state change listener
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // For "three" and "six" on the consent screen, any drag or settle
                                // is immediately reset to expanded, so the sheet cannot be pulled
                                // down.
                                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                                    // Variants 3 and 6 snap back to expanded on the consent screen
                                    if (!startOnPreferences && (variantId == "three" || variantId == "six")) {
                                        this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                                    }
                                }
                                // For variants other than "three" and "six", hiding the sheet
                                // counts as a choice that is recorded and saved before the dialog
                                // closes.
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    // For variants 3 and 6, prevent dismissal and restore to expanded state
                                    if (variantId == "three" || variantId == "six") {
                                        DorrotroLogger.d("[ConsentBottomSheet] Preventing dismissal for variant: $variantId")
                                        if (!startOnPreferences) {
                                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                                            dismiss() // Close the dialog entirely
                                        } else {
                                            // When the flow started on preferences, a hidden
                                            // "three" or "six" sheet is put back to expanded and
                                            // the dialog stays open.
                                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                                        }
                                    } else {
                                        // For other variants, allow dismissal
                                        DorrotroLogger.d("[ConsentBottomSheet] Processing dismissal for variant: $variantId")
                                        // For example, variant "two" leads to rejectAll, while
                                        // "one" or any other id that is not "three" or "six" leads
                                        // to acceptAll.
                                        if (variantId == "two") {
                                            DorrotroLogger.d("[ConsentBottomSheet] Variant 2: Triggering reject all on dismiss")
                                            viewModel.rejectAll()
                                        } else {
                                            DorrotroLogger.d("[ConsentBottomSheet] Variant $variantId: Triggering accept all on dismiss")
                                            viewModel.acceptAll()
                                        }
                                        // Saving comes after the accept or reject call so the
                                        // stored consent includes that choice; dismiss then closes
                                        // the dialog.
                                        viewModel.saveConsent()
                                        dismiss()
                                    }
                                }
                                else -> {} // Other states need no handling
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // No-op: We don't perform actions based on slide offset
                        }
                    })
                }

                // Let the bottom sheet wrap its content height
                // and have a transparent background so only the content is visible
                try {
                    // A transparent sheet background leaves only the Compose content's own
                    // background visible, and WRAP_CONTENT lets the sheet height follow the
                    // content. Any exception is logged, and the behavior setup above stays in
                    // place.
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    val params = bottomSheet.layoutParams
                    params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomSheet.layoutParams = params
                } catch (e: Exception) {
                    DorrotroLogger.e("[ConsentBottomSheet] Error configuring bottom sheet", e)
                }

                // Listen for screen changes to expand the dialog
                viewLifecycleOwner.lifecycleScope.launch {
                    // repeatOnLifecycle restarts collection each time the view reaches STARTED and
                    // cancels it on stop. Every screen emission re-expands the sheet so a screen
                    // with a different height is fully shown.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.currentScreen.collect { screen ->
                            // Only expand if the dialog is not being destroyed
                            if (isAdded && !isRemoving) {
                                // The isAdded and isRemoving check keeps a closing fragment from
                                // being re-expanded by a late emission.
                                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                }
            } else {
                // Without the sheet view, no behavior, callback or screen collector is set up, and
                // behavior stays null.
                DorrotroLogger.w("[ConsentBottomSheet] Could not find design_bottom_sheet.")
            }
        }
        return dialog
    }

    /**
     * Helper to safely open URLs using an implicit intent.
     */
    private fun openUrl(url: String?) {
        // Null or empty URLs are only logged; no intent is built.
        if (!url.isNullOrEmpty()) {
            try {
                // ACTION_VIEW lets the system choose a handler; a failure such as no matching
                // activity is caught and logged. If the fragment is detached, context is null and
                // nothing is started.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Check if context is not null before starting activity
                context?.startActivity(intent)
            } catch (e: Exception) {
                // Log the exception if intent creation or starting fails
                DorrotroLogger.e("Error opening URL: $url", e)
            }
        } else {
            DorrotroLogger.w("Attempted to open null or empty URL.")
        }
    }

    /**
     * Returns a ComposeView whose content runs on the same view model that drives the sheet's
     * dismissal rules.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DorrotroLogger.d("[ConsentBottomSheet] onCreateView")
        // Ensure viewModel is initialized before creating the view
        if (!::viewModel.isInitialized) {
            DorrotroLogger.e("ViewModel not initialized in onCreateView for ConsentBottomSheetFragment")
            return ComposeView(requireContext()).apply {
                setContent {
                    // Fallback content if ViewModel isn't ready
                    Text("Error initializing Consent UI")
                }
            }
        }

        // The Box lets the content take its own height, matching the WRAP_CONTENT height set on
        // the sheet when it is shown.
        return ComposeView(requireContext()).apply {
            setContent {
                // Pass the view model and lambdas to DorrotroConsentUiContent
                Box(modifier = Modifier.fillMaxSize().wrapContentHeight()) {
                    // onDismissRequest does not close the sheet directly; it asks the flow view
                    // model, whose events collected in onViewCreated call
                    // dismissAllowingStateLoss. Policy and extra links are checked for empty here,
                    // and openUrl checks again.
                    DorrotroConsentUiContent(
                        viewModel = viewModel,
                        onDismissRequest = { consentFlowViewModel.triggerFlowDismiss() },
                        onPrivacyPolicyClick = {
                            val policyUrl = viewModel.getPolicyUrl()
                            if (!policyUrl.isNullOrEmpty()) {
                                openUrl(policyUrl)
                            } else {
                                DorrotroLogger.w("Attempted to open null or empty policy URL.")
                            }
                        },
                        onAdditionalLinkClick = { url ->
                            if (url.isEmpty()) {
                                DorrotroLogger.w("Attempted to open null or empty additional link URL.")
                            } else {
                                openUrl(url)
                            }
                        },
                        onDorrotroClick = { openUrl("https://www.consent-vendor.example") },
                        displayMode = DisplayMode.BOTTOM_SHEET,
                    )
                }
            }
        }
    }

    /**
     * Saves the behavior's state under "bottom_sheet_state"; nothing is saved if the sheet was
     * never shown.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        behavior?.let {
            outState.putInt("bottom_sheet_state", it.state)
        }
    }

    /**
     * The three collectors run in the view lifecycle scope and stop when the view is destroyed.
     * dismissAllowingStateLoss lets the events close the dialog even after state has been saved.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DorrotroLogger.d("[ConsentBottomSheet] onViewCreated, setting up observers")

        // Observe consent flow dismissal events that close this bottom sheet
        viewLifecycleOwner.lifecycleScope.launch {
            consentFlowViewModel.dismissDialogEvent.collect {
                DorrotroLogger.d("[ConsentBottomSheet] received dismissDialogEvent")
                this@ConsentBottomSheetFragment.dismissAllowingStateLoss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only INITIAL, CATEGORIES and ALL close this sheet; any other dialog type is ignored.
            consentFlowViewModel.dismissSpecificDialogEvent.collect { type ->
                if (type == ConsentFlowViewModel.DialogType.INITIAL ||
                    type == ConsentFlowViewModel.DialogType.CATEGORIES ||
                    type == ConsentFlowViewModel.DialogType.ALL) {
                    DorrotroLogger.d("[ConsentBottomSheet] received dismissSpecificDialogEvent for $type")
                    this@ConsentBottomSheetFragment.dismissAllowingStateLoss()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            consentFlowViewModel.dismissWholeFlowEvent.collect {
                DorrotroLogger.d("[ConsentBottomSheet] received dismissWholeFlowEvent")
                this@ConsentBottomSheetFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Reads the saved state, defaulting to expanded when the key is absent, and applies it only if
     * behavior is already non-null at this point.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val previousState = it.getInt("bottom_sheet_state", BottomSheetBehavior.STATE_EXPANDED)
            behavior?.state = previousState
        }
    }

    companion object {
        /**
         * Creates a new instance of the fragment.
         */
        fun newInstance(args: Bundle): ConsentBottomSheetFragment {
            // onCreate parses these arguments, so callers must create the fragment with this
            // bundle attached before it is added.
            return ConsentBottomSheetFragment().apply {
                arguments = args
            }
        }
    }
}
