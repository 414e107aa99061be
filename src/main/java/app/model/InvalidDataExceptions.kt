/*
 * Builds InvalidDataException instances whose message carries the offending data as JSON, and logs
 * each one as it is created. The data is serialized by a Moshi adapter for the given type. Outside
 * release builds the JSON is reindented before the dump goes to the shared logger.
 */
package app.model

import android.nfc.FormatException
import flags.DebugFlags
import app.logging.LogLevel
import app.logging.Logger2
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject
import dalritor.applink.base.model.InvalidDataException

abstract class InvalidDataExceptions {
    companion object {
        val logger = Logger2(LogLevel.NONE, false, 0)

        /**
         * data is serialized with an adapter for type, so it must be of that type or null. The
         * JSON is embedded in the message and logged before the exception is returned.
         */
        fun createInvalidDataException(message: String, type: Class<*>, data: Any?): InvalidDataException {
            Logger2(LogLevel.NONE, false, 0)
            val moshi = lazy { Moshi.Builder().build() }
            val jsonData = moshi.value.adapter<Any>(type).toJson(data)
            return InvalidDataException("Invalid data:'$message' ->$jsonData")
                .also {
                    // Debug-level dump of the offending data, pretty-printed outside release builds
                    logger.log(3, jsonFormatting(jsonData), null)
                    logger.error("InvalidDataException", it)
                }
        }

        /** [createInvalidDataException] under the name that the plan checks use. */
        fun create(message: String, type: Class<*>, data: Any?): InvalidDataException =
            createInvalidDataException(message, type, data)

        private fun jsonFormatting(json: String): String {
            // Release builds return the JSON unchanged. Otherwise, blank or unparsable JSON throws
            // a RuntimeException, which reaches whoever called createInvalidDataException.
            if (!DebugFlags.isRelease()) {
                if (json.trim { it <= ' ' }.isEmpty()) {
                    throw RuntimeException("JSON empty.")
                }
                return try {
                    when {
                        // The first character picks object or array parsing. Any other start, such
                        // as the quote of a serialized String, throws here.
                        json.startsWith("{") ->
                            JSONObject(json)
                                .toString(4)

                        json.startsWith("[") ->
                            JSONArray(json)
                                .toString(4)

                        else ->
                            throw FormatException(
                                "JSON should start with { or [, but found $json"
                            )
                    }
                } catch (e: Exception) {
                    throw RuntimeException("Parse JSON error. JSON string:$json", e)
                }
            }
            return json
        }
    }
}
