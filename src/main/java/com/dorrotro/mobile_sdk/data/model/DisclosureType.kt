/*
 * Lists disclosure kinds, each paired with its own string form. That string can differ from the
 * constant name, for example THIRD_PARTY and "third-party".
 */
package com.dorrotro.mobile_sdk.data.model

enum class DisclosureType(val typeString: String) {
    COOKIE("cookie"),

    SCRIPT("script"),

    IFRAME("iframe"),

    IMAGE("image"),

    THIRD_PARTY("third-party"),

    STORAGE("Storage"),

    NO_RESULTS("no-results"),

    TEXT("text"),
}
