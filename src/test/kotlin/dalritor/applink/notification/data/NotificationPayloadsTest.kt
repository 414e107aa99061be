/*
 * Runs the notification and consent data objects through a plain Moshi instance to pin down their
 * JSON shapes. The tests fix which fields are written and which take defaults when missing. They
 * also fix which fields are required, and that unknown keys are tolerated.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import dalritor.applink.component.notifications.data.NotificationResponseDO
import dalritor.applink.component_marketing_consent.data.MarketingConsentDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bodies of push registration, the message center's pages and the marketing consent. */
class NotificationPayloadsTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun aPushTokenIsRegisteredAsAnAndroidAppToken() {
        val adapter = moshi.adapter(NotificationRegistrationDO::class.java)

        // Only the token is passed, yet type and appType are both written, so both come from
        // constructor defaults.
        assertEquals(
            """{"registrationId":"tok-1","type":"android","appType":"nativeApp"}""",
            adapter.toJson(NotificationRegistrationDO("tok-1"))
        )
        // A type that is present is read as given, while the missing appType falls back to
        // nativeApp.
        val read = adapter.fromJson("""{"registrationId":"tok-2","type":"ios"}""")!!
        assertEquals("ios", read.type)
        assertEquals("nativeApp", read.appType)
    }

    @Test(expected = JsonDataException::class)
    fun aRegistrationWithoutItsTokenIsRefused() {
        moshi.adapter(NotificationRegistrationDO::class.java).fromJson("""{"type":"android"}""")
    }

    @Test
    fun aMessageCenterPageCarriesItsItemsAndTheUnreadCount() {
        // The second item has no title or target and is marked read. The top-level extra key is
        // unknown and is skipped without error.
        val page = moshi.adapter(NotificationResponseDO::class.java).fromJson(
            """{"items":[{"id":"n1","title":"New photos","target":{"id":"cam-1","kind":"camera"}},""" +
                """{"id":"n2","read":true}],"meta":{"unread":1},"extra":0}"""
        )!!

        assertEquals(listOf("n1", "n2"), page.items.map { it.id })
        assertFalse(page.items[0].read)
        assertTrue(page.items[1].read)
        assertEquals("camera", page.items[0].target?.kind)
        assertEquals(1, page.meta.unread)
    }

    @Test
    fun marketingConsentFlagsDefaultOnlyWhenAbsent() {
        val adapter = moshi.adapter(MarketingConsentDO::class.java)

        // An absent requiresConsent reads as false, whereas the explicit null flag below must
        // throw.
        val read = adapter.fromJson("""{"country":"CA","marketingEmail":true}""")!!
        assertTrue(read.marketingEmail)
        assertFalse(read.requiresConsent)
        assertEquals("CA", read.country)
        val all = adapter.fromJson("""{"marketingEmail":false,"requiresConsent":true,"isTerritoryRequired":true}""")!!
        assertTrue(all.requiresConsent && all.isTerritoryRequired)
        // The test fails if fromJson returns. The empty catch lets the expected JsonDataException
        // pass.
        try {
            adapter.fromJson("""{"marketingEmail":null}""")
            throw AssertionError("an explicit null flag was accepted")
        } catch (expected: JsonDataException) {
        }
    }
}
