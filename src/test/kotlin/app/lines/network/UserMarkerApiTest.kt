/*
 * Runs the markers API against a local BackendServer seeded with one user and two marker types. A
 * login request over plain OkHttp gets a token, and the Retrofit client adds it as a bearer header
 * to every request. The test then walks one marker through create, list, update, read and delete.
 */
package app.lines.network

import com.squareup.moshi.Moshi
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.MarkerRequestDO
import kotlinx.coroutines.runBlocking
import localbackend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.FormBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The user's map markers: created, read back, renamed and deleted through the markers API. */
class UserMarkerApiTest {
    private val server = BackendServer.start(
        """{"users":[{"id":"user-1","email":"alex@example.com","password":"pw"}],
            "markerTypes":[{"nameId":"stand"},{"nameId":"feeder"}]}""",
        0,
    )

    /**
     * Declared after server because it needs the server's base URL. The login runs once per test
     * instance, at construction.
     */
    private val token: String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "user/login")
            .post(FormBody.Builder().add("username", "alex@example.com").add("password", "pw").build()).build()
    ).execute().use { JSONObject(it.body!!.string()).getString("token") }

    private val api: UserMarkerApi = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(UserMarkerApi::class.java)

    /**
     * Each test instance starts its own server, so each one is stopped after its test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun markerIsCreatedEditedAndDeleted() = runBlocking {
        val spot = MarkerLocationDO(latitude = 45.5, longitude = -73.6)
        assertTrue(api.addMarker(MarkerRequestDO(null, "North stand", "stand", null, spot)).isSuccessful)

        // single() also checks that the user has exactly one marker after the add.
        val created = api.getUserMarkers("").body()!!.single()
        assertEquals("North stand", created.markerName)
        // A delta of 0.0 asks for exactly the longitude that was sent.
        assertEquals(-73.6, created.coordinates!!.longitude!!, 0.0)

        // The update switches to "feeder", a type the server was seeded with.
        assertTrue(api.updateMarker(created.id!!, MarkerRequestDO(null, "Creek feeder", "feeder", null, spot)).isSuccessful)
        assertEquals("feeder", api.getMarkerById(created.id!!).body()!!.markerType)

        assertTrue(api.deleteMarker(created.id!!).isSuccessful)
        assertEquals(404, api.getMarkerById(created.id!!).code())
        // A marker type that the server doesn't know is refused.
        assertEquals(400, api.addMarker(MarkerRequestDO(null, "X", "blind", null, spot)).code())
    }
}
