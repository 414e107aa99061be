/*
 * Battery reading for display: drawable icon, level text and a warning flag.
 */
package app.alerts

import androidx.annotation.DrawableRes

data class BatteryLevelModel(
    @DrawableRes val icon: Int,
    val textLevel: String,
    val shouldWarn: Boolean
)
