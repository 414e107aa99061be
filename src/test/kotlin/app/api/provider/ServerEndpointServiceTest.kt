/*
 * Checks how ServerEndpointService picks its API and webapp addresses from the PREF_ENDPOINT_URL
 * setting in persistent preferences. A whole URL selects CUSTOM and is used as it is. A known
 * environment name selects that environment's hosts, and any other value or no value selects PROD.
 * The last case watches the running app's ApiProvider follow a change of the setting.
 */
package app.api.provider

import android.app.Application
import androidx.core.content.edit
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.PreferenceService
import app.locale.LokaliseHolder
import app.locale.StringProvider
import clock.TimeProvider
import com.squareup.moshi.Moshi
import dalritor.applink.start.TestApp
import localbackend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ServerEndpointServiceTest {
    /**
     * A one-request Retrofit interface, used only to prove that an API built on the chosen base
     * URL reaches the server.
     */
    private interface Ping {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    private val application: Application = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceService(application, TimeProvider())

    /**
     * The setting is written before the service is built, so its constructor sees it. A null
     * setting removes the key, since SharedPreferences treats putString with null as a remove.
     */
    private fun service(setting: String?): ServerEndpointService {
        preferences.persistentPrefs.edit { putString(ServerEndpointService.PREF_ENDPOINT_URL, setting) }
        return ServerEndpointService(preferences, StringProvider(preferences, application, LokaliseHolder()), DeveloperPropertiesService())
    }

    @Test
    fun aWholeUrlInTheSettingSendsTheApiToTheStandIn() {
        val backend = BackendServer.start("{}", 0)
        try {
            val endpoints = service(backend.baseUrl)
            assertEquals(Environment.CUSTOM, endpoints.serverEndpoint.value)
            assertEquals(backend.baseUrl, endpoints.getApiBaseUrl())
            assertTrue(endpoints.getWebappUrl().startsWith("http://127.0.0.1:"))

            val api = ApiServiceFactory(endpoints.getApiBaseUrl(), OkHttpClient(), Moshi.Builder().build())
            // A 200 reply carrying the server's "{}" body shows that the base URL returned above
            // really routes requests to that server.
            val reply = (api.createService(Ping::class.java) as Ping).ping().execute()
            assertEquals(200, reply.code())
            assertEquals("{}", reply.body()!!.string())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun anEnvironmentNameChoosesItsHostAndAnythingElseProd() {
        assertEquals("https://restapi-qa.vendor.example/api/v3/", service("qa").getApiBaseUrl())
        // An unknown name falls back to PROD instead of failing.
        assertEquals(Environment.PROD, service("nowhere").serverEndpoint.value)

        val endpoints = service(null)
        assertEquals("https://restapi.vendor.example/api/v3/", endpoints.getApiBaseUrl())
        // Switching by name changes the webapp URL at once and writes the name back under the same
        // preference key.
        endpoints.setEndpointServer("DEV")
        assertEquals("https://webapp-dev.vendor.example", endpoints.getWebappUrl())
        assertEquals("DEV", preferences.persistentPrefs.getString(ServerEndpointService.PREF_ENDPOINT_URL, null))
    }

    @Test
    fun aSecondCustomUrlInTheSettingMovesTheAppsApiToIt() {
        val first = TestApp.backend()
        val second = BackendServer.start("{}", 0)
        try {
            val api = TestApp.graph.apiProviderProvider.get() as ApiProvider
            // The setting is changed only after the provider already holds the first server's URL,
            // so the final check cannot pass on a value the app had before.
            TestApp.until { api.mutableBaseUrl.value == first.baseUrl }
            // The environment stays CUSTOM; only its URL changes.
            preferences.persistentPrefs.edit { putString(ServerEndpointService.PREF_ENDPOINT_URL, second.baseUrl) }
            TestApp.until { api.mutableBaseUrl.value == second.baseUrl }
            assertEquals(second.baseUrl, api.mutableBaseUrl.value)
        } finally {
            first.stop()
            second.stop()
        }
    }
}
