/*
 * Converts RevokeAccessRequestDO to and from a JSON object with guestEmail and cameraIds keys,
 * skipping any other key. fromJson clears bit 1 for guestEmail and bit 2 for cameraIds as it reads
 * them. With both present it calls the constructor directly; otherwise it passes the mask to
 * Kotlin's synthetic default-argument constructor, which is found once by reflection and cached.
 * toJson writes both names in that order.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RevokeAccessRequestDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RevokeAccessRequestDO>() {
  /**
   * Indexes 0 and 1 here select the when branches and bits 1 and 2 below, so this list and those
   * branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guestEmail", "cameraIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "guestEmail")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cameraIds")

  @Volatile
  private var constructorRef: Constructor<RevokeAccessRequestDO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RevokeAccessRequestDO").append(')')
  }

  override fun fromJson(reader: JsonReader): RevokeAccessRequestDO {
    var guestEmail: String? = null
    var cameraIds: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name in place, so the name is skipped before its value.
          reader.skipValue()
        }
        0 -> {
          guestEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          cameraIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 1 and 2 cleared. Example: {"cameraIds":["a"]} leaves mask0 at -1 and not
    // 2 = 0xfffffffd, so bit 1 stays set and guestEmail takes its default through the reflective
    // call.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RevokeAccessRequestDO(
          guestEmail = guestEmail,
          cameraIds = cameraIds)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RevokeAccessRequestDO::class.java.getDeclaredConstructor(
          String::class.java,
          List::class.java,
          Int::class.java,
          DefaultConstructorMarker::class.java
              ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          guestEmail,
          cameraIds,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RevokeAccessRequestDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guestEmail")
    nullableStringAdapter.toJson(writer, value_.guestEmail)
    writer.name("cameraIds")
    nullableListOfStringAdapter.toJson(writer, value_.cameraIds)
    writer.endObject()
  }
}
