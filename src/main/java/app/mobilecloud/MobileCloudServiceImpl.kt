package app.mobilecloud

import android.app.Application
import app.account.AccountRepository
import app.account.AccountState
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.PreferenceService
import app.flow.CollectorAdapter
import app.logging.LogLevel
import app.logging.Logger2
import app.notification2.NotificationBuilder
import applink.AppLinkHelpers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Joins the app to the marketing-cloud SDK: once set up, it follows the account, and each
 * successful account update tells the SDK who the user is (CollectorAdapter kind 23, while the
 * marketing cloud is enabled in the preferences).
 */
class MobileCloudServiceImpl(
    val application: Application,
    val notificationBuilder: NotificationBuilder,
    val helpers: AppLinkHelpers,
    val preferenceService: PreferenceService,
    val developerPropertiesService: DeveloperPropertiesService,
    val accountRepository: AccountRepository,
) : MobileCloudService {
    private val logger = Logger2(LogLevel.NOTIFICATION)

    /** The id under which the marketing service knows the signed-in user; null until identified. */
    var contactKey: String? = null
        private set

    fun setupMobileCloud(osVersion: String) {
        logger.debug("MobileCloudServiceImpl setupMobileCloud os:$osVersion")
        GlobalScope.launch { accountRepository.accountState.collect(CollectorAdapter(this@MobileCloudServiceImpl, 23)) }
    }

    fun identifyUser(state: AccountState) {
        contactKey = state.accountModel.id
        logger.debug("MobileCloudServiceImpl identifyUser")
    }
}
