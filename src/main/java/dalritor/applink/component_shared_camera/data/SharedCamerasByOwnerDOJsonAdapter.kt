/*
 * Converts SharedCamerasByOwnerDO to and from a JSON object with six keys: five nullable strings
 * and a list of GuestSharedCamerasDO. fromJson accepts the keys in any order through the options
 * table. It passes each value to one of two nested adapters, records in a bitmask which keys
 * appeared and skips unknown keys. That mask chooses between the primary constructor and a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all six
 * keys in a fixed order through the same nested adapters.
 */
package dalritor.applink.component_shared_camera.data

import app.account.AccountHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SharedCamerasByOwnerDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SharedCamerasByOwnerDO>() {
    /**
     * Indices 0 to 5 match the when branches in fromJson and the bits 1, 2, 4, 8, 0x10 and 0x20,
     * so reordering these names would send values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ownerUserId",
            "ownerName",
            "guestUserEmail",
            "status",
            "acceptedAt",
            "sharedCameras",
        )

    /**
     * This one adapter reads and writes all five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        AccountHelpers.adapterForClass(moshi, String::class.java, "ownerUserId", "adapter(...)")

    private val nullableListOfGuestSharedCamerasDOAdapter: JsonAdapter<List<GuestSharedCamerasDO>?> =
        AccountHelpers.adapterForType(
            moshi,
            Types.newParameterizedType(List::class.java, GuestSharedCamerasDO::class.java),
            "sharedCameras",
            "adapter(...)",
        )

    @Volatile
    private var constructorRef: Constructor<SharedCamerasByOwnerDO>? = null

    override fun fromJson(reader: JsonReader): SharedCamerasByOwnerDO {
        reader.beginObject()

        var ownerUserId: String? = null
        var ownerName: String? = null
        var guestUserEmail: String? = null
        var status: String? = null
        var acceptedAt: String? = null
        var sharedCameras: List<GuestSharedCamerasDO>? = null
        // One bit per property; a bit is cleared once its property has been read.
        var unknownFieldIndex = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null still clears its bit, so null is passed
                // on instead of being replaced by the default.
                0 -> {
                    ownerUserId = nullableStringAdapter.fromJson(reader)
                    unknownFieldIndex = unknownFieldIndex and 1.inv()
                }
                1 -> {
                    ownerName = nullableStringAdapter.fromJson(reader)
                    unknownFieldIndex = unknownFieldIndex and 2.inv()
                }
                2 -> {
                    guestUserEmail = nullableStringAdapter.fromJson(reader)
                    unknownFieldIndex = unknownFieldIndex and 4.inv()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    unknownFieldIndex = unknownFieldIndex and 8.inv()
                }
                4 -> {
                    acceptedAt = nullableStringAdapter.fromJson(reader)
                    unknownFieldIndex = unknownFieldIndex and 0x10.inv()
                }
                5 -> {
                    sharedCameras = nullableListOfGuestSharedCamerasDOAdapter.fromJson(reader)
                    unknownFieldIndex = unknownFieldIndex and 0x20.inv()
                }

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped and then its value, which keeps the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six properties were present: use the primary constructor.
        if (unknownFieldIndex == -64) {
            // Starting from -1 and clearing the six low bits gives -1 and 0x3F.inv(), which is
            // -64.
            return SharedCamerasByOwnerDO(
                ownerUserId = ownerUserId,
                ownerName = ownerName,
                guestUserEmail = guestUserEmail,
                status = status,
                acceptedAt = acceptedAt,
                sharedCameras = sharedCameras,
            )
        }
        // Otherwise let the defaults constructor fill in the missing properties.
        val localConstructor: Constructor<SharedCamerasByOwnerDO> =
            this.constructorRef ?: SharedCamerasByOwnerDO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Bits that are still set tell the defaults constructor which arguments to replace. For
        // example, if only status is missing the mask is -64 or 8 = -56, so status takes its
        // default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            ownerUserId,
            ownerName,
            guestUserEmail,
            status,
            acceptedAt,
            sharedCameras,
            unknownFieldIndex,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SharedCamerasByOwnerDO?) {
        // A null value is rejected, not written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are emitted in options order, nulls included, and the nested adapters write
        // each value.
        writer.beginObject()
        writer.name("ownerUserId")
        nullableStringAdapter.toJson(writer, value_.ownerUserId)

        writer.name("ownerName")
        nullableStringAdapter.toJson(writer, value_.ownerName)

        writer.name("guestUserEmail")
        nullableStringAdapter.toJson(writer, value_.guestUserEmail)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("acceptedAt")
        nullableStringAdapter.toJson(writer, value_.acceptedAt)

        writer.name("sharedCameras")
        nullableListOfGuestSharedCamerasDOAdapter.toJson(writer, value_.sharedCameras)

        writer.endObject()
    }

    /**
     * 44 equals the length of the label text.
     */
    override fun toString(): String =
        AccountHelpers.newSizedBuilder(44, "GeneratedJsonAdapter(SharedCamerasByOwnerDO)")
}
