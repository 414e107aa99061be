/*
 * Signal reading for display: a drawable icon and its level text.
 */
package app.alerts

import androidx.annotation.DrawableRes

data class SignalLevelModel(
    @DrawableRes val icon: Int,
    val textLevel: String
)
