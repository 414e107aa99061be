package com.dorrotro.mobile_sdk.util

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Utility for creating SHA-512 hashes of user data for privacy-preserving consent tracking.
 */
internal object HashingUtils {

    /**
     * Hash extended user data using SHA-512 with consistent formatting.
     *
     * The extUsrData is hashed using the format:
     * SHA-512 base64_url_safe(customerId + "/" + configId + "/" + extUsrData)
     *
     * @param customerId The customer ID
     * @param configId The configuration ID
     * @param extUsrData The raw user identifier to hash
     * @return URL-safe base64-encoded SHA-512 hash
     */
    @Throws(NoSuchAlgorithmException::class)
    fun hashExtUsrData(
        customerId: String,
        configId: String,
        extUsrData: String
    ): String {
        // Both IDs are required, while extUsrData may be empty and is still hashed.
        require(customerId.isNotEmpty() && configId.isNotEmpty()) {
            "customerId and configId cannot be empty"
        }

        // Format: customerId/configId/extUsrData
        val formattedString = "$customerId/$configId/$extUsrData"

        // Hash the formatted string using SHA-512
        val digest = MessageDigest.getInstance("SHA-512")
        // UTF-8 is fixed so the same input gives the same hash whatever the device's default
        // charset.
        val hashBytes = digest.digest(formattedString.toByteArray(Charsets.UTF_8))

        // Encode as URL-safe base64 without line wrapping.
        val hashedValue = Base64.encodeToString(hashBytes, Base64.URL_SAFE or Base64.NO_WRAP)

        // The 64-byte digest always encodes to 88 characters, ending in "==" padding, which
        // URL_SAFE keeps.
        return hashedValue
    }
}
