/*
 * Reads and writes DeviceModelRemoteConfig as a JSON object with five known keys, sharing one
 * String adapter among the three string fields. While reading, mask0 records which keys appeared.
 * After the object ends, mask0 decides between the plain constructor and Kotlin's synthetic
 * defaults constructor, which is looked up by reflection once and cached in constructorRef.
 * Writing emits all five keys in a fixed order and rejects a null config.
 */
package dalritor.applink.base.firestore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Types

class DeviceModelRemoteConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceModelRemoteConfig>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads may still both
     * look it up, each storing an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceModelRemoteConfig>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "variants", "iconUrl", "isCellular", "scanImageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "variants"
        )
    /**
     * Boolean is boxed so isCellular can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isCellular"
    )

    override fun fromJson(reader: JsonReader): DeviceModelRemoteConfig? {
        var name: String? = null
        var variants: List<String>? = null
        var iconUrl: String? = null
        var isCellular: Boolean? = null
        var scanImageUrl: String? = null
        // All 32 bits start set, and each known key clears its own bit: name bit 0, variants bit
        // 1, iconUrl bit 2, isCellular bit 3, scanImageUrl bit 4. A key clears its bit even when
        // its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    variants = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isCellular = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    scanImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The low five bits are all clear only when every key appeared. Example: JSON with just
        // "name" and "isCellular" leaves mask0 = 0xfffffff6, so the else branch runs. The defaults
        // constructor then fills variants, iconUrl and scanImageUrl from their defaults because
        // their bits are still set.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            DeviceModelRemoteConfig(
                name = name,
                variants = variants,
                iconUrl = iconUrl,
                isCellular = isCellular,
                scanImageUrl = scanImageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            (this.constructorRef ?: DeviceModelRemoteConfig::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it })
                .newInstance(
                    name,
                    variants,
                    iconUrl,
                    isCellular,
                    scanImageUrl,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceModelRemoteConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each field goes through the adapter matching its type, so a null value is passed to that
        // adapter rather than skipped here.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("variants")
        nullableListOfStringAdapter.toJson(writer, value.variants)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("isCellular")
        nullableBooleanAdapter.toJson(writer, value.isCellular)
        writer.name("scanImageUrl")
        nullableStringAdapter.toJson(writer, value.scanImageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeviceModelRemoteConfig").append(')')
    }
}
