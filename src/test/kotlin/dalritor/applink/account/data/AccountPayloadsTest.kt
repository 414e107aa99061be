/*
 * Reads and writes the account, password, cart and invoice bodies through one Moshi instance with
 * no added adapters or factories. Each test uses moshi.adapter for a single type. The tests check
 * field names, null for absent keys, and that a missing or null required field throws
 * JsonDataException.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import dalritor.applink.component_cart.data.CartResponseDOO
import dalritor.applink.component_payment.dao.InvoiceDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The account, password, cart and invoice bodies that the profile screens send and read. */
class AccountPayloadsTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun anAccountReadFromTheServerIsSentBackWithItsOffersAndAddOns() {
        val adapter = moshi.adapter(AccountDO::class.java)
        // The unknown key must be skipped without error.
        val json = """{"id":"u1","email":"a@b.c","firstName":"Ann","measurementUnits":"metric",""" +
            """"notificationTopics":["deer"],"addOns":{"hdVideos":{"count":4}},"consent":true,""" +
            """"offerEligibility":[{"name":"InsidersClubFreeTrial","campaignId":"c9","duration":30}],"unknown":1}"""

        val account = adapter.fromJson(json)!!
        // Writing and then reading back checks that serialisation keeps the offers and the
        // add-ons.
        val again = adapter.fromJson(adapter.toJson(account))!!

        assertEquals("u1", again.id)
        assertEquals(4, again.addOns?.hdVideos?.count)
        // The two offer fields that the JSON leaves out come back null.
        assertEquals(listOf(OfferDO("InsidersClubFreeTrial", "c9", null, null, 30)), again.offerEligibility)
        assertEquals(listOf("deer"), again.notificationTopics?.toList())
        assertNull(again.lastName)
    }

    @Test
    fun aPasswordChangeSendsTheCurrentAndTheNewPassword() {
        val adapter = moshi.adapter(AccountUpdatePasswordDO::class.java)

        assertEquals("""{"current":"old-secret","new":"new-secret-1"}""", adapter.toJson(AccountUpdatePasswordDO("old-secret", "new-secret-1")))
    }

    @Test(expected = JsonDataException::class)
    fun aPasswordChangeWithoutTheNewPasswordIsRefused() {
        // Reading throws because the new password is missing.
        moshi.adapter(AccountUpdatePasswordDO::class.java).fromJson("""{"current":"old-secret"}""")
    }

    @Test
    fun aPasswordCheckSendsOnlyThePassword() {
        val adapter = moshi.adapter(AccountCheckPasswordDO::class.java)

        assertEquals("""{"password":"secret"}""", adapter.toJson(AccountCheckPasswordDO("secret")))
    }

    @Test(expected = JsonDataException::class)
    fun aPasswordCheckWithANullPasswordIsRefused() {
        // An explicit null is refused just like a missing key.
        moshi.adapter(AccountCheckPasswordDO::class.java).fromJson("""{"password":null}""")
    }

    @Test
    fun aCartKeepsItsTotalsAndItsItems() {
        // The cart is nested under "cart", and prices and quantities stay strings.
        val cart = moshi.adapter(CartResponseDOO::class.java).fromJson(
            """{"cart":{"items":[{"id":"i1","productId":"p1","totalPrice":"9.99","quantity":"1"}],"cartTotal":"9.99","cartDiscountAmount":"0"}}"""
        )!!.cart!!

        assertEquals("9.99", cart.cartTotal)
        assertEquals("p1", cart.items?.single()?.productId)
        assertNull(cart.totalTaxes)
    }

    @Test
    fun anInvoiceKeepsEachValueUnderItsOwnName() {
        // Snake-case keys such as invoice_number are read into camel-case properties such as
        // invoiceNumber.
        val json = """{"id":"in1","invoice_number":"A-7","invoice_url":"u","invoice_pdf":"p","created":1.0,"total":9.99}"""

        val invoice = moshi.adapter(InvoiceDao::class.java).fromJson(json)!!

        assertEquals(InvoiceDao("in1", "A-7", "u", "p", 1.0, 9.99), invoice)
        assertEquals("A-7", invoice.invoiceNumber)
        // The total is read as a double and compared exactly.
        assertEquals(9.99, invoice.total!!, 0.0)
    }
}
