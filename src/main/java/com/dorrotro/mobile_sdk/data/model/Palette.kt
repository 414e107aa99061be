package com.dorrotro.mobile_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The colours of the consent UI, each a "#RRGGBB" or "#AARRGGBB" string. The fields are vars:
 * [mergeConfigs] and the dialog builders write resolved colours back into them.
 */
@Parcelize
data class Palette(
    var dialogBackgroundColor: String,
    var dialogForegroundColor: String,
    var linkColor: String,
    var buttonBackgroundColor: String,
    var buttonForegroundColor: String,
    var buttonDenyBackgroundColor: String,
    var buttonDenyForegroundColor: String
) : Parcelable
