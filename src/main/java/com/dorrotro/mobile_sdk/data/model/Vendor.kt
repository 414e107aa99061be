package com.dorrotro.mobile_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A vendor of the IAB global vendor list, as the config discloses it. The id lists name purposes,
 * special purposes, features, special features and data categories by their IAB ids. Every field
 * has a default, so a vendor read from JSON that leaves one out still has it.
 */
@Parcelize
data class Vendor(
    val id: Int = 0,
    val name: String = "",
    val purposes: List<Int> = emptyList(),
    val legIntPurposes: List<Int> = emptyList(),
    val flexiblePurposes: List<Int> = emptyList(),
    val specialPurposes: List<Int> = emptyList(),
    val features: List<Int> = emptyList(),
    val specialFeatures: List<Int> = emptyList(),
    val dataDeclaration: List<Int> = emptyList(),
    val urls: List<VendorUrl> = emptyList(),
    val cookieMaxAgeSeconds: Long? = null,
    val usesNonCookieAccess: Boolean? = null,
    val dataRetention: DataRetention? = null,
    val deviceStorageDisclosureUrl: String? = null,
    val deletedDate: String? = null
) : Parcelable

/** A vendor's policy links for one language. */
@Parcelize
data class VendorUrl(
    val langId: String = "",
    val privacy: String = "",
    val legIntClaim: String = ""
) : Parcelable
