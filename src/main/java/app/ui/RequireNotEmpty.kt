package app.ui

/** This string, which must not be empty (an id, a key). */
fun String.requireNotEmpty(): String {
    require(isNotEmpty()) { "must not be empty" }
    return this
}
