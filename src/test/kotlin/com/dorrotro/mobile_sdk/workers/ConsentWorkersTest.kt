/*
 * Runs the config sync and consent record workers by calling doWork directly, with
 * workerParameters carrying the demo ids, against the seeded backend or a fixed-status server.
 * Each test checks the Result and what the SDK preferences hold afterwards: the config and country
 * after a sync, and whether pending consent is cleared. JUnit creates a new instance for each
 * test, so the fields are set up again every time.
 */
package com.dorrotro.mobile_sdk.workers

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.dorrotro.mobile_sdk.StatusServer
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.data.model.DEFAULT_CONFIG
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.seededBackend
import com.dorrotro.mobile_sdk.testApp
import com.dorrotro.mobile_sdk.workerParameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentWorkersTest {
    private val app = testApp()
    private val preferences = DorrotroPreferences.getInstance(app)
    /**
     * The worker inputs; the sync worker fails without them.
     */
    private val ids = workDataOf("customerId" to "demo-customer", "configId" to "demo-config")

    /**
     * runBlocking waits for doWork to finish.
     */
    private fun syncConfig() = runBlocking { ConfigSyncWorker(app, workerParameters(ids)).doWork() }

    private fun recordConsent() = runBlocking { ConsentRecordWorker(app, workerParameters(ids)).doWork() }

    /**
     * Gives the record worker a stored config, whose domain is what the backend records.
     */
    private fun storeDemoConfig() =
        preferences.setConfig(DEFAULT_CONFIG.copy(customerId = "demo-customer", configId = "demo-config", domains = listOf("app.example")))

    @Test
    fun configSyncStoresTheConfigAndSendsPendingConsent() {
        val backend = seededBackend()
        // Pending consent is stored first so that the sync sends it as well.
        preferences.storePendingConsent(listOf(Category.Essential, Category.Personalization))

        assertEquals(Result.success(), syncConfig())

        val config = preferences.config!!
        assertEquals("demo-customer", config.customerId)
        assertEquals(listOf("app.example"), config.domains)
        // The colour, the country and the variant all come from the seed.
        assertEquals("#2E7D32", config.palette.buttonBackgroundColor)
        assertEquals("de", preferences.country)
        assertEquals("two", preferences.variant)
        // The record is counted by its content and must appear exactly once.
        assertEquals(1, backend.records().count { it.consented == listOf("ESSENTIAL", "PERSONALIZATION") })
        assertFalse(preferences.hasPendingConsent())
        backend.stop()
    }

    @Test
    fun configSyncRetriesServerErrorsOnlyAndNeedsIds() {
        val unavailable = StatusServer(503)
        // A 503 is retried.
        assertTrue(syncConfig() is Result.Retry)
        unavailable.stop()

        val notFound = StatusServer(404)
        // A 404 fails without a retry, and so does a run with no ids.
        assertTrue(syncConfig() is Result.Failure)
        assertTrue(runBlocking { ConfigSyncWorker(app, workerParameters(workDataOf())).doWork() } is Result.Failure)
        // At least the worker's own call reached the server (a manager of another test may still
        // be retrying in the background against whatever server is set).
        assertTrue(notFound.requests.get() >= 1)
        notFound.stop()
    }

    @Test
    fun recordWorkerSendsThePendingConsentOnce() {
        val backend = seededBackend()
        storeDemoConfig()
        preferences.storePendingConsent(listOf(Category.Essential))

        assertEquals(Result.success(), recordConsent())
        // Counted by content: a manager of another test may still send its own in the background.
        val sent = { backend.records().count { it.consented == listOf("ESSENTIAL") && it.domain == "app.example" } }
        // Sent once, after which nothing is pending.
        assertEquals(1, sent())
        assertFalse(preferences.hasPendingConsent())

        // Nothing is pending any more, so a second run sends nothing.
        assertEquals(Result.success(), recordConsent())
        assertEquals(1, sent())
        backend.stop()
    }

    @Test
    fun recordWorkerRetriesServerErrorsAndRateLimitsButNotClientErrors() {
        storeDemoConfig()
        preferences.storePendingConsent(listOf(Category.Essential))

        // 503 and 429 are retried and 400 fails; the consent stays pending after each run, so the
        // same consent is tried against every server.
        for ((status, expected) in listOf(503 to Result.retry(), 429 to Result.retry(), 400 to Result.failure())) {
            val server = StatusServer(status)
            assertEquals("status $status", expected, recordConsent())
            assertTrue(preferences.hasPendingConsent())
            server.stop()
        }
    }
}
