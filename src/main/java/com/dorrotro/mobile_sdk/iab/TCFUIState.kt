/*
 * Bundles purpose choices, vendor choices and special-feature opt-ins into one state, with every
 * part empty by default.
 */
package com.dorrotro.mobile_sdk.iab

data class TCFUIState(
    val purpose: PurposeUIState = PurposeUIState(),
    val vendor: VendorUIState = VendorUIState(),
    val specialFeatureOptins: Map<String, Boolean> = mapOf()
)
