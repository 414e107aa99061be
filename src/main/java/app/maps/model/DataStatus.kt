package app.maps.model

/**
 * Where a list of map data stands: being loaded, loaded, or failed.
 */
enum class DataStatus {
    DATA_INITIALIZING,
    DATA_LOADED,
    DATA_ERROR,
}
