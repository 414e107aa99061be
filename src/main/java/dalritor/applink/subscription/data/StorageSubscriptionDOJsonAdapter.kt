/*
 * Converts StorageSubscriptionDO to and from JSON with Moshi, handing each field to a per-type
 * adapter built once in the constructor. Reading collects the ten keys into locals and records in
 * a bit mask which ones appeared. The mask then decides between the plain constructor and Kotlin's
 * default-argument constructor, which is found by reflection once and cached. Writing emits all
 * ten keys in declaration order and refuses a null object.
 */
package dalritor.applink.subscription.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import dalritor.applink.soldavik.data.SoldaVikDO
import com.squareup.moshi.internal.Util

class StorageSubscriptionDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorageSubscriptionDO>() {
  @Volatile
  private var constructorRef: Constructor<StorageSubscriptionDO>? = null

  /**
   * Key order here fixes the index selectName returns in fromJson and the bit each key clears in
   * mask0, so adding or reordering keys means changing all three together.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "isActive", "isAutoRenew",
        "isFree", "plan", "isTrial", "startDateBillingCycle", "endDateBillingCycle",
        "favoriteCount", "cameras")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  private val nullableSoldaVikDOAdapter: JsonAdapter<SoldaVikDO?> =
    moshi.adapter(SoldaVikDO::class.java, emptySet(), "plan")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "favoriteCount")

  /**
   * Built from a parameterized List type, so each element is read and written by Moshi's adapter
   * for StorageSubscriptionCameraDO.
   */
  private val nullableListOfStorageSubscriptionCameraDOAdapter:
      JsonAdapter<List<StorageSubscriptionCameraDO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          StorageSubscriptionCameraDO::class.java), emptySet(), "cameras")

  override fun fromJson(reader: JsonReader): StorageSubscriptionDO {
    var id: String? = null
    var isActive: Boolean? = null
    var isAutoRenew: Boolean? = null
    var isFree: Boolean? = null
    var plan: SoldaVikDO? = null
    var isTrial: Boolean? = null
    var startDateBillingCycle: String? = null
    var endDateBillingCycle: String? = null
    var favoriteCount: Int? = null
    var cameras: List<StorageSubscriptionCameraDO>? = null
    // each bit still set marks a field that was absent from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means the key is not in options, so its name and value are skipped. An explicit
      // JSON null still counts as present and clears its bit. If a key repeats, its last value
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          isAutoRenew = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          isFree = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          plan = nullableSoldaVikDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isTrial = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          startDateBillingCycle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          endDateBillingCycle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          favoriteCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          cameras = nullableListOfStorageSubscriptionCameraDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all ten low bits from -1 gives -1024 (~0x3FF). With only "id" and "cameras"
    // present, mask0 is ~0x201 = -514, so the else branch runs.
    if (mask0 == -1024) {
      // every field was present, so the primary constructor is enough
      return StorageSubscriptionDO(
          id = id,
          isActive = isActive,
          isAutoRenew = isAutoRenew,
          isFree = isFree,
          plan = plan,
          isTrial = isTrial,
          startDateBillingCycle = startDateBillingCycle,
          endDateBillingCycle = endDateBillingCycle,
          favoriteCount = favoriteCount,
          cameras = cameras,
      )
    } else {
      // absent fields are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<StorageSubscriptionDO> = this.constructorRef
          ?: StorageSubscriptionDO::class.java.getDeclaredConstructor(
              String::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              SoldaVikDO::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // The parameter types above and these arguments must follow the declared field order, then
      // the mask, then a null marker. Kotlin's default-argument constructor replaces each
      // parameter whose bit is still set in mask0 with its default, which is null for every field
      // here.
      return localConstructor.newInstance(
          id,
          isActive,
          isAutoRenew,
          isFree,
          plan,
          isTrial,
          startDateBillingCycle,
          endDateBillingCycle,
          favoriteCount,
          cameras,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StorageSubscriptionDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still handed to their adapters. Whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("isAutoRenew")
    nullableBooleanAdapter.toJson(writer, value_.isAutoRenew)
    writer.name("isFree")
    nullableBooleanAdapter.toJson(writer, value_.isFree)
    writer.name("plan")
    nullableSoldaVikDOAdapter.toJson(writer, value_.plan)
    writer.name("isTrial")
    nullableBooleanAdapter.toJson(writer, value_.isTrial)
    writer.name("startDateBillingCycle")
    nullableStringAdapter.toJson(writer, value_.startDateBillingCycle)
    writer.name("endDateBillingCycle")
    nullableStringAdapter.toJson(writer, value_.endDateBillingCycle)
    writer.name("favoriteCount")
    nullableIntAdapter.toJson(writer, value_.favoriteCount)
    writer.name("cameras")
    nullableListOfStorageSubscriptionCameraDOAdapter.toJson(writer, value_.cameras)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StorageSubscriptionDO)"
}
