/*
 * Converts SoldaVikDO to and from a JSON object key by key, using Moshi's streaming JsonReader and
 * JsonWriter. The constructor fetches one delegate adapter per value type from the given Moshi, so
 * all Int? properties share one adapter and both SoldaVikFilterDO properties share another.
 * Reading matches each key against a fixed options table and keeps the value in a local, and the
 * object is built only after the closing brace. Writing emits the seventeen keys in declaration
 * order, whatever order the input had.
 */
package dalritor.applink.soldavik.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoldaVikDOJsonAdapter(moshi: Moshi) : JsonAdapter<SoldaVikDO>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on it: "price" sits at index 5, so branch 5 reads it. Inserting or reordering a name shifts
     * every later index, and each branch must follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isActive", "name", "isFree",
        "historyMonths", "price", "hdPhotosIncluded", "photoDraneNexDiscountPercent",
        "dalritorStoreDiscountPercent", "hdPhotosDiscountPercent", "hdVideosDiscountPercent", "filters",
        "notifications", "favoriteLimit", "isInternational", "isUpgradable", "isDowngradable")
    /**
     * The trailing name only labels Moshi's error if lookup fails; the same adapter also serves
     * name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isActive")
    /**
     * javaObjectType requests the boxed java.lang.Integer adapter, which can carry null, not the
     * primitive int one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "historyMonths")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "price")
    private val nullableSoldaVikFilterDOAdapter: JsonAdapter<SoldaVikFilterDO?> =
        moshi.adapter(SoldaVikFilterDO::class.java, emptySet(), "filters")

    /**
     * Capacity 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "SoldaVikDO", 1
     * for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SoldaVikDO").append(')')
    }

    override fun fromJson(reader: JsonReader): SoldaVikDO {
        // Each local starts null, so a key missing from the input reaches the constructor as null.
        var id: String? = null
        var isActive: Boolean? = null
        var name: String? = null
        var isFree: Boolean? = null
        var historyMonths: Int? = null
        var price: Double? = null
        var hdPhotosIncluded: Int? = null
        var photoDraneNexDiscountPercent: Int? = null
        var dalritorStoreDiscountPercent: Int? = null
        var hdPhotosDiscountPercent: Int? = null
        var hdVideosDiscountPercent: Int? = null
        var filters: SoldaVikFilterDO? = null
        var notifications: SoldaVikFilterDO? = null
        var favoriteLimit: Int? = null
        var isInternational: Boolean? = null
        var isUpgradable: Boolean? = null
        var isDowngradable: Boolean? = null
        // beginObject fails unless the next token opens an object, so a top-level array or scalar
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each recognized key overwrites its local, so a key repeated in the input keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> isActive = nullableBooleanAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> isFree = nullableBooleanAdapter.fromJson(reader)
                4 -> historyMonths = nullableIntAdapter.fromJson(reader)
                5 -> price = nullableDoubleAdapter.fromJson(reader)
                6 -> hdPhotosIncluded = nullableIntAdapter.fromJson(reader)
                7 -> photoDraneNexDiscountPercent = nullableIntAdapter.fromJson(reader)
                8 -> dalritorStoreDiscountPercent = nullableIntAdapter.fromJson(reader)
                9 -> hdPhotosDiscountPercent = nullableIntAdapter.fromJson(reader)
                10 -> hdVideosDiscountPercent = nullableIntAdapter.fromJson(reader)
                11 -> filters = nullableSoldaVikFilterDOAdapter.fromJson(reader)
                12 -> notifications = nullableSoldaVikFilterDOAdapter.fromJson(reader)
                13 -> favoriteLimit = nullableIntAdapter.fromJson(reader)
                14 -> isInternational = nullableBooleanAdapter.fromJson(reader)
                15 -> isUpgradable = nullableBooleanAdapter.fromJson(reader)
                16 -> isDowngradable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName drops it and
                    // skipValue discards its value, nested arrays or objects included; "extra":
                    // [1, 2] is passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments go by position in SoldaVikDO's declaration order, and many neighbours are
        // Int?, so swapping hdPhotosDiscountPercent and hdVideosDiscountPercent here would still
        // compile but cross the values.
        return SoldaVikDO(id, isActive, name, isFree, historyMonths, price, hdPhotosIncluded, photoDraneNexDiscountPercent, dalritorStoreDiscountPercent, hdPhotosDiscountPercent, hdVideosDiscountPercent, filters, notifications, favoriteLimit, isInternational, isUpgradable, isDowngradable)
    }

    override fun toJson(writer: JsonWriter, value_: SoldaVikDO?) {
        // Null is rejected here; a caller that must write null wraps this adapter with nullSafe(),
        // which handles null first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Every name is written even for a null value; with the writer's default serializeNulls
        // off, Moshi drops both the name and the null.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isFree")
        nullableBooleanAdapter.toJson(writer, value_.isFree)
        writer.name("historyMonths")
        nullableIntAdapter.toJson(writer, value_.historyMonths)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("hdPhotosIncluded")
        nullableIntAdapter.toJson(writer, value_.hdPhotosIncluded)
        writer.name("photoDraneNexDiscountPercent")
        nullableIntAdapter.toJson(writer, value_.photoDraneNexDiscountPercent)
        writer.name("dalritorStoreDiscountPercent")
        nullableIntAdapter.toJson(writer, value_.dalritorStoreDiscountPercent)
        writer.name("hdPhotosDiscountPercent")
        nullableIntAdapter.toJson(writer, value_.hdPhotosDiscountPercent)
        writer.name("hdVideosDiscountPercent")
        nullableIntAdapter.toJson(writer, value_.hdVideosDiscountPercent)
        writer.name("filters")
        nullableSoldaVikFilterDOAdapter.toJson(writer, value_.filters)
        writer.name("notifications")
        nullableSoldaVikFilterDOAdapter.toJson(writer, value_.notifications)
        writer.name("favoriteLimit")
        nullableIntAdapter.toJson(writer, value_.favoriteLimit)
        writer.name("isInternational")
        nullableBooleanAdapter.toJson(writer, value_.isInternational)
        writer.name("isUpgradable")
        nullableBooleanAdapter.toJson(writer, value_.isUpgradable)
        writer.name("isDowngradable")
        nullableBooleanAdapter.toJson(writer, value_.isDowngradable)
        writer.endObject()
    }
}
