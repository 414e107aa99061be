/*
 * Reports pending consent for the permitted categories to the listener; a null listener does
 * nothing.
 */
package com.dorrotro.mobile_sdk

import com.dorrotro.mobile_sdk.data.model.Category

/**
 * Notify that consent is pending
 */
private fun notifyConsentPending(
    listener: ConsentManager.OnConsentStoredListener?,
    permittedCategories: Set<Category>
) {
    listener?.onPending(permittedCategories)
}
