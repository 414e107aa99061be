/*
 * Reads and writes ZalmeVexStatusDO as a JSON object with the keys status, config and
 * activationDate. Each recognised key is parsed by its nullable adapter and clears one bit of
 * mask0, and unknown keys are skipped. A full set of keys uses the plain constructor, while a
 * partial set uses the cached default-arguments constructor. toJson emits the three keys in a
 * fixed order.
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

internal class ZalmeVexStatusDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZalmeVexStatusDO>() {
  /**
   * Indexes 0, 1 and 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "config", "activationDate")

  private val nullableStatusDOAdapter: JsonAdapter<StatusDO?> = moshi.adapter(StatusDO::class.java,
      emptySet(), "status")

  private val nullableConfigDOAdapter: JsonAdapter<ConfigDO?> = moshi.adapter(ConfigDO::class.java,
      emptySet(), "config")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activationDate")

  @Volatile
  private var constructorRef: Constructor<ZalmeVexStatusDO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ZalmeVexStatusDO)"

  override fun fromJson(reader: JsonReader): ZalmeVexStatusDO {
    var status: StatusDO? = null
    var config: ConfigDO? = null
    var activationDate: String? = null
    // Bits 0 to 2 track status, config and activationDate; reading a key clears its bit even when
    // the value is JSON null.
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
          status = nullableStatusDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          config = nullableConfigDOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          activationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, so all keys were seen; with only config read,
    // mask0 is 0xfffffffd and status and activationDate take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      ZalmeVexStatusDO(
        status = status,
        config = config,
        activationDate = activationDate
      )
    } else {
      // Stored in constructorRef so later calls skip the lookup; since every ZalmeVexStatusDO
      // default is null, a missing key ends up null either way.
      val localConstructor = constructorRef ?: ZalmeVexStatusDO::class.java.getDeclaredConstructor(
          StatusDO::class.java, ConfigDO::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(status, config, activationDate, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZalmeVexStatusDO?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStatusDOAdapter.toJson(writer, value_.status)
    writer.name("config")
    nullableConfigDOAdapter.toJson(writer, value_.config)
    writer.name("activationDate")
    nullableStringAdapter.toJson(writer, value_.activationDate)
    writer.endObject()
  }
}
