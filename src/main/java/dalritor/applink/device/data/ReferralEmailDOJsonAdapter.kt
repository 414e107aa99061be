/*
 * Converts ReferralEmailDO to and from JSON with Moshi. Reading records each property it sees by
 * clearing its bit in a mask. It then builds the result with the primary constructor when both
 * were present, or otherwise with a cached reflective defaults constructor. Both properties share
 * one string adapter.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralEmailDOJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralEmailDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "ucid"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Cached after the first lookup; volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<ReferralEmailDO>? = null

    override fun fromJson(reader: JsonReader): ReferralEmailDO {
        var email: String? = null
        var ucid: String? = null

        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null still counts as present and clears its bit.
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ucid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both present clears bits 1 and 2 of -1, giving -4. Only email present gives -2 and takes
        // the other branch.
        return if (mask == -4) {
            ReferralEmailDO(
                email = email,
                ucid = ucid
            )
        } else {
            // Parameter types are the two strings, then the int mask and the marker type, in that
            // order.
            val localConstructor: Constructor<ReferralEmailDO> =
                this.constructorRef ?: ReferralEmailDO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Bits still set in mask make the constructor use the default for that property.
            localConstructor.newInstance(
                email,
                ucid,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReferralEmailDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("ucid")
        nullableStringAdapter.toJson(writer, value_.ucid)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(ReferralEmailDO)") }
}
