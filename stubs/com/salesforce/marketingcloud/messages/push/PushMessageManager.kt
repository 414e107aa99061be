// Stand-in for the marketing-cloud SDK's push handling (com.salesforce.marketingcloud.messages.push),
// which no registry serves. Only the members that the app calls. It tells the marketing service's
// pushes apart from the app's own, and drops them: no marketing service is behind it.
package com.salesforce.marketingcloud.messages.push

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage

object PushMessageManager {
    /** The data key and value that the marketing service puts in each of its pushes. */
    private const val SENDER_KEY = "_sid"
    private const val SENDER = "SFMC"

    @JvmStatic
    fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data[SENDER_KEY] == SENDER

    /** Takes a marketing push; with no marketing service behind this stand-in it is logged and dropped. */
    @JvmStatic
    fun sendPushMessage(message: RemoteMessage, context: Context) {
        Log.i("PushMessageManager", "marketing push dropped: ${message.messageId}")
    }
}
