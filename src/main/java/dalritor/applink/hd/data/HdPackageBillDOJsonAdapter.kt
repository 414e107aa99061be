/*
 * Converts HdPackageBillDO to and from a JSON object holding one required basePrice number.
 * fromJson matches each key to its index in options, decodes the value with doubleAdapter and
 * skips unknown keys. It builds the object only after endObject, and toJson writes the same single
 * key.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class HdPackageBillDOJsonAdapter(moshi: Moshi) : JsonAdapter<HdPackageBillDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("basePrice")

  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.java, emptySet(), "basePrice")

  override fun fromJson(reader: JsonReader): HdPackageBillDO {
    reader.beginObject()
    // Stays null until the key is seen; a repeated key overwrites, so
    // {"basePrice":1,"basePrice":2} yields 2.0.
    var basePrice: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> basePrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("basePrice", "basePrice", reader)
        // Unknown property name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked after endObject, so {} or an object with only unknown keys fails with
    // missingProperty.
    return HdPackageBillDO(basePrice ?: throw missingProperty("basePrice", "basePrice", reader))
  }

  override fun toJson(writer: JsonWriter, value: HdPackageBillDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basePrice")
    doubleAdapter.toJson(writer, value.basePrice)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(HdPackageBillDO)"
  }
}
