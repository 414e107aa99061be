/*
 * Shows the consent dialog at startup only when auto-show is enabled, the initial dialog has not
 * been shown and the user has not consented. It needs a FragmentActivity context to get a fragment
 * manager; otherwise it logs a warning and returns. The UI manager is created and stored even when
 * the dialog is not shown. The shown flag is set right after the show request, so later calls skip
 * the dialog.
 */
package com.dorrotro.mobile_sdk

import androidx.fragment.app.FragmentActivity
import com.dorrotro.mobile_sdk.ui.DisplayMode
import com.dorrotro.mobile_sdk.ui.DorrotroUiManager
import com.dorrotro.mobile_sdk.util.DorrotroLogger

/**
 * Show dialog on start if configured
 */
internal fun ConsentManager.showConsentDialogOnStart() {
    if (context !is FragmentActivity) {
        DorrotroLogger.w("Context is not FragmentActivity, cannot show dialog. Context type: ${context.javaClass.simpleName}")
        return
    }

    val fragmentManager = (context as FragmentActivity).supportFragmentManager
    internalUiManager = DorrotroUiManager.getInstance(context, fragmentManager, this)

    // Check if we should show dialog and haven't shown it before and user hasn't consented
    val shouldShowDialog = shouldAutoShowDialog
    val hasShownInitialDialog = dorrotroPreferences.hasShownInitialDialog()
    val userHasConsented = dorrotroPreferences.didUserConsent()

    DorrotroLogger.d("Auto-show dialog conditions: shouldAutoShow=$shouldShowDialog, hasShown=$hasShownInitialDialog, hasConsented=$userHasConsented")

    if (shouldShowDialog && !hasShownInitialDialog && !userHasConsented) {
        DorrotroLogger.d("Auto-showing consent dialog")
        internalUiManager?.showConsentDialog(com.dorrotro.mobile_sdk.ui.DisplayMode.DIALOG)
        dorrotroPreferences.setInitialDialogShown()
    } else {
        DorrotroLogger.d("Not showing dialog automatically: shouldShow=$shouldShowDialog, hasShown=$hasShownInitialDialog, hasConsented=$userHasConsented")
    }
}
