package admin

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that hands [settings] to the messaging service controller. */
fun AdminAdvancedController.applyMessagingSettings(settings: HashMap<String, String>): suspend CoroutineScope.() -> Unit = {
    appLinkFirebaseMessagingServiceController.onMessageReceived(settings)
}
