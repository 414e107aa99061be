/*
 * Converts ReferralEmailResponseDO to and from JSON with Moshi, consuming any object and always
 * producing an empty instance.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralEmailResponseDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReferralEmailResponseDO>() {
    /**
     * With no names listed, selectName returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): ReferralEmailResponseDO {

        reader.beginObject()
        while (reader.hasNext()) {
            // Every name and value is skipped, so only the object's braces are checked.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralEmailResponseDO()
    }

    /**
     * Writes an empty object; a null value throws.
     */
    override fun toJson(writer: JsonWriter, value_: ReferralEmailResponseDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(ReferralEmailResponseDO)") }
}
