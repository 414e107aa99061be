package dalritor.applink.start

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.account.AccountRepository
import app.auth2.ApplicationContextProvider
import dalritor.applink.app.AppLinkApplication
import localbackend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.ContinuationInterceptor

/**
 * The job tests' shared start: the real application and its graph, the backend stand-in, and a
 * sign-in through the app's own login code. Each test stops the server that [backend] gives it.
 */
object TestApp {

    /**
     * How long a job test waits for a result before it gives up: a bound that a slow, loaded
     * machine (shared CI) meets. Each wait ends as soon as its result shows.
     */
    const val WAIT_MILLIS = 120_000L

    val app: AppLinkApplication get() = RuntimeEnvironment.getApplication() as AppLinkApplication

    /**
     * Starts the stand-in on a free loopback port, makes the process trust its media certificate
     * and points the app's server setting at it.
     */
    fun backend(seed: File = File("stubs/localbackend/seed-sample.json")): BackendServer {
        val server = BackendServer.start(seed, 0)
        trust(server.certificate)
        app.getSharedPreferences("applink_lastloginprefs", Context.MODE_PRIVATE).edit()
            .putString("PREF_ENDPOINT_URL", server.baseUrl).commit()
        process()
        return server
    }

    private var started: Any? = null

    private var trusted: X509Certificate? = null

    /**
     * Makes the process trust [certificate] as a phone trusts a certificate that its user
     * installed: the default trust store becomes the JDK's authorities plus that certificate. The
     * app's OkHttp clients and the image loader's read the default trust store when they are built,
     * so this comes before the app's graph and image loader are built.
     */
    fun trust(certificate: X509Certificate) {
        if (certificate == trusted) return
        val jdk = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(null as KeyStore?) }
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        jdk.trustManagers.filterIsInstance<X509TrustManager>().flatMap { it.acceptedIssuers.asList() }
            .forEachIndexed { i, authority -> store.setCertificateEntry("authority-$i", authority) }
        store.setCertificateEntry("localbackend-media", certificate)
        val file = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
        val password = "localbackend"
        file.outputStream().use { store.store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        trusted = certificate
    }

    /**
     * What Android does at a process's start: a default handler for uncaught exceptions and the
     * manifest's content providers created. Runs once for each application.
     */
    fun process(uncaught: Thread.UncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace() }) {
        if (started === app) return
        started = app
        composeDispatcher()
        Thread.setDefaultUncaughtExceptionHandler(uncaught)
        network(internet = true)
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // A bind to a service that the manifest doesn't declare fails, as on Android (under
        // Robolectric it would connect to a null binder).
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /**
     * Compose's UI dispatcher is one for the whole test process, while Robolectric drops the main
     * looper's messages at each test's end: a test that ends with a dispatch posted (a frame or a
     * recomposition pending) would leave the dispatcher marked as scheduled, and no later test's
     * screens would compose. Each test's process starts with it unmarked, as a new process does.
     */
    private fun composeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /**
     * Gives the device's active network the internet capability (as on a phone with a connection)
     * or takes it away. Robolectric's default network has none.
     */
    fun network(internet: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The graph as the application builds it. */
    val graph get() = app.also { process(); it.ensureInitialized() }.appLinkApplicationComponent

    val accounts: AccountRepository get() = graph.routerHolder.get() as AccountRepository

    val session: ApplicationContextProvider get() = graph.applicationContextProviderProvider.get() as ApplicationContextProvider

    /** Signs in through the account repository's login, as the login screen does. */
    fun signIn(email: String = "alex@example.com", password: String = "trail-cam-1"): Any? {
        val repository = accounts
        var result: Any? = null
        var failure: Throwable? = null
        val thread = Thread {
            try {
                result = kotlinx.coroutines.runBlocking { repository.login(email, password) }
            } catch (e: Throwable) {
                failure = e
            }
        }
        thread.start()
        until { !thread.isAlive }
        failure?.let { throw it }
        check(!thread.isAlive) { "login did not return" }
        check(session.currentState().isLoggedIn) { "not signed in: $result" }
        return result
    }

    /** Runs the loopers until [activity] starts another screen; then opens that screen. */
    fun next(activity: Activity): Activity {
        var intent: Intent? = null
        // Screens of other apps (a browser, the store) are passed over.
        until { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null }
        checkNotNull(intent) { "${activity.javaClass.simpleName} opened no screen" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(500) }
    }

    /**
     * Runs the loopers until [done] holds, for at most [WAIT_MILLIS] of wall-clock time; [done]
     * throwing (a screen not shown yet) counts as not yet.
     */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) idle(100)
    }

    /** Runs the main looper for [millis] of its clock while background work goes on. */
    fun idle(millis: Long = 1000) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 50L)
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS)
            Thread.sleep(step)
            left -= step
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
