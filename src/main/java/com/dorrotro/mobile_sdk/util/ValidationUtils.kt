package com.dorrotro.mobile_sdk.util

import com.dorrotro.mobile_sdk.data.model.Config

/**
 * Validates that a config has the required fields: configId, customerId, and variant.
 *
 * Rules:
 * - config must not be null
 * - configId must not be blank
 * - customerId must not be blank
 * - variant must not be null, blank, or empty string (variant = "" returns false)
 *
 * @param config The Config object to validate.
 * @return true if all required fields are present and non-blank, false otherwise.
 */
fun isConfigValid(config: Config?): Boolean {
    // Each check returns at the first missing field, so a null config never reaches the field
    // reads below it.
    if (config == null) return false
    if (config.configId.isNullOrBlank()) return false
    if (config.customerId.isNullOrBlank()) return false
    if (config.variant.isNullOrBlank()) return false
    return true
}
