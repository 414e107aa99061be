/*
 * Converts GroupMemberDO to and from JSON. Reading collects each known key into a local and tracks
 * in a bit mask which defaulted properties actually appeared. If both flags were seen, it calls
 * the normal constructor. Otherwise it calls the Kotlin defaults constructor, which is looked up
 * once by reflection, cached, and fills in false for the missing flags. Text fields may be null or
 * absent and then stay null; the flags may be absent but never null. Writing emits every property
 * in a fixed order.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [GroupMemberDO].
 */
internal class GroupMemberDOJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMemberDO>() {

    /**
     * Positions here are the branch numbers in fromJson; indexes 6 and 7 are the two flags tied to
     * mask bits 0x40 and 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "group", "email", "user", "firstName", "lastName",
        "isClubMember", "isOwner", "status", "createdAt",
        "invitedAt", "acceptedAt", "expiresAt",
    )
    /**
     * One nullable adapter serves all eleven text fields, so a JSON null is stored as null rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isClubMember")

    /**
     * Caches the defaults constructor after its first lookup; Volatile makes a cached value
     * visible to other threads, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupMemberDO>? = null

    override fun fromJson(reader: JsonReader): GroupMemberDO {
        reader.beginObject()
        var id: String? = null
        var group: String? = null
        var email: String? = null
        var user: String? = null
        var firstName: String? = null
        var lastName: String? = null
        // Starting at false keeps these non-null for the direct constructor call; on the other
        // path the mask, not this value, decides whether the default applies.
        var isClubMember: Boolean? = false
        var isOwner: Boolean? = false
        var status: String? = null
        var createdAt: String? = null
        var invitedAt: String? = null
        var acceptedAt: String? = null
        var expiresAt: String? = null
        // Every bit starts set, meaning use the default; bit n matches constructor parameter n, so
        // isClubMember (parameter 6) clears 0x40 and isOwner (parameter 7) clears 0x80.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> group = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> user = nullableStringAdapter.fromJson(reader)
                4 -> firstName = nullableStringAdapter.fromJson(reader)
                5 -> lastName = nullableStringAdapter.fromJson(reader)
                6 -> {
                    isClubMember = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isClubMember", "isClubMember", reader)
                    // A present key clears its bit even when its value equals the default, which
                    // lets the direct constructor be used.
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isOwner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOwner", "isOwner", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> status = nullableStringAdapter.fromJson(reader)
                9 -> createdAt = nullableStringAdapter.fromJson(reader)
                10 -> invitedAt = nullableStringAdapter.fromJson(reader)
                11 -> acceptedAt = nullableStringAdapter.fromJson(reader)
                12 -> expiresAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly.
        if (mask == 0xffffff3f.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GroupMemberDO(
                id = id,
                group = group,
                email = email,
                user = user,
                firstName = firstName,
                lastName = lastName,
                isClubMember = isClubMember!!,
                isOwner = isOwner!!,
                status = status,
                createdAt = createdAt,
                invitedAt = invitedAt,
                acceptedAt = acceptedAt,
                expiresAt = expiresAt,
            )
        }
        // Reached when either flag was absent; the parameter types mirror the primary constructor,
        // followed by the int mask and the marker type that select the defaults constructor.
        @Suppress("DEPRECATION")
        val ctor = constructorRef ?: GroupMemberDO::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // For each parameter whose mask bit is still set, the constructor uses the default false
        // and ignores the value passed in; the trailing null fills the marker slot.
        return ctor.newInstance(
            id, group, email, user, firstName, lastName, isClubMember, isOwner,
            status, createdAt, invitedAt, acceptedAt, expiresAt,
            mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupMemberDO?) {
        // Rejects null; wrap the adapter with nullSafe() to write a null member.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("group"); nullableStringAdapter.toJson(writer, value.group)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("user"); nullableStringAdapter.toJson(writer, value.user)
        writer.name("firstName"); nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName"); nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("isClubMember"); booleanAdapter.toJson(writer, value.isClubMember)
        writer.name("isOwner"); booleanAdapter.toJson(writer, value.isOwner)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("createdAt"); nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("invitedAt"); nullableStringAdapter.toJson(writer, value.invitedAt)
        writer.name("acceptedAt"); nullableStringAdapter.toJson(writer, value.acceptedAt)
        writer.name("expiresAt"); nullableStringAdapter.toJson(writer, value.expiresAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupMemberDO").append(')')
    }
}
