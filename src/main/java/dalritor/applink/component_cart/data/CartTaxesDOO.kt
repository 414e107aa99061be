/*
 * Tax entry with no fields; any tax JSON maps to an empty instance.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartTaxesDOO
