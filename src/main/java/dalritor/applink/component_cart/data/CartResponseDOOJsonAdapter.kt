/*
 * Unwraps and wraps the top-level object that holds one cart, delegating the cart itself to
 * whichever CartDOO adapter the given Moshi instance resolves.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartResponseDOOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartResponseDOO>() {
    /**
     * With one name, selectName gives 0 for cart and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cart")

    private val nullableCartDOOAdapter: JsonAdapter<CartDOO?> =
        moshi.adapter(CartDOO::class.java, emptySet(), "cart")

    override fun toString(): String = "GeneratedJsonAdapter(CartResponseDOO)"

    override fun fromJson(reader: JsonReader): CartResponseDOO {
        reader.beginObject()
        var cart: CartDOO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cart = nullableCartDOOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one without a cart key, yields CartResponseDOO(null).
        return CartResponseDOO(cart)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartResponseDOO?,
    ) {
        // Null response objects are refused; a null cart inside one is passed on to the CartDOO
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cart")
        nullableCartDOOAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }
}
