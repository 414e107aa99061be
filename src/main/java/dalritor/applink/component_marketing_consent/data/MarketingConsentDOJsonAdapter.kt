/*
 * Moshi adapter for MarketingConsentDO. fromJson reads the five known keys, skips any others and
 * tracks the keys it met in a bitmask. When every key is present it calls the constructor
 * directly. Otherwise it uses Kotlin's defaults constructor through reflection, so missing strings
 * become null and missing booleans become false. toJson always writes all five keys in declaration
 * order.
 */
package dalritor.applink.component_marketing_consent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketingConsentDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketingConsentDO>() {
  /**
   * selectName returns each name's position here (0 for country up to 4 for isTerritoryRequired),
   * and that position picks both the when branch and the mask bit.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("country", "territory", "marketingEmail", "requiresConsent",
      "isTerritoryRequired")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  /**
   * One boolean adapter serves all three flags; its fromJson may return null for a JSON null, and
   * the branches below check for that.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "marketingEmail")

  @Volatile
  private var constructorRef: Constructor<MarketingConsentDO>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MarketingConsentDO").append(')')
    }

  override fun fromJson(reader: JsonReader): MarketingConsentDO {
    var country: String? = null
    var territory: String? = null
    // Nullable locals let one variable hold both the parsed value and the null check. The initial
    // false only matters on the fast path, which needs every key to have been read.
    var marketingEmail: Boolean? = false
    var requiresConsent: Boolean? = false
    var isTerritoryRequired: Boolean? = false
    // Bit n stays set until key n is read. For example, reading only country and marketingEmail
    // clears bits 0 and 2, which leaves 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          territory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for a flag throws JsonDataException with the property and JSON
          // names; only an absent key falls back to false.
          marketingEmail = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("marketingEmail", "marketingEmail", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          requiresConsent = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requiresConsent", "requiresConsent", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isTerritoryRequired = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isTerritoryRequired", "isTerritoryRequired", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits were cleared, so every property was present and no
    // defaults are needed; the casts cannot fail because each flag was assigned a non-null value.
    if (mask0 == 0xffffffe0.toInt()) {
      return MarketingConsentDO(
          country = country,
          territory = territory,
          marketingEmail = marketingEmail as Boolean,
          requiresConsent = requiresConsent as Boolean,
          isTerritoryRequired = isTerritoryRequired as Boolean
      )
    } else {
      // Looked up once and cached in constructorRef. Its parameters are the five values, the int
      // mask and a marker, and set mask bits make Kotlin use each declared default.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MarketingConsentDO> =
          this.constructorRef ?:
              MarketingConsentDO::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          country,
          territory,
          marketingEmail,
          requiresConsent,
          isTerritoryRequired,
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected; use nullSafe() to allow it. Null strings are passed on to
   * the writer like any other value.
   */
  override fun toJson(writer: JsonWriter, `value_`: MarketingConsentDO?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("country")
    nullableStringAdapter.toJson(writer, `value_`.country)
    writer.name("territory")
    nullableStringAdapter.toJson(writer, `value_`.territory)
    writer.name("marketingEmail")
    booleanAdapter.toJson(writer, `value_`.marketingEmail)
    writer.name("requiresConsent")
    booleanAdapter.toJson(writer, `value_`.requiresConsent)
    writer.name("isTerritoryRequired")
    booleanAdapter.toJson(writer, `value_`.isTerritoryRequired)
    writer.endObject()
  }
}
