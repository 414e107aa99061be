/*
 * Defines the closed set of change requests for a transparency-and-consent state: bulk settings
 * over purposes, special features and vendors, single toggles, metadata such as versions, language
 * and timestamps, and a UI-state replacement.
 */
package com.dorrotro.mobile_sdk.iab

import java.time.Instant

/**
 * Because the class is sealed, a when over TCAction can cover every subtype without an else
 * branch.
 */
sealed class TCAction {
    /**
     * Besides the list of available purpose ids, carries the set of ids capable of legitimate
     * interest, both governed by one enabled flag.
     */
    data class SetAllPurposeChoices(val allAvailablePurposeIds: List<Int>, val legitimateInterestCapablePurposeIds: Set<Int>, val enabled: Boolean) : TCAction()
    data class SetAllPurposeConsents(val allPurposeIds: List<Int>, val enabled: Boolean) : TCAction()
    data class SetAllPurposeLegitimateInterests(val relevantPurposeIds: List<Int>, val enabled: Boolean) : TCAction()
    data class SetAllSpecialFeatureOptIns(val allSpecialFeatureIds: List<Int>, val enabled: Boolean) : TCAction()
    data class SetAllVendorConsents(val allVendorIds: List<Int>, val enabled: Boolean) : TCAction()
    data class SetAllVendorLegitimateInterests(val allVendorIds: List<Int>, val enabled: Boolean) : TCAction()
    data class SetCmpVersion(val cmpVersion: Int) : TCAction()
    data class SetConsentLanguage(val language: String) : TCAction()
    data class SetConsentScreen(val screen: Int) : TCAction()
    /**
     * Instant holds a time-zone-free point on the UTC timeline.
     */
    data class SetCreated(val created: Instant) : TCAction()
    data class SetLastUpdated(val lastUpdated: Instant) : TCAction()
    data class SetVendorListVersion(val version: Int) : TCAction()
    data class TogglePurpose(val purposeId: Int, val enabled: Boolean) : TCAction()
    data class TogglePurposeLegitimateInterest(val purposeId: Int, val enabled: Boolean) : TCAction()
    data class ToggleSpecialFeatureOptIn(val specialFeatureId: Int, val enabled: Boolean) : TCAction()
    data class ToggleStackConsent(val stackId: Int, val enabled: Boolean) : TCAction()
    data class ToggleVendor(val vendorId: Int, val enabled: Boolean) : TCAction()
    data class ToggleVendorLegitimateInterest(val vendorId: Int, val enabled: Boolean) : TCAction()
    /**
     * Carries a whole TCFUIState value rather than a single field.
     */
    data class UpdateUIState(val uiState: TCFUIState) : TCAction()
}
