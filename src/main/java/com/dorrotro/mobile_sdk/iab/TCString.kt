package com.dorrotro.mobile_sdk.iab

import M1.IteratorUtils

import com.iabtcf.exceptions.UnsupportedVersionException
import com.dorrotro.mobile_sdk.util.DorrotroLogger

import h8.a_2
import h8.b_2
import h8.c_2
import h8.e_2

import i8.d_2

import j8.l_2

import java.time.Instant
import java.util.Base64
import java.util.EnumSet
import java.util.stream.Collectors

/**
 * Only versions 1 and 2 are accepted; any other value throws before the builder is filled.
 */
fun encodeTCString(tcData: TCData): String {
    DorrotroLogger.d("Encoding TCString with purpose consents: ${tcData.purposesConsent.d()}")
    DorrotroLogger.d("Encoding TCString with vendor consents: ${tcData.vendorConsent.d()}")

    val builder = i8.c_2()

    val version = tcData.version
    if (version !in 1..2) {
        throw IllegalArgumentException("$version not supported")
    }
    builder.a = version
    builder.b = tcData.created
    builder.c = tcData.lastUpdated
    builder.d = tcData.cmpId
    builder.e = tcData.cmpVersion
    builder.f = tcData.consentScreen
    builder.g = i8.c_2.a(tcData.consentLanguage, l_2.CORE_CONSENT_LANGUAGE)
    builder.h = tcData.vendorListVersion

    // copy the consented purpose bitfield
    builder.i.g(tcData.purposesConsent)

    // copy the consented vendor bitfield
    builder.j.g(tcData.vendorConsent)

    // Each optional field left null keeps the builder's existing value instead of overwriting it.
    tcData.tcfPolicyVersion?.let { builder.k = it.toInt() }
    tcData.isServiceSpecific?.let { builder.l = it }
    tcData.useNonStandardStacks?.let { builder.m = it }

    // copy the special feature opt in bitfield
    tcData.specialFeatureOptIns?.let { builder.n.g(it) }

    // copy the legitimate interest bitfield
    tcData.purposesLITransparency?.let { builder.o.g(it) }

    tcData.purposeOneTreatment?.let { builder.p = it }
    tcData.publisherCC?.let { builder.q = i8.c_2.a(it, l_2.CORE_PUBLISHER_CC) }

    tcData.vendorLegitimateInterest?.let { builder.r.g(it) }
    tcData.disclosedVendors?.let { builder.s.g(it) }
    tcData.allowedVendors?.let { builder.t.g(it) }

    tcData.pubPurposesConsent?.let { builder.u.g(it) }
    tcData.pubPurposesLITransparency?.let { builder.x.g(it) }

    tcData.defaultConsent?.let { builder.y = it }

    val encoded: String
    // Version 1 writes a single segment, so the result never contains a '.' separator.
    if (builder.a == 1) {
        if (builder.a != 1) {
            throw IllegalArgumentException("version must be 1: ${builder.a}")
        }
        val created: Instant = builder.b
        val lastUpdated: Instant = builder.c
        val cmpId: Int = builder.d
        val cmpVersion: Int = builder.e
        val consentScreen: Int = builder.f
        val consentLanguage: String = builder.g
        val vendorListVersion: Int = builder.h
        val purposesConsent: j8.c_2 = builder.i.i()
        val vendorConsent: j8.c_2 = builder.j.i()
        val defaultConsent: Boolean = builder.y

        val bits = i8.a_2(0)
        bits.d(builder.a, l_2.V1_VERSION)
        // Timestamps are stored in tenths of a second: 1_700_000_000_123 ms becomes
        // 17_000_000_001.
        bits.d(created.toEpochMilli() / 100, l_2.V1_CREATED)
        bits.d(lastUpdated.toEpochMilli() / 100, l_2.V1_LAST_UPDATED)
        bits.d(cmpId, l_2.V1_CMP_ID)
        bits.d(cmpVersion, l_2.V1_CMP_VERSION)
        bits.d(consentScreen, l_2.V1_CONSENT_SCREEN)
        bits.h(consentLanguage)
        bits.d(vendorListVersion, l_2.V1_VENDOR_LIST_VERSION)
        bits.g(purposesConsent, l_2.V1_PURPOSES_ALLOW)
        val coder = i8.e_2()
        coder.c = defaultConsent
        coder.a(vendorConsent)
        bits.e(coder.b(true))
        encoded = bits.b()
    } else {
        val tcData: d_2 = d_2(builder)

        // write (only) the core segment
        val bits = i8.a_2(0)
        bits.d(tcData.a, l_2.CORE_VERSION)
        bits.d(tcData.b.toEpochMilli() / 100, l_2.CORE_CREATED)
        bits.d(tcData.c.toEpochMilli() / 100, l_2.CORE_LAST_UPDATED)
        bits.d(tcData.d, l_2.CORE_CMP_ID)
        bits.d(tcData.e, l_2.CORE_CMP_VERSION)
        bits.d(tcData.f, l_2.CORE_CONSENT_SCREEN)
        bits.h(tcData.g)
        bits.d(tcData.h, l_2.CORE_VENDOR_LIST_VERSION)
        bits.d(tcData.k, l_2.CORE_TCF_POLICY_VERSION)
        bits.i(tcData.l)
        bits.i(tcData.m)
        bits.g(tcData.n, l_2.CORE_SPECIAL_FEATURE_OPT_INS)
        bits.g(tcData.i, l_2.CORE_PURPOSES_CONSENT)
        bits.g(tcData.o, l_2.CORE_PURPOSES_LI_TRANSPARENCY)
        bits.i(tcData.p)
        bits.h(tcData.q)
        val coder = i8.e_2()
        coder.a(tcData.j)
        bits.e(coder.b(false))

        val legitimateInterestCoder = i8.e_2()
        legitimateInterestCoder.a(tcData.r)
        bits.e(legitimateInterestCoder.b(false))

        // The count is written before the check, so the field is present even when zero.
        bits.d(tcData.z.size, l_2.CORE_NUM_PUB_RESTRICTION)
        // publisher restrictions are not supported; any entry fails here
        val restrictions = tcData.z.iterator()
        if (restrictions.hasNext()) {
            throw IteratorUtils.unexpectedElement(restrictions)
        }
        val coreSegment: String = bits.b()

        val disclosedSegment: String? = tcData.a(2)

        val allowedSegment: String? = tcData.a(3)

        // publisher TC segment, left empty when it has nothing to carry
        val pubPurposesConsent = tcData.u
        val pubPurposesLITransparency = tcData.y
        val numCustomPurposes = tcData.v
        val pubTCSegment: String = if (pubPurposesConsent.isEmpty() && pubPurposesLITransparency.isEmpty() && numCustomPurposes == 0) ""
        else {
            val pubSegment = i8.a_2(0)
            pubSegment.d(3, l_2.PPTC_SEGMENT_TYPE)
            pubSegment.g(pubPurposesConsent, l_2.PPTC_PUB_PURPOSES_CONSENT)
            pubSegment.g(pubPurposesLITransparency, l_2.PPTC_PUB_PURPOSES_LI_TRANSPARENCY)
            pubSegment.d(numCustomPurposes, l_2.PPTC_NUM_CUSTOM_PURPOSES)
            pubSegment.f(tcData.w, numCustomPurposes)
            pubSegment.f(tcData.x, numCustomPurposes)
            pubSegment.b()
        }

        // Null segments are dropped before joining, so an absent disclosed or allowed segment
        // leaves no empty slot.
        encoded = listOf(coreSegment, disclosedSegment, allowedSegment, pubTCSegment).stream().filter(java.util.Objects::nonNull).collect(Collectors.joining("."))
    }

    DorrotroLogger.d("Final encoded TCString: $encoded")
    return encoded
}

fun decodeTCString(tcString: String): b_2 {
    // Nothing is ever added to this set, so the LAZY check below always takes the eager path.
    val options = EnumSet.noneOf(
        a_2::class.java
    )

    // get the first segment (all versions)
    val segments: Array<String> = tcString.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Segments are URL-safe Base64, and the first one alone decides the version.
    val bits: j8.a_2 = j8.a_2(Base64.getUrlDecoder().decode(segments.get(0)))

    // get the version
    when (val version: Int = bits.i(l_2.CORE_VERSION).toInt()) {
        1 -> return c_2(bits)
        2 -> {
            // Every segment after the first is decoded in its original order and passed along with
            // the first.
            val other: Array<out j8.a_2> = arrayOfNulls<j8.a_2>(segments.size - 1)
                .mapIndexed { index, _ ->
                    j8.a_2(Base64.getUrlDecoder().decode(segments[index + 1]))
                }.toTypedArray()
            val decoded: e_2 = e_2(bits, *other)
            // without the LAZY option, hashCode() is computed right away
            if (!options.contains(a_2.LAZY)) {
                decoded.hashCode()
            }
            return decoded
        }
        else -> {
            // Versions other than 1 and 2 are rejected here rather than decoded partially.
            throw UnsupportedVersionException("Version ${version}is unsupported yet")
        }
    }

}
