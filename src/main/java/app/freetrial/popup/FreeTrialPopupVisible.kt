package app.freetrial.popup

/**
 * State of a shown popup; isEndPopup marks the end-of-trial variant.
 */
data class Visible(
    val duration: Int,
    val reminderCount: Int,
    val isManualTrigger: Boolean,
    val buttonText: String,
    val isEndPopup: Boolean,
) : FreeTrialPopupState() {
    /** The popup's trial length, under the name the sheet content and its callback read. */
    val durationMinutes: Int get() = duration
}

/** The shown popup's state, under the name the home screen's sheet actions use. */
typealias FreeTrialPopupVisible = Visible
