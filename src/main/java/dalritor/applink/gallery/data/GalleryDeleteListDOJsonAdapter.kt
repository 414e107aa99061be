/*
 * Converts GalleryDeleteListDO to and from a JSON object with the single key photoIds. A null
 * photoIds value throws unexpectedNull, an absent one throws missingProperty after endObject, and
 * other keys are skipped.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

class GalleryDeleteListDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalleryDeleteListDO>() {
    /**
     * photoIds is index 0, which matches the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photoIds")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "photoIds")

    /**
     * The capacity of 41 fits exactly: 21 for "GeneratedJsonAdapter(", 19 for the name and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GalleryDeleteListDO").append(')')
    }

    override fun fromJson(reader: JsonReader): GalleryDeleteListDO {
        var photoIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    photoIds = listOfStringAdapter.fromJson(reader)
                    if (photoIds == null) {
                        throw unexpectedNull("photoIds","photoIds", reader)
                    }
                }

                -1 -> {
                    // An unknown name and its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GalleryDeleteListDO(
                photoIds =
                    photoIds ?: throw missingProperty("photoIds", "photoIds", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GalleryDeleteListDO?
    ) {
        // A null value throws, so callers must use nullSafe() to write null.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("photoIds")
        listOfStringAdapter.toJson(writer, value.photoIds)

        writer.endObject()
    }
}
