package app.settings.ui

/**
 * Simple helper function to get a class simpleName from an object
 */
fun Any.getSimpleClassName(): String {
    // Uses the runtime class, so subclasses report their own name.
    return javaClass.simpleName
}
