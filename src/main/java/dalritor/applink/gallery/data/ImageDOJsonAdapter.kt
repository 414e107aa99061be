/*
 * Converts ImageDO to and from a JSON object with optional "verb", "path" and "host" strings, all
 * through one nullable String adapter. While reading, each key found clears one bit of a mask.
 * When all three keys were seen, the plain constructor runs. Otherwise a reflected defaults
 * constructor receives the mask, so absent properties keep their null defaults, and that
 * constructor is cached after its first lookup.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ImageDOJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verb", "path", "host")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "verb")

    @Volatile
    private var constructorRef: Constructor<ImageDO>? = null

    /**
     * 29 = 21 for "GeneratedJsonAdapter(" + 7 for "ImageDO" + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("ImageDO").append(')')
    }

    public override fun toJson(writer: JsonWriter, ido: ImageDO?) {
        if (ido == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("verb")
        this.nullableStringAdapter.toJson(writer, ido.verb)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, ido.path)
        writer.name("host")
        this.nullableStringAdapter.toJson(writer, ido.host)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): ImageDO {
        var verb: String? = null
        var path: String? = null
        var host: String? = null

        // A set bit marks a property that was absent and keeps its default value.
        var localMask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    verb = this.nullableStringAdapter.fromJson(reader)
                    // Bits by key are verb 1, path 2 and host 4; a key present with a null value
                    // still counts as seen.
                    localMask0 = localMask0 and 1.inv()
                }

                1 -> {
                    path = this.nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 2.inv()
                }

                2 -> {
                    host = this.nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 4.inv()
                }
            }
        }

        reader.endObject()
        // -8 means all three bits are cleared; with only verb and host the mask is -1 & ~1 & ~4 =
        // -6, so path keeps its default.
        return if (localMask0 == -8) {
            ImageDO(verb, path, host)
        } else {
            // Synthetic constructor that fills in the defaults named by the mask.
            val constructorRef: Constructor<ImageDO> = this.constructorRef ?: ImageDO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the declared parameter list: the three strings, the mask, then null
            // for the marker slot.
            constructorRef.newInstance(verb, path, host, localMask0, null)
        }
    }
}
