/*
 * Gson-mapped country settings. gdprApplies is required, while flavor, consentExpiration and the
 * nested forced classification overrides are optional and default to null.
 */
package com.dorrotro.mobile_sdk.data.model

import com.google.gson.annotations.SerializedName

data class GdprCountryInfo(
    @SerializedName("gdprApplies") val gdprApplies: Boolean,
    @SerializedName("flavor") val flavor: String? = null,
    @SerializedName("consentExpiration") val consentExpiration: Long? = null,
    @SerializedName("forcedClassifications") val forcedClassifications: ForcedClassifications? = null,
)
