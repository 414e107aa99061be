/*
 * Describes one cart line with identifiers, pricing, quantity and its own tax list, every field
 * nullable and defaulting to null.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartItemsDOO(
    val id: String? = null,
    val productId: String? = null,
    val paymentFrequency: String? = null,
    val currency: String? = null,
    val basePrice: String? = null,
    val taxes: List<CartTaxesDOO>? = null,
    val totalPrice: String? = null,
    val quantity: String? = null,
)
