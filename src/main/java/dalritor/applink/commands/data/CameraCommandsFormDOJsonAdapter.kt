/*
 * Reads and writes CameraCommandsFormDO as a JSON object with the keys isPendingRequest and
 * commands, passing each value to a Moshi adapter for its type. fromJson records which keys
 * appeared in a bit mask. When the object ends, it picks either the plain constructor or a
 * reflective constructor that receives the mask. The reflective constructor is looked up once and
 * kept in constructorRef. toJson always emits both keys in a fixed order.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

class CameraCommandsFormDOJsonAdapter(moshi: Moshi) : JsonAdapter<CameraCommandsFormDO>() {
    @Volatile private var constructorRef: Constructor<CameraCommandsFormDO>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("isPendingRequest", "commands")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPendingRequest")
    private val nullableListOfCameraCommandDOAdapter: JsonAdapter<List<CameraCommandDO>?> = moshi.adapter(newParameterizedType(List::class.java, CameraCommandDO::class.java), emptySet(), "commands")

    override fun fromJson(reader: JsonReader): CameraCommandsFormDO {
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var isPendingRequest: Boolean?
        var commands: List<CameraCommandDO>?
        reader.beginObject()
        isPendingRequest = null
        commands = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys outside options, and each such key is dropped
                    // along with its value, so extra fields never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isPendingRequest = nullableBooleanAdapter.fromJson(reader)
                    // Bit 0 tracks isPendingRequest and bit 1 tracks commands. An explicit JSON
                    // null still clears the bit, because the key was present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    commands = nullableListOfCameraCommandDOAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor, else the synthetic one that fills in defaults
        return if (mask0 == -4)
            CameraCommandsFormDO(
                isPendingRequest = isPendingRequest,
                commands = commands
            )
        else
            (constructorRef ?: CameraCommandsFormDO::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            }).newInstance(
                isPendingRequest,
                commands,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, `value`: CameraCommandsFormDO?) {
        if (`value` == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isPendingRequest")
        nullableBooleanAdapter.toJson(writer, `value`.isPendingRequest)
        writer.name("commands")
        nullableListOfCameraCommandDOAdapter.toJson(writer, `value`.commands)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CameraCommandsFormDO").append(')')
    }

}
