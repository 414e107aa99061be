/*
 * Converts GalleryMediaTagsRequestDO to and from a JSON object with the keys mediaIds, cameraId
 * and tags. Each key's position in options matches one nullable delegate adapter, which Moshi
 * supplies in the constructor. fromJson gathers values into locals and builds the object only
 * after the closing brace is read.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GalleryMediaTagsRequestDOJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryMediaTagsRequestDO>() {

    private val options  = JsonReader.Options.of("mediaIds", "cameraId", "tags")
    /**
     * A parameterized List<String> type is used so that Moshi knows the element type. List::class
     * alone loses it to erasure.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mediaIds"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cameraId")
    private val nullableMediaTagsAdapter: JsonAdapter<MediaTags?> = moshi.adapter(MediaTags::class.java, emptySet(), "tags")

    override fun fromJson(reader: JsonReader): GalleryMediaTagsRequestDO? {
        reader.beginObject()
        var mediaIds: List<String>? = null
        var cameraId: String? = null
        var tags: MediaTags? = null
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is mediaIds, 1 is cameraId and 2 is tags.
            // -1 marks an unknown key, which is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> mediaIds = nullableListOfStringAdapter.fromJson(reader)
                1 -> cameraId = nullableStringAdapter.fromJson(reader)
                2 -> tags = nullableMediaTagsAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Any key missing from the input leaves its field null. For example, {"cameraId":"c1"}
        // gives mediaIds = null, cameraId = "c1" and tags = null.
        return GalleryMediaTagsRequestDO(mediaIds = mediaIds, cameraId = cameraId, tags = tags)
    }

    override fun toJson(writer: JsonWriter, value: GalleryMediaTagsRequestDO?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All three names are written each time, in this fixed order. Whether a null value is
        // actually emitted depends on the writer's serializeNulls setting.
        writer.name("mediaIds")
        nullableListOfStringAdapter.toJson(writer, value.mediaIds)
        writer.name("cameraId")
        nullableStringAdapter.toJson(writer, value.cameraId)
        writer.name("tags")
        nullableMediaTagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalleryMediaTagsRequestDO)".length.let {
            val sb = StringBuilder(47)
            sb.append("GeneratedJsonAdapter(GalleryMediaTagsRequestDO)")
            sb.toString()
        }
}
