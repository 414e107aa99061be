/*
 * Converts the wrapper object that holds an optional place entry to and from
 * WeatherPlaceResponseDO. Its only key, place, goes through the nullable adapter Moshi supplies
 * for WeatherPlaceDO, so a JSON null gives a null place. fromJson uses a one-bit mask to learn
 * whether place appeared. If it did, the constructor is called directly; if not, the cached
 * reflective default-arguments constructor builds the object, so the class default for place
 * applies.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class WeatherBatchResponseDO_WeatherPlaceBatchResponseDO_WeatherPlaceResponseDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("place")

  private val nullableWeatherPlaceDOAdapter:
      JsonAdapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO?> =
      moshi.adapter<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO?>(WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO::class.java,
      emptySet(), "place")

  @Volatile
  private var constructorRef:
      Constructor<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO>? = null

  public override fun fromJson(reader: JsonReader): WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO? {
    reader.beginObject()
    var place: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO? = null
    // Stays -1 when no place key arrives.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          place = nullableWeatherPlaceDOAdapter.fromJson(reader)
          // Plain assignment is enough because bit 0, the single property's bit, is the only one
          // this adapter ever clears.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when the place key appeared, even with a JSON null value, which is then kept as
    // null rather than replaced by the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO(
          place = place
      )
    } else {
      // Looks up the constructor taking WeatherPlaceDO, the Int mask and the marker. The result is
      // cached, so later bodies without place skip the reflective lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO> = this.constructorRef
              ?: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO::class.java.getDeclaredConstructor(WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceDO::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it 
        }
      // mask0 is still -1 here, so bit 0 tells the constructor to use the default for place
      // instead of the null argument.
      localConstructor.newInstance(place, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO?) {
    // Only the wrapper itself must be non-null; a null place is handed to the nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place")
    nullableWeatherPlaceDOAdapter.toJson(writer, value_.place)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder, which grows if the text is longer.
   */
  public override fun toString(): String = buildString(95) {
      append("GeneratedJsonAdapter(").append("WeatherBatchResponseDO.WeatherPlaceBatchResponseDO.WeatherPlaceResponseDO").append(')')
    }
}
