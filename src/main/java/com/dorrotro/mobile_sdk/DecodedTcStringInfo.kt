package com.dorrotro.mobile_sdk

/**
 * A data class representing the decoded core data from a TCF consent string.
 */
data class DecodedTcStringInfo(
    // Core Header
    val version: Int,
    val cmpId: Int,
    val cmpVersion: Int,
    val consentScreen: Int,
    val consentLanguage: String,
    val vendorListVersion: Int,
    val createdTimestamp: Long,
    val lastUpdatedTimestamp: Long,
    val tcfPolicyVersion: Int?,
    val isServiceSpecific: Boolean?,
    val useNonStandardStacks: Boolean?,
    val purposeOneTreatment: Boolean?,
    val publisherCC: String?,

    // Core Consents
    val purposeConsents: List<Int>,
    val purposeLegitimateInterests: List<Int>,
    val specialFeatureOptIns: List<Int>,
    val vendorConsents: List<Int>,
    val vendorLegitimateInterests: List<Int>,

    val disclosedVendors: List<Int>,

    val allowedVendors: List<Int>,

    val publisherRestrictionsCount: Int
)
