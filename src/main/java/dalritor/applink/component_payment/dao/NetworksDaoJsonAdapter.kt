/*
 * Reads and writes NetworksDao as a JSON object. Its available member is a list of strings and its
 * preferred member is a string, and both may be null. fromJson records in a bitmask which of the
 * two keys it met. It uses the plain constructor when both appeared and otherwise the cached
 * default-argument constructor, so missing ones become null.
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
class NetworksDaoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworksDao>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "available",
        "preferred"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "available")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "preferred")

    @Volatile
    private var constructorRef: Constructor<NetworksDao>? = null

    override fun fromJson(reader: JsonReader): NetworksDao? {
        var _mask0 = -1
        var available: List<String>? = null
        var preferred: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    available = nullableListOfStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -2
                }
                1 -> {
                    preferred = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -3
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is ~3, meaning both bits were cleared. For {"preferred":"x"} the mask is -1 and -3 =
        // -3, so bit 0 stays set and available falls back to its default null.
        return if (_mask0 == -4) {
            NetworksDao(
                available,
                preferred
            )
        } else {
            // Looked up once by reflection and cached in the volatile field. The trailing Int is
            // the mask, and the marker is passed as null.
            val localConstructor = this.constructorRef ?: NetworksDao::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.java,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                available,
                preferred,
                _mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value and always names both keys. Whether their nulls are emitted is left
     * to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NetworksDao?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        nullableListOfStringAdapter.toJson(writer, value.available)
        writer.name("preferred")
        nullableStringAdapter.toJson(writer, value.preferred)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworksDao)"
}
