/*
 * Maps PaymentMethodDao to and from a ten-key JSON object. Nested billing_details and card values
 * go to adapters obtained from Moshi, and metadata goes to Moshi's generic Any adapter. fromJson
 * reads keys in any order, clears one mask bit per key it meets and discards unknown keys. After
 * the object closes, the mask chooses between the ordinary constructor and a reflectively found
 * default-argument constructor cached in constructorRef. toJson writes all ten keys back in
 * options order.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class PaymentMethodDaoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDao>() {
    /**
     * Indices 0 to 9 here match the when branches and mask bits 0 to 9 in fromJson. object and
     * billing_details are the JSON names of objectType and billingDetails, while isDefault keeps
     * its camelCase name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "object",
        "billing_details",
        "card",
        "created",
        "customer",
        "livemode",
        "metadata",
        "type",
        "isDefault"
    )

    /**
     * This one string adapter serves id, object, customer and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nested objects are parsed by whatever adapters the Moshi instance provides for
     * BillingDetailDao and CardDao.
     */
    private val nullableBillingDetailDaoAdapter: JsonAdapter<BillingDetailDao?> =
        moshi.adapter(BillingDetailDao::class.java, emptySet(), "billing_details")

    private val nullableCardDaoAdapter: JsonAdapter<CardDao?> =
        moshi.adapter(CardDao::class.java, emptySet(), "card")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "created")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "livemode")

    /**
     * Moshi's Any adapter yields maps, lists, strings, Doubles, booleans or null, so numbers
     * inside metadata come back as Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<PaymentMethodDao>? = null

    override fun fromJson(reader: JsonReader): PaymentMethodDao? {
        var _mask0 = -1
        var id: String? = null
        var objectType: String? = null
        var billingDetails: BillingDetailDao? = null
        var card: CardDao? = null
        var created: Double? = null
        var customer: String? = null
        var livemode: Boolean? = null
        var metadata: Any? = null
        var type: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Bit n marks key n as read: -2 clears bit 0 and -513 clears bit 9. A JSON
                    // null still clears the bit.
                    _mask0 = _mask0 and -2
                }
                1 -> {
                    objectType = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -3
                }
                2 -> {
                    billingDetails = nullableBillingDetailDaoAdapter.fromJson(reader)
                    _mask0 = _mask0 and -5
                }
                3 -> {
                    card = nullableCardDaoAdapter.fromJson(reader)
                    _mask0 = _mask0 and -9
                }
                4 -> {
                    created = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = _mask0 and -17
                }
                5 -> {
                    customer = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -33
                }
                6 -> {
                    livemode = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and -65
                }
                7 -> {
                    metadata = nullableAnyAdapter.fromJson(reader)
                    _mask0 = _mask0 and -129
                }
                8 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -257
                }
                9 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and -513
                }
                -1 -> {
                    // Unknown keys are skipped together with their full values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is ~1023, meaning all ten low bits were cleared. If only card and isDefault
        // arrive, the mask is -1 and -9 and -513 = -521. The bits for the eight absent keys stay
        // set, so the else branch runs.
        return if (_mask0 == -1024) {
            PaymentMethodDao(
                id,
                objectType,
                billingDetails,
                card,
                created,
                customer,
                livemode,
                metadata,
                type,
                isDefault
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: ten reference types,
            // then the Int mask and DefaultConstructorMarker. The lookup runs once per adapter
            // instance unless threads race and look it up twice.
            val localConstructor = this.constructorRef ?: PaymentMethodDao::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                BillingDetailDao::class.java,
                CardDao::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Any::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.java,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // With -521, the constructor uses the defaults, all null in PaymentMethodDao, for the
            // eight parameters whose bits are set.
            localConstructor.newInstance(
                id,
                objectType,
                billingDetails,
                card,
                created,
                customer,
                livemode,
                metadata,
                type,
                isDefault,
                _mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value, so callers wrap the adapter with nullSafe to allow one. Null
     * properties are still named, and the writer's serializeNulls setting decides their output.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMethodDao?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("object")
        nullableStringAdapter.toJson(writer, value.objectType)
        writer.name("billing_details")
        nullableBillingDetailDaoAdapter.toJson(writer, value.billingDetails)
        writer.name("card")
        nullableCardDaoAdapter.toJson(writer, value.card)
        writer.name("created")
        nullableDoubleAdapter.toJson(writer, value.created)
        writer.name("customer")
        nullableStringAdapter.toJson(writer, value.customer)
        writer.name("livemode")
        nullableBooleanAdapter.toJson(writer, value.livemode)
        writer.name("metadata")
        nullableAnyAdapter.toJson(writer, value.metadata)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodDao)"
}
