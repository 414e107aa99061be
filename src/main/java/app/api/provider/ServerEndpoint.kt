package app.api.provider

/**
 * The backends that the app can talk to. [server] is the part of the host names that tells them
 * apart ("-qa" gives restapi-qa); CUSTOM takes its whole base URL from the PREF_ENDPOINT_URL
 * setting instead (see ServerEndpointService).
 */
enum class ServerEndpoint(val server: String) {
    PROD(""),
    QA("-qa"),
    DEV("-dev"),
    CUSTOM(""),
}

/**
 * The same environments, under the names that the service's flow and its readers use.
 */
typealias Environment = ServerEndpoint
typealias Environment2 = ServerEndpoint
