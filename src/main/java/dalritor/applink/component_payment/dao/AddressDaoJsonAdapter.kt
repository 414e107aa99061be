/*
 * Converts AddressDao to and from a JSON object of six optional string fields, all through one
 * shared nullable String adapter. fromJson records which keys it saw in a bitmask. It then calls
 * the constructor directly, or, when keys are missing, reflectively calls the Kotlin defaults
 * constructor so absent fields take their declared defaults. toJson writes all six names in a
 * fixed order.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * GENERATED
 */
class AddressDaoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressDao>() {
  /**
   * Each name's position is the index selectName returns and the mask bit its branch clears, so
   * reordering or adding names means updating every branch and constant below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "line1",
      "line2", "postal_code", "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  @Volatile
  private var constructorRef: Constructor<AddressDao>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AddressDao)"

  override fun fromJson(reader: JsonReader): AddressDao {
    // Starts with all bits set; each recognized key clears its bit, and a bit still set tells the
    // defaults constructor to use that parameter's default. A key holding JSON null still clears
    // its bit, giving null rather than the default.
    var mask0 = -1
    var city: String? = null
    reader.beginObject()
    var country: String? = null
    var line1: String? = null
    var line2: String? = null
    var postalCode: String? = null
    var state: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed with their whole value and ignored; a repeated known key
          // overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val _v = nullableStringAdapter.fromJson(reader)
          country = _v
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          line1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          line2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // True only when all six low bits are clear. With just city and state present, mask0 is
    // 0xffffffde, so the reflective branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AddressDao(
          city = city,
          country = country,
          line1 = line1,
          line2 = line2,
          postalCode = postalCode,
          state = state
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AddressDao> = this.constructorRef ?:
          AddressDao::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          city,
          country,
          line1,
          line2,
          postalCode,
          state,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddressDao?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("line1")
    nullableStringAdapter.toJson(writer, value_.line1)
    writer.name("line2")
    nullableStringAdapter.toJson(writer, value_.line2)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
