package com.dorrotro.mobile_sdk

import com.dorrotro.mobile_sdk.data.model.Category

/**
 * Notify that consent storage failed with exception
 */
private fun notifyConsentFailure(
    listener: ConsentManager.OnConsentStoredListener?,
    permittedCategories: Set<Category>,
    exception: Exception
) {
    // onPending always fires before onFailure, so the listener sees the categories before the
    // error.
    listener?.onPending(permittedCategories)
    listener?.onFailure(exception)
}
