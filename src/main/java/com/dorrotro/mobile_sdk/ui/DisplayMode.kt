package com.dorrotro.mobile_sdk.ui

/**
 * How the consent UI is shown: a dialog, a bottom sheet, or a fragment in a container of the
 * host activity.
 */
enum class DisplayMode {
    DIALOG,
    BOTTOM_SHEET,
    FRAGMENT
}
