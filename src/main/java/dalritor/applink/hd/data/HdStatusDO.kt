/*
 * Holds an optional photo limit and count, with a helper that decodes one from a JSON string.
 */
package dalritor.applink.hd.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class HdStatusDO(val photoLimit: Int?, val photoCount: Int?) {
    /**
     * Each call builds a fresh Moshi and adapter; nothing is cached.
     */
    companion object {
        /** Parses a stored status; malformed JSON throws. */
        fun fromJson(json: String): HdStatusDO =
            HdStatusDOJsonAdapter(Moshi.Builder().build()).fromJson(json)
                ?: throw JsonDataException("null HdStatusDO")
    }
}
