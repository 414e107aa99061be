package com.dorrotro.mobile_sdk.data.model

/**
 * A consent category. [key] is the name the backend, the translations ("categories.<key>.label")
 * and Google Consent Mode use.
 */
enum class Category(val key: String) {
    Essential("ESSENTIAL"),
    Analytics("ANALYTICS"),
    Marketing("MARKETING"),
    Personalization("PERSONALIZATION"),
    Storage("STORAGE"),
    OptOut("OPTOUT"),
    StorageSpecialFeature1("SPECIAL_FEATURE_1"),
    StorageSpecialFeature2("SPECIAL_FEATURE_2");

    companion object {
        /** The category with this key, or null for a key no category has. */
        fun fromKey(key: String): Category? = entries.firstOrNull { it.key == key }
    }
}
