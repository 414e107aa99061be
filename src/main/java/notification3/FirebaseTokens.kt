package notification3

import applink.AppLinkHelpers
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Asks Firebase Messaging for this device's push token and hands it to onToken once it arrives. A
 * failed request hands nothing on; the next login or token change asks again.
 */
fun AppLinkHelpers.fetchToken(onToken: (String) -> Unit) {
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> onToken(token) }
}
