/*
 * Wraps the cart under a single nullable key, null when absent.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartResponseDOO(
    val cart: CartDOO? = null,
)
