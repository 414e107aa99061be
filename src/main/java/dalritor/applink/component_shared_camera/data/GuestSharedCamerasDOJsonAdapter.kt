/*
 * Reads and writes GuestSharedCamerasDO as JSON. Each recognised key is decoded by one of two
 * shared adapters, and the key's bit is cleared in a mask. A fully cleared mask builds the object
 * directly. Otherwise a cached reflective constructor applies the null defaults for the missing
 * keys. Writing always emits all five keys in the same order as the options table.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GuestSharedCamerasDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestSharedCamerasDO>() {
  /**
   * The indexes 0 to 4 that selectName returns follow this order, and the branches in fromJson
   * rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cameraId", "name", "model",
      "permissions", "sharedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cameraId")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "permissions")

  /**
   * Holds the defaults constructor after its first lookup, so later partial payloads skip the
   * reflection search.
   */
  @Volatile private var constructorRef: Constructor<GuestSharedCamerasDO>? = null

  override fun fromJson(reader: JsonReader): GuestSharedCamerasDO {
    var cameraId: String? = null
    var name: String? = null
    var model: String? = null
    var permissions: List<String>? = null
    var sharedAt: String? = null
    // Begins as all ones; each matched key clears its own bit, and a repeated key simply
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cameraId = nullableStringAdapter.fromJson(reader)
          // 0xFFFFFFFE is the complement of 1, so only bit 0 is cleared; the later constants clear
          // bits 1 to 4 in the same way.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          model = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          permissions = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          sharedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 has bits 0 to 4 cleared, which happens only when all five keys were present.
    return if (mask0 == 0xFFFFFFE0.toInt()) {
      GuestSharedCamerasDO(
        cameraId = cameraId,
        name = name,
        model = model,
        permissions = permissions,
        sharedAt = sharedAt,
      )
    } else {
      // Some fields were absent: the synthetic defaults constructor fills them from the mask
      val localConstructor = this.constructorRef ?: GuestSharedCamerasDO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, JSON holding just cameraId and sharedAt leaves mask 0xFFFFFFEE, so name,
      // model and permissions get their null defaults. The trailing null fills the marker
      // parameter.
      localConstructor.newInstance(cameraId, name, model, permissions, sharedAt, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GuestSharedCamerasDO?) {
    // Only non-null objects are written; callers that need nulls must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cameraId")
    nullableStringAdapter.toJson(writer, value.cameraId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.model)
    writer.name("permissions")
    nullableListOfStringAdapter.toJson(writer, value.permissions)
    writer.name("sharedAt")
    nullableStringAdapter.toJson(writer, value.sharedAt)
    writer.endObject()
  }

  /**
   * 42 equals 21 prefix characters, 20 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("GuestSharedCamerasDO").append(')') }
}
