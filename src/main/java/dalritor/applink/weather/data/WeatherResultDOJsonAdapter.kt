package dalritor.applink.weather.data

import app.account.AccountHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import app.model.CameraId
import com.squareup.moshi.internal.Util

/**
 * Reads and writes WeatherResultDO with six nullable properties; the class's own defaults apply
 * only to keys absent from the JSON.
 */
class WeatherResultDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherResultDO>() {
    /**
     * Filled lazily on first use. Two threads may both look it up, and either result serves
     * equally.
     */
    @Volatile
    private var constructorRef: Constructor<WeatherResultDO>? = null

    /**
     * The order here fixes the index each key gets in fromJson's when; reordering names without
     * renumbering the branches assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "error", "response", "coordinatesType", "cameraId", "locationName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        AccountHelpers.requireAdapter(moshi, Boolean::class.javaObjectType, "success", "adapter(...)")

    private val nullableWeatherErrorDOAdapter: JsonAdapter<WeatherErrorDO?> =
        AccountHelpers.requireAdapter(moshi, WeatherErrorDO::class.java, "error", "adapter(...)")

    private val nullableWeatherResponseListDOAdapter: JsonAdapter<WeatherResponseListDO?> =
        AccountHelpers.requireAdapter(moshi, WeatherResponseListDO::class.java, "response", "adapter(...)")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        AccountHelpers.requireAdapter(moshi, Int::class.javaObjectType, "coordinatesType", "adapter(...)")

    private val nullableCameraIdAdapter: JsonAdapter<CameraId?> =
        AccountHelpers.requireAdapter(moshi, CameraId::class.java, "cameraId", "adapter(...)")

    private val nullableStringAdapter: JsonAdapter<String?> =
        AccountHelpers.requireAdapter(moshi, String::class.java, "locationName", "adapter(...)")

    override fun fromJson(reader: JsonReader): WeatherResultDO {
        reader.i()
        var success: Boolean? = null
        // One bit per property, bit 0 for success up to bit 5 for locationName. A set bit means
        // the property was not read and takes its default.
        var mask = -1
        var error: WeatherErrorDO? = null
        var response: WeatherResponseListDO? = null
        var coordinatesType: Int? = null
        var cameraId: CameraId? = null
        var locationName: String? = null
        while (reader.E()) {
            when (reader.n0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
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
        reader.l()
        // -1 with the low six bits cleared is -64, meaning all six keys were present. If only
        // success was missing, mask is -63.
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
        // The mask tells the Kotlin defaults constructor which arguments to replace with declared
        // defaults; the trailing null fills the marker parameter.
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
        // Null is rejected rather than written; callers needing null must use the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always emitted in this order, including properties that are null.
        writer.i()
        writer.y("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.y("error")
        nullableWeatherErrorDOAdapter.toJson(writer, value.error)
        writer.y("response")
        nullableWeatherResponseListDOAdapter.toJson(writer, value.response)
        writer.y("coordinatesType")
        nullableIntAdapter.toJson(writer, value.coordinatesType)
        writer.y("cameraId")
        nullableCameraIdAdapter.toJson(writer, value.cameraId)
        writer.y("locationName")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.k()
    }

    /**
     * 37 equals the length of the text passed with it.
     */
    override fun toString(): String = AccountHelpers.buildString(37, "GeneratedJsonAdapter(WeatherResultDO)")
}
