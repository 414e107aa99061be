/*
 * Reads and writes CartItemsDOO as a JSON object through Moshi. fromJson matches each key against
 * an eight-name table and routes the value to a shared String adapter or, for taxes, to a
 * List<CartTaxesDOO> adapter; keys outside the table are skipped. toJson writes all eight keys in
 * table order, passing null fields through to the same delegates. Both delegates are fetched from
 * the Moshi instance once, at construction.
 */
package dalritor.applink.component_cart.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartItemsDOOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemsDOO>() {
    /**
     * The position of each name is the index selectName returns; the when branches in fromJson
     * depend on this order, so taxes must stay at 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "productId",
            "paymentFrequency",
            "currency",
            "basePrice",
            "taxes",
            "totalPrice",
            "quantity",
        )

    /**
     * Shared by the seven string fields; quantity and prices go through it like any other text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Each line carries its own tax list, read with the same element type as the cart-level
     * totalTaxes.
     */
    private val nullableListOfCartTaxesDOOAdapter: JsonAdapter<List<CartTaxesDOO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CartTaxesDOO::class.java,
            ),
            emptySet(),
            "taxes",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CartItemsDOO)"

    override fun fromJson(reader: JsonReader): CartItemsDOO {
        reader.beginObject()
        var id: String? = null
        var productId: String? = null
        var paymentFrequency: String? = null
        var currency: String? = null
        var basePrice: String? = null
        var taxes: List<CartTaxesDOO>? = null
        var totalPrice: String? = null
        var quantity: String? = null
        // Example: {"id":"a","extra":1,"id":"b"} ends with id b, extra skipped, and every other
        // field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> productId = nullableStringAdapter.fromJson(reader)
                2 -> paymentFrequency = nullableStringAdapter.fromJson(reader)
                3 -> currency = nullableStringAdapter.fromJson(reader)
                4 -> basePrice = nullableStringAdapter.fromJson(reader)
                5 -> taxes = nullableListOfCartTaxesDOOAdapter.fromJson(reader)
                6 -> totalPrice = nullableStringAdapter.fromJson(reader)
                7 -> quantity = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value lets unknown keys pass without failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemsDOO(
            id = id,
            productId = productId,
            paymentFrequency = paymentFrequency,
            currency = currency,
            basePrice = basePrice,
            taxes = taxes,
            totalPrice = totalPrice,
            quantity = quantity,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemsDOO?,
    ) {
        // Top-level null is refused here; a null taxes list or null string field inside a non-null
        // item is still handed to the delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("paymentFrequency")
        nullableStringAdapter.toJson(writer, value_.paymentFrequency)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("basePrice")
        nullableStringAdapter.toJson(writer, value_.basePrice)
        writer.name("taxes")
        nullableListOfCartTaxesDOOAdapter.toJson(writer, value_.taxes)
        writer.name("totalPrice")
        nullableStringAdapter.toJson(writer, value_.totalPrice)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
