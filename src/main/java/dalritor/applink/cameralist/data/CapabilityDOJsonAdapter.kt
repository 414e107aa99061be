/*
 * Reads and writes CapabilityDO as a JSON object with four optional boolean keys, all handled by
 * one shared nullable Boolean adapter from the supplied Moshi. fromJson takes the keys in any
 * order, skips unknown ones and clears one mask bit for each key it sees. toJson writes all four
 * keys in declaration order. If any key was missing, the instance is built through the reflected
 * defaults constructor, which is cached in a volatile field across calls.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CapabilityDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CapabilityDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("survivalMode", "hdRequest",
      "video", "stream")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "survivalMode")

  @Volatile
  private var constructorRef: Constructor<CapabilityDO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"CapabilityDO"})"

  override fun fromJson(reader: JsonReader): CapabilityDO {
    var survivalMode: Boolean? = null
    var hdRequest: Boolean? = null
    var video: Boolean? = null
    var stream: Boolean? = null
    // Bits 0 to 3 stand for survivalMode, hdRequest, video and stream, and reading each key clears
    // its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          survivalMode = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hdRequest = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          video = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          stream = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. With only "video" and "stream" present the mask
    // is 0xfffffff3, so the reflective path runs, and its still-set bits 0 and 1 tell the
    // constructor to use the null defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      CapabilityDO(
        survivalMode = survivalMode,
        hdRequest = hdRequest,
        video = video,
        stream = stream,
      )
    } else {
      // Some fields were absent: let the defaults constructor fill them from the mask.
      val localConstructor: Constructor<CapabilityDO> = this.constructorRef ?:
          CapabilityDO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        survivalMode,
        hdRequest,
        video,
        stream,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CapabilityDO?) {
    if (`value` == null) {
      // Null input is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("survivalMode")
    nullableBooleanAdapter.toJson(writer, `value`.survivalMode)
    writer.name("hdRequest")
    nullableBooleanAdapter.toJson(writer, `value`.hdRequest)
    writer.name("video")
    nullableBooleanAdapter.toJson(writer, `value`.video)
    writer.name("stream")
    nullableBooleanAdapter.toJson(writer, `value`.stream)
    writer.endObject()
  }
}
