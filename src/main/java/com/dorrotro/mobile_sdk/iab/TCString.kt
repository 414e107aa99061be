package com.dorrotro.mobile_sdk.iab

import com.iabtcf.decoder.TCString
import com.iabtcf.encoder.TCStringEncoder
import com.dorrotro.mobile_sdk.util.DorrotroLogger

/**
 * Only versions 1 and 2 are accepted; any other value throws before the builder is filled.
 */
fun encodeTCString(tcData: TCData): String {
    DorrotroLogger.d("Encoding TCString with purpose consents: ${tcData.purposesConsent.toSet()}")
    DorrotroLogger.d("Encoding TCString with vendor consents: ${tcData.vendorConsent.toSet()}")

    val version = tcData.version
    if (version !in 1..2) {
        throw IllegalArgumentException("$version not supported")
    }
    val builder = TCStringEncoder.newBuilder()
        .version(version)
        .created(tcData.created)
        .lastUpdated(tcData.lastUpdated)
        .cmpId(tcData.cmpId)
        .cmpVersion(tcData.cmpVersion)
        .consentScreen(tcData.consentScreen)
        .consentLanguage(tcData.consentLanguage)
        .vendorListVersion(tcData.vendorListVersion)
        // copy the consented purpose bitfield
        .addPurposesConsent(tcData.purposesConsent)
        // copy the consented vendor bitfield
        .addVendorConsent(tcData.vendorConsent)

    // Each optional field left null keeps the builder's existing value instead of overwriting it.
    tcData.tcfPolicyVersion?.let { builder.tcfPolicyVersion(it) }
    tcData.isServiceSpecific?.let { builder.isServiceSpecific(it) }
    tcData.useNonStandardStacks?.let { builder.useNonStandardStacks(it) }

    // copy the special feature opt in bitfield
    tcData.specialFeatureOptIns?.let { builder.addSpecialFeatureOptIns(it) }

    // copy the legitimate interest bitfield
    tcData.purposesLITransparency?.let { builder.addPurposesLITransparency(it) }

    tcData.purposeOneTreatment?.let { builder.purposeOneTreatment(it) }
    tcData.publisherCC?.let { builder.publisherCC(it) }

    tcData.vendorLegitimateInterest?.let { builder.addVendorLegitimateInterest(it) }
    tcData.disclosedVendors?.let { builder.addDisclosedVendors(it) }
    tcData.allowedVendors?.let { builder.addAllowedVendors(it) }

    tcData.pubPurposesConsent?.let { builder.addPubPurposesConsent(it) }
    tcData.pubPurposesLITransparency?.let { builder.addPubPurposesLITransparency(it) }

    tcData.defaultConsent?.let { builder.defaultConsent(it) }

    // Version 1 writes a single segment, so the result never contains a '.' separator. Version 2
    // writes the core segment, then the disclosed-vendors, allowed-vendors and publisher segments
    // that have something to carry, joined with '.'. Publisher restrictions are not encoded.
    val encoded: String = builder.encode()

    DorrotroLogger.d("Final encoded TCString: $encoded")
    return encoded
}

fun decodeTCString(tcString: String): TCString {
    // Without the LAZY option every segment is decoded right away. Segments are URL-safe Base64,
    // and the first one alone decides the version; versions other than 1 and 2 are rejected with
    // UnsupportedVersionException rather than decoded partially.
    return TCString.decode(tcString)
}
