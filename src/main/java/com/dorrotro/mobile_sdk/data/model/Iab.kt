package com.dorrotro.mobile_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The IAB part of a config: the TCF settings. */
@Parcelize
data class Iab(val tcf: Tcf) : Parcelable

/** The TCF settings, by framework version. */
@Parcelize
data class Tcf(val v2: V2) : Parcelable

/** TCF v2: the vendors of the global vendor list that the config discloses, keyed by vendor id. */
@Parcelize
data class V2(
    val vendors: Map<String, Vendor>,
    val vendorListVersion: Int? = null
) : Parcelable
