/*
 * Reads and writes CountryDO as a JSON object with the keys iso and name, both through one
 * nullable string adapter. fromJson accepts the keys in any order, skips unknown ones and leaves
 * any absent key as null before calling the constructor, so no defaults constructor is needed.
 * toJson rejects a null CountryDO and calls name for both keys.
 */
package dalritor.applink.country.data

import app.account.AccountHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryDO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("iso", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        AccountHelpers.adapterForClass(moshi, String::class.java, "iso", "adapter(...)")

    override fun fromJson(reader: JsonReader): CountryDO {
        reader.beginObject()

        var iso: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iso = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CountryDO(iso = iso, name = name)
    }

    override fun toJson(writer: JsonWriter, value_: CountryDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iso")
        nullableStringAdapter.toJson(writer, value_.iso)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    /**
     * 31 equals the length of the label text.
     */
    override fun toString(): String =
        AccountHelpers.newSizedBuilder(31, "GeneratedJsonAdapter(CountryDO)")
}
