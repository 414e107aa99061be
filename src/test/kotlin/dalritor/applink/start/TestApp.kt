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

/**
 * The job tests' shared start: the real application and its graph, the backend stand-in, and a
 * sign-in through the app's own login code. Each test stops the server that [backend] gives it.
 */
object TestApp {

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
        val end = System.currentTimeMillis() + 60_000
        while (thread.isAlive && System.currentTimeMillis() < end) idle(50)
        failure?.let { throw it }
        check(!thread.isAlive) { "login did not return" }
        check(session.currentState().isLoggedIn) { "not signed in: $result" }
        return result
    }

    /** Runs the loopers until [activity] starts another screen; then opens that screen. */
    fun next(activity: Activity, seconds: Int = 10): Activity {
        var intent: Intent? = null
        for (i in 0 until seconds * 10) {
            // Screens of other apps (a browser, the store) are passed over.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } ?: run { idle(100); null }
            if (intent != null) break
        }
        checkNotNull(intent) { "${activity.javaClass.simpleName} opened no screen" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(500) }
    }

    /** Runs the loopers until [done] holds, for at most [seconds]. */
    fun until(seconds: Int = 10, done: () -> Boolean) {
        for (i in 0 until seconds * 10) if (done()) return else idle(100)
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
