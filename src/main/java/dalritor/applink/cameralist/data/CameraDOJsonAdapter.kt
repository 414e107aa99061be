/*
 * Converts CameraDO to and from a JSON object for Moshi. The constructor gets one delegate adapter
 * per property type from the given Moshi. fromJson matches each incoming name against a fixed
 * option list, reads the value with the matching delegate and records in a bit mask which
 * properties appeared. That mask then picks either the plain constructor or a reflective call to
 * the Kotlin defaults constructor, which is cached after its first lookup. toJson writes the same
 * properties in the same order through the same delegates.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CameraDOJsonAdapter(moshi: Moshi) : JsonAdapter<CameraDO>() {
  /**
   * Option indexes follow this order, so index n here must match case n in fromJson and bit 1 shl
   * n in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id","status",
      "config","alerts","subscriptions","commands","isCellular","dataMatrixKey",
      "ucid","jtMigration","activationDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStatusDOAdapter: JsonAdapter<StatusDO?> = moshi.adapter(StatusDO::class.java,
      emptySet(), "status")

  private val nullableConfigDOAdapter: JsonAdapter<ConfigDO?> = moshi.adapter(ConfigDO::class.java,
      emptySet(), "config")

  private val nullableAlertsDOAdapter: JsonAdapter<AlertsDO?> = moshi.adapter(AlertsDO::class.java,
      emptySet(), "alerts")

  /**
   * Built from a parameterized type so that the delegate decodes each element as
   * TransmissionSubscriptionDO rather than as an untyped value.
   */
  private val nullableListOfTransmissionSubscriptionDOAdapter:
      JsonAdapter<List<TransmissionSubscriptionDO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TransmissionSubscriptionDO::class.java), emptySet(), "subscriptions")

  private val nullableCommandsDOAdapter: JsonAdapter<CommandsDO?> =
      moshi.adapter(CommandsDO::class.java, emptySet(), "commands")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be read as null instead of
   * failing as it would for a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCellular")

  private val nullableJtMigrationDOAdapter: JsonAdapter<JtMigrationDO?> =
      moshi.adapter(JtMigrationDO::class.java, emptySet(), "jtMigration")

  /**
   * Lazily cached defaults constructor. Concurrent first calls may each look it up, and whichever
   * one is stored last is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<CameraDO>? = null

  override fun fromJson(reader: JsonReader): CameraDO? {
    reader.beginObject()
    var id: String? = null
    var status: StatusDO? = null
    var config: ConfigDO? = null
    var alerts: AlertsDO? = null
    var subscriptions: List<TransmissionSubscriptionDO>? = null
    var commands: CommandsDO? = null
    var isCellular: Boolean? = null
    var dataMatrixKey: String? = null
    var ucid: String? = null
    var jtMigration: JtMigrationDO? = null
    var activationDate: String? = null
    // Starts with all 32 bits set. Reading a property clears its bit, so a set bit among the low
    // 11 means that property was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      // If a name repeats, the later value overwrites the earlier one and the same mask bit is
      // cleared again.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property counts as present and is
          // passed on as null.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          status = nullableStatusDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          config = nullableConfigDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          alerts = nullableAlertsDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          subscriptions = nullableListOfTransmissionSubscriptionDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          commands = nullableCommandsDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          isCellular = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          dataMatrixKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          ucid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          jtMigration = nullableJtMigrationDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          activationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        -1 -> {
          // Unknown names and their values, including nested objects or arrays, are skipped rather
          // than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When some fields were absent, the synthetic defaults constructor fills them in from the mask.
    return if (mask0 == 0xfffff800.toInt()) {
      // Reached only when all 11 low bits are cleared, giving mask0 equal to 0xFFFFF800, which
      // means every property appeared.
      CameraDO(id, status, config, alerts, subscriptions, commands, isCellular, dataMatrixKey,
          ucid, jtMigration, activationDate)
    } else {
      // The parameter list mirrors the Kotlin defaults constructor: the 11 properties in
      // declaration order, then the int mask and a DefaultConstructorMarker. Any change to
      // CameraDO's properties needs the same change here.
      val localConstructor = constructorRef ?: CameraDO::class.java.getDeclaredConstructor(
          String::class.java, StatusDO::class.java, ConfigDO::class.java, AlertsDO::class.java, List::class.java, CommandsDO::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, JtMigrationDO::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { constructorRef = it }
      // Example: JSON with only id and ucid clears bits 0x1 and 0x100, giving 0xFFFFFEFE. The
      // remaining set bits 1–7, 9 and 10 make the constructor use defaults for those nine
      // properties.
      localConstructor.newInstance(
          id,
          status,
          config,
          alerts,
          subscriptions,
          commands,
          isCellular,
          dataMatrixKey,
          ucid,
          jtMigration,
          activationDate,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in option order. Whether a null value produces a name plus null depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CameraDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStatusDOAdapter.toJson(writer, value_.status)
    writer.name("config")
    nullableConfigDOAdapter.toJson(writer, value_.config)
    writer.name("alerts")
    nullableAlertsDOAdapter.toJson(writer, value_.alerts)
    writer.name("subscriptions")
    nullableListOfTransmissionSubscriptionDOAdapter.toJson(writer, value_.subscriptions)
    writer.name("commands")
    nullableCommandsDOAdapter.toJson(writer, value_.commands)
    writer.name("isCellular")
    nullableBooleanAdapter.toJson(writer, value_.isCellular)
    writer.name("dataMatrixKey")
    nullableStringAdapter.toJson(writer, value_.dataMatrixKey)
    writer.name("ucid")
    nullableStringAdapter.toJson(writer, value_.ucid)
    writer.name("jtMigration")
    nullableJtMigrationDOAdapter.toJson(writer, value_.jtMigration)
    writer.name("activationDate")
    nullableStringAdapter.toJson(writer, value_.activationDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("CameraDO").append(')')
  }
}
