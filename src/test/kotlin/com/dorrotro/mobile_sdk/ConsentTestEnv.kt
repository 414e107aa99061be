/*
 * Shared setup for the consent SDK tests. testApp sets Robolectric's network state and
 * WorkManager, and seededBackend and StatusServer start local servers and point the SDK's base URL
 * property at them. newManager builds a manager with fixed ids, awaitUntil polls while draining
 * the main looper, and workerParameters lets a worker run without WorkManager. The base URL is a
 * JVM system property, so whichever server started last gets all later requests from every
 * manager.
 */
package com.dorrotro.mobile_sdk

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dorrotro.mobile_sdk.data.remote.service.ServiceGenerator
import com.sun.net.httpserver.HttpServer
import consentbackend.ConsentBackend
import dalritor.applink.start.TestApp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** The test application, online or not, with WorkManager ready. */
fun testApp(online: Boolean = true): Application {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    // Without the internet capability the active network counts as offline.
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // WorkManager.initialize throws if WorkManager is already initialized; the executor runs each
    // task on the calling thread.
    if (!WorkManager.isInitialized()) {
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
    }
    return app
}

/** The consent backend stand-in with the sample seed, set as the SDK's backend. */
fun seededBackend(): ConsentBackend =
    ConsentBackend(ConsentBackend.readSeed(File("stubs/consentbackend/consent-seed.json"))).start()
        .also { System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, it.baseUrl) }

/** A backend that answers every request with [status], set as the SDK's backend. */
class StatusServer(status: Int) {
    /**
     * Atomic because the handler runs on the server's thread while the tests read the count.
     */
    val requests = AtomicInteger()
    /**
     * Port 0 lets the system pick a free loopback port.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests.incrementAndGet()
            // The request body is drained before answering, and -1 sends the status with no
            // response body.
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }

    init {
        // Uses the port the system picked.
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    /**
     * Stops at once, without waiting for open exchanges.
     */
    fun stop() = server.stop(0)
}

/**
 * The fixed customer and config ids match the ones ConsentManagerTest hashes extUsrData with and
 * the ids the worker tests pass in.
 */
fun newManager(context: Context, extUsrData: String? = null): ConsentManager =
    ConsentManager.Builder(context)
        .setCustomerId("demo-customer")
        .setConfigId("demo-config")
        .setConsentingDomain("app.example")
        .setExtUsrData(extUsrData)
        .build()

/** Runs the main looper and waits (up to the job tests' bound, [TestApp.WAIT_MILLIS]) until [condition] holds. */
fun awaitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + TestApp.WAIT_MILLIS
    while (System.currentTimeMillis() < end) {
        // Runs posted main-thread work on each round, and the 50 ms sleep gives background threads
        // time to progress.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    // One last check after the deadline, which fails with a message if the condition still does
    // not hold.
    assertTrue("condition not met in time", condition())
}

/** Worker parameters with [input], for calling a worker's doWork directly. */
fun workerParameters(input: Data): WorkerParameters {
    // One thread serves as the background executor and also backs the task executor.
    val executor = Executors.newSingleThreadExecutor()
    // A random id, no tags and the first attempt; progress and foreground updates throw, so a
    // worker that calls them fails.
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        Dispatchers.IO, WorkManagerTaskExecutor(executor),
        object : WorkerFactory() {
            // Returns no worker, because the tests construct their workers directly.
            override fun createWorker(context: Context, name: String, params: WorkerParameters) = null
        },
        ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
        ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
    )
}
