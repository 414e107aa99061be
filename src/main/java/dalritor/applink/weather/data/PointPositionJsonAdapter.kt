/*
 * Converts PointPosition to and from a JSON object whose only recognised key, "pointPosition",
 * holds a list of doubles or null. fromJson records in a bitmask whether the key appeared. If it
 * did, the primary constructor is called directly; otherwise a constructor found by reflection
 * receives the mask so that Kotlin supplies the parameter's declared default.
 */
package dalritor.applink.weather.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PointPositionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PointPosition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pointPosition")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "pointPosition")

  @Volatile
  private var constructorRef: Constructor<PointPosition>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PointPosition").append(')') }

  override fun fromJson(reader: JsonReader): PointPosition {
    var list: List<Double>? = null
    // Each set bit marks a constructor parameter that still needs its default, so starting at -1
    // marks every one of them.
    var mask0 = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // pointPosition
            list = nullableListOfDoubleAdapter.fromJson(reader)
            // The bit is cleared even for an explicit JSON null, so {"pointPosition": null} gives
            // null rather than the default.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // Equality with 0xfffffffe means only bit 0 was cleared, that is, the key was read.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PointPosition(
        pointPosition = list
      )
    } else {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor: Constructor<PointPosition> = this.constructorRef ?:
          PointPosition::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to make this constructor's
      // signature distinct.
      localConstructor.newInstance(
        list,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PointPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      writer.name("pointPosition")
      @Suppress("UNCHECKED_CAST") nullableListOfDoubleAdapter.toJson(writer, value_.pointPosition as List<Double>?)
      endObject()
    }
  }
}
