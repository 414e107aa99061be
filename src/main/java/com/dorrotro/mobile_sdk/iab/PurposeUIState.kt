/*
 * UI-side purpose choices, with both maps keyed by purpose ID as a string and empty by default.
 */
package com.dorrotro.mobile_sdk.iab

data class PurposeUIState(
    val consents: Map<String, Boolean> = mapOf(),
    val legitimateInterests: Map<String, Boolean> = mapOf()
)
