package com.dorrotro.mobile_sdk.data.model

/**
 * The body of a consent record: who consented (the install's uuid and, when the app gave one, the
 * hashed user data), under which customer and config, and to which category keys.
 */
data class RecordRequest(
    val customerId: String,
    val configId: String,
    val uuid: String,
    val extUsrData: String?,
    val consented: List<String>
)
