package app.di

import app.applink.prefs.PreferenceService
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.start.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Token refresh in the background: a request that the server refuses (401) refreshes the sign-in
// through the stand-in and is sent again; a refused refresh clears the credentials.
@RunWith(RobolectricTestRunner::class)
class AuthenticationInterceptorTest {

    /** Fetches the signed-in account through the app's repository, off the main thread. */
    private fun fetchAccount(uuid: String): Any? {
        var result: Any? = null
        val thread = Thread { result = runBlocking { TestApp.accounts.fetchAccount(uuid) } }
        thread.start()
        while (thread.isAlive) TestApp.idle(50)
        return result
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheRequestSentAgain() {
        val server = TestApp.backend()
        TestApp.signIn()
        val preferences = TestApp.graph.sessionStore.get() as PreferenceService
        val uuid = server.store.users.first { it["email"] == "alex@example.com" }["id"] as String
        preferences.setAccessToken("expired")

        assertTrue(fetchAccount(uuid) is ApiCallResult.ApiCallSuccess<*>)
        assertNotEquals("expired", preferences.getAccessToken())

        // A refresh token that the server no longer knows: the user is signed out.
        preferences.setAccessToken("expired")
        preferences.setRefreshToken("spent")
        fetchAccount(uuid)
        assertEquals("", preferences.getAccessToken())
        server.stop()
    }
}
