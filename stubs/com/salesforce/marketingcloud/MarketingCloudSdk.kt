// Stand-in for the marketing-cloud SDK's entry class (com.salesforce.marketingcloud), which no
// registry serves. Only the members that the app calls. Nothing in this build sets the SDK up, so
// a request for it waits, as the SDK's own requests wait until it is set up; no marketing service
// is behind it.
package com.salesforce.marketingcloud

import android.content.Context

class MarketingCloudSdk private constructor(val applicationContext: Context) {

    /** Called with the SDK once it is ready. */
    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        private val waiting = mutableListOf<WhenReadyListener>()

        /** Hands the SDK to the listener once it is set up; until then the request waits. */
        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) {
            synchronized(waiting) { waiting.add(listener) }
        }
    }
}
