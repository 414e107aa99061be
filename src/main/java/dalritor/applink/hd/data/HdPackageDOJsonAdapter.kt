/*
 * Converts HdPackageDO to and from a JSON object whose chargeType string and count integer are
 * both required. fromJson routes each key through its option index, keeps the last value seen per
 * key and skips unknown keys. It then checks for missing keys, and toJson always writes chargeType
 * then count.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class HdPackageDOJsonAdapter(moshi: Moshi) : JsonAdapter<HdPackageDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chargeType", "count")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "chargeType")

  /**
   * javaPrimitiveType selects the primitive int adapter, so count must be a whole number within
   * Int range; 2.5 or 3000000000 makes the reader throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

  override fun fromJson(reader: JsonReader): HdPackageDO {
    reader.beginObject()
    var chargeType: String? = null
    var count: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chargeType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("chargeType", "chargeType", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        // Unknown property name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // chargeType is checked first, so an object missing both keys reports chargeType.
    val chargeTypeOrError = chargeType ?: throw missingProperty("chargeType", "chargeType", reader)
    val countOrError = count ?: throw missingProperty("count", "count", reader)
    return HdPackageDO(chargeTypeOrError, countOrError)
  }

  override fun toJson(writer: JsonWriter, value: HdPackageDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargeType")
    stringAdapter.toJson(writer, value.chargeType)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(HdPackageDO)"
  }
}
