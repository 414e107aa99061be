/*
 * Gson-mapped overrides. Cookie rules are keyed by name, and scripts map one string to another
 * string. Either map may be absent and then null.
 */
package com.dorrotro.mobile_sdk.data.model

import com.google.gson.annotations.SerializedName

data class ForcedClassifications(
    @SerializedName("cookies") val cookies: Map<String, ForcedCookieClassificationRule>? = null,
    @SerializedName("scripts") val scripts: Map<String, String>? = null,
)
