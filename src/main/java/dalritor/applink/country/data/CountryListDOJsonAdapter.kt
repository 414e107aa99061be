/*
 * Reads and writes CountryListDO as a JSON object whose only known key is countries. The array
 * goes to an adapter for List<CountryDO> built with Types.newParameterizedType. fromJson skips any
 * other key and yields a null list when countries is absent or null. toJson rejects a null
 * CountryListDO and always calls name for countries.
 */
package dalritor.applink.country.data

import app.account.AccountHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CountryListDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryListDO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("countries")

    /**
     * The parameterized type keeps the element type, so each array element is decoded as a
     * CountryDO and not as a raw map.
     */
    private val nullableListOfCountryDOAdapter: JsonAdapter<List<CountryDO>?> =
        AccountHelpers.adapterForType(
            moshi,
            Types.newParameterizedType(List::class.java, CountryDO::class.java),
            "countries",
            "adapter(...)",
        )

    override fun fromJson(reader: JsonReader): CountryListDO {
        reader.beginObject()

        var countries: List<CountryDO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countries = nullableListOfCountryDOAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CountryListDO(countries = countries)
    }

    override fun toJson(writer: JsonWriter, value_: CountryListDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        nullableListOfCountryDOAdapter.toJson(writer, value_.countries)

        writer.endObject()
    }

    /**
     * 35 equals the length of the label text.
     */
    override fun toString(): String =
        AccountHelpers.newSizedBuilder(35, "GeneratedJsonAdapter(CountryListDO)")
}
