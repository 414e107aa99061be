/*
 * Reads and writes WeatherResultDO as a JSON object with six optional keys, each handed to a
 * nullable Moshi adapter for its type. fromJson records in a bitmask which keys it saw. If all six
 * came, it calls the primary constructor directly; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, and passes the mask so that
 * missing properties take their declared defaults. toJson always emits the same six names in a
 * fixed order.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import app.model.CameraId
import com.squareup.moshi.internal.Util

class WeatherResultDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherResultDO>() {
    /**
     * Cached defaults constructor, looked up on the first fromJson that misses a key. It is
     * volatile so other threads see it once it is stored; if two threads race, the lookup simply
     * runs again.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherResultDO>? = null

    /**
     * selectName returns the index of a name in this list, so the indexes 0 to 5 in fromJson, and
     * the bit for each property, depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "error", "response", "coordinatesType", "cameraId", "locationName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
        moshi.adapter(WeatherErrorDO::class.java, emptySet(), "error")

    private val nullableWeatherResponseListDOAdapter: JsonAdapter<WeatherResponseListDO?> =
        moshi.adapter(WeatherResponseListDO::class.java, emptySet(), "response")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "coordinatesType")

    private val nullableCameraIdAdapter: JsonAdapter<CameraId?> =
        moshi.adapter(CameraId::class.java, emptySet(), "cameraId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    override fun fromJson(reader: JsonReader): WeatherResultDO {
        reader.beginObject()
        var success: Boolean? = null
        // Starts with all bits set. Reading a property clears its bit (0x1 for success up to 0x20
        // for locationName), so a bit that is still set marks a property absent from the JSON.
        var mask = -1
        var error: WeatherErrorDO? = null
        var response: WeatherResponseListDO? = null
        var coordinatesType: Int? = null
        var cameraId: CameraId? = null
        var locationName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so a key present with null gives
                    // null rather than the default. A repeated key keeps its last value.
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    error = nullableWeatherErrorDOAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    response = nullableWeatherResponseListDOAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    coordinatesType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    cameraId = nullableCameraIdAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was read. If only cameraId
        // was missing, the cleared bits total 0x2F and mask is -48, so the defaults path runs with
        // bit 0x10 still set.
        if (mask == -64) {
            return WeatherResultDO(
                success,
                error,
                response,
                coordinatesType,
                cameraId,
                locationName,
            )
        }
        // Some properties were absent: use the defaults constructor, passing which ones were read
        val localConstructor =
            this.constructorRef
                ?: WeatherResultDO::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        WeatherErrorDO::class.java,
                        WeatherResponseListDO::class.java,
                        Int::class.javaObjectType,
                        CameraId::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The trailing mask tells the defaults constructor which arguments to replace with
        // defaults, and null fills the marker parameter.
        return localConstructor.newInstance(
            success,
            error,
            response,
            coordinatesType,
            cameraId,
            locationName,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: WeatherResultDO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even for null properties; whether a null entry survives
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.name("error")
        nullableWeatherErrorDOAdapter.toJson(writer, value.error)
        writer.name("response")
        nullableWeatherResponseListDOAdapter.toJson(writer, value.response)
        writer.name("coordinatesType")
        nullableIntAdapter.toJson(writer, value.coordinatesType)
        writer.name("cameraId")
        nullableCameraIdAdapter.toJson(writer, value.cameraId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeatherResultDO)"
}
