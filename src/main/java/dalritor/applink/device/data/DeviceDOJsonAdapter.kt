/*
 * Converts DeviceDO to and from a JSON object with Moshi. Reading matches each name against a
 * fixed option list, stores the value in a local and clears that property's bit in a mask. The
 * final mask picks either the plain constructor or a cached reflective constructor that applies
 * defaults. Writing emits all five names in declaration order, and the three string properties
 * share one adapter.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class DeviceDOJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDO>() {
    /**
     * Indices here are the values selectName returns, so their order must match the when branches
     * in fromJson: name is 0 through scanImageUrl at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "variants",
        "iconUrl",
        "isCellular",
        "scanImageUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "variants"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCellular")

    /**
     * Holds the defaults constructor once it has been looked up; volatile so a value stored by one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceDO>? = null

    override fun fromJson(reader: JsonReader): DeviceDO {
        var name: String? = null
        var variants: List<String>? = null
        var iconUrl: String? = null
        var isCellular: Boolean? = null
        var scanImageUrl: String? = null

        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options give -1; both the name and its whole value are
                    // skipped so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present and clears the bit, so the
                    // property gets that null rather than its default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    variants = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isCellular = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    scanImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits of -1 gives -32. If, for example, only name is present, the
        // mask is -2 and the defaults path runs.
        return if (mask == -32) {
            DeviceDO(
                name = name,
                variants = variants,
                iconUrl = iconUrl,
                isCellular = isCellular,
                scanImageUrl = scanImageUrl
            )
        } else {
            // Parameter types must match the defaults constructor: the five property types in
            // declaration order, then a primitive int mask and the marker type.
            val localConstructor: Constructor<DeviceDO> =
                this.constructorRef ?: DeviceDO::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Bits still set in the mask make the constructor apply those properties' defaults;
            // the marker argument is passed as null.
            localConstructor.newInstance(
                name,
                variants,
                iconUrl,
                isCellular,
                scanImageUrl,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value; whether null properties appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("variants")
        nullableListOfStringAdapter.toJson(writer, value_.variants)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("isCellular")
        nullableBooleanAdapter.toJson(writer, value_.isCellular)
        writer.name("scanImageUrl")
        nullableStringAdapter.toJson(writer, value_.scanImageUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(DeviceDO)") }
}
