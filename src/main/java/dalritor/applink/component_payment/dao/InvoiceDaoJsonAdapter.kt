/*
 * Converts InvoiceDao to and from a JSON object with six keys through Moshi. fromJson reads the
 * object once. It stores each recognised value and clears that property's bit in a mask. When
 * every key appeared it calls the plain constructor; otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached, so unseen properties take their declared defaults.
 * toJson writes the same six keys in a fixed order.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class InvoiceDaoJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceDao>() {
    /**
     * Key order here fixes the indices that selectName returns. The when branches and mask bits in
     * fromJson follow that order, so adding or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "invoice_number",
        "invoice_url",
        "invoice_pdf",
        "created",
        "total"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "created")

    /**
     * Filled on the first object that lacks a key. If two threads race, each looks up the same
     * constructor and either one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<InvoiceDao>? = null

    override fun fromJson(reader: JsonReader): InvoiceDao? {
        var _mask0 = -1
        var id: String? = null
        var invoiceNumber: String? = null
        var invoiceUrl: String? = null
        var invoicePdf: String? = null
        var created: Double? = null
        var total: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Each branch clears bit n for key index n; -2 clears bit 0. A JSON null still
                    // counts as present, and a repeated key overwrites the value while its bit
                    // stays cleared.
                    _mask0 = _mask0 and -2
                }
                1 -> {
                    invoiceNumber = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -3
                }
                2 -> {
                    invoiceUrl = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -5
                }
                3 -> {
                    invoicePdf = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -9
                }
                4 -> {
                    created = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and -17
                }
                5 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and -33
                }
                -1 -> {
                    // selectName gives -1 for a key not in options, so its name and its whole
                    // value are skipped instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 means bits 0 to 5 are all cleared, so every key appeared. With only id and total,
        // the mask is -1 and -2 and -33 = -34, which takes the else branch.
        return if (_mask0 == -64) {
            InvoiceDao(
                id,
                invoiceNumber,
                invoiceUrl,
                invoicePdf,
                created,
                total
            )
        } else {
            // The synthetic constructor takes the six values, the mask, whose set bits pick the
            // defaulted parameters, and a marker passed as null. With -34, parameters 1 to 4 get
            // their defaults.
            val localConstructor = this.constructorRef ?: InvoiceDao::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.java,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                invoiceNumber,
                invoiceUrl,
                invoicePdf,
                created,
                total,
                _mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value. Every key is named even when its property is null, and the writer's
     * serializeNulls setting decides whether that null is emitted.
     */
    override fun toJson(writer: JsonWriter, value: InvoiceDao?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("invoice_number")
        nullableStringAdapter.toJson(writer, value.invoiceNumber)
        writer.name("invoice_url")
        nullableStringAdapter.toJson(writer, value.invoiceUrl)
        writer.name("invoice_pdf")
        nullableStringAdapter.toJson(writer, value.invoicePdf)
        writer.name("created")
        nullableDoubleAdapter.toJson(writer, value.created)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceDao)"
}
