/*
 * Converts PhotoListDO to and from a JSON object holding a "photos" array, handing each element to
 * the adapter Moshi resolves for GalleryPhotoDO. A missing or null "photos" key yields a
 * PhotoListDO with null photos, and any other keys are skipped.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PhotoListDOJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoListDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photos")

    /**
     * Resolved once, when this adapter is constructed, from the parameterized type
     * List<GalleryPhotoDO>.
     */
    private val nullableListOfGalleryPhotoDOAdapter: JsonAdapter<List<GalleryPhotoDO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GalleryPhotoDO::class.java), emptySet(), "photos"
    )

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PhotoListDO").append(')')
    }

    public override fun toJson(writer: JsonWriter, pldo: PhotoListDO?) {
        if (pldo == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("photos")
        // A null list is written as a null value; whether the "photos" key then appears depends on
        // the writer's serializeNulls setting.
        this.nullableListOfGalleryPhotoDOAdapter.toJson(writer, pldo.photos)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): PhotoListDO {
        var photos: List<GalleryPhotoDO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> photos = this.nullableListOfGalleryPhotoDOAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return PhotoListDO(photos)
    }
}
