package app.json

import com.squareup.moshi.Moshi
import app.logging.LogLevel
import app.logging.Logger2
import java.lang.reflect.Type
import kotlin.reflect.KClass

class MoshiConverter {
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Built on first use and shared by every call. Kotlin's default lazy is synchronized, so only
     * one Moshi is built even across threads.
     */
    val moshi by lazy {
        Moshi.Builder().build()
    }

    /**
     * Parses a JSON string and converts it to a Java object.

     * @param json The JSON string to be parsed.
     * @param clazz The class of the Java object to be created.
     * @return The created Java object, or null if the parsing failed.
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        // Any exception, including malformed JSON, is logged with the input and turned into null.
        try {
            return moshi.adapter(clazz).fromJson(json)
        } catch (e: Exception) {
            logger.error("MoshiConverter fromJson json:$json e:$e", e)
        }
        return null
    }

    fun <T> fromJsonList(json: String, type: java.lang.reflect.ParameterizedType): List<T>? {
        // Failures are handled the same way as in fromJson: logged, then null.
        try {
            return moshi.adapter<List<T>>(type).fromJson(json)
        } catch (e: Exception) {
            logger.error("MoshiConverter fromJson json:$json e:$e", e)
        }
        return null
    }

    fun <T> fromJsonList(json: String, type: ListType<T>): List<T>? =
        fromJsonList<T>(json, type as java.lang.reflect.ParameterizedType)

    fun <T : Any> fromJsonList(json: String, kc: KClass<T>): List<T>? = fromJsonList(json, listTypeOf(kc))

    /** A JSON list read as the given list type, or null (as [fromJsonList]). */
    fun <T> fromJson(json: String, type: ListType<T>): List<T>? = fromJsonList(json, type)

    /** [toJson3] under the name that the settings and map code use. */
    fun toJson(o: Any?, type: Type): String = toJson3(o, type)

    fun toJson3(o: Any?, type: Type): String {
            // No catch here, so serialization errors reach the caller instead of becoming null.
            return moshi.adapter<Any>(type).toJson(o)
    }

}
