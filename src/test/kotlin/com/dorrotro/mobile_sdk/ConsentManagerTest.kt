/*
 * Exercises ConsentManager end to end against local HTTP servers: the seeded backend for a full
 * save through the root view model, and fixed-status servers for the error paths. Each test builds
 * its app and manager with the ConsentTestEnv helpers and triggers a store. It then polls with
 * awaitUntil, because records, preferences and listener callbacks arrive on background threads.
 * Recorder captures the pending set and the failure that storeConsent reports. The base URL is
 * process-wide, and managers from earlier tests may still be sending, so backend records are
 * picked out by their own content.
 */
package com.dorrotro.mobile_sdk

import android.preference.PreferenceManager
import androidx.lifecycle.SavedStateHandle
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.data.preferences.DorrotroPreferences
import com.dorrotro.mobile_sdk.iab.decodeTCString
import com.dorrotro.mobile_sdk.ui.ConsentFlowViewModel
import com.dorrotro.mobile_sdk.ui.consent_variant.RootConsentViewModel
import com.dorrotro.mobile_sdk.util.HashingUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    /**
     * Keeps the last pending set and failure so tests can poll for them; success is ignored
     * because those tests check the backend or the preferences instead.
     */
    private class Recorder : ConsentManager.OnConsentStoredListener() {
        var pending: Set<Category>? = null
        var failure: Throwable? = null
        override fun onSuccess(categories: Set<Category>) = Unit
        override fun onFailure(throwable: Throwable?) { failure = throwable }
        override fun onPending(categories: Set<Category>) { pending = categories }
    }

    @Test
    fun savedConsentIsRecordedAndEncodedInTheTcfString() {
        val app = testApp()
        val backend = seededBackend()
        val manager = newManager(app, extUsrData = "user-1")
        // isReady suspends until the manager has its config, and runBlocking waits for that.
        assertTrue(runBlocking { manager.isReady() })
        // The seed's config enables IAB, and its country header ("de") is a GDPR country.
        awaitUntil { manager.isIabActive() }
        val viewModel = RootConsentViewModel(
            manager, TranslatedResourceBundle.createInstanceForTesting(emptyMap(), "en"), null,
            ConsentFlowViewModel(), false, SavedStateHandle()
        )

        // Only analytics is switched on, yet the saved record also lists ESSENTIAL, so the
        // essential category is added on save.
        viewModel.updateConsent(Category.Analytics, true)
        viewModel.saveConsent()

        // This manager's record carries its hashed user data; another test's manager may still be
        // sending its own pending consent in the background.
        val userData = HashingUtils.hashExtUsrData("demo-customer", "demo-config", "user-1")
        awaitUntil { backend.records().any { it.extUsrData == userData } }
        // single would also fail if a record with this user data had been sent twice.
        val record = backend.records().single { it.extUsrData == userData }
        assertEquals(setOf("ESSENTIAL", "ANALYTICS"), record.consented.toSet())
        assertEquals("app.example", record.domain)
        val preferences = DorrotroPreferences.getInstance(app)
        // The preferences are written asynchronously, so they are polled as well.
        awaitUntil { preferences.getConsentedToCategories().toSet() == setOf(Category.Essential, Category.Analytics) }
        assertTrue(preferences.didUserConsent())
        assertFalse(preferences.hasPendingConsent())
        // The flow is set on the IO dispatcher just after the preference writes.
        awaitUntil { manager.consentStateFlow.value.hasConsented }

        // Analytics covers purposes 7 to 10; vendor 8 declares none of them and loses its consent.
        val tcString = manager.getTcfString()!!
        // Decoding the returned string checks what was actually encoded, not the manager's
        // in-memory state.
        val decoded = decodeTCString(tcString)
        assertEquals(setOf(7, 8, 9, 10), decoded.purposesConsent.toSet())
        assertEquals(setOf(21), decoded.vendorConsent.toSet())
        // The same string must also sit under the standard IABTCF_TCString key in the default
        // shared preferences.
        assertEquals(tcString, PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", null))

        // Stack 3 covers purposes 2 to 4, and toggling it records them in the consent data.
        manager.tcfStateManager!!.toggleStackConsent(3, true)
        // The stack's purposes are added to the earlier ones: 2 to 4 joined with 7 to 10 gives
        // seven purposes.
        assertEquals(setOf(2, 3, 4, 7, 8, 9, 10), manager.tcfStateManager!!.state.value.purposesConsent.toSet())
        backend.stop()
    }

    @Test
    fun serverErrorKeepsTheConsentPending() {
        val app = testApp()
        // Built before the manager so that the base URL property already points at this server.
        val server = StatusServer(503)
        val listener = Recorder()

        // The call returns before the request finishes, so the outcome is read from the listener.
        newManager(app).storeConsent(setOf(Category.Essential, Category.Marketing), listener)

        awaitUntil { listener.pending != null }
        val preferences = DorrotroPreferences.getInstance(app)
        assertEquals(setOf(Category.Essential, Category.Marketing), preferences.getPendingConsent()!!.toSet())
        // The choice is applied locally although the server answered with an error, and it is kept
        // pending for a later send.
        assertEquals(setOf(Category.Essential, Category.Marketing), preferences.getConsentedToCategories().toSet())
        // A 503 is not reported through onFailure.
        assertNull(listener.failure)
        server.stop()
    }

    @Test
    fun clientErrorIsReportedAndNotRetried() {
        val app = testApp()
        val server = StatusServer(400)
        val listener = Recorder()

        newManager(app).storeConsent(setOf(Category.Essential), listener)

        awaitUntil { listener.failure != null }
        // The failure is Retrofit's HttpException carrying the 400, and nothing is left pending to
        // be resent.
        assertEquals(400, (listener.failure as HttpException).code())
        assertFalse(DorrotroPreferences.getInstance(app).hasPendingConsent())
        assertNull(listener.pending)
        server.stop()
    }

    @Test
    fun offlineConsentIsStoredLocallyAndLeftPending() {
        val app = testApp(online = false)
        val listener = Recorder()

        newManager(app).storeConsent(setOf(Category.Essential), listener)

        // Checked without polling: offline, the pending callback has already run by the time
        // storeConsent returns.
        assertEquals(setOf(Category.Essential), listener.pending)
        assertEquals(listOf(Category.Essential), DorrotroPreferences.getInstance(app).getPendingConsent())
    }

    @Test
    fun fetchedTranslationsReplaceTheDefaultsCachedForTheirLanguage() {
        // Caches a default for the zz language before any fetch happens.
        TranslatedResourceBundle.getInstanceSync(mapOf("buttons_save" to "Save"), "zz")

        val fetched = TranslatedResourceBundle.getInstance(mapOf("buttons_save" to "Save my choices"), "zz")

        assertEquals("Save my choices", fetched.getString("buttons_save"))
        // A later synchronous call with no defaults returns the fetched text, which shows the
        // fetch replaced the cached entry.
        assertEquals("Save my choices", TranslatedResourceBundle.getInstanceSync(null, "zz").getString("buttons_save"))
    }
}
