/*
 * Maps BillingDetailDao to and from a JSON object with keys address, email, name and phone. The
 * nested address goes through the AddressDao adapter the Moshi instance supplies, and the three
 * strings share one String adapter. fromJson records present keys in a bitmask and picks between
 * the plain constructor and the reflective defaults constructor. toJson writes all four keys in
 * order.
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
class BillingDetailDaoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingDetailDao>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "email", "name",
      "phone")

  private val nullableAddressDaoAdapter: JsonAdapter<AddressDao?> =
      moshi.adapter(AddressDao::class.java, emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<BillingDetailDao>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BillingDetailDao)"

  override fun fromJson(reader: JsonReader): BillingDetailDao {
    // Bit i matches options index i; a present key clears its bit even when its value is null.
    var mask0 = -1
    var address: AddressDao? = null
    reader.beginObject()
    var email: String? = null
    var name: String? = null
    var phone: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address = nullableAddressDaoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val _v = nullableStringAdapter.fromJson(reader)
          email = _v
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when all four keys appeared. With only email present, mask0 is 0xfffffffd, so the
    // reflective path runs; since every default in BillingDetailDao is null, the result matches
    // passing nulls directly.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BillingDetailDao(
          address = address,
          email = email,
          name = name,
          phone = phone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BillingDetailDao> = this.constructorRef ?:
          BillingDetailDao::class.java.getDeclaredConstructor(AddressDao::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot; argument order must match the
      // getDeclaredConstructor parameter list above.
      localConstructor.newInstance(
          address,
          email,
          name,
          phone,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BillingDetailDao?) {
    // Null input is rejected; callers needing null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableAddressDaoAdapter.toJson(writer, value_.address)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
