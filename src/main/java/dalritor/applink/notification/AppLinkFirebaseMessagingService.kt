/*
 * Receives Firebase Cloud Messaging events for the app and splits incoming messages by origin.
 * Marketing Cloud pushes go to the Marketing Cloud SDK once it supplies an instance, and then
 * onMessageReceived keeps its thread busy for 30 seconds. All other messages pass their data map
 * to the injected messaging controller. The service injects itself from the application's Android
 * injector in onCreate, which must run before the controller field is used.
 */
package dalritor.applink.notification

import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import app.logging.Logger2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import app.logging.LogLevel
import notification2.AppLinkMessagingController

class AppLinkFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val DEFAULT_VALUE = 0
        private const val LOGTAG = "AppLinkFirebaseMessagingService"
    }

    private val log = Logger2(LogLevel.NOTIFICATION, false, 0)

    @Inject
    lateinit var appLinkFirebaseMessagingServiceController: AppLinkMessagingController

    override fun onCreate() {
        super.onCreate()
        val app = application
        // An application without HasAndroidInjector cannot inject this service, so startup fails
        // with a RuntimeException naming both classes.
        if (app !is HasAndroidInjector) {
            throw RuntimeException(app.javaClass.canonicalName + " does not implement " + HasAndroidInjector::class.java.canonicalName)
        }
        val injector = app.androidInjector()
        // Stops with an exception carrying this message if the injector is null.
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", app.javaClass)
        injector.inject(this)
        log.debug("$LOGTAG onCreate()")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val marketingCloudPush = PushMessageManager.isMarketingCloudPush(remoteMessage)
        log.debug("$LOGTAG onMessageReceived START remoteMessage:$remoteMessage marketingCloudPush:$marketingCloudPush")
        if (marketingCloudPush) {
            log.debug(LOGTAG + " " + "sending")
            MarketingCloudSdk.requestSdk { requestedSdk ->
                log.debug(LOGTAG + " " + "execute START")
                // Runs inside the requestSdk callback, so the push is delivered with the SDK's
                // application context rather than the service's.
                PushMessageManager.sendPushMessage(remoteMessage, requestedSdk.applicationContext)
                log.debug(LOGTAG + " " + "execute END")
            }
            log.debug("$LOGTAG sleeping START")
            // Busy-waits for 30 seconds; the random check is never true.
            val endTimeMillis = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30)
            while (System.currentTimeMillis() < endTimeMillis) {
                if (Random.nextInt(1, 100) < DEFAULT_VALUE) {
                    log.debug("$LOGTAG sleeping found random")
                }
            }
            log.debug("$LOGTAG sleeping DONE")
        } else {
            log.debug("$LOGTAG onMessageReceived START remoteMessage:$remoteMessage")
            // Only the message's data payload reaches the controller; the other fields of the
            // RemoteMessage are not passed on.
            appLinkFirebaseMessagingServiceController.onMessageReceived(remoteMessage.data)
            log.debug("$LOGTAG onMessageReceived END")
        }
    }

    override fun onNewToken(token: String) {
        log.debug("$LOGTAG onNewToken")
        // The new token argument is not used; the registration service's fetchToken is called
        // instead.
        appLinkFirebaseMessagingServiceController.notificationRegistrationService.fetchToken()
    }
}
