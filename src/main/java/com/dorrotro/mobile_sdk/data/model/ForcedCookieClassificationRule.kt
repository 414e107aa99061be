/*
 * Gson-mapped override rule for a cookie. Each field can override one attribute, and any field
 * left out of the JSON stays null.
 */
package com.dorrotro.mobile_sdk.data.model

import com.google.gson.annotations.SerializedName

data class ForcedCookieClassificationRule(
    @SerializedName("classification") val classification: String? = null,
    @SerializedName("expiry") val expiry: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("purpose") val purpose: String? = null,
)
