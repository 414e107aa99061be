package app.logging

/**
 * The category a logger writes under. [tag] is the logcat tag, and the diagnostic log database
 * stores the constant's name.
 */
enum class LogLevel(val tag: String) {
    LIFECYCLE("AppLink-Lifecycle"),
    NETWORK("AppLink-Network"),
    NOTIFICATION("AppLink-Notification"),
    ESPRESSO("AppLink-Espresso"),
    AD("AppLink-Ad"),
    NONE("AppLink"),
    SCAN("AppLink-Scan"),
    LOGIN("AppLink-Login"),
    TOUCH("AppLink-Touch"),
    CUSTOM_TAGS("AppLink-CustomTags"),
    ANALYTICS("AppLink-Analytics"),
    CLEANUP("AppLink-Cleanup"),
}
