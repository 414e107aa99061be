/*
 * Holds the fields of a decoded IAB TCF consent string as a Kotlin data class. The companion
 * factory is the route in: it takes a `TCString` from the iabtcf decoder and assigns each of its
 * getters to the field of the same name. Bit-set fields stay as the decoder's `IntIterable`
 * values, and restrictions stay as its `PublisherRestriction` list.
 */
package com.dorrotro.mobile_sdk.iab

import com.iabtcf.decoder.TCString
import com.iabtcf.utils.IntIterable
import com.iabtcf.v2.PublisherRestriction
import java.time.Instant

/**
 * Fields with a `null` default are optional. `publisherRestrictions` has no default, so every
 * caller must pass it, even if only as `null`. Callers building a value directly can leave out
 * `cmpId` and get 279, but the factory below always overrides it with the decoded id.
 */
data class TCData(
    val version: Int,
    val created: Instant,
    val lastUpdated: Instant,
    val cmpId: Int = 279,
    val cmpVersion: Int,
    val consentScreen: Int,
    val consentLanguage: String,
    val vendorListVersion: Int,
    val purposesConsent: IntIterable,
    val vendorConsent: IntIterable,
    val tcfPolicyVersion: Int? = null,
    val isServiceSpecific: Boolean? = null,
    val useNonStandardStacks: Boolean? = null,
    val specialFeatureOptIns: IntIterable? = null,
    val purposesLITransparency: IntIterable? = null,
    val purposeOneTreatment: Boolean? = null,
    val publisherCC: String? = null,
    val vendorLegitimateInterest: IntIterable? = null,
    val disclosedVendors: IntIterable? = null,
    val allowedVendors: IntIterable? = null,
    val pubPurposesConsent: IntIterable? = null,
    val customPurposesConsent: IntIterable? = null,
    val customPurposesLITransparency: IntIterable? = null,
    val pubPurposesLITransparency: IntIterable? = null,
    val publisherRestrictions: List<PublisherRestriction>?,
    val defaultConsent: Boolean? = null,
) {
    companion object {
        /**
         * Each argument is named and read straight from `decodedString`, so the order of the
         * arguments does not matter. For a version 2 string, `defaultConsent` becomes `null` and
         * `defaultVendorConsent` is never called. For a version 1 string, that getter's result is
         * stored.
         */
        fun fromDecodedTCString(decodedString: TCString): TCData {
            // All of the other decoded fields are passed through unchanged, with no version check.
            return TCData(
                version = decodedString.version,
                created = decodedString.created,
                lastUpdated = decodedString.lastUpdated,
                cmpId = decodedString.cmpId,
                cmpVersion = decodedString.cmpVersion,
                consentScreen = decodedString.consentScreen,
                consentLanguage = decodedString.consentLanguage,
                vendorListVersion = decodedString.vendorListVersion,
                purposesConsent = decodedString.purposesConsent,
                vendorConsent = decodedString.vendorConsent,
                tcfPolicyVersion = decodedString.tcfPolicyVersion,
                isServiceSpecific = decodedString.isServiceSpecific,
                useNonStandardStacks = decodedString.useNonStandardStacks,
                specialFeatureOptIns = decodedString.specialFeatureOptIns,
                purposesLITransparency = decodedString.purposesLITransparency,
                purposeOneTreatment = decodedString.purposeOneTreatment,
                publisherCC = decodedString.publisherCC,
                vendorLegitimateInterest = decodedString.vendorLegitimateInterest,
                disclosedVendors = decodedString.disclosedVendors,
                allowedVendors = decodedString.allowedVendors,
                pubPurposesConsent = decodedString.pubPurposesConsent,
                customPurposesConsent = decodedString.customPurposesConsent,
                customPurposesLITransparency = decodedString.customPurposesLITransparency,
                pubPurposesLITransparency = decodedString.pubPurposesLITransparency,
                publisherRestrictions = decodedString.publisherRestrictions,
                // defaultConsent is only read from version 1 strings
                defaultConsent = if (decodedString.version == 1) decodedString.defaultVendorConsent else null,
            )
        }
    }
}
