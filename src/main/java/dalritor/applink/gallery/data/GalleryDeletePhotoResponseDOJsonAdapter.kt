/*
 * Reads and writes GalleryDeletePhotoResponseDO as a JSON object with one key, deletedPhotos. The
 * count is decoded and encoded through Moshi's nullable Int adapter.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GalleryDeletePhotoResponseDOJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryDeletePhotoResponseDO>() {

    private val options  = JsonReader.Options.of("deletedPhotos")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deletedPhotos")

    override fun fromJson(reader: JsonReader): GalleryDeletePhotoResponseDO? {
        reader.beginObject()
        var deletedPhotos: Int? = null
        while (reader.hasNext()) {
            // selectName checks the current key against options. It returns 0 for deletedPhotos
            // and -1 for any other key. An unknown key and its value are both skipped, so extra
            // server fields do not stop decoding.
            when (reader.selectName(options)) {
                0 -> deletedPhotos = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key or a JSON null leaves deletedPhotos null. If the key appears twice, the
        // last value wins.
        return GalleryDeletePhotoResponseDO(deletedPhotos = deletedPhotos)
    }

    override fun toJson(writer: JsonWriter, value: GalleryDeletePhotoResponseDO?) {
        // Only a non-null value can be written. A null value must be handled by wrapping this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deletedPhotos")
        nullableIntAdapter.toJson(writer, value.deletedPhotos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalleryDeletePhotoResponseDO)".length.let {
            val sb = StringBuilder(50)
            sb.append("GeneratedJsonAdapter(GalleryDeletePhotoResponseDO)")
            sb.toString()
        }
}
