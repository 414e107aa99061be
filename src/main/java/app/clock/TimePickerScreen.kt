package app.clock

/** The time picker's two screens: the picker starts on HOUR. */
enum class TimePickerScreen {
    HOUR,
    MINUTE,
}
