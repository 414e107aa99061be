/*
 * Converts HdPhotoRequestDO to and from a JSON object with optional "status" and "error" strings,
 * both passed through one nullable String adapter. fromJson walks the keys, records in a bit mask
 * whether status appeared, and then calls either the plain constructor or a reflected defaults
 * constructor, which it caches for later calls.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class HdPhotoRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<HdPhotoRequestDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile so a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HdPhotoRequestDO>? = null

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(HdPhotoRequestDO)": 21 + 16 + 1.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HdPhotoRequestDO").append(')')
    }

    public override fun toJson(writer: JsonWriter, hprdo: HdPhotoRequestDO?) {
        if (hprdo == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, hprdo.status)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, hprdo.error)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): HdPhotoRequestDO? {
        var error: String? = null
        var status: String? = null

        // A set bit marks a property that was absent and keeps its default value.
        var localMask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key gives -1, and both the name and its whole value are consumed
                    // so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    localMask0 = localMask0 and 1.inv()
                }

                // Only status clears a mask bit, so a missing error is passed on as null.
                1 -> error = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // -2 is -1 with bit 0 cleared; {"error":"x"} leaves the mask at -1 and takes the
        // reflective branch.
        return  if (localMask0 == -2) {
            HdPhotoRequestDO(status, error)
        } else {
            // Synthetic constructor that fills in the defaults named by the mask.
            val constructorRef: Constructor<HdPhotoRequestDO> = this.constructorRef ?: HdPhotoRequestDO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(status, error, localMask0, null)
        }
    }
}
