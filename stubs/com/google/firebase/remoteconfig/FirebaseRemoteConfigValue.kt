// Stand-in for Firebase Remote Config (see FirebaseRemoteConfig.kt): one value and where it came
// from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String, val source: Int) {
    fun asString(): String = value

    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"

    fun asLong(): Long = value.toLongOrNull() ?: 0L

    fun asDouble(): Double = value.toDoubleOrNull() ?: 0.0
}
