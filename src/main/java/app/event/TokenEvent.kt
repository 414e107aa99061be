/*
 * Event carrying an access token. Its equality, hash and text all derive from that token alone.
 */
package app.event

import app.weather2.AccessToken

class TokenEvent(public val token: AccessToken) : AppEvent {
    override fun toString(): String {
        return "Token(token=$token)"
    }

    /**
     * Two distinct instances are equal exactly when their tokens are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenEvent) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }
}
