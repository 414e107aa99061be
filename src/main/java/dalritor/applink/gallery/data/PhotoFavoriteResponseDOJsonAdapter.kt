/*
 * Maps PhotoFavoriteResponseDO to an empty JSON object and back, discarding every key it reads.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoFavoriteResponseDOJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoFavoriteResponseDO>() {
    /**
     * With no names to match, selectName returns -1 for each key, so fromJson only ever takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * 45 = 21 + 23 + 1 characters.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PhotoFavoriteResponseDO").append(')')
    }

    public override fun toJson(writer: JsonWriter, pfrdo: PhotoFavoriteResponseDO?) {
        if (pfrdo == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): PhotoFavoriteResponseDO {
        // beginObject still fails on input that is not an object, such as an array or a bare
        // string.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoFavoriteResponseDO()
    }
}
