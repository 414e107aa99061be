/*
 * Converts between JSON objects and DraneNexDO by matching each key against a fixed option list
 * and reading its value with one of four shared nullable adapters. fromJson records which keys it
 * saw in a bit mask. When all sixteen appear, it calls the primary constructor directly. Otherwise
 * it calls Kotlin's synthetic defaults constructor, which is found once by reflection and then
 * cached, so absent keys take the class's declared defaults. toJson writes every property back
 * under the same sixteen names, in the same order.
 */
package dalritor.applink.dranenex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
/**
 * Reads and writes DraneNexDO as one flat JSON object with sixteen fields. Each field goes
 * through a nullable adapter, so JSON null is accepted for every one of them.
 */
class DraneNexDOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraneNexDO>() {
  /**
   * Order matters here: selectName returns a key's position in this list, and fromJson uses that
   * position both as its branch and as the mask bit it clears. Reordering these names would
   * therefore misroute values and shift bits against the constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isActive", "isFree", "photoCountPerMonth",
      "pricePerMonthIfPaidPerMonth", "pricePerMonthIfPaidAnnually",
      "pricePerMonthIfPaidPerMonthInsidersClub", "pricePerMonthIfPaidAnnuallyInsidersClub",
      "pricePerYearInsidersClub", "pricePerYear", "rebateIfPaidAnnually", "isUpgradable",
      "isDowngradable", "isSelectable", "showBanner")

  /**
   * One adapter per value type is shared by every field of that type; the third argument names
   * only the first such field.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed java.lang.Boolean, so the adapter can yield null; the Int
   * and Double adapters below do the same.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "photoCountPerMonth")

  private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "pricePerMonthIfPaidPerMonth")

  @Volatile
  private var constructorRef: Constructor<DraneNexDO>? = null

  /**
   * A capacity of 40 covers the 32-character result, so the builder never has to grow.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("DraneNexDO").append(')')
  }

  /**
   * A key repeated in the JSON overwrites the earlier value. An explicit JSON null still counts as
   * present, so it clears its bit and overrides the declared default.
   */
  override fun fromJson(reader: JsonReader): DraneNexDO? {
    var routeId: String? = null
    var name: String? = null
    var active: Boolean? = null
    var isFree: Boolean? = null
    var photoCountPerMonth: Int? = null
    var pricePerMonthIfPaidPerMonth: Double? = null
    var pricePerMonthIfPaidAnnually: Double? = null
    var pricePerMonthIfPaidPerMonthInsidersClub: Double? = null
    var pricePerMonthIfPaidAnnuallyInsidersClub: Double? = null
    var pricePerYearInsidersClub: Double? = null
    var pricePerYear: Double? = null
    var rebateIfPaidAnnually: Int? = null
    var isUpgradable: Boolean? = null
    var isDowngradable: Boolean? = null
    var isSelectable: Boolean? = null
    var showBanner: String? = null
    // Starts with all 32 bits set, and key i clears bit i. Example: an object with only id and
    // name gives -1 and ~1 and ~2 = 0xfffffffc, which is not 0xffff0000, so the defaults path runs
    // with bits 2 to 15 still set for the fourteen missing keys.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped so that the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          routeId = nullableStringAdapter.fromJson(reader)
          // Clears bit 0; each later branch clears the bit equal to its option index, from
          // 0xfffffffd for bit 1 up to 0xffff7fff for bit 15.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isFree = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          photoCountPerMonth = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          pricePerMonthIfPaidPerMonth = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          pricePerMonthIfPaidAnnually = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          pricePerMonthIfPaidPerMonthInsidersClub = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          pricePerMonthIfPaidAnnuallyInsidersClub = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          pricePerYearInsidersClub = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          pricePerYear = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          rebateIfPaidAnnually = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          isUpgradable = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          isDowngradable = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          isSelectable = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          showBanner = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Every field was read: use the primary constructor, otherwise the defaults constructor with the mask.
    return if (mask == 0xffff0000.toInt()) {
      DraneNexDO(
          id = routeId,
          name = name,
          isActive = active,
          isFree = isFree,
          photoCountPerMonth = photoCountPerMonth,
          pricePerMonthIfPaidPerMonth = pricePerMonthIfPaidPerMonth,
          pricePerMonthIfPaidAnnually = pricePerMonthIfPaidAnnually,
          pricePerMonthIfPaidPerMonthInsidersClub = pricePerMonthIfPaidPerMonthInsidersClub,
          pricePerMonthIfPaidAnnuallyInsidersClub = pricePerMonthIfPaidAnnuallyInsidersClub,
          pricePerYearInsidersClub = pricePerYearInsidersClub,
          pricePerYear = pricePerYear,
          rebateIfPaidAnnually = rebateIfPaidAnnually,
          isUpgradable = isUpgradable,
          isDowngradable = isDowngradable,
          isSelectable = isSelectable,
          showBanner = showBanner
      )
    } else {
      // Uses the cached constructor if there is one. Otherwise it looks up the constructor whose
      // parameters are the sixteen boxed property types followed by a primitive int mask and
      // Moshi's DEFAULT_CONSTRUCTOR_MARKER type, then caches it.
      val localConstructor: Constructor<DraneNexDO>? = this.constructorRef ?:
          DraneNexDO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments must follow the parameter order above. Each set bit in the mask makes the
      // parameter at that position take its default, and the trailing null fills the marker slot.
      val localInstance = localConstructor!!.newInstance(routeId, name, active, isFree,
          photoCountPerMonth, pricePerMonthIfPaidPerMonth, pricePerMonthIfPaidAnnually,
          pricePerMonthIfPaidPerMonthInsidersClub, pricePerMonthIfPaidAnnuallyInsidersClub,
          pricePerYearInsidersClub, pricePerYear, rebateIfPaidAnnually, isUpgradable, isDowngradable,
          isSelectable, showBanner, mask, null)
      localInstance
    }
  }

  /**
   * Writes all sixteen names in option order and passes nulls on to the nullable adapters. Whether
   * a null property appears as JSON null or is left out depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: DraneNexDO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("isFree")
    nullableBooleanAdapter.toJson(writer, value_.isFree)
    writer.name("photoCountPerMonth")
    nullableIntAdapter.toJson(writer, value_.photoCountPerMonth)
    writer.name("pricePerMonthIfPaidPerMonth")
    nullableDoubleAdapter.toJson(writer, value_.pricePerMonthIfPaidPerMonth)
    writer.name("pricePerMonthIfPaidAnnually")
    nullableDoubleAdapter.toJson(writer, value_.pricePerMonthIfPaidAnnually)
    writer.name("pricePerMonthIfPaidPerMonthInsidersClub")
    nullableDoubleAdapter.toJson(writer, value_.pricePerMonthIfPaidPerMonthInsidersClub)
    writer.name("pricePerMonthIfPaidAnnuallyInsidersClub")
    nullableDoubleAdapter.toJson(writer, value_.pricePerMonthIfPaidAnnuallyInsidersClub)
    writer.name("pricePerYearInsidersClub")
    nullableDoubleAdapter.toJson(writer, value_.pricePerYearInsidersClub)
    writer.name("pricePerYear")
    nullableDoubleAdapter.toJson(writer, value_.pricePerYear)
    writer.name("rebateIfPaidAnnually")
    nullableIntAdapter.toJson(writer, value_.rebateIfPaidAnnually)
    writer.name("isUpgradable")
    nullableBooleanAdapter.toJson(writer, value_.isUpgradable)
    writer.name("isDowngradable")
    nullableBooleanAdapter.toJson(writer, value_.isDowngradable)
    writer.name("isSelectable")
    nullableBooleanAdapter.toJson(writer, value_.isSelectable)
    writer.name("showBanner")
    nullableStringAdapter.toJson(writer, value_.showBanner)
    writer.endObject()
  }
}
