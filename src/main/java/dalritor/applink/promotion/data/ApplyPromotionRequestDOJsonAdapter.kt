/*
 * Converts ApplyPromotionRequestDO to and from a JSON object with one string field, "campaignId".
 * fromJson scans every name, stores campaignId when it matches and skips all others, then builds
 * the object after endObject. Reading fails when the field is null or absent, so a returned object
 * always has a campaign id. toJson writes that single field.
 */
package dalritor.applink.promotion.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplyPromotionRequestDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplyPromotionRequestDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("campaignId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "campaignId")

  override fun fromJson(reader: JsonReader): ApplyPromotionRequestDO {
    var campaignId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> campaignId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("campaignId",
            "campaignId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent campaignId makes missingProperty throw, since the constructor has no default for
    // it.
    return ApplyPromotionRequestDO(
        campaignId = campaignId ?: throw com.squareup.moshi.internal.Util.missingProperty("campaignId", "campaignId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplyPromotionRequestDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaignId")
    stringAdapter.toJson(writer, value.campaignId)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApplyPromotionRequestDO").append(')') }
}
