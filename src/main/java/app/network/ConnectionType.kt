package app.network

/** How a camera sends its photos. */
enum class ConnectionType {
    CELLULAR,
    WIFI,
}
