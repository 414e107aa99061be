package dalritor.applink.zalsatix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
/**
 * Generated JSON adapter for [FilterRequestModel].
 *
 * Used by Moshi to serialize and deserialize [FilterRequestModel] instances to and from JSON.
 */
class FilterRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<FilterRequestModel>() {

    /**
     * The options for selecting JSON object keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "view",
        "date",
        "cameras",
        "tags",
    )

    /**
     * Adapter for deserializing the [view] and [date] properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "view")

    /**
     * Adapter for deserializing the nullable list of [String] from JSON.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "cameras",
    )

    /**
     * Deserializes a [FilterRequestModel] from JSON.
     */
    override fun fromJson(reader: JsonReader): FilterRequestModel {
        // view and date stay nullable until the end, so a missing key can be detected after the
        // loop.
        var view: String? = null
        var date: String? = null
        var cameras: List<String>? = null
        var tags: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key fails here with unexpectedNull. An absent
                // key fails after the loop with missingProperty.
                0 -> {
                    // Read 'view'
                    view = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "view",
                        "view",
                        reader
                    )
                }
                1 -> {
                    // Read 'date'
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader
                    )
                }
                // No mask is tracked because these have no defaults. An absent key and JSON null
                // both leave null.
                2 -> {
                    // Read 'cameras'
                    cameras = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    // Read 'tags'
                    tags = nullableListOfStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Check that all required properties are present
        val finalView = view ?: throw Util.missingProperty("view", "view", reader)
        val finalDate = date ?: throw Util.missingProperty("date", "date", reader)

        // Every parameter is passed explicitly, so unlike the defaulted models no reflective
        // constructor is needed.
        return FilterRequestModel(
            view = finalView,
            date = finalDate,
            cameras = cameras,
            tags = tags,
        )
    }

    /**
     * Serializes a [FilterRequestModel] to JSON.
     *
     * @param writer The [JsonWriter] to write to.
     * @param value The [FilterRequestModel] instance to serialize.
     */
    override fun toJson(writer: JsonWriter, value: FilterRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written. view and date are non-null by type, while null lists are subject
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("view")
        stringAdapter.toJson(writer, value.view)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("cameras")
        nullableListOfStringAdapter.toJson(writer, value.cameras)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    /**
     * Capacity 40 fits exactly: 20 for GeneratedJsonAdapter, 2 for the parentheses, 18 for
     * FilterRequestModel.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter")
        append("(")
        append("FilterRequestModel")
        append(")")
    }
}
