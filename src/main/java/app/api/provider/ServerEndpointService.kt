package app.api.provider

import androidx.core.content.edit
import app.R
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
import java.net.URI

/**
 * Service publishes the {@link Environment} information
 * Server endpoint information is wired at start of app
 *
 * The PREF_ENDPOINT_URL setting holds either an environment's name (PROD, QA, ...) or a whole base
 * URL such as "http://127.0.0.1:8080/api/v3/", which selects CUSTOM.
 */
class ServerEndpointService(
    private val preferenceService: PreferenceService,
    @JvmField
    val stringProvider: StringProvider,
    developerPropertiesService: DeveloperPropertiesService
) {
    /**
     * Base URL of the CUSTOM environment, taken from the setting.
     */
    @Volatile
    private var customBaseUrl: String = ""
    /** The same URL as a flow, which emits a new custom URL even though the environment stays CUSTOM. */
    val customBaseUrlFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Starts from the stored setting (PROD when there is none), so no request goes to another
     * server before the setting is read.
     */
    val serverEndpoint: MutableStateFlow<Environment> =
        MutableStateFlow(environmentOf(preferenceService.persistentPrefs.getString(PREF_ENDPOINT_URL, "") ?: ""))
    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        // Runs for the life of the process; each emission publishes the environment that the
        // stored setting names.
        GlobalScope.launch(Dispatchers.IO) {
            preferenceService.persistentStore.getStringFlow(
                PREF_ENDPOINT_URL,
                ""
            ).collect {
                publishServerEndpoint(environmentOf(it))
            }
        }
    }

    /**
     * An empty or unknown name gives PROD; a value with a scheme ("http://...") gives CUSTOM and
     * becomes its base URL.
     */
    private fun environmentOf(value: String): Environment {
        if (value.contains("://")) {
            customBaseUrl = if (value.endsWith("/")) value else "$value/"
            customBaseUrlFlow.value = customBaseUrl
            return Environment.CUSTOM
        }
        return Environment.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Environment.PROD
    }

    /**
     * Called with an environment's name by the server selector. Choosing CUSTOM keeps the URL that
     * the setting already holds.
     */
    fun setEndpointServer(name: String) {
        val environment = environmentOf(name)
        if (environment != Environment.CUSTOM) {
            preferenceService.persistentPrefs.edit { putString(PREF_ENDPOINT_URL, name) }
        }
        publishServerEndpoint(environment)
    }

    fun publishServerEndpoint(serverEndpoint: Environment) {
        logger.debug("ServerEndpointService publish serverEndpoint:" + serverEndpoint)
        this.serverEndpoint.value = serverEndpoint
    }

    /**
     * The host is built from the current environment on every call. For example, a server of "-qa"
     * gives "restapi-qa" in the host.
     */
    fun getApiBaseUrl(): String = baseUrlOf(serverEndpoint.value)

    /**
     * The API base URL of one environment; CUSTOM gives the URL of the setting (PROD's when the
     * setting holds none).
     */
    fun baseUrlOf(environment: Environment): String {
        if (environment == Environment.CUSTOM && customBaseUrl.isNotEmpty()) {
            return customBaseUrl
        }
        val serverPrefix = environment.server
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
     * The server prefix is the same one that getApiBaseUrl uses. CUSTOM gives the scheme, host and
     * port of its base URL.
     */
    fun getWebappUrl(): String {
        if (serverEndpoint.value == Environment.CUSTOM && customBaseUrl.isNotEmpty()) {
            val uri = URI(customBaseUrl)
            return uri.scheme + "://" + uri.rawAuthority
        }
        val serverPrefix = serverEndpoint.value.server
        val webappUrl = "https://webapp{server}.vendor.example"
        return StringTemplates.replacePlaceholder(
            input = webappUrl,
            placeholder = "{server}",
            value = serverPrefix
        )
    }

    fun getEnvironmentUrl(): String = getWebappUrl()

    fun getWebAppUrl(): String = getWebappUrl()

    fun getCurrentServerUrl(): ServerUrl = ServerUrl(getWebappUrl())

    /**
     * The web app's page where the Insiders Club is bought.
     */
    fun insidersClubPurchaseUrl(): String = getWebappUrl() + "/insiders-club"

    /**
     * The web app's billing page, opened when a purchase can't be made in the app.
     */
    fun errorBillingWebSite(): String = getWebappUrl() + "/billing"

    companion object {
        const val PREF_ENDPOINT_URL = "PREF_ENDPOINT_URL"
    }
}
