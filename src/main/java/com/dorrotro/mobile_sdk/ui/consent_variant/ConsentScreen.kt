package com.dorrotro.mobile_sdk.ui.consent_variant

/**
 * Represents a screen in the consent flow.
 */
enum class ConsentScreen {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal() and comparisons.
     */
    DRAWER,

    PREFERENCES,

    THIRD_PARTIES,

    STORAGE_DISCLOSURES
}
