/*
 * Holds an access token string, its type and its expiry Date, plus one shared Gson that reads and
 * writes the date pattern; equals, hashCode and toString all cover the same three fields.
 */
package app.weather2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date

class AccessToken(val accessToken: String, val tokenType: String, val expires: Date) {

    /**
     * Both accessors hand out the same Gson, so either name gives identical date handling.
     */
    companion object {
        // Dates carry microsecond precision
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS").create()

        /** The same Gson under the name the token parser reads. */
        val gsonUnderlying: Gson get() = gson
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        if (accessToken != other.accessToken) return false
        // Date equality compares millisecond instants, so separately parsed expiries for the same
        // moment match.
        if (expires != other.expires) return false
        if (tokenType != other.tokenType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + expires.hashCode()
        result = 31 * result + tokenType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccessToken(accessToken=$accessToken, expires=$expires, tokenType=$tokenType)"
    }


}
