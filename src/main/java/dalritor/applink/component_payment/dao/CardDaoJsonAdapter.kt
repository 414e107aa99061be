/*
 * Converts CardDao to and from a JSON object with twelve snake_case keys. Each property type gets
 * one adapter from the Moshi instance, shared by every key of that type, and nested ChecksDao,
 * NetworksDao and ThreeDSecureUsageDao values are delegated to those adapters. fromJson fills
 * locals, marks seen keys in a bitmask, and then calls either the plain constructor or the
 * reflective defaults constructor. toJson writes every key in the same fixed order as options.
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
class CardDaoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardDao>() {
  /**
   * Position in this list is the selectName result and the mask bit for each key, from brand at
   * bit 0 to wallet at bit 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "checks", "country",
      "exp_month", "exp_year", "fingerprint", "funding", "generated_from", "last4", "networks",
      "three_d_secure_usage", "wallet")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  private val nullableChecksDaoAdapter: JsonAdapter<ChecksDao?> =
      moshi.adapter(ChecksDao::class.java, emptySet(), "checks")

  /**
   * Requests the boxed Double type so JSON null can be returned for the expiry fields; a number
   * such as 12 is read as 12.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "exp_month")

  private val nullableNetworksDaoAdapter: JsonAdapter<NetworksDao?> =
      moshi.adapter(NetworksDao::class.java, emptySet(), "networks")

  private val nullableThreeDSecureUsageDaoAdapter: JsonAdapter<ThreeDSecureUsageDao?> =
      moshi.adapter(ThreeDSecureUsageDao::class.java, emptySet(), "three_d_secure_usage")

  /**
   * Object adapter: the wallet value is kept in Moshi's generic form, such as maps, lists,
   * strings, doubles, booleans or null, without further typing.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "wallet")

  @Volatile
  private var constructorRef: Constructor<CardDao>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CardDao)"

  override fun fromJson(reader: JsonReader): CardDao {
    // All bits start set; a set bit means the defaults constructor substitutes that parameter's
    // default, so each branch below clears exactly the bit of its index.
    var mask0 = -1
    var brand: String? = null
    var checks: ChecksDao? = null
    var country: String? = null
    var expMonth: Double? = null
    var expYear: Double? = null
    var fingerprint: String? = null
    var funding: String? = null
    var generatedFrom: String? = null
    var last4: String? = null
    var networks: NetworksDao? = null
    var threeDSecureUsage: ThreeDSecureUsageDao? = null
    reader.beginObject()
    var wallet: Any? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped along with their values, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val _v = nullableChecksDaoAdapter.fromJson(reader)
          checks = _v
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expMonth = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          expYear = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          fingerprint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          funding = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          generatedFrom = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          last4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          networks = nullableNetworksDaoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          threeDSecureUsage = nullableThreeDSecureUsageDaoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          wallet = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has bits 0 through 11 clear, reached only when all twelve keys appeared. For
    // input holding just brand, exp_month and last4, bits 0, 3 and 8 are cleared, giving
    // 0xfffffef6, so the reflective branch runs.
    return if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CardDao(
          brand = brand,
          checks = checks,
          country = country,
          expMonth = expMonth,
          expYear = expYear,
          fingerprint = fingerprint,
          funding = funding,
          generatedFrom = generatedFrom,
          last4 = last4,
          networks = networks,
          threeDSecureUsage = threeDSecureUsage,
          wallet = wallet
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CardDao> = this.constructorRef ?:
          CardDao::class.java.getDeclaredConstructor(String::class.java, ChecksDao::class.java,
              String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java, NetworksDao::class.java,
              ThreeDSecureUsageDao::class.java, Any::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor parameter order, boxed Double types included,
      // then the mask and a null marker; the constructor is looked up once and cached in
      // constructorRef.
      localConstructor.newInstance(
          brand,
          checks,
          country,
          expMonth,
          expYear,
          fingerprint,
          funding,
          generatedFrom,
          last4,
          networks,
          threeDSecureUsage,
          wallet,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardDao?) {
    // Throws rather than writing null; wrap with nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to their adapters as well; whether they appear in the output
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)

    writer.name("checks")
    nullableChecksDaoAdapter.toJson(writer, value_.checks)

    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)

    writer.name("exp_month")
    nullableDoubleAdapter.toJson(writer, value_.expMonth)

    writer.name("exp_year")
    nullableDoubleAdapter.toJson(writer, value_.expYear)

    writer.name("fingerprint")
    nullableStringAdapter.toJson(writer, value_.fingerprint)

    writer.name("funding")
    nullableStringAdapter.toJson(writer, value_.funding)

    writer.name("generated_from")
    nullableStringAdapter.toJson(writer, value_.generatedFrom)

    writer.name("last4")
    nullableStringAdapter.toJson(writer, value_.last4)

    writer.name("networks")
    nullableNetworksDaoAdapter.toJson(writer, value_.networks)

    writer.name("three_d_secure_usage")
    nullableThreeDSecureUsageDaoAdapter.toJson(writer, value_.threeDSecureUsage)

    writer.name("wallet")
    nullableAnyAdapter.toJson(writer, value_.wallet)

    writer.endObject()
  }
}
