/*
 * Converts GalleryDeleteDO to and from a JSON object. fromJson matches each key through the
 * options table, fills nullable locals, and builds the object only after endObject. dateStart,
 * dateEnd and cellularOnly are required: an explicit null fails at once, and an absent key fails
 * when the object is built. The other four fields may be null or absent.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

class GalleryDeleteDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalleryDeleteDO>() {
    /**
     * selectName returns each name's index here (0 to 6) or -1 for an unknown key, and fromJson's
     * when branches rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateStart",
        "dateEnd", "cellularOnly", "favorite", "hd", "camera", "tag")

    /**
     * Shared by dateStart and dateEnd.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
        emptySet(), "dateStart")

    /**
     * Uses the primitive boolean type for the required cellularOnly, while javaObjectType below
     * lets favorite and hd take JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java,
        emptySet(), "cellularOnly")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "favorite")

    /**
     * Shared by camera and tag.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "camera")


    /**
     * The capacity of 37 fits exactly: 21 for "GeneratedJsonAdapter(", 15 for the name and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GalleryDeleteDO").append(')')
    }

    override fun fromJson(reader: JsonReader): GalleryDeleteDO {
        // Every local starts null so that a missing required key can be detected after the loop.
        // If a key appears twice, the later value wins.
        var dateStart: String? = null
        var dateEnd: String? = null
        var cellularOnly: Boolean? = null
        var favorite: Boolean? = null
        var hd: Boolean? = null
        var camera: List<String>? = null
        var tag: List<String>? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    dateStart =
                        stringAdapter.fromJson(reader)

                    // An explicit JSON null for a required field throws unexpectedNull, which
                    // names the field and the reader's path.
                    if (dateStart == null) {
                        throw unexpectedNull("dateStart", "dateStart", reader)
                    }
                }

                1 -> {
                    dateEnd =
                        stringAdapter.fromJson(reader)

                    if (dateEnd == null) {
                        throw unexpectedNull("dateEnd", "dateEnd", reader)
                    }
                }

                2 -> {
                    cellularOnly =
                        booleanAdapter.fromJson(reader)

                    if (cellularOnly == null) {
                        throw unexpectedNull("cellularOnly", "cellularOnly", reader)
                    }
                }

                // Optional fields accept null without any check.
                3 -> favorite =
                    nullableBooleanAdapter.fromJson(reader)

                4 -> hd =
                    nullableBooleanAdapter.fromJson(reader)

                5 -> camera =
                    nullableListOfStringAdapter.fromJson(reader)

                6 -> tag =
                    nullableListOfStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped. Extra keys such as "id": 5 are therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared throws missingProperty here; for example,
        // {"dateStart":"a","cellularOnly":true} fails on dateEnd.
        return GalleryDeleteDO(
                        dateStart =
                            dateStart ?: throw missingProperty("dateStart", "dateStart", reader),

                        dateEnd =
                            dateEnd ?: throw missingProperty("dateEnd", "dateEnd", reader),

                        cellularOnly =
                            cellularOnly ?: throw missingProperty("cellularOnly", "cellularOnly", reader),

                favorite = favorite,

                hd = hd,

                camera = camera,

                tag = tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GalleryDeleteDO?
    ) {
        // A null value is rejected, so a caller that wants to write null must wrap this adapter
        // with nullSafe().
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all seven names in declaration order. How null optional values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dateStart")
        stringAdapter.toJson(writer, value.dateStart)

        writer.name("dateEnd")
        stringAdapter.toJson(writer, value.dateEnd)

        writer.name("cellularOnly")
        booleanAdapter.toJson(writer, value.cellularOnly)

        writer.name("favorite")
        nullableBooleanAdapter.toJson(writer, value.favorite)

        writer.name("hd")
        nullableBooleanAdapter.toJson(writer, value.hd)

        writer.name("camera")
        nullableListOfStringAdapter.toJson(writer, value.camera)

        writer.name("tag")
        nullableListOfStringAdapter.toJson(writer, value.tag)

        writer.endObject()
    }
}
