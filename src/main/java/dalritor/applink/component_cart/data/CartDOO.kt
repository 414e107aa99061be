/*
 * Holds a cart's items, totals and tax list as nullable fields, each null when absent from the
 * input.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartDOO(
    val items: List<CartItemsDOO>? = null,
    val cartTotal: String? = null,
    val cartBaseBeforeTaxes: String? = null,
    val cartDiscountAmount: String? = null,
    val totalTaxes: List<CartTaxesDOO>? = null,
)
