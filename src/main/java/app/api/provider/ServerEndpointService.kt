package app.api.provider

import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.PreferenceService
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.StringTemplates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Service publishes the {@link Environment} information
 * Server endpoint information is wired at start of app
 */
class ServerEndpointService(
    private val preferenceService: PreferenceService,
    private val stringProvider: StringProvider,
    developerPropertiesService: DeveloperPropertiesService
) {
    /**
     * Reads PROD until publishServerEndpoint sets another value.
     */
    val serverEndpoint: MutableStateFlow<Environment> = MutableStateFlow(Environment.PROD)
    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // Runs for the life of the process; each emission republishes the current serverEndpoint
        // value.
        GlobalScope.launch(Dispatchers.IO) {
            preferenceService.persistentStore.getStringFlow(
                "PREF_ENDPOINT_URL",
                ""
            ).collect {
                publishServerEndpoint(serverEndpoint.value)
            }
        }
    }

    fun publishServerEndpoint(serverEndpoint: Environment) {
        logger.debug("ServerEndpointService publish serverEndpoint:" + serverEndpoint)
        this.serverEndpoint.value = serverEndpoint
    }

    /**
     * The host is built from the current environment on every call. For example, a server of "-qa"
     * gives "restapi-qa" in the host.
     */
    fun getApiBaseUrl(): String {
        val serverPrefix = serverEndpoint.value.server
        val apiUrl = "https://restapi{server}.vendor.example/api/v3/"
        return StringTemplates.replacePlaceholder(
            input = apiUrl,
            placeholder = "{server}",
            value = serverPrefix
        )
    }

    /**
     * The token and environment are read at call time. Placeholders are replaced in this order:
     * {env_url}, {cameraId}, {token}.
     */
    fun getCameraUrl(cameraId: String): String {
        val environmentUrl = getWebappUrl()
        val authToken = preferenceService.getAccessToken()
        var cameraUrl = stringProvider.getString2(R.string.path_camera_image)
        cameraUrl =
            StringTemplates.replacePlaceholder(
                input = cameraUrl,
                placeholder = "{env_url}",
                value = environmentUrl
            )
        cameraUrl =
            StringTemplates.replacePlaceholder(
                input = cameraUrl,
                placeholder = "{cameraId}",
                value = cameraId
            )
        cameraUrl =
            StringTemplates.replacePlaceholder(
                input = cameraUrl,
                placeholder = "{token}",
                value = authToken
            )
        return cameraUrl
    }

    /**
     * This uses the same web app host as getCameraUrl, with the current access token placed into
     * the template.
     */
    fun getAuthUrl(): String {
        val environmentUrl = getWebappUrl()
        val authToken = preferenceService.getAccessToken()
        var authUrl = stringProvider.getString2(R.string.auth_cta)
        authUrl =
            StringTemplates.replacePlaceholder(
                input = authUrl,
                placeholder = "{env_url}",
                value = environmentUrl
            )
        authUrl =
            StringTemplates.replacePlaceholder(
                input = authUrl,
                placeholder = "{token}",
                value = authToken
            )
        return authUrl
    }

    /**
     * The server prefix is the same one that getApiBaseUrl uses.
     */
    private fun getWebappUrl(): String {
        val serverPrefix = serverEndpoint.value.server
        val webappUrl = "https://webapp{server}.vendor.example"
        return StringTemplates.replacePlaceholder(
            input = webappUrl,
            placeholder = "{server}",
            value = serverPrefix
        )
    }

}
