/*
 * Reads and writes GuestInvitationRequestCameraDO as a two-field JSON object. Neither property has
 * a default, so no mask or reflection is needed: absent fields stay null and the primary
 * constructor is called directly. Unknown names are skipped.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GuestInvitationRequestCameraDOJsonAdapter(moshi: Moshi) : JsonAdapter<GuestInvitationRequestCameraDO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
	"cameraId",
	"permissions"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cameraId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): GuestInvitationRequestCameraDO? {
        var arg0: String? = null
        var arg1: List<String>? = null
    
        with(reader) {
            beginObject()
            while (hasNext()) {
	        // A repeated name overwrites the value read earlier, so the last occurrence wins.
	        when (selectName(options)) {
		    0 -> {  
		    arg0 = nullableStringAdapter.fromJson(this)
		    }
		    1 -> {  
		    arg1 = nullableListOfStringAdapter.fromJson(this)

		    }
		    -1 -> {
		    skipName()
		    skipValue()
		    }
		}
            }
            endObject()
        }

        // An empty object still yields an instance with both fields null.
        return GuestInvitationRequestCameraDO(arg0, arg1)
    }

    override fun toJson(writer: JsonWriter, value: GuestInvitationRequestCameraDO?) {
        // Null input throws; callers needing null support wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        with(writer) {
            beginObject()
            name("cameraId")
            nullableStringAdapter.toJson(writer, value.cameraId)
            name("permissions")
            nullableListOfStringAdapter.toJson(writer, value.permissions)
            endObject()
        }
    }

    /**
     * 52 is the length of "GeneratedJsonAdapter(GuestInvitationRequestCameraDO)": 20 + 30 + 2
     * parentheses.
     */
    override fun toString(): String = (50 + 2).let { capacity ->
        StringBuilder(capacity).run {
            append("GeneratedJsonAdapter").append('(').append("GuestInvitationRequestCameraDO").append(')')
            toString()
        }
    }
}
