/*
 * Reads and writes ForecastDO as a JSON object whose five keys map one to one onto its properties.
 * The constructor resolves one Moshi adapter per property type, with the two list properties
 * resolved through parameterized List types. fromJson hands each value to those adapters, so
 * nested forecast entries go through whatever adapter Moshi supplies for DayForecastDO. A five-bit
 * mask gathered while reading decides between the primary constructor and the reflective defaults
 * constructor, which is cached after the first lookup.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.internal.Util
import app.model.CameraId
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ForecastDOJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastDO>() {
    @Volatile
    private var constructorRef: Constructor<ForecastDO>? = null
    /**
     * The position of each name here is the index selectName returns and the branch number in
     * fromJson; reordering one without the other assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationName","coordinates","forecast","coordinatesType","cameraId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationName")
    /**
     * Types.newParameterizedType builds the runtime type List<Double>, which a plain class literal
     * cannot express because of erasure.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Double::class.javaObjectType), emptySet(), "coordinates")
    private val nullableListOfDayForecastDOAdapter: JsonAdapter<List<DayForecastDO>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, DayForecastDO::class.java), emptySet(), "forecast")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "coordinatesType")
    private val nullableCameraIdAdapter: JsonAdapter<CameraId?> = moshi.adapter(CameraId::class.java, emptySet(), "cameraId")
    override fun fromJson(reader: JsonReader): ForecastDO {
        var locationName: String? = null
        var coordinates: List<Double>? = null
        var forecast: List<DayForecastDO>? = null
        var coordinatesType: Int? = null
        var cameraId: CameraId? = null
        // a set bit marks a property that was not read and keeps its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    coordinates = nullableListOfDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    forecast = nullableListOfDayForecastDOAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    coordinatesType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    cameraId = nullableCameraIdAdapter.fromJson(reader)
                    // 0x10 is bit 4, the fifth property; bits 0 to 4 follow the five option names
                    // in order.
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, even a nested object, are skipped, so unknown keys do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is 0xFFFFFFE0, with all five low bits cleared, so every key appeared. With only
        // locationName and forecast present the mask is -1 & ~1 & ~4 = -6, which leaves
        // coordinates, coordinatesType and cameraId at their defaults.
        if (mask == -32) {
            return ForecastDO(
                locationName = locationName,
                coordinates = coordinates,
                forecast = forecast,
                coordinatesType = coordinatesType,
                cameraId = cameraId
            )
        }
        val localConstructor: Constructor<ForecastDO> = this.constructorRef
            ?: ForecastDO::class.java.getDeclaredConstructor(
                String::class.java, MutableList::class.java, MutableList::class.java, Int::class.javaObjectType,
                CameraId::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(locationName, coordinates, forecast, coordinatesType, cameraId, mask, null)
    }
    override fun toJson(writer: JsonWriter, value_: ForecastDO?) {
        // This adapter rejects a null object; wrapping it with nullSafe writes JSON null instead
        // of throwing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationName")
        // A null property still goes to its sub-adapter, which writes null; whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("coordinates")
        nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.name("forecast")
        nullableListOfDayForecastDOAdapter.toJson(writer, value_.forecast)
        writer.name("coordinatesType")
        nullableIntAdapter.toJson(writer, value_.coordinatesType)
        writer.name("cameraId")
        nullableCameraIdAdapter.toJson(writer, value_.cameraId)
        writer.endObject()
    }
    /**
     * The capacity of 32 matches the length of GeneratedJsonAdapter(ForecastDO).
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("ForecastDO").append(')') }
}
