/*
 * Pairs a scale with an easing point and a mutable version, and treats two instances as equal only
 * when all three match.
 */
package app.core

import app.account.AccountHelpers

class KeyFrameState(
    val scale: Float,
    var easing: GeoPoint
) {
    /**
     * version is part of equals and hashCode, so changing it also changes the equality and hash of
     * an instance already stored as a key.
     */
    var version: Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyFrameState) return false

        return other.scale == scale && other.easing == easing && other.version == version
    }

    override fun hashCode(): Int {
        val baseHash = scale.hashCode() * 31
        val intermediateHash = AccountHelpers.combineIntHash(version, baseHash, 31)
        return easing.hashCode() + intermediateHash
    }
}
