/*
 * Converts HdVideosDO to and from a JSON object with the single key "count", reading it through a
 * nullable Int adapter. fromJson records with a bitmask whether "count" appeared. If it did, the
 * public constructor is called. Otherwise a cached, reflected Kotlin default-argument constructor
 * applies the declared default.
 */
package dalritor.applink.account.data

import app.account.AccountHelpers
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

class HdVideosDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HdVideosDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * Uses the boxed Integer class, so a JSON null is read as a null count instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = AccountHelpers.adapterForClass(
        moshi,
        Int::class.javaObjectType,
        "count",
        "adapter(...)"
    )

    /**
     * Shared across calls; the first call that lacks "count" looks it up, and later calls reuse
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<HdVideosDO>? = null

    override fun fromJson(reader: JsonReader): HdVideosDO {
        // Mask -1 sets bit 0, telling the default constructor to ignore the passed count and use
        // its default; -2 clears that bit.
        var selfDurationIntValue = -1
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    selfDurationIntValue = -2
                }
            }
        }
        reader.endObject()
        // -2 means the defaulted property was present; otherwise the synthetic default constructor fills it in
        return if (selfDurationIntValue == -2) {
            HdVideosDO(
                count = count
            )
        } else {
            var newInstance = constructorRef
            if (newInstance == null) {
                // Looks up HdVideosDO(Integer, int, DefaultConstructorMarker); a failed lookup
                // surfaces as NoSuchMethodException.
                newInstance = HdVideosDO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = newInstance
            }
            newInstance.newInstance(
                count,
                selfDurationIntValue,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HdVideosDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String {
        return AccountHelpers.newSizedBuilder(32, "GeneratedJsonAdapter(HdVideosDO)")
    }
}
