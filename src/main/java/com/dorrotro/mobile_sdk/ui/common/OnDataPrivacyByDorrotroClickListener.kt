package com.dorrotro.mobile_sdk.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Interface to define a click listener for the "Data Privacy By" symbol which appears in the banner and the
 * dialog.
 */
fun interface OnDataPrivacyByDorrotroClickListener {
    /**
     * Function which is fired when this "Data Privacy By" symbol is clicked
     */
    fun onClick()

    companion object {
        /**
         * Default implementation of the listener, which is to open the vendor website in the device's web browser.
         */
        fun defaultImpl(context: Context): OnDataPrivacyByDorrotroClickListener {
            return OnDataPrivacyByDorrotroClickListener {
                // Any exception from launching the browser, such as no installed app handling the
                // view intent, is swallowed, so a click never crashes the host app and simply does
                // nothing.
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme.example"))
                    context.startActivity(browserIntent)
                } catch (e: Exception) {
                    // Do nothing
                }
            }
        }
    }
}
