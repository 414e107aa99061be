/*
 * Holds the same two string-keyed maps as PurposeUIState, but without defaults, so both must be
 * given.
 */
package com.dorrotro.mobile_sdk.iab

internal data class TCFV2Purposes(
    val consents: Map<String, Boolean>,
    val legitimateInterests: Map<String, Boolean>
)
