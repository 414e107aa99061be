// Stand-in for Firebase Remote Config (see FirebaseRemoteConfig.kt): its errors.
package com.google.firebase.remoteconfig

/**
 * Extends Exception directly; Firebase's extends FirebaseException.
 */
open class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigClientException(message: String) : FirebaseRemoteConfigException(message)

class FirebaseRemoteConfigServerException(val httpStatusCode: Int, message: String) : FirebaseRemoteConfigException(message)

class FirebaseRemoteConfigFetchThrottledException(val throttleEndTimeMillis: Long) :
    FirebaseRemoteConfigException("Fetch was throttled.")
