// Stand-in for the feature-flag service's Android client (see LDClient.kt): a flag's listener.
package com.launchdarkly.sdk.android

fun interface FeatureFlagChangeListener {
    fun onFeatureFlagChange(flagKey: String)
}
