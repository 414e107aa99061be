package app.ui

import app.R

/** The colour resources of the date picker's month header. */
object ColorSchemeRes {
    val headerBackground = R.color.date_picker_header_background
    val headerText = R.color.date_picker_header_text

    /** The stability flag that compiled callers read before they draw (0: stable). */
    @JvmField val value: Int = 0
}
