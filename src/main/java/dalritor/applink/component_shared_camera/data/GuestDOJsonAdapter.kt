/*
 * Converts GuestDO to and from JSON objects through Moshi. fromJson reads each known name into a
 * local variable and clears one bit of a mask per property found. If all eight were present it
 * calls the primary constructor; otherwise it calls the synthetic defaults constructor by
 * reflection, so absent properties take their declared defaults. toJson writes the eight names in
 * a fixed order. The reflected constructor is looked up once and cached in a field shared by later
 * calls.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestDOJsonAdapter(moshi: Moshi) : JsonAdapter<GuestDO>() {

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
     * looks it up and either assignment is fine.
     */
    @Volatile
    private var constructorRef: Constructor<GuestDO>? = null

    /**
     * Index order here must match the when branches in fromJson and the constructor argument
     * order; reordering one without the others mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
	"ownerUserId",
	"guestUserEmail",
	"guestUsername",
	"status",
	"photoHistoryLimit",
	"expiresAt",
	"acceptedAt",
	"sharedCameras"
    )

    /**
     * One adapter serves all seven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ownerUserId")

    private val nullableListOfGuestSharedCamerasDOAdapter: JsonAdapter<List<GuestSharedCamerasDO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GuestSharedCamerasDO::class.java), emptySet(), "sharedCameras")

    override fun fromJson(reader: JsonReader): GuestDO? {
        var arg0: String? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6: String? = null
        var arg7: List<GuestSharedCamerasDO>? = null
        // each bit still set marks a property absent from the JSON, so its default applies
        var mask0 = -1
    
        with(reader) {
            beginObject()
            while (hasNext()) {
	        when (selectName(options)) {
		    0 -> {  
		    arg0 = nullableStringAdapter.fromJson(this)
		    // Clears bit 0 (ownerUserId); each branch clears the bit matching its index, bit 7
		    // being sharedCameras.
		    mask0 = mask0 and 0xfffffffe.toInt()
		    }
		    1 -> {  
		    arg1 = nullableStringAdapter.fromJson(this)
		    mask0 = mask0 and 0xfffffffd.toInt()
		    }
		    2 -> {  
		    arg2 = nullableStringAdapter.fromJson(this)
		    mask0 = mask0 and 0xfffffffb.toInt()
		    }
		    3 -> {  
		    arg3 = nullableStringAdapter.fromJson(this)
		    mask0 = mask0 and 0xfffffff7.toInt()
		    }
		    4 -> {  
		    arg4 = nullableStringAdapter.fromJson(this)
		    mask0 = mask0 and 0xffffffef.toInt()
		    }
		    5 -> {  
		    arg5 = nullableStringAdapter.fromJson(this)
		    mask0 = mask0 and 0xffffffdf.toInt()
		    }
		    6 -> {  
		    arg6 = nullableStringAdapter.fromJson(this)
		    mask0 = mask0 and 0xffffffbf.toInt()
		    }
		    7 -> {  
		    arg7 = nullableListOfGuestSharedCamerasDOAdapter.fromJson(this)
		    mask0 = mask0 and 0xffffff7f.toInt()

		    }
		    -1 -> {
		    // Unknown names are skipped together with their whole value, so extra server fields do
		    // not fail parsing.
		    skipName()
		    skipValue()
		    }
		}
            }
            endObject()
        }

        // Only the low eight bits get cleared, so an exact match with 0xffffff00 means every
        // property was present; with only sharedCameras missing the mask is 0xffffff80 and the
        // reflective path runs.
        if (mask0 == 0xffffff00.toInt()) {
            return GuestDO(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Signature is the eight property types plus the Int mask and the defaults marker;
                // the mask tells the constructor which arguments to replace with defaults, and the
                // marker argument is passed as null.
                constructorRef = GuestDO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
			this@GuestDOJsonAdapter.constructorRef = this
		}
            }
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            return constructorRef.newInstance(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GuestDO?) {
        // A null value throws instead of writing JSON null; wrapping with nullSafe handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        with(writer) {
            beginObject()
            name("ownerUserId")
            nullableStringAdapter.toJson(writer, value.ownerUserId)
            name("guestUserEmail")
            nullableStringAdapter.toJson(writer, value.guestUserEmail)
            name("guestUsername")
            nullableStringAdapter.toJson(writer, value.guestUsername)
            name("status")
            nullableStringAdapter.toJson(writer, value.status)
            name("photoHistoryLimit")
            nullableStringAdapter.toJson(writer, value.photoHistoryLimit)
            name("expiresAt")
            nullableStringAdapter.toJson(writer, value.expiresAt)
            name("acceptedAt")
            nullableStringAdapter.toJson(writer, value.acceptedAt)
            name("sharedCameras")
            nullableListOfGuestSharedCamerasDOAdapter.toJson(writer, value.sharedCameras)
            endObject()
        }
    }

    /**
     * 27 + 2 = 29 is exactly the length of "GeneratedJsonAdapter(GuestDO)": 20 + 7 characters of
     * names plus the two parentheses.
     */
    override fun toString(): String = (27 + 2).let { capacity ->
        StringBuilder(capacity).run {
            append("GeneratedJsonAdapter").append('(').append("GuestDO").append(')')
            toString()
        }
    }
}
