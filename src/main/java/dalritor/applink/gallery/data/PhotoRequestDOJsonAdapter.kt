/*
 * Serialises PhotoRequestDO as an object with one required "photoIds" string array. Here an
 * explicit null or a missing key makes fromJson throw the JsonDataException built by Moshi's Util
 * helpers. As a result, any PhotoRequestDO it returns always holds an array.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jvm.markers.GenericArrayTypeImpl
import com.squareup.moshi.internal.Util

class PhotoRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoRequestDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photoIds")

    /**
     * The Type handed to Moshi is GenericArrayTypeImpl built on String, matching the Array<String>
     * property.
     */
    private val arrayOfStringAdapter: JsonAdapter<Array<String>> = moshi.adapter(
        GenericArrayTypeImpl(String::class.java),  emptySet(),
        "photoIds"
    )

    /**
     * 36 = 21 + 14 + 1 characters.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PhotoRequestDO").append(')')
    }

    public override fun toJson(writer: JsonWriter, prdo: PhotoRequestDO?) {
        if (prdo == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("photoIds")
        this.arrayOfStringAdapter.toJson(writer, prdo.photoIds)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): PhotoRequestDO {
        var photoIds: Array<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, naming the property and the reader's current
                // path.
                0 -> photoIds = this.arrayOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoIds", "photoIds", reader)
            }
        }

        reader.endObject()
        // photoIds is still null here only when the key never appeared, as in {} or {"other":1}.
        return if (photoIds != null) {
            PhotoRequestDO(photoIds)
        } else {
            throw Util.missingProperty("photoIds", "photoIds", reader)
        }
    }
}
