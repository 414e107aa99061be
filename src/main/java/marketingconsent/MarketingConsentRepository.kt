package marketingconsent

import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import app.consent2.MarketingConsentAssembler
import app.consent2.MarketingConsentModel
import app.logging.LogLevel
import app.logging.Logger2
import app.marketingconsent.MarketingConsentService
import dalritor.applink.component_marketing_consent.data.MarketingConsentDO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import territory.TerritoryList
import territory.TerritoryNone
import territory2.TerritoryRepository

/**
 * The account's marketing consent as the server reports it, with the territories to choose from
 * when the account still has to name one. The home screen collects it to choose between the
 * province selection and the consent screen; until a refresh succeeds nothing is required.
 */
class MarketingConsentRepository(
    dispatcher: CoroutineDispatcher,
    private val marketingConsentAssembler: MarketingConsentAssembler,
    private val marketingConsentService: dagger.Lazy<*>,
    private val territoryRepository: TerritoryRepository,
    val preferenceService: PreferenceService
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    val consentState: MutableStateFlow<MarketingConsentModel> =
        MutableStateFlow(MarketingConsentModel(requiresConsent = false, isTerritoryRequired = false))

    val marketingConsentState: StateFlow<MarketingConsentModel> = consentState.asStateFlow()

    /**
     * Fetches the consent of the account [uuid] in the background. On an error the last model
     * stays; the territories are fetched only when the server asks for one.
     */
    fun refresh(uuid: String) {
        scope.launch {
            logger.debug("MarketingConsentRepository refresh START")
            try {
                val service = marketingConsentService.get() as MarketingConsentService
                when (val result = service.getMarketingConsentData(uuid)) {
                    is NetworkSuccessData -> {
                        val data = result.data as MarketingConsentDO? ?: return@launch
                        val country = data.country
                        val territories: TerritoryList =
                            if (data.isTerritoryRequired && !country.isNullOrEmpty()) {
                                territoryRepository.getTerritoryList(country)
                            } else {
                                TerritoryNone
                            }
                        consentState.value = marketingConsentAssembler.toModel(data, territories)
                    }
                    is NetworkErrorData -> logger.debug("MarketingConsentRepository refresh error:${result.state}")
                }
            } catch (e: Exception) {
                logger.error("MarketingConsentRepository refresh failed", e)
            }
        }
    }
}
