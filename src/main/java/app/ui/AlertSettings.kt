package app.ui

import androidx.compose.runtime.MutableState

/** The alert dialogs' visibility state, as their Java callbacks set it. */
object AlertSettings {
    /** Shows ([visible] true) or hides the alert that [state] drives. */
    @JvmStatic
    fun setAlerts(state: MutableState<Boolean>, visible: Boolean) {
        state.value = visible
    }
}
