/*
 * Reads and writes ChecksDao as a JSON object with three snake_case string keys, all through one
 * shared nullable String adapter. fromJson clears one mask bit per key it finds. It builds the
 * object directly when all three keys appeared, or through the cached reflective defaults
 * constructor otherwise. toJson writes the three keys in a fixed order.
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
class ChecksDaoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecksDao>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address_line1_check",
      "address_postal_code_check", "cvc_check")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address_line1_check")

  @Volatile
  private var constructorRef: Constructor<ChecksDao>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ChecksDao)"

  override fun fromJson(reader: JsonReader): ChecksDao {
    // Bits 0, 1 and 2 track address_line1_check, address_postal_code_check and cvc_check, matching
    // their order in options.
    var mask0 = -1
    var addressLine1Check: String? = null
    reader.beginObject()
    var addressPostalCodeCheck: String? = null
    var cvcCheck: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          addressLine1Check = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val _v = nullableStringAdapter.fromJson(reader)
          addressPostalCodeCheck = _v
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cvcCheck = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // With all three keys present, mask0 is 0xfffffff8 and the constructor is called directly;
    // with only cvc_check it is 0xfffffffb, and the omitted checks take their defaults of null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChecksDao(
          addressLine1Check = addressLine1Check,
          addressPostalCodeCheck = addressPostalCodeCheck,
          cvcCheck = cvcCheck
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChecksDao> = this.constructorRef ?:
          ChecksDao::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // The extra arguments are the mask, which tells the constructor which parameters to default,
      // and a null marker filling the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          addressLine1Check,
          addressPostalCodeCheck,
          cvcCheck,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChecksDao?) {
    // Null is rejected; use nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_line1_check")
    nullableStringAdapter.toJson(writer, value_.addressLine1Check)
    writer.name("address_postal_code_check")
    nullableStringAdapter.toJson(writer, value_.addressPostalCodeCheck)
    writer.name("cvc_check")
    nullableStringAdapter.toJson(writer, value_.cvcCheck)
    writer.endObject()
  }
}
