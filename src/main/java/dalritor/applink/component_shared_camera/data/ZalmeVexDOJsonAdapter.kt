/*
 * Converts ZalmeVexDO to and from a JSON object with six keys. fromJson matches each key against
 * options, parses its value with that field's nullable adapter and clears one bit of mask0;
 * unknown keys are skipped. If every key was seen, the plain constructor is used. Otherwise a
 * cached reflective constructor receives the mask, so missing fields get their Kotlin defaults.
 * toJson writes all six keys in a fixed order through the same adapters.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import dalritor.applink.cameralist.data.ConfigDO
import dalritor.applink.cameralist.data.StatusDO

internal class ZalmeVexDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZalmeVexDO>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "activationDate", "config", "isCellular", "ucid",
      "status")

  /**
   * Shared by the three string fields id, activationDate and ucid.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableConfigDOAdapter: JsonAdapter<ConfigDO?> = moshi.adapter(ConfigDO::class.java,
      emptySet(), "config")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCellular")

  private val nullableStatusDOAdapter: JsonAdapter<StatusDO?> = moshi.adapter(StatusDO::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<ZalmeVexDO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ZalmeVexDO)"

  override fun fromJson(reader: JsonReader): ZalmeVexDO {
    var id: String? = null
    var activationDate: String? = null
    var config: ConfigDO? = null
    var isCellular: Boolean? = null
    var ucid: String? = null
    var status: StatusDO? = null
    // All 32 bits start set; bit n stays set until the n-th option is read, and a key whose value
    // is JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          activationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          config = nullableConfigDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isCellular = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          ucid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          status = nullableStatusDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0 to 5 cleared, meaning all six keys were present; if only id and status
    // arrived, mask0 is 0xffffffde and the reflective path runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      ZalmeVexDO(
        id = id,
        activationDate = activationDate,
        config = config,
        isCellular = isCellular,
        ucid = ucid,
        status = status
      )
    } else {
      // The trailing Int and marker parameters select Kotlin's default-arguments constructor,
      // which uses the default for each parameter whose mask bit is still set.
      val localConstructor = constructorRef ?: ZalmeVexDO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ConfigDO::class.java, Boolean::class.javaObjectType,
          String::class.java, StatusDO::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(id,
          activationDate,
          config,
          isCellular,
          ucid,
          status,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZalmeVexDO?) {
    // A null object is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("activationDate")
    nullableStringAdapter.toJson(writer, value_.activationDate)
    writer.name("config")
    nullableConfigDOAdapter.toJson(writer, value_.config)
    writer.name("isCellular")
    nullableBooleanAdapter.toJson(writer, value_.isCellular)
    writer.name("ucid")
    nullableStringAdapter.toJson(writer, value_.ucid)
    writer.name("status")
    nullableStatusDOAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
