/*
 * Converts the list-of-responses wrapper to and from JSON with a single "responses" key. fromJson
 * records in a bitmask whether the key was seen. It uses that to choose between the primary
 * constructor and a reflected defaults constructor. The reflected constructor is looked up on
 * first need and cached in constructorRef for later calls. toJson always writes the key, passing a
 * null list on to the nested adapter.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class WeatherResponseListDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherResponseListDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responses")

    /**
     * Each element of the list is decoded by the WeatherBatchResponseDO adapter that Moshi
     * resolves.
     */
    private val nullableListOfWeatherBatchResponseDOAdapter: JsonAdapter<List<WeatherBatchResponseDO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WeatherBatchResponseDO::class.java), emptySet(), "responses")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; two threads racing on
     * first use may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherResponseListDO>? = null

    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter").append('(')
        .append("WeatherResponseListDO")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): WeatherResponseListDO {
        var responses: List<WeatherBatchResponseDO>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responses = nullableListOfWeatherBatchResponseDOAdapter.fromJson(reader)
                    // Bit 0 belongs to responses; clearing it records that the key was present
                    // even when the value read is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val result: WeatherResponseListDO
        // Example: with the key present, -1 and 0xfffffffe gives -2, so the primary constructor
        // receives the value as read; with the key absent, the mask stays -1 and this branch is
        // skipped.
        if (mask0 == 0xfffffffe.toInt()) {
            result = WeatherResponseListDO(
                responses = responses
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<WeatherResponseListDO> = this.constructorRef
                    ?: WeatherResponseListDO::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Passing -1 keeps bit 0 set, so the constructor substitutes the declared default for
            // responses, which is null.
            result = localConstructor.newInstance(responses, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WeatherResponseListDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responses")
        nullableListOfWeatherBatchResponseDOAdapter.toJson(writer, value_.responses)
        writer.endObject()
    }
}
