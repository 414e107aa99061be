package subscription.storage

import app.account.AccountRepository
import androidx.core.content.edit
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import clock.TimeProvider
import factories.StorageSubscription
import factories.StorageSubscriptionsModelAssembler
import app.gallery3.GalleryPlaceholders
import app.json.TypeUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.logging.LogLevel
import app.logging.Logger2
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.gallery.db.GalleryPhotoDatabase
import dalritor.applink.subscription.data.StorageSubscriptionDO
import storage.StorageSubscriptionsNetworkService
import soldavik.SoldaVikUtils
import app.camera.ui.StorageSubscriptionUtils
import java.util.concurrent.atomic.AtomicBoolean

class StorageSubscriptionsRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val accountRepository: AccountRepository,
    private val timeService: TimeProvider,
    private val storageSubscriptionsNetworkService: StorageSubscriptionsNetworkService,
    private val storageSubscriptionsModelAssembler: StorageSubscriptionsModelAssembler,
    private val preferenceService: PreferenceService,
    private val galleryPhotoDatabase: GalleryPhotoDatabase
) {
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0);

    private val subscriptionsFlow = MutableStateFlow<List<StorageSubscription>>(listOf())

    private val refreshInProgress: AtomicBoolean = AtomicBoolean(false)

    init {
        // Load the cached subscriptions from the database
        GlobalScope.launch(ioDispatcher) {
            loadFromDb()
        }
    }

    /**
     * Load subscription list from database and updates our local state
     */
    private suspend fun loadFromDb() {
        try {
            // subscriptionsFlow is only assigned here. Fetched data reaches observers by being
            // written to this cache url and then re-emitted through this collection.
            localCacheDao
                .observeByUrl("storage/subscription")
                .filterNotNull()
                .map { storageSubscriptionsModelAssembler.entityToSubscriptions(it) }
                .collect(subscriptionsFlow)
        } catch (exception: InvalidDataException) {
            // Drop the cached data that could not be read
            logger.error(
                "StorageSubscriptionsRepository loadFromTheDb InvalidDataException. " +
                        "Login out user", exception
            )
            // An exception from the mapping ends the collection, so subscriptionsFlow keeps its
            // last value.
            localCacheDao.deleteByUrl("storage/subscription")
            loadFromDb()
        }
    }

    /**
     * fetch subscriptions synchronously IF and only IF we do not already have data
     */
    suspend fun refreshIfEmpty() {
        // The list is also empty before the first database emission and when the cache holds no
        // rows. If a refresh is already running, this returns without waiting for it.
        if (subscriptionsFlow.value.isEmpty()) {
            refreshSync()
        }
    }

    /**
     * For [inactive with cameras, active without cameras, active with cameras] the third is
     * returned. Without the second rule, the first active plan would be chosen.
     */
    fun findActiveModel(subscriptions: List<StorageSubscription>): StorageSubscription {
        // prefer an active plan with cameras, then any active plan
        val subscription =
            subscriptions.firstOrNull { it.isActive && it.cameras.isNotEmpty() }
                ?: subscriptions.firstOrNull { it.isActive }
        // Never null; callers get an empty subscription when nothing is active.
        return subscription ?: StorageSubscriptionUtils.createEmptySubscription(timeService);
    }

    /**
     * @return The active StorageSubscription, or an empty one if none is active
     */
    fun getActiveModel(): StorageSubscription {
        return findActiveModel(this.subscriptionsFlow.value);
    }

    /**
     * Starts a refresh and observes the active subscription.
     *
     * @return An up-to-date subscription information.
     */
    fun observeActiveModel(): Flow<StorageSubscription> {
        logger.debug("StorageSubscriptionsRepository getActiveStorageSubscriptionModel")

        // The refresh starts before the flow is returned, so the first values may come from the
        // cache, or be empty, before network data arrives.
        refresh()
        return subscriptionsFlow.map(::findActiveModel)

    }

    /** The active subscription's flow, under the names that the camera and guest screens use. */
    // The members above under the names that their callers use.
    fun getSubscription(): StorageSubscription = getActiveModel()

    fun observe(): Flow<StorageSubscription> = observeActiveModel()

    fun getStorageAccountInfoFlow(): Flow<StorageSubscription> = observeActiveModel()

    // Each active-subscription update, for screens that refresh on any change.
    fun subscriptionEvents(): Flow<StorageSubscription> = observeActiveModel()

    /** Fetches the subscriptions now and returns once they are stored. */
    suspend fun updateAccountSubscriptions() = refreshSync()

    private fun onSubscriptionsFetched(response: List<StorageSubscriptionDO>?) {
        logger.debug("StorageSubscriptionsRepository onStorageSubscriptionsFetched list:$response")

        // Protect against the case where we get a null response and have no existing json stored
        if (response == null && localCacheDao.getEntity("storage/subscription") == null) {
            logger.error(
                "StorageSubscriptionsRepository " +
                        "onStorageSubscriptionsFetched network returned null and we do not have a JSON stored on disk. Login out user"
            )
            // Logout user
            accountRepository.logoutCausedByInvalidData()
        } else if (response != null && response.isNotEmpty()) {
            try {
                // Pre-process response
                val processResponse = storageSubscriptionsModelAssembler.checkPlansActive(
                    subscriptions = response
                )
                val subscriptions = processResponse.subscriptions

                // Save JSON to database
                val localCache = localEntityAssembler.create(
                    subscriptions,
                    "storage/subscription",
                    TypeUtils.listTypeOf(StorageSubscriptionDO::class))
                localCacheDao.updateIfChanged(localCache)

                // Find the active model
                val activeModel = findActiveModel(
                    storageSubscriptionsModelAssembler.entityToSubscriptions(localCache)
                )

                // ensure Gallery empty state is the history limit
                val isPurchasablePlan: Boolean = SoldaVikUtils.isPurchasable(activeModel.plan)
                // Purchasable plans get the history-limit placeholder; all others have the
                // favorites filter switched off.
                if (isPurchasablePlan) {
                    galleryPhotoDatabase.getPhotoDao().insertPhoto(GalleryPlaceholders.createHistoryLimitPhoto(timeService))
                }

                if (!isPurchasablePlan) {
                    preferenceService.prefs.edit {
                        putBoolean("PREF_GALLERY_FAVORITES_FILTER", false)
                    }
                }

                saveFreeTrialEndDate(activeModel)
            } catch (exception: InvalidDataException) {
                // Log out the user and clear the cached data
                logger.error(
                    "StorageSubscriptionsRepository " +
                            "onStorageSubscriptionsFetched InvalidDataException. Login out user", exception
                )
                // Logout user
                accountRepository.logoutCausedByInvalidData()
                localCacheDao.deleteByUrl("storage/subscription")
            }
        }
    }

    fun refresh() {
        // This read only avoids launching a coroutine when a refresh is visibly running. If two
        // callers race past it, refreshSync still lets only one of them fetch.
        val inProgress = refreshInProgress.get()
        logger.debug("StorageSubscriptionsRepository refresh refreshInProgress:$inProgress")

        if (!inProgress) {
            GlobalScope.launch(ioDispatcher) {
                refreshSync()
            }
        }
    }

    /**
     * fetch subscriptions synchronously
     */
    private suspend fun refreshSync() {
        logger.debug("StorageSubscriptionsRepository refreshSync START")
        // only allow one refresh at a time
        if (!refreshInProgress.getAndSet(true)) {
            try {
            val response =
                storageSubscriptionsNetworkService.getStorageSubscriptions()
            logger.debug("StorageSubscriptionsRepository refreshSync result:$response")
            when (response) {
                is NetworkSuccessData -> {
                    onSubscriptionsFetched(response.data)
                    refreshInProgress.set(false)
                }

                is NetworkErrorData -> {
                    // Other error states leave the stored data untouched.
                    if (response.state == ErrorType.INVALID_JSON)
                    // Treat an invalid JSON response like a null response
                        onSubscriptionsFetched(null).also {
                            refreshInProgress.set(false)
                        }
                }
            }
            } finally {
                refreshInProgress.set(false)
            }
        }
        logger.debug("StorageSubscriptionsRepository refreshSync END")
    }

    private fun saveFreeTrialEndDate(subscription: StorageSubscription) {
        logger.debug("HomeActivityController scheduleFreeTrialPopupIfEligible saveFreeTrialActivationEndDate ${SoldaVikUtils.isPurchasable(subscription.plan) && subscription.isTrial}")
        if (SoldaVikUtils.isPurchasable(subscription.plan) && subscription.isTrial) {
            // Stored as an ISO-8601 UTC instant string.
            val endDate = subscription.endDateBillingCycle.toInstant().toString()
            preferenceService.prefs.edit { putString("PREF_FREE_TRIAL_END_DATE", endDate) }
        }
    }
}
