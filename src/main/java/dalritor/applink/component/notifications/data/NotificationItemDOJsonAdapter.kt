/*
 * Converts notification JSON objects to and from NotificationItemDO with Moshi. fromJson reads
 * keys in any order and looks each one up in the options table. It hands each value to a shared
 * String, Boolean or metadata adapter and marks in a bitmask which keys appeared. The mask then
 * decides whether to call the plain constructor or to call the Kotlin defaults constructor through
 * reflection. toJson writes all twelve keys in a fixed order.
 */
package dalritor.applink.component.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NotificationItemDOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationItemDO>() {
    /**
     * selectName returns the position of a name in this list, so this order must match the index
     * branches in fromJson. Unknown names return -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "templateName", "content", "category", "createdAt", "read", "level", "action",
            "targetKind", "targetId", "id", "metadata")

    /**
     * One String adapter serves all ten string properties. The empty set means no qualifier
     * annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Uses the boxed Boolean type, so a JSON null reads as null instead of false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "read")

    private val nullableNotificationMetaDataDOAdapter:
            JsonAdapter<NotificationMetaDataDO?> = moshi.adapter(NotificationMetaDataDO::class.java,
            emptySet(), "metadata")

    /**
     * Caches the defaults constructor after the first read that lacks some key. Volatile makes the
     * cached value visible across threads. If two threads race, both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationItemDO>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NotificationItemDO").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationItemDO {
        // Starts with every bit set. Reading the property at index i clears bit i, whether the
        // value was a string or JSON null. For example, a body with only title and id clears bits
        // 0 and 10.
        var mask = -1
        var title: String? = null
        var templateName: String? = null
        var content: String? = null
        var category: String? = null
        var createdAt: String? = null
        var read: Boolean? = null
        var level: String? = null
        var action: String? = null
        var targetKind: String? = null
        var targetId: String? = null
        var id: String? = null
        var metadata: NotificationMetaDataDO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { templateName = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { content = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { category = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { createdAt = nullableStringAdapter.fromJson(reader); mask = mask and 16
                        .inv() }
                5 -> { read = nullableBooleanAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { level = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { action = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { targetKind = nullableStringAdapter.fromJson(reader); mask = mask and 256
                        .inv() }
                9 -> { targetId = nullableStringAdapter.fromJson(reader); mask = mask and 512
                        .inv() }
                10 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { metadata = nullableNotificationMetaDataDOAdapter.fromJson(reader); mask = mask and 2048.inv() }
            }

        }
        reader.endObject()
        // The twelve properties use bits 0 to 11. Only when all twelve keys were present is the
        // mask exactly 0xfffff000.
        return if (mask == 0xfffff000.toInt()) {
            // All properties were read, use faster constructor without DefaultConstructorMarker
            NotificationItemDO(
                    title = title,
                    templateName = templateName,
                    content = content,
                    category = category,
                    createdAt = createdAt,
                    read = read,
                    level = level,
                    action = action,
                    targetKind = targetKind,
                    targetId = targetId,
                    id = id,
                    metadata = metadata
            )
        } else {
            // At least one key was missing. The Kotlin constructor that takes a mask and a
            // DefaultConstructorMarker fills each parameter whose bit is still set with its
            // default, here null. The parameter types must match the declaration exactly,
            // including the boxed Boolean and the primitive int.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: NotificationItemDO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    NotificationMetaDataDO::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the declaration order, then the mask, with null for the marker.
            localConstructor.newInstance(
                    title, // 0
                    templateName, // 1
                    content, // 2
                    category, // 3
                    createdAt, // 4
                    read, // 5
                    level, // 6
                    action, // 7
                    targetKind, // 8
                    targetId, // 9
                    id, // 10
                    metadata, // 11
                    mask,        // mask
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every key even when its value is null. The writer's serializeNulls setting decides
     * whether such a pair appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: NotificationItemDO?) {

        // A null top-level value is rejected, not written as JSON null. Callers that need JSON
        // null wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("templateName")
        nullableStringAdapter.toJson(writer, value.templateName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("read")
        nullableBooleanAdapter.toJson(writer, value.read)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("targetKind")
        nullableStringAdapter.toJson(writer, value.targetKind)
        writer.name("targetId")
        nullableStringAdapter.toJson(writer, value.targetId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("metadata")
        nullableNotificationMetaDataDOAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
