/*
 * Converts StreamingResponseDO to and from JSON with Moshi. Each of the six keys uses a nullable
 * adapter, and fields of the same type share one. fromJson accepts JSON null for every field and
 * clears one mask bit for each key it sees. When all six keys appear it calls the constructor
 * directly; otherwise the reflective default-filling constructor supplies null for the rest.
 * toJson names all six fields in a fixed order.
 */
package dalritor.applink.streaming.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class StreamingResponseDOJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingResponseDO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cameraUpdate", "quality", "url", "isReady", "cameraHasAcknowledged", "sdStreamingSeconds")
    /**
     * Values typed Any decode through Moshi's built-in handling, so nested objects become maps,
     * arrays become lists, and numbers become Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "cameraUpdate")
    /**
     * Shared by quality and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "quality")
    /**
     * Object types, not primitives, so a JSON null reads back as null instead of throwing. Shared
     * by isReady and cameraHasAcknowledged.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReady")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sdStreamingSeconds")
    @Volatile
    private var constructorRef: Constructor<StreamingResponseDO>? = null

    override fun fromJson(reader: JsonReader): StreamingResponseDO {
        var mapVal: Map<String, Any>? = null
        var qualityVal: String? = null
        var urlVal: String? = null
        var isReadyVal: Boolean? = null
        var hasAckVal: Boolean? = null
        var streamSecVal: Int? = null
        reader.beginObject()

        // Bits still set mark parameters that fall back to their default values
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped, and a repeated key keeps its last value.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still clears the bit, which gives the same null the default
                    // would.
                    mapVal = nullableMapOfStringAnyAdapter.fromJson(reader)
                    // Bits follow the key order in options, so the field at index i owns bit 1 shl
                    // i, from 1 for cameraUpdate up to 32 for sdStreamingSeconds.
                    mask = mask and 1.inv()
                }
                1 -> {
                    qualityVal = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    urlVal = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isReadyVal = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    hasAckVal = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    streamSecVal = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }

        reader.endObject()
        // -64 is -1 with the low six bits cleared, so every key was present. For example,
        // {"url":"u","isReady":true} leaves mask -13, and the other four fields take their null
        // defaults through the reflective path.
        return if (mask == -64) {
            StreamingResponseDO(
                cameraUpdate = mapVal,
                quality = qualityVal,
                url = urlVal,
                isReady = isReadyVal,
                cameraHasAcknowledged = hasAckVal,
                sdStreamingSeconds = streamSecVal
            )
        } else {
            // Looked up on first use and kept in constructorRef. The last two parameter types are
            // the mask and the marker.
            val ctor = constructorRef ?: StreamingResponseDO::class.java.getDeclaredConstructor(
                Map::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(
                mapVal, qualityVal, urlVal, isReadyVal, hasAckVal, streamSecVal, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StreamingResponseDO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // With the writer's serializeNulls off, Moshi drops each null field along with its name.
        writer.beginObject()
        writer.name("cameraUpdate")
        nullableMapOfStringAnyAdapter.toJson(writer, value.cameraUpdate)
        writer.name("quality")
        nullableStringAdapter.toJson(writer, value.quality)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("isReady")
        nullableBooleanAdapter.toJson(writer, value.isReady)
        writer.name("cameraHasAcknowledged")
        nullableBooleanAdapter.toJson(writer, value.cameraHasAcknowledged)
        writer.name("sdStreamingSeconds")
        nullableIntAdapter.toJson(writer, value.sdStreamingSeconds)
        writer.endObject()
    }

    /**
     * Capacity 41 matches the length of the returned text.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(StreamingResponseDO)") }
}
