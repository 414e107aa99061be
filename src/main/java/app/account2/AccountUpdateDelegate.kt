/*
 * Runs account and password updates one at a time and publishes each update's progress through the
 * AccountRepository. updateAccount and updateAccountPassword take one shared Mutex, read the
 * current AccountModel, publish an in-progress status, call the network service, then publish a
 * success or error status chosen by the request type. When an account update succeeds, the
 * returned AccountDO is written to the local cache before the final status is published. The other
 * update methods launch action objects in GlobalScope on the IO dispatcher and pass this delegate
 * to each of them.
 */
package app.account2

import app.account.AccountHelpers
import app.account.AccountRepository
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import app.account.builder.AccountDOBuilder
import app.account.model.AccountModel
import app.account.model.AccountModelMapper
import app.account.network.AccountNetworkService
import app.account.network.NetworkResult
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.emptystate.SpeciesId
import app.logging.LogLevel
import app.logging.Logger2
import app.model.MeasurementUnit
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dalritor.applink.account.data.AccountDO
import dalritor.applink.account.data.AccountUpdatePasswordDO

/**
 * accountRepository is held as Lazy<*> and cast to AccountRepository at each use, so a wrong
 * binding fails with a ClassCastException only when it is first read.
 */
class AccountUpdateDelegate(
    private val ioDispatcher: CoroutineDispatcher,
    private val applicationContextProvider: ApplicationContextProvider,
    private val accountRepository: Lazy<*>,
    private val accountNetworkService: AccountNetworkService,
    val accountDOBuilder: AccountDOBuilder,
    private val accountModelAssembler: AccountModelMapper,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val localCacheDao: LocalCacheDao
) {

    /**
     * updateAccount and updateAccountPassword share this lock, so only one of those updates runs
     * at a time. Mutex is not reentrant, so calling either method from inside the lock would
     * suspend forever.
     */
    private val mutex = Mutex()
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Resolves the lazy repository on every call and returns its current model; this class keeps
     * no copy of it.
     */
    fun getAccountStatus(): AccountModel {
        return (accountRepository.get() as AccountRepository).currentAccountModel()
    }

    /** The account as last published, which the update actions start from. */
    fun currentAccountModel(): AccountModel = getAccountStatus()

    /**
     * Every status change in this class goes through here, as a single publish2 call that carries
     * the model, the status and the request type.
     */
    fun setAccountStatus(
        accountModel: AccountModel,
        status: AccountUpdateStatus,
        requestType: AccountUpdateRequestType
    ) {
        (accountRepository.get() as AccountRepository).publish2(accountModel, status, requestType)
    }


    /**
     * Statuses follow the request type. UPDATE_ACCOUNT_CONSENTS goes to
     * USER_CONSENT_UPDATE_IN_PROGRESS, then to USER_CONSENT_SUCCESS or USER_CONSENT_ERROR. The
     * four marketing, newsletter and third-party types use the MARKETING_CONSENT_ statuses. Every
     * other type uses UPDATE_IN_PROGRESS, then SUCCESS or ERROR. For example, a
     * MARKETING_SMS_CONSENT_UPDATE whose network call returns null ends at
     * MARKETING_CONSENT_ERROR.
     */
    suspend fun updateAccount(accountDO: AccountDO, requestType: AccountUpdateRequestType) {
        AccountHelpers.logMessage("UpdateAccountDelegate updateAccount() START requestType ", requestType.name, logger)
        mutex.withLock {
            logger.debug("UpdateAccountDelegate updateAccount() in lock")
            logger.debug("UpdateAccountDelegate updateAccount() in lock  accountDO ${accountDO.consent}")
            // Read once inside the lock. If the update fails, this same pre-update model is
            // republished with the error status.
            val accountModel = getAccountStatus()
            when (requestType) {
                AccountUpdateRequestType.UPDATE_ACCOUNT_CONSENTS ->
                    setAccountStatus(accountModel, AccountUpdateStatus.USER_CONSENT_UPDATE_IN_PROGRESS, requestType)
                AccountUpdateRequestType.MARKETING_MAIL_CONSENT_UPDATE, AccountUpdateRequestType.MARKETING_SMS_CONSENT_UPDATE,
                AccountUpdateRequestType.NEWSLETTER_MAIL_CONSENT, AccountUpdateRequestType.THIRD_PARTY_MAIL_CONSENT -> {
                    setAccountStatus( accountModel,
                        AccountUpdateStatus.MARKETING_CONSENT_UPDATE_IN_PROGRESS,
                        requestType)
                }
                else ->
                    setAccountStatus( accountModel,
                        AccountUpdateStatus.UPDATE_IN_PROGRESS,
                        requestType)
            }


            // The user id is read from the current state at call time, while the lock is held.
            val userId = applicationContextProvider.currentState().userId

            // Only a null result counts as failure here. An exception from this call leaves the
            // block, and withLock releases the mutex as it does so.
            val result = accountNetworkService.updateAccount3(userId, accountDO)
            val isSuccess: Boolean = (result != null)

            if (result != null) {
                // The server's response is cached under the key ACCOUNT_URL, so the cache write
                // finishes before the success status is published below.
                val cacheEntity = localEntityAssembler.create(
                    result,
                    "ACCOUNT_URL",
                    AccountDO::class.java
                )
                localCacheDao.updateIfChanged(cacheEntity)
            }

            if (result != null) {
                when (requestType) {
                    AccountUpdateRequestType.UPDATE_ACCOUNT_CONSENTS -> {
                        // On success the published model is mapped from the server's response, not
                        // from the AccountDO that was sent.
                        setAccountStatus( accountModelAssembler.toAccountModel(result),
                            AccountUpdateStatus.USER_CONSENT_SUCCESS,
                            requestType)
                    }
                    AccountUpdateRequestType.MARKETING_MAIL_CONSENT_UPDATE, AccountUpdateRequestType.MARKETING_SMS_CONSENT_UPDATE,
                    AccountUpdateRequestType.NEWSLETTER_MAIL_CONSENT, AccountUpdateRequestType.THIRD_PARTY_MAIL_CONSENT -> {
                        setAccountStatus( accountModelAssembler.toAccountModel(result),
                            AccountUpdateStatus.MARKETING_CONSENT_SUCCESS,
                            requestType)
                    }
                    else -> {
                        setAccountStatus( accountModelAssembler.toAccountModel(result),
                            AccountUpdateStatus.SUCCESS,
                            requestType)
                    }
                }
            } else { // failed to update
                when (requestType) {
                    AccountUpdateRequestType.UPDATE_ACCOUNT_CONSENTS -> {
                        setAccountStatus( accountModel,
                            AccountUpdateStatus.USER_CONSENT_ERROR,
                            requestType)
                    }
                    AccountUpdateRequestType.MARKETING_MAIL_CONSENT_UPDATE, AccountUpdateRequestType.MARKETING_SMS_CONSENT_UPDATE,
                    AccountUpdateRequestType.NEWSLETTER_MAIL_CONSENT, AccountUpdateRequestType.THIRD_PARTY_MAIL_CONSENT -> {
                        setAccountStatus( accountModel,
                            AccountUpdateStatus.MARKETING_CONSENT_ERROR,
                            requestType)
                    }
                    else -> {
                        setAccountStatus( accountModel,
                            AccountUpdateStatus.ERROR,
                            requestType)
                    }
                }

            }

            logger.debug("UpdateAccountDelegate updateAccount() lock done isSuccess:$isSuccess")
        }

        logger.debug("UpdateAccountDelegate updateAccount() END")
    }


    /**
     * Uses the same lock as updateAccount and always reports under UPDATE_ACCOUNT_INFORMATION. It
     * returns the network service's NetworkResult to the caller unchanged.
     */
    suspend fun updateAccountPassword(currentPassword: String, newPassword: String): NetworkResult {
        logger.debug("UpdateAccountDelegate updateAccountPassword()")
        // Declared outside the lock and assigned inside it. This compiles because withLock runs
        // its block in place exactly once.
        val result: NetworkResult
        mutex.withLock {
            logger.debug("UpdateAccountDelegate updateAccountPassword() in lock: for user ${getAccountStatus().id}")
            val accountModel = getAccountStatus()
            val requestType = AccountUpdateRequestType.UPDATE_ACCOUNT_INFORMATION
            setAccountStatus( accountModel, AccountUpdateStatus.UPDATE_IN_PROGRESS, requestType)

            result = accountNetworkService.updatePassword(
                AccountUpdatePasswordDO(currentPassword, newPassword)
            )

            // Only SUCCESS and ERROR publish a final status; any other result leaves
            // UPDATE_IN_PROGRESS as the last status published. The model is read again instead of
            // reusing accountModel, so the status goes out with whatever model the repository
            // holds after the call.
            when (result) {
                NetworkResult.SUCCESS -> {
                    setAccountStatus( getAccountStatus(),
                        AccountUpdateStatus.SUCCESS,
                        requestType)
                }
                NetworkResult.ERROR -> {
                    setAccountStatus( getAccountStatus(),
                        AccountUpdateStatus.ERROR,
                        requestType)
                }
                else -> {}
            }

            logger.debug("UpdateAccountDelegate updateAccountPassword() complete result:$result")
        }
        return result
    }

    /**
     * Passes straight through to updateAccount.
     */
    suspend fun updateAccount2(account: AccountDO, updateType: AccountUpdateRequestType) =
        updateAccount(account, updateType)

    // Each update below runs in the background, one after the other through the mutex; its
    // progress is published through the AccountRepository.
    fun updateAccountName(firstName: String, lastName: String) {
        // GlobalScope jobs are tied to no lifecycle, and the Job is not returned, so callers can
        // neither cancel nor await these updates.
        GlobalScope.launch(ioDispatcher) { UpdateNameAction(this@AccountUpdateDelegate, firstName, lastName)() }
    }

    fun updateAccountPhoneNumber(phoneNumber: String) {
        GlobalScope.launch(ioDispatcher) { UpdatePhoneNumberAction(this@AccountUpdateDelegate, phoneNumber)() }
    }

    fun updateAccountLanguage(language: String, accountModel: AccountModel) {
        GlobalScope.launch(ioDispatcher) { UpdateLanguageAction(this@AccountUpdateDelegate, language, accountModel)() }
    }

    fun updateAccountMeasurementUnits(measurementUnits: MeasurementUnit, accountModel: AccountModel) {
        GlobalScope.launch(ioDispatcher) {
            UpdateMeasurementUnitsAction(this@AccountUpdateDelegate, measurementUnits, accountModel)()
        }
    }

    fun updateAccountAddress(
        address: String,
        apartment: String,
        city: String,
        postalCode: String,
        country: String,
        countryLocalizedString: String,
        territory: String,
        territoryLocalizedString: String,
    ) {
        GlobalScope.launch(ioDispatcher) {
            UpdateAddressAction(
                this@AccountUpdateDelegate, address, apartment, city, postalCode, country,
                countryLocalizedString, territory, territoryLocalizedString,
            )()
        }
    }

    fun updateAccountCommunications(
        marketingEmail: Boolean,
        useCurrentType: Boolean,
        requestType: AccountUpdateRequestType,
    ) {
        GlobalScope.launch(ioDispatcher) {
            UpdateCommunicationsAction(this@AccountUpdateDelegate, marketingEmail, useCurrentType, requestType)()
        }
    }

    fun updateAccountNotificationSettings(notificationPhotosEnabled: Boolean, notificationSpeciesIds: List<SpeciesId>) {
        GlobalScope.launch(ioDispatcher) {
            UpdateNotificationSettingsAction(this@AccountUpdateDelegate, notificationPhotosEnabled, notificationSpeciesIds)()
        }
    }

    fun updateAccountTerritory(territory: String) {
        GlobalScope.launch(ioDispatcher) { UpdateTerritoryAction(this@AccountUpdateDelegate, territory)() }
    }

    /**
     * marketingEmail is nullable here, unlike the Boolean taken by updateAccountCommunications.
     */
    fun updateAccountUserConsent(firstName: String, lastName: String, marketingEmail: Boolean?, consent: Boolean) {
        GlobalScope.launch(ioDispatcher) {
            UpdateUserConsentAction(this@AccountUpdateDelegate, firstName, lastName, marketingEmail, consent)()
        }
    }
}
