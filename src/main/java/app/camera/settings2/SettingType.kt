package app.camera.settings2

/**
 * How the settings form shows a setting: a list to choose from, an on/off toggle, a row that
 * opens another screen, a button that acts on the camera (and may be pending), a time of day, a
 * pair of numbers (hours and minutes of a duration), or a text value. UNKNOWN is not shown.
 */
enum class SettingType {
    CHOICE,
    BOOLEAN,
    ACTION,
    ACTION_WITH_STATE,
    TIME,
    DUAL_NUMBER,
    VALUE_PAIR,
    UNKNOWN,
}
