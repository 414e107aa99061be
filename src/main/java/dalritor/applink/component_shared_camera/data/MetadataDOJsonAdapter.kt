/*
 * Converts MetadataDO to and from a JSON object with four integer limits and a permissions list.
 * fromJson accepts keys in any order and hands each one to the nested Int or List adapter. It also
 * clears one mask bit per key it sees. With all five keys present it calls the constructor
 * directly; otherwise it passes the mask to Kotlin's synthetic default-argument constructor, which
 * it looks up once by reflection and then caches. toJson writes the five names in a fixed order.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MetadataDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataDO>() {
  /**
   * Each name's position here is the index selectName returns, and that index picks both the when
   * branch and the mask bit below, so reordering these names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guestShareLimit",
      "ownerShareLimit", "cameraShareLimit", "ownerCamerasShareLimit", "permissions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "guestShareLimit")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "permissions")

  @Volatile
  private var constructorRef: Constructor<MetadataDO>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MetadataDO").append(')')
  }

  override fun fromJson(reader: JsonReader): MetadataDO {
    var guestShareLimit: Int? = null
    var ownerShareLimit: Int? = null
    var cameraShareLimit: Int? = null
    var ownerCamerasShareLimit: Int? = null
    var permissions: List<String>? = null
    // All bits start set, and reading a key clears its bit (1 through 16 in options order). A
    // repeated key clears the same bit again and its last value wins. An explicit JSON null also
    // clears the bit, so null is kept rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its value are
          // skipped to reach the next key.
          reader.skipValue()
        }
        0 -> {
          guestShareLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          ownerShareLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          cameraShareLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          ownerCamerasShareLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          permissions = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
      }
    }
    reader.endObject()
    // Example: with only guestShareLimit and permissions present, -1 and not 1 and not 16 gives
    // 0xffffffee, which is not 0xffffffe0, so the reflective branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MetadataDO(
          guestShareLimit = guestShareLimit,
          ownerShareLimit = ownerShareLimit,
          cameraShareLimit = cameraShareLimit,
          ownerCamerasShareLimit = ownerCamerasShareLimit,
          permissions = permissions)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          MetadataDO::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          List::class.java,
          Int::class.java,
          DefaultConstructorMarker::class.java
              ).also { this.constructorRef = it }
      // Set bits tell the synthetic constructor to replace the null passed at those positions with
      // the declared default; for 0xffffffee these are the three middle limits.
      return localConstructor.newInstance(
          guestShareLimit,
          ownerShareLimit,
          cameraShareLimit,
          ownerCamerasShareLimit,
          permissions,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MetadataDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guestShareLimit")
    nullableIntAdapter.toJson(writer, value_.guestShareLimit)
    writer.name("ownerShareLimit")
    nullableIntAdapter.toJson(writer, value_.ownerShareLimit)
    writer.name("cameraShareLimit")
    nullableIntAdapter.toJson(writer, value_.cameraShareLimit)
    writer.name("ownerCamerasShareLimit")
    nullableIntAdapter.toJson(writer, value_.ownerCamerasShareLimit)
    writer.name("permissions")
    nullableListOfStringAdapter.toJson(writer, value_.permissions)
    writer.endObject()
  }
}
