/*
 * Reads and writes PublishableKeyDO as a JSON object holding one key string. fromJson tracks with
 * a one-bit mask whether key appeared. If it did, the plain constructor runs; otherwise a cached
 * reflective default-argument constructor leaves key at its null default.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("UNCHECKED_CAST")
class PublishableKeyDOJsonAdapter(moshi: Moshi) : JsonAdapter<PublishableKeyDO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<PublishableKeyDO>? = null

    override fun fromJson(reader: JsonReader): PublishableKeyDO? {
        var _mask0 = -1
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and -2
                }
                -1 -> {
                    // Every member other than key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means key appeared, even as JSON null. For {} the mask stays -1, so bit 0 is still
        // set and the reflective constructor gives key its default null.
        return if (_mask0 == -2) {
            PublishableKeyDO(
                key
            )
        } else {
            val localConstructor = this.constructorRef ?: PublishableKeyDO::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                key,
                _mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value and always names key. A null key's output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PublishableKeyDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PublishableKeyDO)"
}
