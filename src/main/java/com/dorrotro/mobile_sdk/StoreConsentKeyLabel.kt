package com.dorrotro.mobile_sdk

import com.dorrotro.mobile_sdk.data.model.Category

/**
 * Maps a category to its key when storing consent
 */
object StoreConsentKeyLabel : Function1<Category, CharSequence> {
    /**
     * This matches the joinToString transform signature; each category yields its key unchanged.
     */
    override fun invoke(category: Category): CharSequence {
        return category.key
    }
}
