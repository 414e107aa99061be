package app.navigation

/**
 * The actions that a web page posts to the app through the Javascript bridge (the message's
 * "action"), as [NavigationActionMap] switches on them.
 */
enum class NavigationAction(val value: String) {
    /** Open the page that the message's "to" names. */
    ACTION_NAVIGATE("navigate");

    companion object {
        /** The action posted under [action] (its value or its name), or null when the app has none. */
        fun from(action: String): NavigationAction? =
            entries.firstOrNull { it.value.equals(action, ignoreCase = true) || it.name.equals(action, ignoreCase = true) }
    }
}
