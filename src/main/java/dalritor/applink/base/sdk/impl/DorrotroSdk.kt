package dalritor.applink.base.sdk.impl

import android.app.Application
import app.applink.prefs.PreferenceService
import app.consent.Startable
import app.locale.toLowerCaseName
import app.logging.LogLevel
import app.logging.Logger2
import com.dorrotro.mobile_sdk.ConsentManager
import dalritor.applink.R

/**
 * The bundled consent SDK as one of the app's SDKs, with its ConsentManager built for the app's
 * consent configuration, in the app's language. It is essential, so it is never stopped.
 */
class DorrotroSdk(
    private val application: Application,
    private val preferenceService: PreferenceService,
) : Startable {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /** Null when the ConsentManager could not be built. */
    val consentManager: ConsentManager? = try {
        ConsentManager.Builder(application)
            .setCustomerId(application.getString(R.string.dorrotro_customer_id))
            .setConfigId(application.getString(R.string.dorrotro_config_id))
            .setConsentingDomain(application.getString(R.string.dorrotro_consenting_domain))
            .setLanguageCode(preferenceService.language2.toLowerCaseName())
            .build()
    } catch (e: Exception) {
        logger.error("DorrotroSdk error building the consent manager", e)
        null
    }

    override fun start(): Boolean {
        logger.debug("DorrotroSdk start")
        return consentManager != null
    }

    override fun stop(): Boolean {
        logger.warn("DorrotroSdk is an ESSENTIAL SDK and cannot be stopped at runtime")
        return false
    }
}
