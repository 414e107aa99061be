package connectivity

/**
 * Whether the app can reach its server: online, no network at all, or a network without the
 * server.
 */
enum class ConnectivityStatus {
    ONLINE,
    NETWORK_OFFLINE,
    SERVER_NOT_REACHABLE,
}
