package app.api.provider

/**
 * The web address of the current server, as ServerEndpointService.getCurrentServerUrl() gives it.
 */
class ServerUrl(val url: String)
