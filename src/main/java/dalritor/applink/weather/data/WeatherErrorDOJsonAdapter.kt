/*
 * Reads any JSON object as an empty error and writes an error as {}. Because the error type has no
 * properties, fromJson only consumes the object and drops every entry in it. Input that is not an
 * object fails at beginObject.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeatherErrorDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherErrorDO>() {
    /**
     * With no names to match, selectName returns -1 for every key, so every entry reaches the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter").append('(')
        .append("WeatherErrorDO")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): WeatherErrorDO {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each call returns a new instance whatever the input held; {"code": 5} and {} both give
        // the same empty error.
        return WeatherErrorDO()
    }

    override fun toJson(writer: JsonWriter, value_: WeatherErrorDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
