/*
 * Converts ZalsatixModel to and from JSON. The nested filter object goes to the adapter Moshi
 * resolves for ZalsatixFilterModel, and the detections array goes to a List<DetectionModel>
 * adapter, so the nested models' own rules apply inside. Neither key is required: an absent key
 * gives a null field, and unknown keys are skipped.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZalsatixModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZalsatixModel>() {

    /**
     * Index 0 is zalsatixFilter and index 1 is zalsatixDetections, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zalsatixFilter",
            "zalsatixDetections")

    private val nullableZalsatixFilterModelAdapter: JsonAdapter<ZalsatixFilterModel?> =
            moshi.adapter(ZalsatixFilterModel::class.java, emptySet(), "zalsatixFilter")

    private val nullableListOfDetectionModelAdapter: JsonAdapter<List<DetectionModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DetectionModel::class.java),
                    emptySet(), "zalsatixDetections")

    /**
     * If a key appears twice, the later value wins, because each branch simply reassigns its local
     * variable.
     */
    override fun fromJson(reader: JsonReader): ZalsatixModel {
        var zalsatixFilter: ZalsatixFilterModel? = null
        var zalsatixDetections: List<DetectionModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zalsatixFilter = nullableZalsatixFilterModelAdapter.fromJson(reader)
                1 -> zalsatixDetections = nullableListOfDetectionModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZalsatixModel(
                zalsatixFilter = zalsatixFilter,
                zalsatixDetections = zalsatixDetections
        )
    }

    /**
     * Both keys are always written through their nested adapters, so the output has the same shape
     * the reader accepts.
     */
    override fun toJson(writer: JsonWriter, value: ZalsatixModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("zalsatixFilter")
        nullableZalsatixFilterModelAdapter.toJson(writer, value.zalsatixFilter)
        writer.name("zalsatixDetections")
        nullableListOfDetectionModelAdapter.toJson(writer, value.zalsatixDetections)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("ZalsatixModel").append(')')
    }
}
