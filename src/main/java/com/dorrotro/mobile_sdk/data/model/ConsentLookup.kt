/*
 * Holds a consent lookup result mapped by Gson and parses lastConsentTimestamp as a UTC time with
 * milliseconds, so callers can test whether the recorded consent is newer than a given date.
 */
package com.dorrotro.mobile_sdk.data.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class ConsentLookup(
    @SerializedName("lastConsentTimestamp") val lastConsentTimestamp: String?,
    @SerializedName("consented") val consented: List<String> = emptyList(),
    @SerializedName("userConsentId") val userConsentId: String?
) {
    /**
     * Recomputed on each access; a null string or one that fails to parse gives null.
     */
    val timestamp: Date?
        get() = lastConsentTimestamp?.let {
            try {
                ISO_FORMAT.parse(it)
            } catch (e: Exception) {
                null
            }
        }
    
    /**
     * Gives false when the timestamp is missing or unparsable, and also when both times are equal.
     */
    fun isAfter(other: Date): Boolean {
        val timestamp = timestamp
        return timestamp != null && timestamp.time > other.time
    }

    companion object {
        @JvmStatic
        val ISO_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
