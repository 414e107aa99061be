package com.dorrotro.mobile_sdk.ui.common

/**
 * The banner variants a config can name ("one" to "six"). Variants "one" and "three" offer no
 * reject-all, so analytics is always among the categories they accept.
 */
enum class ConfigVariant(val id: String) {
    ONE("one"),
    TWO("two"),
    THREE("three"),
    FOUR("four"),
    FIVE("five"),
    SIX("six");

    fun analyticsAlwaysConsentTo(): Boolean = this == ONE || this == THREE
}

/**
 * The variant with this id; an unknown or missing id is taken as [ConfigVariant.TWO], the
 * variant with every option.
 */
fun mapConfigVariant(variantId: String?): ConfigVariant =
    ConfigVariant.entries.firstOrNull { it.id == variantId } ?: ConfigVariant.TWO
