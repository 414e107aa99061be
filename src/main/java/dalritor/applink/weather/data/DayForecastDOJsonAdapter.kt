/*
 * Converts DayForecastDO to and from JSON objects with the keys date, areaScore, patternScore and
 * info. Sub-adapters for each property type are obtained once from the Moshi instance at
 * construction. fromJson accepts keys in any order, records which ones it saw in a bit mask, and
 * uses that mask to choose between the primary constructor and the Kotlin defaults constructor.
 * toJson writes all four keys in a fixed order.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DayForecastDOJsonAdapter(moshi: Moshi) : JsonAdapter<DayForecastDO>() {
    /**
     * Defaults constructor, looked up by reflection on the first object with a missing key and
     * then reused; Volatile makes a value stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DayForecastDO>? = null
    /**
     * The order of these names fixes the indices that selectName returns, so it must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date","areaScore","patternScore","info")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")
    /**
     * javaObjectType yields the boxed Integer type, so JSON null maps to a null Int instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "areaScore")
    private val nullablePointPositionAdapter: JsonAdapter<PointPosition?> = moshi.adapter(PointPosition::class.java, emptySet(), "info")
    override fun fromJson(reader: JsonReader): DayForecastDO {
        var date: String? = null
        var areaScore: Int? = null
        var patternScore: Int? = null
        var info: PointPosition? = null
        // a set bit marks a property that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    areaScore = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    patternScore = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    info = nullablePointPositionAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, with all four low bits cleared, so every key was present and the
        // plain constructor suffices. For {"date":"x","info":null} the mask is -1 & ~1 & ~8 = -10,
        // bits 2 and 4 stay set, and the defaults constructor gives areaScore and patternScore
        // their default values.
        if (mask == -16) {
            return DayForecastDO(
                date = date,
                areaScore = areaScore,
                patternScore = patternScore,
                info = info
            )
        }
        val localConstructor: Constructor<DayForecastDO> = this.constructorRef
            ?: DayForecastDO::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                PointPosition::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing mask and null fill the two synthetic parameters of the defaults
        // constructor: the Int bit mask and the marker.
        return localConstructor.newInstance(date, areaScore, patternScore, info, mask, null)
    }
    override fun toJson(writer: JsonWriter, value_: DayForecastDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("areaScore")
        nullableIntAdapter.toJson(writer, value_.areaScore)
        writer.name("patternScore")
        nullableIntAdapter.toJson(writer, value_.patternScore)
        writer.name("info")
        nullablePointPositionAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
    /**
     * The capacity of 35 is exactly the length of GeneratedJsonAdapter(DayForecastDO).
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("DayForecastDO").append(')') }
}
