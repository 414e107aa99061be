/*
 * Immutable state of two string-keyed boolean maps, both empty by default.
 */
package com.dorrotro.mobile_sdk.iab

data class VendorUIState(
    val consents: Map<String, Boolean> = emptyMap(),
    val legitimateInterests: Map<String, Boolean> = emptyMap()
)
