/*
 * Reads and writes ReferralPromoCodeDO as a JSON object with integer fields "credit" and
 * "totalCredit". fromJson walks the object's names and matches each against the options table by
 * index. It keeps the last value seen for each field and skips unknown names. toJson writes both
 * fields in a fixed order. Both directions share one Int adapter, taken from the Moshi instance at
 * construction.
 */
package dalritor.applink.promocode.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralPromoCodeDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReferralPromoCodeDO>() {
  /**
   * Index order here (0 is credit, 1 is totalCredit) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "totalCredit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "credit")

  override fun fromJson(reader: JsonReader): ReferralPromoCodeDO {
    var credit: Int? = null
    var totalCredit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws rather than falling back to zero; only an absent key gets
        // the default.
        0 -> credit = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("credit", "credit",
            reader)
        1 -> totalCredit = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("totalCredit",
            "totalCredit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReferralPromoCodeDO(
        credit = credit ?: 0,
        totalCredit = totalCredit ?: 0
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferralPromoCodeDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    intAdapter.toJson(writer, value.credit)
    writer.name("totalCredit")
    intAdapter.toJson(writer, value.totalCredit)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReferralPromoCodeDO").append(')') }
}
