package app.api.provider

/**
 * What the about screen shows of the server that the app talks to, read from the server endpoint service.
 */
class ApiInfoProvider(private val serverEndpointService: ServerEndpointService) {
    /** The name of the server environment in use (PROD, QA, ...). */
    fun environmentName(): String = serverEndpointService.serverEndpoint.value.name

    /** The web address of the server environment in use. */
    fun environmentUrl(): String = serverEndpointService.getEnvironmentUrl()
}
