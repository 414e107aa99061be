/*
 * Converts UserGroupDO to and from a JSON object through Moshi. fromJson matches each key against
 * a fixed option list and stores the value in a local variable. For each defaulted parameter it
 * reads, it also clears a bit in a mask. The final mask decides between the plain constructor and
 * a cached reflective call to the Kotlin defaults constructor. toJson writes every property back
 * under the same seven names, in declaration order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

internal class UserGroupDOJsonAdapter(moshi: Moshi) : JsonAdapter<UserGroupDO>() {
  /**
   * The order of these keys must match the when branches in fromJson, because selectName returns
   * an index into this list. Reordering the list would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "groupName", "owner",
      "ownerFullName", "memberCount", "isLocked", "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "memberCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLocked")

  /**
   * The defaults constructor is looked up the first time it is needed and then reused. It is
   * volatile so that a reference cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UserGroupDO>? = null

  /**
   * A capacity of 33 is exactly the length of the built label.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserGroupDO").append(')') }

  override fun fromJson(reader: JsonReader): UserGroupDO {
    var id: String? = null
    var groupName: String? = null
    var owner: String? = null
    var ownerFullName: String? = null
    // These placeholders are not the class defaults. If memberCount is absent, its mask bit stays
    // set and the defaults constructor puts in 1, ignoring this 0.
    var memberCount: Int? = 0
    var isLocked: Boolean? = false
    var createdAt: String? = null
    // Every bit starts set, which means use the default. Bit 4 stands for memberCount and bit 5
    // for isLocked, matching their parameter positions.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value. An explicit null and an absent key both
        // leave null.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> groupName = nullableStringAdapter.fromJson(reader)
        2 -> owner = nullableStringAdapter.fromJson(reader)
        3 -> ownerFullName = nullableStringAdapter.fromJson(reader)
        4 -> {
          // memberCount has a non-null type, so a JSON null fails here rather than falling back to
          // the default.
          memberCount = intAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'memberCount' was null at ${reader.path}")

          // Unset the mask bit to indicate this value was explicitly set
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          isLocked = booleanAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'isLocked' was null at ${reader.path}")

          // Unset the mask bit to indicate this value was explicitly set
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> createdAt = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, which is reached only when both memberCount and
    // isLocked were read. Example: an object with only memberCount leaves the mask at 0xffffffef,
    // so the else branch runs and isLocked defaults to false.
    return if (mask == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UserGroupDO(
        id = id,
        groupName = groupName,
        owner = owner,
        ownerFullName = ownerFullName,
        memberCount = memberCount!!,
        isLocked = isLocked!!,
        createdAt = createdAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          UserGroupDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }

      // The trailing mask tells the constructor which parameters to replace with defaults, and the
      // null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
        id,
        groupName,
        owner,
        ownerFullName,
        memberCount,
        isLocked,
        createdAt,
        mask,
        null
      )
    }
  }

  /**
   * Always writes all seven names. A null value throws, so callers must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: UserGroupDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("groupName")
    nullableStringAdapter.toJson(writer, value.groupName)

    writer.name("owner")
    nullableStringAdapter.toJson(writer, value.owner)

    writer.name("ownerFullName")
    nullableStringAdapter.toJson(writer, value.ownerFullName)

    writer.name("memberCount")
    intAdapter.toJson(writer, value.memberCount)

    writer.name("isLocked")
    booleanAdapter.toJson(writer, value.isLocked)

    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)

    writer.endObject()
  }
}
