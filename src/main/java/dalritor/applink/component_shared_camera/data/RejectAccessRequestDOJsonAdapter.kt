/*
 * Converts RejectAccessRequestDO to and from a JSON object whose only known key is cameraIds; any
 * other key is skipped. fromJson records in bit 1 of a mask whether cameraIds appeared. If it did,
 * the constructor is called directly; if not, Kotlin's synthetic default-argument constructor is
 * invoked, cached after the first reflective lookup, so the class default applies. toJson always
 * writes cameraIds.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RejectAccessRequestDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RejectAccessRequestDO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cameraIds")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cameraIds")

  @Volatile
  private var constructorRef: Constructor<RejectAccessRequestDO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RejectAccessRequestDO").append(')')
  }

  override fun fromJson(reader: JsonReader): RejectAccessRequestDO {
    var cameraIds: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cameraIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 1 cleared, which is reached whenever cameraIds appeared, even as
    // JSON null; an object such as {} leaves mask0 at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RejectAccessRequestDO(
          cameraIds = cameraIds)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RejectAccessRequestDO::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.java,
          DefaultConstructorMarker::class.java
              ).also { this.constructorRef = it }
      // With bit 1 set in mask0, the constructor uses cameraIds' default, which is null, so {} and
      // {"cameraIds":null} give equal objects.
      return localConstructor.newInstance(
          cameraIds,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RejectAccessRequestDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cameraIds")
    nullableListOfStringAdapter.toJson(writer, value_.cameraIds)
    writer.endObject()
  }
}
