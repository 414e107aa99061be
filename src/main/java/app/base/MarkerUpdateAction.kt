package app.base

/**
 * What a change to the user's markers does to the cached list: read it, or add, update or remove
 * one marker.
 */
enum class MarkerUpdateAction {
    FETCH,
    ADD,
    UPDATE,
    REMOVE,
}
