/*
 * Converts TransmissionSubscriptionDO to and from JSON with Moshi, using the Kotlin property names
 * as the thirteen JSON keys. Reading walks the object once, stores each recognised value in a
 * local and clears one mask bit for it. It then builds the object through the primary constructor
 * when every key was seen, or otherwise through the default-argument constructor, which is found
 * by reflection and cached. Writing emits all thirteen names in a fixed order through four shared
 * type adapters.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import dalritor.applink.dranenex.data.DraneNexDO

class TransmissionSubscriptionDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransmissionSubscriptionDO>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson, where branch i clears bit 1 shl i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cameraId", "plan", "isActive", "paymentFrequency", "photoCount", "startDateBillingCycle", "endDateBillingCycle", "monthEndBillingCycle", "isFree", "isAutoRenew", "streamingLimit", "streamingUsed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableDraneNexDOAdapter: JsonAdapter<DraneNexDO?> = moshi.adapter<DraneNexDO?>(DraneNexDO::class.java, emptySet(), "plan")

    /**
     * javaObjectType requests the boxed java.lang.Boolean rather than the primitive, so a JSON
     * null maps to a Kotlin null; the Int adapter below does the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isActive")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "photoCount")

    /**
     * Caches the default-argument constructor after its first reflective lookup; Volatile
     * publishes the stored value to other threads, and threads racing on a first partial read may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<TransmissionSubscriptionDO>? = null

    override fun fromJson(reader: JsonReader): TransmissionSubscriptionDO {
        var id: String? = null
        var cameraId: String? = null
        var plan: DraneNexDO? = null
        var isActive: Boolean? = null
        var paymentFrequency: String? = null
        var photoCount: Int? = null
        var startDateBillingCycle: String? = null
        var endDateBillingCycle: String? = null
        var monthEndBillingCycle: String? = null
        var isFree: Boolean? = null
        var isAutoRenew: Boolean? = null
        var streamingLimit: Int? = null
        var streamingUsed: Int? = null
        // Starts with all 32 bits set; a bit still set at the end marks a property whose key never
        // appeared, so its Kotlin default applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields in the payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // A key present with a null value still clears its bit, so null is passed
                    // explicitly; a repeated key overwrites the earlier value and clears the same
                    // bit again.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cameraId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    plan = nullableDraneNexDOAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    paymentFrequency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    photoCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    startDateBillingCycle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    endDateBillingCycle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    monthEndBillingCycle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isFree = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    isAutoRenew = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    streamingLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    streamingUsed = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 12 belong to properties, so 0xFFFFE000 means all thirteen keys were read;
        // JSON with only id and cameraId leaves 0xFFFFFFFC and takes the else path.
        if (mask == 0xFFFFE000.toInt()) {
            return TransmissionSubscriptionDO(
                id = id,
                cameraId = cameraId,
                plan = plan,
                isActive = isActive,
                paymentFrequency = paymentFrequency,
                photoCount = photoCount,
                startDateBillingCycle = startDateBillingCycle,
                endDateBillingCycle = endDateBillingCycle,
                monthEndBillingCycle = monthEndBillingCycle,
                isFree = isFree,
                isAutoRenew = isAutoRenew,
                streamingLimit = streamingLimit,
                streamingUsed = streamingUsed,
            )
        } else {
            // The parameters are the thirteen property types in declaration order, then the
            // primitive int mask and the marker type Kotlin adds for default arguments; reordering
            // the data class parameters requires updating this list.
            val localConstructor = constructorRef
                ?:
                TransmissionSubscriptionDO::class.java.getDeclaredConstructor(String::class.java, String::class.java, DraneNexDO::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults, all null here, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                cameraId,
                plan,
                isActive,
                paymentFrequency,
                photoCount,
                startDateBillingCycle,
                endDateBillingCycle,
                monthEndBillingCycle,
                isFree,
                isAutoRenew,
                streamingLimit,
                streamingUsed,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null object instead of writing a JSON null. Every property name is written in a
     * fixed order, and whether a null property appears as a null value or is omitted depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value_`: TransmissionSubscriptionDO?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, `value_`.id)
        writer.name("cameraId")
        nullableStringAdapter.toJson(writer, `value_`.cameraId)
        writer.name("plan")
        nullableDraneNexDOAdapter.toJson(writer, `value_`.plan)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, `value_`.isActive)
        writer.name("paymentFrequency")
        nullableStringAdapter.toJson(writer, `value_`.paymentFrequency)
        writer.name("photoCount")
        nullableIntAdapter.toJson(writer, `value_`.photoCount)
        writer.name("startDateBillingCycle")
        nullableStringAdapter.toJson(writer, `value_`.startDateBillingCycle)
        writer.name("endDateBillingCycle")
        nullableStringAdapter.toJson(writer, `value_`.endDateBillingCycle)
        writer.name("monthEndBillingCycle")
        nullableStringAdapter.toJson(writer, `value_`.monthEndBillingCycle)
        writer.name("isFree")
        nullableBooleanAdapter.toJson(writer, `value_`.isFree)
        writer.name("isAutoRenew")
        nullableBooleanAdapter.toJson(writer, `value_`.isAutoRenew)
        writer.name("streamingLimit")
        nullableIntAdapter.toJson(writer, `value_`.streamingLimit)
        writer.name("streamingUsed")
        nullableIntAdapter.toJson(writer, `value_`.streamingUsed)
        writer.endObject()
    }

    override fun toString(): String {
        // Presizes the builder to the exact length of
        // GeneratedJsonAdapter(TransmissionSubscriptionDO).
        return buildString("GeneratedJsonAdapter(".length + "TransmissionSubscriptionDO".length + 1) {
            append("GeneratedJsonAdapter(").append("TransmissionSubscriptionDO").append(')')
        }
    }
}
