package com.dorrotro.mobile_sdk

import com.dorrotro.mobile_sdk.data.model.Category

/**
 * Maps a category to its key when checking remote consent
 */
object CheckRemoteConsentKeyLabel : Function1<Category, CharSequence> {
    /**
     * This fits the joinToString transform shape; each category yields its key.
     */
    override fun invoke(category: Category): CharSequence {
        return category.key
    }
}
