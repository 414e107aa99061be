/*
 * Writes PhotoRequestHdResponseDO as {} and reads any JSON object into a new instance, ignoring
 * all of its keys.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoRequestHdResponseDOJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoRequestHdResponseDO>() {
    /**
     * An empty option list makes every key unknown, so each key and its value are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * 46 = 21 + 24 + 1 characters.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PhotoRequestHdResponseDO").append(')')
    }

    public override fun toJson(writer: JsonWriter, prhrdo: PhotoRequestHdResponseDO?) {
        if (prhrdo == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): PhotoRequestHdResponseDO {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is left positioned after this
        // object.
        reader.endObject()
        return PhotoRequestHdResponseDO()
    }
}
