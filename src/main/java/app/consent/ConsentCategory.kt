package app.consent

/**
 * The consent category that an SDK belongs to. Essential SDKs run whatever the user chose.
 */
enum class ConsentCategory {
    ESSENTIAL,
    ANALYTICS,
    MARKETING,
}
