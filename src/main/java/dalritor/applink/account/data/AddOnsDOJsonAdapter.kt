/*
 * Reads and writes AddOnsDO as a JSON object with the single key "hdVideos", passing the nested
 * value to an HdVideosDO adapter. fromJson uses a bitmask to track whether the key appeared. When
 * it did, the public constructor is called. Otherwise a reflected Kotlin default-argument
 * constructor, cached in constructorRef, supplies the declared default.
 */
package dalritor.applink.account.data

import app.account.AccountHelpers
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

class AddOnsDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOnsDO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("hdVideos")
    private val nullableHdVideosDOAdapter: JsonAdapter<HdVideosDO?> = AccountHelpers.adapterForClass(
        moshi,
        HdVideosDO::class.java, "hdVideos", "adapter(...)"
    )

    @Volatile
    private var constructorRef: Constructor<AddOnsDO>? = null

    override fun fromJson(reader: JsonReader): AddOnsDO {
        // Default mask: -1 has every bit set, so bit 0 tells the default constructor to use the
        // default for hdVideos; -2 clears bit 0.
        var selfDurationIntValue = -1
        var hdVideos: HdVideosDO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the non-null adapters, this one accepts a JSON null and stores it as
                    // null.
                    hdVideos = nullableHdVideosDOAdapter.fromJson(reader)
                    selfDurationIntValue = -2
                }
            }
        }
        reader.endObject()
        // -2 means the defaulted property was present; otherwise the synthetic default constructor fills it in
        return if (selfDurationIntValue == -2) {
            AddOnsDO(
                hdVideos
            )
        } else {
            var newInstance = constructorRef
            if (newInstance == null) {
                // The signature is the property type, an Int mask and the default constructor
                // marker; the marker argument is passed as null.
                newInstance = AddOnsDO::class.java.getDeclaredConstructor(
                    HdVideosDO::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = newInstance
            }
            newInstance.newInstance(
                hdVideos,
                selfDurationIntValue,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddOnsDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hdVideos")
        nullableHdVideosDOAdapter.toJson(writer, value_.hdVideos)
        writer.endObject()
    }

    override fun toString(): String {
        return AccountHelpers.newSizedBuilder(30, "GeneratedJsonAdapter(AddOnsDO)")
    }
}
