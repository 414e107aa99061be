/*
 * Keeps the signed-in account in memory as state flows and moves account data between the network
 * service, the local cache, preferences and the gallery databases. Fetches go through
 * onAccountFetched, which validates the account and writes it to the cache under ACCOUNT_URL; the
 * collector started in init watches that key and feeds accountState. Update requests are forwarded
 * to the update delegate, and publish2 routes each result into one of four flows by its request
 * type. Login saves the tokens, fetches the account and then waits for the application state to
 * report a login. A failed fetch or invalid account data calls logoutUser, which clears
 * preferences, databases and cache on a background coroutine.
 */
package app.account

import app.account.AccountUpdateRequestType.GET_PENDING_MARKETING_CONSENT
import app.account.AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
import app.account.AccountUpdateRequestType.UPDATE_MARKETING_CONSENT
import app.account.AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_REMINDER
import app.account.AccountUpdateRequestType.UPDATE_PROVINCE_SELECTION
import app.account.AccountUpdateRequestType.UPDATE_USER_CONSENT
import app.account.AccountUpdateStatus.MARKETING_CONSENT_INITIALISATION
import app.account.AccountUpdateStatus.SUCCESS
import app.account.AccountUpdateStatus.USER_CONSENT_INITIALISATION
import app.account.model.AccountModel
import app.account.model.AccountModelDefaults
import app.account.model.AccountModelMapper
import app.account.model.Placeholders
import app.account.network.AccountNetworkService
import app.account.network.NetworkResult
import app.account.result.AsyncResult
import app.account.result.CameraErrorState
import app.account.result.OtherResult
import app.account2.AccountUpdateDelegate
import app.adapter.ModuleAdapter
import app.api.provider.ApiClientFactory
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.gallery2.GalleryDatabases
import app.locale.isSame
import app.locale.languageCode
import app.locale.languageOf
import app.logging.LogLevel
import app.logging.Logger2
import app.model.MeasurementUnit
import app.profile.helper.AccountMeasurementHelper
import app.settings.ui.ApiCallErrorMapper
import app.settings.ui.LogRedactor
import app.dranenex.DraneNexRepository
import app.telritro.DraneNexListModel
import applink.AppLinkHelpers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import dalritor.applink.account.data.AccountDO
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.base.network.exception.UnAuthorizedException

/**
 * Holds no account data of its own beyond the state flows below; every update method forwards
 * unchanged to updateAccountDelegate, and reads come from accountState.
 */
class AccountRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceService: PreferenceService,
    val localCacheDao: LocalCacheDao,
    private val galleryDatabaseHelper: GalleryDatabases,
    private val localEntityAssembler: LocalCacheEntityFactory,
    val accountNetworkService: AccountNetworkService,
    val accountModelMapper: AccountModelMapper,
    private val draneNexRepository: DraneNexRepository,
    private val applicationContextProvider: ApplicationContextProvider,
    private val accountModelValidator: ModuleAdapter,
    private val loginModelAssembler: AppLinkHelpers,
    private val updateAccountDelegate: AccountUpdateDelegate,
    private val okHttpProvider: ApiClientFactory,
    private val accountMeasurementHelper: AccountMeasurementHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl
) {
    var isRefreshing = false

    /**
     * Every message sent through log goes to this logger at debug level; logoutCausedByInvalidData
     * writes to it at error level.
     */
    val logger = Logger2(LogLevel.NONE, false, 0)
    /**
     * Starts as the placeholder account, so readers see Placeholders.empty until the cache
     * collector or publish2 sets a real model. publish2 writes here for every request type not
     * routed to the three other flows, and logoutUser resets only the model, keeping status and
     * type.
     */
    val accountState = MutableStateFlow(AccountState(Placeholders.empty, SUCCESS, UPDATE_ACCOUNT_INFORMATION))
    /**
     * Set to true only in fetchAccount after the account loads, and back to false only inside
     * logoutUser's background coroutine.
     */
    private val loggedInState = MutableStateFlow(false)
    /** Whether an account is signed in, as the home screen's pending-user collector reads it. */
    val pendingState: MutableStateFlow<Boolean> get() = loggedInState
    /**
     * Receives publish2 results for UPDATE_MARKETING_CONSENT, GET_PENDING_MARKETING_CONSENT and
     * UPDATE_MARKETING_CONSENT_REMINDER.
     */
    val marketingConsentState = MutableStateFlow(AccountState(Placeholders.empty, MARKETING_CONSENT_INITIALISATION, UPDATE_MARKETING_CONSENT_REMINDER))
    /**
     * Starts with the marketing-consent initialisation status even though it only ever receives
     * UPDATE_PROVINCE_SELECTION results from publish2.
     */
    val provinceSelectionState = MutableStateFlow(AccountState(Placeholders.empty, MARKETING_CONSENT_INITIALISATION, UPDATE_PROVINCE_SELECTION))
    /** The names under which the home screen's consent check reads the two states above. */
    val updateState get() = provinceSelectionState
    val reminderUpdateState get() = marketingConsentState
    /** The account state, under the name the home screen's consent sheet sets it by. */
    val accountStateFlow: MutableStateFlow<AccountState> get() = accountState
    /**
     * Written only by publish2 for UPDATE_USER_CONSENT results.
     */
    private val userConsentState = MutableStateFlow(AccountState(Placeholders.empty, USER_CONSENT_INITIALISATION, UPDATE_USER_CONSENT))

    init {
        // Only logs the state at construction time, on the IO dispatcher.
        GlobalScope.launch(ioDispatcher) {
            log("AccountRepository init accountState active:${accountState.value}")
        }

        log("AccountRepository init LastLoginEmail: ${preferenceService.lastLoginUsername}")

        // The account that a fetch stores under ACCOUNT_URL becomes the account state, each time it
        // changes (loaded from the database, as AccountFlowCollector 0 publishes it).
        GlobalScope.launch(ioDispatcher) {
            // mapNotNull drops both missing rows and rows the mapper can't parse, so clearing the
            // cache on logout publishes nothing here; distinctUntilChanged keeps an unchanged
            // model from being published again when the same account is stored.
            localCacheDao.observeByUrl("ACCOUNT_URL")
                .mapNotNull { entity -> entity?.let { accountModelMapper.fromJson(it) } }
                .map { accountModelMapper.toAccountModel(it) }
                .distinctUntilChanged()
                .collect(AccountFlowCollector(this@AccountRepository, 0))
        }
    }

    //region Observables
    fun currentAccountModel(): AccountModel {
        // Reads the in-memory value only and never triggers a fetch; before the cache collector
        // first emits, this is the placeholder account.
        val accountModel = accountState.value.accountModel
        log("AccountRepository currentAccountModel():$accountModel")

        return accountModel
    }

    // The same account model under the names that its callers use.
    fun currentAccountModel2(): AccountModel = currentAccountModel()

    fun cachedCurrentAccountModel2(): AccountModel = currentAccountModel()

    fun getCurrentAccountModel(): AccountModel = currentAccountModel()

    fun currentAccount(): AccountModel = currentAccountModel()

    fun current(): AccountModel = currentAccountModel()

    fun currentUser(): AccountModel = currentAccountModel()

    val accountModel: AccountModel get() = currentAccountModel()

    fun getAccount(): AccountModel = currentAccountModel()

    fun getProfile(): AccountModel = currentAccountModel()

    /** The account state flow, with a refresh started in the background. */
    fun getAccountState(): StateFlow<AccountState> = refreshAccountModelAsync()

    fun refreshAccountModelAsync(): StateFlow<AccountState> {
        // The refresh is fire-and-forget on GlobalScope, and the flow is returned at once; callers
        // see the refreshed model only once the cached account changes and the init collector
        // publishes it.
        GlobalScope.launch(ioDispatcher) {
            refreshCurrentAccountAsync()
        }

        return accountState
    }
    //endregion

    //region Accessors
    fun getHdVideosLeft(): Int {
        // An account with no count reports 0 videos left.
        val hdVideosCount = accountState.value.accountModel.hdVideosCount ?: 0
        log("AccountRepository getHdVideosLeft result:$hdVideosCount")
        return hdVideosCount
    }

    //endregion
    //region Login
    suspend fun login(username: String, password: String): Any {
        // Only whether the password is empty is logged, never the password itself.
        log("AccountRepository login username:$username password empty:${password.isEmpty()}")
        val installationId = preferenceService.getInstallationId()
        val accountLoginResult = accountNetworkService.login(username, password, installationId)

        val isSuccess = accountLoginResult.error == null
        log("AccountRepository login loginResult:$accountLoginResult")
        // The assembler runs even when the call failed, and its uuid, token and refresh fields
        // decide which branch below is taken.
        val loginModelResult = loginModelAssembler.accountLogin(accountLoginResult.value)

        // Success requires all three login fields to be non-empty and no error from the call.
        return if (loginModelResult.uuid.isNotEmpty() && loginModelResult.token.isNotEmpty() && loginModelResult.refresh.isNotEmpty() && isSuccess) {
            launchDarklyService.identifyUser(loginModelResult.uuid.toString(), username)

            // Token, refresh token and uuid are stored before fetchAccount runs; if that fetch
            // fails, fetchAccount calls logoutUser, whose preferenceService.clear removes them
            // again.
            saveLoginInfo(
                loginModelResult.token.toString(),
                loginModelResult.refresh.toString(),
                loginModelResult.uuid.toString()
            )

            val apiCallResult = fetchAccount(loginModelResult.uuid.toString())
            if (apiCallResult is ApiCallResult.ApiCallSuccess) {
                // the application state is updated asynchronously after the account is stored
                while (!applicationContextProvider.currentState().isLoggedIn) {
                    log("Waiting for ApplicationState to change to isUserLoggedIn")
                    delay(16L)
                }
            }

            OtherResult(apiCallResult)


        } else if (loginModelResult.uuid.isNotEmpty() && loginModelResult.token.isNotEmpty() && loginModelResult.refresh.isNotEmpty() || !isSuccess) {
            // An unauthorized error becomes CameraErrorState; any other error is mapped through
            // ApiCallErrorMapper.
            when (accountLoginResult.error) {
                is UnAuthorizedException -> CameraErrorState()
                else -> OtherResult(ApiCallErrorMapper.mapError(accountLoginResult.error))
            }
        } else {
            // Reached only when the call reported no error but at least one of uuid, token or
            // refresh was empty.
            OtherResult(ApiCallResult.ApiCallGeneralError())
        }
    }
    //endregion

    //region Update
    fun updateAccountPhoneNumber(phoneNumber: String) {
        updateAccountDelegate.updateAccountPhoneNumber(phoneNumber)
    }

    fun updateAccountLanguage(language: String, accountModel: AccountModel) {
        updateAccountDelegate.updateAccountLanguage(language, accountModel)
    }

    fun updateAccountAddress(address: String, apartment: String, city: String, postalCode: String, country: String, countryLocalizedString: String, territory: String, territoryLocalizedString: String) {
        updateAccountDelegate.updateAccountAddress(address, apartment, city, postalCode, country, countryLocalizedString, territory, territoryLocalizedString)
    }

    fun updateAccountMeasurementUnits(measurementUnits: MeasurementUnit, accountModel: AccountModel) {
        updateAccountDelegate.updateAccountMeasurementUnits(measurementUnits, accountModel)
    }

    fun updateAccountName(firstName: String, lastName: String) {
        updateAccountDelegate.updateAccountName(firstName, lastName)
    }

    fun updateAccountCommunications(marketingEmail: Boolean, changePushNotificationsValue: Boolean, requestType: AccountUpdateRequestType) {
        updateAccountDelegate.updateAccountCommunications(marketingEmail, changePushNotificationsValue, requestType)
    }

    // The communications update under the name that the consent reminder calls it by.
    fun updateMarketingConsentSettings(marketingEmail: Boolean, changePushNotificationsValue: Boolean, requestType: AccountUpdateRequestType) =
        updateAccountCommunications(marketingEmail, changePushNotificationsValue, requestType)

    /** The same, under the name the map's consent callback uses. */
    fun updateCommunications(marketingEmail: Boolean, changePushNotificationsValue: Boolean, requestType: AccountUpdateRequestType) =
        updateAccountCommunications(marketingEmail, changePushNotificationsValue, requestType)

    /** The same, under the name the communications screen's switch calls it by. */
    fun requestUpdate(marketingEmail: Boolean, changePushNotificationsValue: Boolean, requestType: AccountUpdateRequestType) =
        updateAccountCommunications(marketingEmail, changePushNotificationsValue, requestType)

    fun updateAccountNotificationSettings(notificationPhotosEnabled: Boolean, notificationSpeciesIds: List<app.emptystate.SpeciesId>) {
        updateAccountDelegate.updateAccountNotificationSettings(notificationPhotosEnabled, notificationSpeciesIds)
    }

    /** Changes the password; the result tells whether the current password was right. */
    suspend fun updateAccountPassword(currentPassword: String, newPassword: String): NetworkResult =
        updateAccountDelegate.updateAccountPassword(currentPassword, newPassword)

    //endregion

    suspend fun fetchAccount(userUuid: String): ApiCallResult<AccountModel> {
        log("AccountRepository fetchAccount  START uuid:${LogRedactor.redact(userUuid)}")

        log("AccountRepository loadAccountSync() START uuid:${LogRedactor.redact(userUuid)}")
        // onAccountFetched has already cached the account by the time it returns, before the
        // transmission plan check below can still turn this into a failure.
        var apiResult: ApiCallResult<AccountModel> = onAccountFetched(accountNetworkService.getAccount2(userUuid))
        val isLoggedIn = apiResult is ApiCallResult.ApiCallSuccess
        if (isLoggedIn) {
            // Marked logged in as soon as the account loads; if the plan check below fails,
            // logoutUser sets this back to false later on its background coroutine.
            loggedInState.value = true
        }
        log("AccountRepository loadAccountSync() DONE result:$apiResult")

        // Defaults to an error so that, when the account fetch fails, the combination below also
        // sees a failed plan result.
        var draneNexResult: ApiCallResult<DraneNexListModel> = ApiCallResult.ApiCallGeneralError()
        log("AccountRepository fetchAccount  loadAccountSync remote fetch result:$apiResult")

        if (isLoggedIn) {
            val account = (apiResult as ApiCallResult.ApiCallSuccess<AccountModel>).value
            val remoteLanguage = account.language

            if (remoteLanguage.isEmpty()) {
                // While the in-memory state is still the placeholder, the freshly fetched account
                // is the base for the language update; the language sent is the app's stored
                // language.
                val currentAccount = if (currentAccountModel().id == "EMPTY_ACCOUNT_ID") account else currentAccountModel()
                updateAccountLanguage(languageCode(preferenceService.getLanguage()), currentAccount)
            }

            val remoteMeasurementUnits = account.measurementUnits

            // Units are only filled in when the server reports UNKNOWN, using the account's
            // countryIso.
            if (remoteMeasurementUnits == MeasurementUnit.UNKNOWN) {
                val region = account.countryIso
                updateAccountMeasurementUnits(AccountMeasurementHelper.measurementUnitsFromCountry(region), account)
            }

            // Plans are fetched only after the account succeeded.
            draneNexResult = draneNexRepository.refreshTransmissionPlansSync()
            // an account without any transmission plan is treated as a failed fetch
            if (draneNexResult is ApiCallResult.ApiCallSuccess && draneNexResult.value.models.isEmpty()) {
                draneNexResult = ApiCallResult.ApiCallGeneralError()
            }
        }

        // Success needs both results to succeed; otherwise any connectivity error wins over a
        // general one. For example, account success with plans failing on connectivity gives
        // ApiCallConnectivityError, while a general account failure leaves the plan default,
        // giving ApiCallGeneralError.
        apiResult = if (apiResult !is ApiCallResult.ApiCallSuccess || draneNexResult !is ApiCallResult.ApiCallSuccess) {
            if (apiResult !is ApiCallResult.ApiCallConnectivityError && draneNexResult !is ApiCallResult.ApiCallConnectivityError) {
                ApiCallResult.ApiCallGeneralError()
            } else {
                ApiCallResult.ApiCallConnectivityError()
            }
        } else {
            apiResult
        }

        // Any failure logs the user out, a connectivity error included.
        if (apiResult !is ApiCallResult.ApiCallSuccess) {
            logoutUser()
        }

        log("AccountRepository fetchAccount  END result:$apiResult")

        return apiResult
    }

    /** The user's answer to the terms consent, saved with the account's names and marketing choice. */
    fun updateUserConsent(consent: Boolean) {
        // Uses the in-memory model, so if it is still the placeholder its names and marketing
        // choice are what gets sent.
        val model = currentAccountModel()
        updateAccountDelegate.updateAccountUserConsent(model.firstName, model.lastName, model.marketingEmail, consent)
    }

    fun logoutUser() {
        log("AccountRepository logoutUser: for user ${currentAccountModel().id}")
        // All clearing runs on a background coroutine, so this method returns before any of it is
        // done.
        GlobalScope.launch(ioDispatcher) {
            applicationContextProvider.clearState()
            preferenceService.clear()
            loggedInState.value = false
            // The copy keeps the current requestState and requestType and replaces only the model.
            accountState.value = accountState.value.copy(accountModel = Placeholders.empty)

            // Every gallery database returned is emptied, not just the current user's tables.
            galleryDatabaseHelper.getAllDbs().forEach {
                it.clearAllTables()
            }

            // The cache is cleared last; the init collector drops the missing ACCOUNT_URL row, so
            // the placeholder set above stays in place.
            localCacheDao.clear()
        }

        // Runs right after launching the clear, so the id logged here may still be the old user's.
        log("AccountRepository logoutUser DONE: for user ${currentAccountModel().id}")
    }

    /** Logs the user out when the stored data can't be used. */
    fun logoutCausedByInvalidData() {
        logger.error("AccountRepository logoutCausedByInvalidData")
        logoutUser()
    }

    fun onAccountFetched(accountFetchedResult: AsyncResult<AccountDO>): ApiCallResult<AccountModel> {
        log("AccountRepository onAccountFetched accountDO id:${accountFetchedResult.value?.id} email:${accountFetchedResult.value?.email}")

        val accountDO = accountFetchedResult.value
        return if (accountFetchedResult.error == null && accountDO != null) {
            // An account failing validation logs out and returns a general error without writing
            // it to the cache.
            if (!accountModelValidator.validateAccountDO(accountDO)) {
                logoutUser()

                ApiCallResult.ApiCallGeneralError()
            } else {
                // Stored under ACCOUNT_URL, the key the init collector watches, so a changed
                // account reaches accountState through that flow rather than through this method's
                // return value.
                val entity = localEntityAssembler.create(accountDO, "ACCOUNT_URL", AccountDO::class.java)
                localCacheDao.updateIfChanged(entity)

                // If the entity cannot be parsed back, the model falls back to
                // the placeholder account instead of failing.
                val accountModel = accountModelMapper.toAccountModel(accountModelMapper.fromJson(entity) ?: AccountModelDefaults.EMPTY_ACCOUNT)

                // keep the stored app language in line with the account language
                val currentLanguage = preferenceService.getLanguage()
                // When the account's language differs from the stored app language, it replaces
                // it; if languageOf gives null, the stored language is left unchanged.
                if (!currentLanguage.isSame(accountModel.language)) {
                    languageOf(accountModel.language)?.let { preferenceService.setLanguage(it) }
                }

                ApiCallResult.ApiCallSuccess(accountModel)
            }

        } else {
            // Both a reported error and a missing value with no error are passed to
            // ApiCallErrorMapper.
            ApiCallErrorMapper.mapError(accountFetchedResult.error)
        }
    }

    /**
     * Builds one state from the three arguments and writes it to exactly one flow, chosen by
     * requestType.
     */
    fun publish2(accountModel: AccountModel, requestState: AccountUpdateStatus, requestType: AccountUpdateRequestType) {
        log("AccountRepository publish() requestType ${requestType.name} accountModel:$accountModel requestState:$requestState")

        val newState = AccountState(
            accountModel = accountModel,
            requestState = requestState,
            requestType = requestType,
        )

        // Every request type not listed above, UPDATE_ACCOUNT_INFORMATION among them, updates the
        // main account state.
        when (requestType) {
            UPDATE_USER_CONSENT -> {
                userConsentState.value = newState
            }
            UPDATE_PROVINCE_SELECTION -> {
                provinceSelectionState.value = newState
            }
            UPDATE_MARKETING_CONSENT, GET_PENDING_MARKETING_CONSENT, UPDATE_MARKETING_CONSENT_REMINDER -> {
                marketingConsentState.value = newState
            }
            else -> {
                accountState.value = newState
            }
        }
    }

    fun saveLoginInfo(accessToken: String, refreshToken: String?, userUuid: String) {
        log("AccountRepository saveLoginInfo")
        log("RefreshToken empty:${refreshToken.isNullOrEmpty()}")
        preferenceService.setAccessToken(accessToken)
        // A null refresh token is stored as an empty string.
        preferenceService.setRefreshToken(refreshToken.orEmpty())
        preferenceService.setUserUuid(userUuid)
    }

    suspend fun refreshCurrentAccountAsync(): AccountModel {
        log("AccountRepository refreshCurrentAccountAsync() START")
        // The uuid comes from the application state, not from the value saveLoginInfo stored in
        // preferences.
        val apiCallResult = accountNetworkService.getAccountAsync(applicationContextProvider.currentState().uuid)

        // On failure the in-memory model is returned instead; if validation failed,
        // onAccountFetched has already started a logout by then.
        val accountModel = onAccountFetched(apiCallResult).let { accountResultWrapper ->
            if (accountResultWrapper is ApiCallResult.ApiCallSuccess) {
                accountResultWrapper.value
            } else {
                currentAccountModel()
            }
        }

        log("AccountRepository refreshCurrentAccountAsync() DONE result:$accountModel")

        return accountModel
    }

    suspend fun refreshCurrentAccountAsync2(): AccountModel = refreshCurrentAccountAsync()

    private fun log(message: String) = logger.debug(message)

    /**
     * Both extensions apply the update against the in-memory model, which may still be the
     * placeholder.
     */
    companion object {
        fun AccountRepository.updateLanguageForCurrentAccount(language: String) =
            updateAccountLanguage(language, currentAccountModel())

        fun AccountRepository.updateMeasurementUnitsForCurrentAccount(measurementUnits: MeasurementUnit) =
            updateAccountMeasurementUnits(measurementUnits, currentAccountModel())
    }
}
