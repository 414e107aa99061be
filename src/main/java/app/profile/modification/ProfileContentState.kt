package app.profile.modification

/** What the profile screen shows: its data rows, or the error banner in their place. */
enum class ProfileContentState {
    SHOW_DATA,
    ERROR
}
