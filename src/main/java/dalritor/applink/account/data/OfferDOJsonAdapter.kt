/*
 * Reads and writes OfferDO as JSON with five optional keys, the strings through one nullable
 * String adapter and duration through a nullable Int adapter. While reading, a bit mask records
 * which keys were present; when all five were, the data class constructor is called directly,
 * otherwise the Kotlin-generated defaults constructor is found once by reflection, cached, and
 * given the mask so absent fields take their declared defaults.
 */
package dalritor.applink.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OfferDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "campaignId", "startDate", "endDate", "duration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "duration")

  /**
   * Volatile so a constructor found on one thread is visible to others; concurrent first reads may
   * each look it up, with equal results.
   */
  @Volatile
  private var constructorRef: Constructor<OfferDO>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("OfferDO").append(')') }

  public override fun fromJson(reader: JsonReader): OfferDO {
    var name: String? = null
    var campaignId: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var duration: Int? = null
    // Starts with every bit set; each key read clears its own bit, name bit 0 through duration bit
    // 4, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          campaignId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          duration = nullableIntAdapter.fromJson(reader)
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
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was seen. For a body with
    // only name and duration the mask ends as 0xffffffee, so bits 1 to 3 still ask for the
    // defaults of campaignId, startDate and endDate.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OfferDO(
        name = name,
        campaignId = campaignId,
        startDate = startDate,
        endDate = endDate,
        duration = duration,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor: Constructor<OfferDO> = this.constructorRef ?:
          OfferDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the default-constructor marker parameter, which exists only to
      // give the synthetic constructor a distinct signature.
      localConstructor.newInstance(
        name,
        campaignId,
        startDate,
        endDate,
        duration,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OfferDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("campaignId")
    nullableStringAdapter.toJson(writer, value_.campaignId)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
