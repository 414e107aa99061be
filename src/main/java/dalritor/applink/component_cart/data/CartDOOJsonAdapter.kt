/*
 * Converts CartDOO to and from JSON objects with Moshi. Reading walks the object's keys, matches
 * each against a fixed name table, and hands the value to a delegate adapter for strings or for
 * lists of CartItemsDOO or CartTaxesDOO; unknown keys are skipped. Writing emits all five keys in
 * a fixed order, including null ones. The delegate adapters come from the Moshi instance passed
 * in, so nested types use whatever adapters that instance resolves.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartDOOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartDOO>() {
    /**
     * Each name's position here is the index that selectName returns and that fromJson switches
     * on, so reordering these names changes which field a value lands in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "items",
            "cartTotal",
            "cartBaseBeforeTaxes",
            "cartDiscountAmount",
            "totalTaxes",
        )

    private val nullableListOfCartItemsDOOAdapter: JsonAdapter<List<CartItemsDOO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CartItemsDOO::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * One String adapter serves cartTotal, cartBaseBeforeTaxes and cartDiscountAmount.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartTotal")

    private val nullableListOfCartTaxesDOOAdapter: JsonAdapter<List<CartTaxesDOO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CartTaxesDOO::class.java,
            ),
            emptySet(),
            "totalTaxes",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CartDOO)"

    override fun fromJson(reader: JsonReader): CartDOO {
        reader.beginObject()
        var items: List<CartItemsDOO>? = null
        var cartTotal: String? = null
        var cartBaseBeforeTaxes: String? = null
        var cartDiscountAmount: String? = null
        var totalTaxes: List<CartTaxesDOO>? = null
        // A key that appears twice keeps its last value, and a key missing from the input leaves
        // its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfCartItemsDOOAdapter.fromJson(reader)
                1 -> cartTotal = nullableStringAdapter.fromJson(reader)
                2 -> cartBaseBeforeTaxes = nullableStringAdapter.fromJson(reader)
                3 -> cartDiscountAmount = nullableStringAdapter.fromJson(reader)
                4 -> totalTaxes = nullableListOfCartTaxesDOOAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for names outside options; both the name and its whole
                    // value, nested or not, are consumed so the next loop pass starts at the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartDOO(
            items = items,
            cartTotal = cartTotal,
            cartBaseBeforeTaxes = cartBaseBeforeTaxes,
            cartDiscountAmount = cartDiscountAmount,
            totalTaxes = totalTaxes,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartDOO?,
    ) {
        // A null CartDOO cannot be written by this adapter directly, while null fields inside a
        // non-null CartDOO are still handed to the delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, each one even when its value is null.
        writer.beginObject()
        writer.name("items")
        nullableListOfCartItemsDOOAdapter.toJson(writer, value_.items)
        writer.name("cartTotal")
        nullableStringAdapter.toJson(writer, value_.cartTotal)
        writer.name("cartBaseBeforeTaxes")
        nullableStringAdapter.toJson(writer, value_.cartBaseBeforeTaxes)
        writer.name("cartDiscountAmount")
        nullableStringAdapter.toJson(writer, value_.cartDiscountAmount)
        writer.name("totalTaxes")
        nullableListOfCartTaxesDOOAdapter.toJson(writer, value_.totalTaxes)
        writer.endObject()
    }
}
