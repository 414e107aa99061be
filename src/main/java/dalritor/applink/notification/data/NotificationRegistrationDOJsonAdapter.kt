/*
 * Converts NotificationRegistrationDO to and from JSON with Moshi, skipping unknown keys. fromJson
 * records in a bitmask which defaulted properties appeared. If both appeared, it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic default-argument constructor, which is found
 * once by reflection and cached, so omitted properties take their declared defaults. toJson writes
 * all three properties.
 */
package dalritor.applink.notification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationRegistrationDOJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationRegistrationDO>() {
    /**
     * Names in order registrationId, type, appType; selectName returns positions 0, 1, 2.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON
    @Volatile
    private var constructorRef: Constructor<NotificationRegistrationDO>? = null

    init {
        val of = JsonReader.Options.of(
            "registrationId", "type", "appType"
        )
        this.options = of
        val adapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "registrationId")
        this.stringAdapter = adapter
    }


    override fun fromJson(reader: JsonReader): NotificationRegistrationDO? {
        reader.beginObject()
        var registrationId: String? = null
        var type: String? = null
        var appType: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        var index: Int

        while (reader.hasNext()) {

            // Unknown names give -1 and are skipped along with their values; a repeated name
            // overwrites the earlier value.
            index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (index == 0) {
                    val fromJson =
                        stringAdapter.fromJson(reader)
                    registrationId = fromJson
                    if (fromJson == null) {
                        throw Util.unexpectedNull(
                            "registrationId",
                            "registrationId",
                            reader
                        )
                    }
                } else {
                    if (index == 1) {
                        val fromJson2 = stringAdapter.fromJson(reader)
                        type = fromJson2
                        // An explicit JSON null throws even though type has a default; only an
                        // absent key uses that default.
                        if (fromJson2 == null) {
                            throw Util.unexpectedNull(
                                "type", "type", reader
                            )
                        }
                        // Clears bit value 2; when appType's bit 4 is also cleared, the mask
                        // becomes -7.
                        mask = mask and 2.inv()
                    } else {
                        if (index == 2) {
                            val fromJson3 = stringAdapter.fromJson(reader)
                            appType = fromJson3
                            if (fromJson3 == null) {
                                throw Util.unexpectedNull(
                                    "appType", "appType", reader
                                )
                            }
                            mask = mask and 4.inv()
                        }
                    }
                }
            }
        }
        reader.endObject()
        // -7 means bits 2 and 4 were both cleared, so the casts below never see null.
        if (mask == -7) {
            // All properties present: no defaults needed
            if (registrationId == null) {
                throw Util.missingProperty(
                    "registrationId", "registrationId", reader
                )
            }
            return NotificationRegistrationDO(registrationId, type as String, appType as String)
        }
        // For example, if only type is present the mask is -3; its still-set bit 4 makes the
        // synthetic constructor use appType's default.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The signature is three Strings, the int mask and Kotlin's DefaultConstructorMarker;
            // concurrent first calls at worst each repeat this lookup.
            localConstructor = NotificationRegistrationDO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // registrationId has no default and no mask bit, so it must be checked on this path too.
        if (registrationId == null) {
            throw Util.missingProperty(
                "registrationId", "registrationId", reader
            )
        }
        // Absent properties go in as null and are replaced by defaults where their mask bit is
        // set; the trailing null fills the marker slot.
        return localConstructor.newInstance(registrationId, type, appType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationRegistrationDO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted properties are written like any other, so the output always carries all three
        // keys.
        writer.beginObject()
        writer.name("registrationId")
        stringAdapter.toJson(writer, value_.registrationId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("appType")
        stringAdapter.toJson(writer, value_.appType)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("NotificationRegistrationDO").append(')')
        return sb.toString()
    }
}
