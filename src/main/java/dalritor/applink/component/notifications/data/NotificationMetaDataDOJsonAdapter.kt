/*
 * Converts the notification metadata JSON object to and from NotificationMetaDataDO. fromJson uses
 * the same scheme as the item adapter, on two keys. It marks which keys were read in a bitmask. It
 * builds the object directly when both keys appeared, and otherwise through the cached reflective
 * defaults constructor. toJson always writes both keys.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NotificationMetaDataDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMetaDataDO>() {
    /**
     * selectName returns index 0 or 1 for these names, matching the two branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expireOn",
            "promotionExpireOn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expireOn")

    @Volatile
    private var constructorRef: Constructor<NotificationMetaDataDO>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NotificationMetaDataDO").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationMetaDataDO {
        // Bit 0 tracks expireOn and bit 1 tracks promotionExpireOn. Each bit is cleared when its
        // key is read.
        var mask = -1
        var expireOn: String? = null
        var promotionExpireOn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { expireOn = nullableStringAdapter.fromJson(reader); mask = mask and
                        1.inv() }
                1 -> { promotionExpireOn = nullableStringAdapter.fromJson(reader); mask = mask and
                        2.inv() }
            }

        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. For example, a body with only expireOn leaves the
        // mask at 0xfffffffe and takes the reflective path, where promotionExpireOn gets its null
        // default.
        return if (mask == 0xfffffffc.toInt()) {
            // All properties were read, use faster constructor without DefaultConstructorMarker
            NotificationMetaDataDO(
                    expireOn = expireOn,
                    promotionExpireOn = promotionExpireOn
            )
        } else {
            // Looked up once and kept in constructorRef. The signature is the two Strings, the int
            // mask and the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: NotificationMetaDataDO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    expireOn, // 0
                    promotionExpireOn, // 1
                    mask,        // mask
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null top-level value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NotificationMetaDataDO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expireOn")
        nullableStringAdapter.toJson(writer, value.expireOn)
        writer.name("promotionExpireOn")
        nullableStringAdapter.toJson(writer, value.promotionExpireOn)
        writer.endObject()
    }
}
