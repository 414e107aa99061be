/*
 * Reports a failed consent store as a RuntimeException carrying the HTTP status, for example 500.
 */
package com.dorrotro.mobile_sdk

/**
 * Notify that consent storage failed
 */
private fun notifyConsentStoreFailed(
    listener: ConsentManager.OnConsentStoredListener?,
    response: retrofit2.Response<Void>
) {
    listener?.onFailure(RuntimeException("Failed to store consent: HTTP ${response.code()}"))
}
