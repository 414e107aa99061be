/*
 * Reads and writes UpdateDO as a JSON object with the five keys name, label, type, disabled and
 * isSet, all nullable. fromJson records which keys appeared in a bit mask. It builds the object
 * directly when all five did, and otherwise through a defaults constructor that it finds by
 * reflection and caches. toJson writes all five keys in a fixed order and rejects a null value.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class UpdateDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateDO>() {
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UpdateDO").append(')')
  }

  /**
   * Filled on the first fromJson call that misses a key and reused afterwards; volatile so other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateDO>? = null

  /**
   * The index selectName returns is the position in this list, so the order here must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "type",
      "disabled", "isSet")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "disabled")

  public override fun fromJson(reader: JsonReader): UpdateDO {
      var localName: String? = null
      var localLabel: String? = null
      var localType: String? = null
      var localDisabled: Boolean? = null
      var localIsSet: Boolean? = null
      // One bit per parameter; a cleared bit means the value was present in the JSON.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          // Keys may come in any order, and a repeated key overwrites the earlier value. An
          // explicit JSON null still clears the key's bit, so null is passed to the constructor
          // instead of the default.
          when (reader.selectName(options)) {
              0 ->  {
                  localName = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
              }
              1 ->  {
                  localLabel = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
              }
              2 ->  {
                  localType = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
              }
              3 ->  {
                  localDisabled = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
              }
              4 ->  {
                  localIsSet = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0x10.inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Clearing bits 0 to 4 of -1 leaves -32. With only name and label present the mask is -4, so
      // the bits for type, disabled and isSet stay set and those three take their defaults.
      if (mask0 == -32) {
          // All parameters were present, invoke the constructor directly.
          return UpdateDO(
              name = localName,
              label = localLabel,
              type = localType,
              disabled = localDisabled,
              isSet = localIsSet
          )
      }
      // Missing parameters keep their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<UpdateDO> = this.constructorRef
          ?: UpdateDO::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          localName,
          localLabel,
          localType,
          localDisabled,
          localIsSet,
          mask0,
          null
      )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateDO?) {
      // There is no null handling here, so a null value ends in an exception rather than a JSON
      // null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("label")
      nullableStringAdapter.toJson(writer, value_.label)
      writer.name("type")
      nullableStringAdapter.toJson(writer, value_.type)
      writer.name("disabled")
      nullableBooleanAdapter.toJson(writer, value_.disabled)
      writer.name("isSet")
      nullableBooleanAdapter.toJson(writer, value_.isSet)
      writer.endObject()
  }
}
