/*
 * Reads and writes CameraBaseInfoDO as a JSON object. fromJson fills six locals by matching keys
 * against the name table and builds the object after the closing brace; toJson writes the same six
 * names in table order through the shared string and Boolean adapters.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CameraBaseInfoDOJsonAdapter(moshi: Moshi) : JsonAdapter<CameraBaseInfoDO>() {
    /**
     * Branch numbers 0 to 5 in fromJson are positions in this list, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "model", "name", "ucid", "isCellular", "installDate")

    private val nullableStringAdapter: JsonAdapter<String?> = (moshi.adapter(String::class.java, emptySet(), "id"))

    /**
     * The boxed Boolean type lets isCellular hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = (moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCellular"))

    /**
     * For {"id":"7","isCellular":true,"color":"red"} the result has id "7" and isCellular true,
     * color is skipped, and model, name, ucid and installDate stay null.
     */
    override fun fromJson(reader: JsonReader): CameraBaseInfoDO {
        var id: String? = null
        var model: String? = null
        var name: String? = null
        var ucid: String? = null
        var isCellular: Boolean? = null
        var installDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> model = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> ucid = nullableStringAdapter.fromJson(reader)
                4 -> isCellular = nullableBooleanAdapter.fromJson(reader)
                5 -> installDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipping only the value would
                    // leave the reader on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CameraBaseInfoDO(
                id = id,
                model = model,
                name = name,
                ucid = ucid,
                isCellular = isCellular,
                installDate = installDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: CameraBaseInfoDO?) {
        // Only a null object is rejected; an object whose fields are all null still opens and
        // closes a JSON object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ucid")
        nullableStringAdapter.toJson(writer, value_.ucid)
        writer.name("isCellular")
        nullableBooleanAdapter.toJson(writer, value_.isCellular)
        writer.name("installDate")
        nullableStringAdapter.toJson(writer, value_.installDate)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "CameraBaseInfoDO" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CameraBaseInfoDO").append(')')
    }
}
