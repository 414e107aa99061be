/*
 * Converts PaymentHistoryDao to and from a JSON object. The invoices array is decoded element by
 * element by the InvoiceDao adapter that the Moshi instance supplies, and hasMore is a nullable
 * Boolean. A two-bit mask records which keys were read. Only the full set takes the plain
 * constructor; otherwise a cached reflective default-argument constructor fills the missing
 * properties with null.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class PaymentHistoryDaoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentHistoryDao>() {
    /**
     * hasMore is matched in camelCase, so a JSON key spelled has_more would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "invoices",
        "hasMore"
    )

    private val nullableListOfInvoiceDaoAdapter: JsonAdapter<List<InvoiceDao>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceDao::class.java),
        emptySet(), "invoices")

    /**
     * Boxed Boolean, so a JSON null maps to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

    @Volatile
    private var constructorRef: Constructor<PaymentHistoryDao>? = null

    override fun fromJson(reader: JsonReader): PaymentHistoryDao? {
        var _mask0 = -1
        var invoices: List<InvoiceDao>? = null
        var hasMore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    invoices = nullableListOfInvoiceDaoAdapter.fromJson(reader)
                    _mask0 = _mask0 and -2
                }
                1 -> {
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys appeared, even if their values were null. An empty object {} leaves
        // the mask at -1 and yields a PaymentHistoryDao with both properties null.
        return if (_mask0 == -4) {
            PaymentHistoryDao(
                invoices,
                hasMore
            )
        } else {
            val localConstructor = this.constructorRef ?: PaymentHistoryDao::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.java,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                invoices,
                hasMore,
                _mask0,
                null
            )
        }
    }

    /**
     * Writes invoices back through the same list adapter, so each InvoiceDao goes out through the
     * adapter Moshi supplies.
     */
    override fun toJson(writer: JsonWriter, value: PaymentHistoryDao?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoices")
        nullableListOfInvoiceDaoAdapter.toJson(writer, value.invoices)
        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentHistoryDao)"
}
