// Stand-in for the feature-flag service's Android client (see LDClient.kt): its error.
package com.launchdarkly.sdk.android

class LaunchDarklyException(message: String) : Exception(message)
