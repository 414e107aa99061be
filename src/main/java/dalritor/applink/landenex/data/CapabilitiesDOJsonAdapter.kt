/*
 * Converts CapabilitiesDO to and from a JSON object with three optional integer fields. Reading
 * matches each name against a fixed option list and tracks in a bit mask which fields appeared. It
 * then uses the plain constructor when all three appeared, or a cached default-argument
 * constructor otherwise. Writing always emits all three names in the same order.
 */
package dalritor.applink.landenex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CapabilitiesDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CapabilitiesDO>() {
  /**
   * The option indices 0, 1 and 2 are what the when branches below depend on, so reordering names
   * here means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photoLimit",
      "videoLimit",
      "streamingLimit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "photoLimit")

  /**
   * Filled on the first read that lacks some field and reused after that; it is volatile so other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CapabilitiesDO>? = null

  override fun fromJson(reader: JsonReader): CapabilitiesDO {
    var photoLimit: Int? = null
    var videoLimit: Int? = null
    var streamingLimit: Int? = null
    // Starts with every bit set. Bits 0, 1 and 2 are cleared as photoLimit, videoLimit and
    // streamingLimit are seen, and a bit still set later tells the constructor to use that
    // parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          photoLimit = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          videoLimit = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          streamingLimit = this.nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // For example, JSON holding only videoLimit leaves mask at 0xfffffffd, so photoLimit and
    // streamingLimit fall back to their null defaults. A key given as explicit JSON null still
    // clears its bit.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CapabilitiesDO(photoLimit = photoLimit,
          videoLimit = videoLimit,
          streamingLimit = streamingLimit)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CapabilitiesDO> = this.constructorRef ?:
          CapabilitiesDO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          photoLimit, // photoLimit: kotlin.Int?
          videoLimit, // videoLimit: kotlin.Int?
          streamingLimit, // streamingLimit: kotlin.Int?
          mask, // mask0
          null // constructor marker
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CapabilitiesDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photoLimit")
    this.nullableIntAdapter.toJson(writer, value_.photoLimit)
    writer.name("videoLimit")
    this.nullableIntAdapter.toJson(writer, value_.videoLimit)
    writer.name("streamingLimit")
    this.nullableIntAdapter.toJson(writer, value_.streamingLimit)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(CapabilitiesDO)") }
}
