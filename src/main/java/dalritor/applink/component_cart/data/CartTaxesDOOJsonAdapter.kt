/*
 * Reads any JSON object as an empty CartTaxesDOO by skipping all its keys, and writes each
 * non-null instance as {}.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartTaxesDOOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartTaxesDOO>() {
    /**
     * An empty table makes selectName return -1 for every key, so only the skip branch runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(CartTaxesDOO)"

    override fun fromJson(reader: JsonReader): CartTaxesDOO {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Contents of the input object are gone by here; writing the result back gives {}.
        return CartTaxesDOO()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartTaxesDOO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
