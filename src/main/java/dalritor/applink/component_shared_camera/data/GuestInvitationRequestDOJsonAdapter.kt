/*
 * Converts GuestInvitationRequestDO to and from JSON with Moshi. fromJson matches keys against the
 * options table, stores each value and clears one mask bit per key seen; the mask then chooses the
 * plain constructor or a reflective defaults constructor cached in constructorRef. toJson writes
 * all four keys in a fixed order through the same shared adapters.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GuestInvitationRequestDOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestInvitationRequestDO>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guestEmail", "guestUsername",
      "photoHistoryLimit", "cameras")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "guestEmail")

  private val nullableListOfGuestInvitationRequestCameraDOAdapter: JsonAdapter<List<GuestInvitationRequestCameraDO>?> =
      moshi.adapter<List<GuestInvitationRequestCameraDO>?>(Types.newParameterizedType(List::class.java,
      GuestInvitationRequestCameraDO::class.java), emptySet(), "cameras")

  @Volatile private var constructorRef: Constructor<GuestInvitationRequestDO>? = null

  override fun fromJson(reader: JsonReader): GuestInvitationRequestDO {
    var guestEmail: String? = null
    var guestUsername: String? = null
    var photoHistoryLimit: String? = null
    var cameras: List<GuestInvitationRequestCameraDO>? = null
    // Starts with every bit set; bit n is cleared once key n is read, even if its JSON value is
    // null, so an explicit null and a missing key stay distinct.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed and ignored instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          guestEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          guestUsername = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          photoHistoryLimit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          cameras = nullableListOfGuestInvitationRequestCameraDOAdapter.fromJson(reader)
          mask0 = mask0 and 0x000008.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means bits 0 to 3 are all cleared, so every key appeared and no defaults are
    // needed.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      GuestInvitationRequestDO(
        guestEmail = guestEmail,
        guestUsername = guestUsername,
        photoHistoryLimit = photoHistoryLimit,
        cameras = cameras,
      )
    } else {
      // Some fields were absent: the synthetic defaults constructor fills them from the mask
      val localConstructor = this.constructorRef ?: GuestInvitationRequestDO::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the Kotlin defaults constructor which parameters take their declared
      // defaults; for example, a payload with only guestEmail and cameras gives mask 0xFFFFFFF6,
      // so guestUsername and photoHistoryLimit fall back to their defaults.
      localConstructor.newInstance(guestEmail, guestUsername, photoHistoryLimit, cameras, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GuestInvitationRequestDO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guestEmail")
    nullableStringAdapter.toJson(writer, value.guestEmail)
    writer.name("guestUsername")
    nullableStringAdapter.toJson(writer, value.guestUsername)
    writer.name("photoHistoryLimit")
    nullableStringAdapter.toJson(writer, value.photoHistoryLimit)
    writer.name("cameras")
    nullableListOfGuestInvitationRequestCameraDOAdapter.toJson(writer, value.cameras)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("GuestInvitationRequestDO").append(')') }
}
