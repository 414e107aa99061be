/*
 * Holds the state and click handler for one on-demand action shown in the UI.
 */
package app.ondemand

import app.ui.compose2.ActionStyle

data class OnDemandAction(
    val available: Boolean,
    val textRes: Int,
    val iconRes: Int,
    val style: ActionStyle,
    val onClick: () -> Unit,
    val text: String?,
)
