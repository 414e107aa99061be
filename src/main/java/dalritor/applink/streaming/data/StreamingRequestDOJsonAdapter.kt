/*
 * Converts StreamingRequestDO to and from JSON with Moshi. fromJson matches each key against
 * options and reads every value with one shared String adapter. It records in a bit mask which of
 * the defaulted fields arrived, and the mask then picks between the plain constructor and a
 * reflective one that fills in defaults. toJson always writes all three fields.
 */
package dalritor.applink.streaming.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingRequestDO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("request", "quality", "codec")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "request")
    @Volatile
    private var constructorRef: Constructor<StreamingRequestDO>? = null

    override fun fromJson(reader: JsonReader): StreamingRequestDO {
        // Bits still set mark parameters that fall back to their default values
        var mask = -1
        var request: String? = null
        var quality: String? = null
        var codec: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    request = stringAdapter.fromJson(reader)
                    // A JSON null for any of the three fields throws at once. Only a missing
                    // request throws later, through missingProperty.
                    if (request == null) throw Util.unexpectedNull("request", "request", reader)
                }
                1 -> {
                    quality = stringAdapter.fromJson(reader)
                    if (quality == null) throw Util.unexpectedNull("quality", "quality", reader)
                    // Clearing bit 2 marks quality as given. For example,
                    // {"request":"r","quality":"sd"} ends with mask -3, so codec still defaults to
                    // H.264.
                    mask = mask and 2.inv()
                }
                2 -> {
                    codec = stringAdapter.fromJson(reader)
                    if (codec == null) throw Util.unexpectedNull("codec", "codec", reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, meaning quality and codec both arrived and no
        // default is needed.
        return if (mask == -7) {
            StreamingRequestDO(
                request = request ?: throw Util.missingProperty("request", "request", reader),
                quality = quality as String,
                codec = codec as String
            )
        } else {
            // This constructor takes the values, the mask and a marker, and each bit still set
            // makes its parameter use the default. It is looked up once and cached in
            // constructorRef.
            val localConstructor = constructorRef
                ?: StreamingRequestDO::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                request ?: throw Util.missingProperty("request", "request", reader),
                quality,
                codec,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StreamingRequestDO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("request")
        stringAdapter.toJson(writer, value.request)
        writer.name("quality")
        stringAdapter.toJson(writer, value.quality)
        writer.name("codec")
        stringAdapter.toJson(writer, value.codec)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(StreamingRequestDO)") }
}
