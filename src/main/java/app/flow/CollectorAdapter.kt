/*
 * Routes each value a flow emits to one of many owners, picked by the integer kind. The single
 * emit method switches on kind, casts target to that owner's type and the value to the type the
 * owner expects, then changes the owner's state or calls into it. Most branches first check that
 * the collecting coroutine is still active, so a cancelled collection stops before it touches the
 * owner. Many branches take an ApiServiceFactory and store a newly created API service on the
 * owner, replacing it each time the factory flow emits. Any kind without its own branch falls
 * through to forwarding the value to a SendChannel.
 */
package app.flow

import app.account.AccountState
import app.account.AccountUpdateStatus
import app.api.provider.ApiServiceFactory
import app.auth2.ApplicationState
import app.cameralist.CameraAction
import app.cameralist.controller.CameraListData
import app.cameralist.MapMenuMoreBottomSheetState
import home.HomeActivityDirector
import app.fragments.SoldaVikPresenter
import app.fragments.SoldaVikRepository
import app.logout.LogoutActivityController
import app.map.advanced.MapsMarkerTypeHelper
import app.map.advanced.MarkerCameraHelper
import app.map.ui.MapsMarkerDisplayController
import app.maps.model.MarkerTypeListModel
import app.messaging.MultiRoleHandler
import app.mobilecloud.MobileCloudServiceImpl
import app.model.CameraListStatus
import app.model.RequestStatus
import app.plans.PlansPresenter
import app.plans.MembershipUpdateLambda
import app.plans.PlansLoadContinuation
import app.rating.RatingEvent
import app.rating.RatingGalleryMonitor
import app.rating.RatingReminderHelper
import app.settings.ui.viewLifecycleScope
import app.filters.FiltersApi
import app.filters.FiltersNetworkService
import app.storage2.SoldaVikApi
import app.storage2.SoldaVikNetworkService
import androidx.compose.material3.SheetValue
import app.lines.network.GroupsApi
import app.lines.network.MapGroupNetworkService
import app.lines.network.MarkerTypesApi
import app.lines.network.MarkerTypesNetworkService
import app.lines.network.UserLineApi
import app.lines.network.UserLineNetworkService
import app.lines.network.UserMarkerApi
import app.lines.network.UserMarkerNetworkService
import app.lines.network.UserShapeNetworkService
import app.lines.network.UserShapesApi
import connectivity.ConnectivityStatus
import connectivity.StateTransition
import zalsatix.analytics.ZalsatixApi
import factories.StorageSubscription
import gallery.GalleryData
import gallery.species.ComparatorByKind
import com.salesforce.marketingcloud.MarketingCloudSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.DeviceApi
import network.DeviceNetworkService
import network.PromoApi
import network.PromoNetworkService
import notification4.NotificationApi
import notification4.NotificationNetworkService
import dalritor.applink.maps.mapbox.EvleRenFragment
import soldavik.SoldaVikResult

/**
 * Flow collector shared by many owners; [kind] selects which handler processes the emitted value for [target].
 * Kinds 2 and 26 were dropped: another version's screens, which nothing constructs.
 */
class CollectorAdapter(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Passing only a channel picks kind 28 (the last branch), so every emitted value is forwarded
     * to that channel unchanged. (The kinds of library-internal collectors, which the libraries
     * now run themselves, are not kept.)
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 28)

    /**
     * Nothing checks at construction that kind matches target or that the flow's elements match
     * the branch, so a wrong pairing only shows up here as a ClassCastException on the first
     * emission. Kinds 2, 24 and 26 have no branch, so they reach the final branch like any other
     * unlisted kind.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> with(target as ZalmeVexManageViewModel) {
                // ensureActive throws CancellationException when the collecting coroutine's job is
                // cancelled, so a value that arrives after cancellation is never applied to the
                // owner.
                currentCoroutineContext().ensureActive()
                value as StateTransition
                logger.debug("ZalmeVexManageViewModel observeConnectivity state ${value.currentState}")
                // The popup flag is true for every connectivity state other than ONLINE, so only
                // the ONLINE state clears it.
                mutablePopupState.postValue(value.currentState != ConnectivityStatus.ONLINE)
            }

            1 -> with(target as LogoutActivityController) {
                currentCoroutineContext().ensureActive()
                value as ApplicationState
                logoutState.log("LogoutActivityController applicationContextProvider states:$value ")
                // Only a logged-out state acts. confirmed() runs on the Main dispatcher and emit
                // suspends until it returns, so the next state waits behind it.
                if (!value.isLoggedIn) {
                    withContext(Dispatchers.Main) {
                        confirmed()
                    }
                }
            }

            3 -> (target as MarkerCameraHelper).run {
                currentCoroutineContext().ensureActive()
                value as CameraListData
                logger.debug("MapsMarkerCameraHelper refreshCameraList list size :${value.cameras.size}")
                // Both conditions must hold. A LOADED status with no cameras, or a camera list
                // whose status is not LOADED, leaves the spinner as it is.
                if (value.status == CameraListStatus.LOADED && value.cameras.isNotEmpty()) {
                    updateCameraSpinner()
                }
            }

            4 -> (target as MapsMarkerTypeHelper).run {
                currentCoroutineContext().ensureActive()
                value as MarkerTypeListModel
                logger.debug("MapsMarkerTypeHelper refreshMarkerTypeList list size :${value.markerTypes.size}")
                // An empty marker type list leaves the spinner untouched, so an earlier non-empty
                // selection stays.
                if (value.markerTypes.isNotEmpty()) {
                    setMarkerTypeSpinner()
                }
            }

            5 -> {
                (target as EvleRenFragment)
                    .evleRenViewModel.run {
                        // This branch skips the ensureActive check, and so does the next one.
                        value as SheetValue

                        // Every sheet value other than Expanded clears the selected marker, so a
                        // partly expanded or hidden sheet drops the selection.
                        if (value != SheetValue.Expanded) {
                            setSelectedMarker(null)
                        }
                    }
            }

            6 -> (target as MapsMarkerDisplayController)
                .run {
                    value as CameraAction
                    logger.debug("MapsMarkerDisplayController cameraItemMoreMenuBottomSheetNavigationObserver navigationEvents")

                    // Any other CameraAction subtype passes through with no effect. For the bottom
                    // sheet state, shouldShow alone decides between showing and hiding.
                    if (value is MapMenuMoreBottomSheetState) {
                        if (value.shouldShow)
                            evleRenMarkerMenuMoreHelper.showBottomSheet()
                        else
                            evleRenMarkerMenuMoreHelper.hideBottomSheet()
                    }
                }

            7 -> (target as RatingGalleryMonitor)
                .run {
                    currentCoroutineContext().ensureActive()
                    value as GalleryData

                    val now = timeService.now()
                    // The window is the last seven days before now. isAfter is strict, so a photo
                    // taken exactly seven days before now is not counted.
                    val dateLimit = now.minusDays(7)
                    val count = value.photos.count { photo ->
                        photo.dateTaken.isAfter(dateLimit)
                    }
                    galleryState.debug("RatingGalleryMonitor onGalleryModelChanged count:$count")

                    // Ten or more recent photos emit the threshold event. The event is emitted
                    // again on every later gallery change while the count stays at ten or more, so
                    // the consumer must cope with repeats.
                    if (count >= 10) {
                        galleryState.debug("RatingGalleryMonitor onGalleryModelChanged RATING_GALLERY_THRESHOLD_REACHED")
                        galleryChanges.emit(RatingEvent.RATING_GALLERY_THRESHOLD_REACHED)
                    }
                }

            8 -> (target as RatingReminderHelper).run {
                currentCoroutineContext().ensureActive()
                value as RatingEvent

                reminderState.debug(
                    "RatingReminderHelper onGalleryMonitorThresholdReachedObs isRatingAppUsageEnabled:" +
                        "${preferenceService.isRatingUsageEnabled} ratingAppUsageMonitor.hasReachedThreshold():${ratingAppUsageMonitor.hasReachedThreshold()}" +
                        " connectivityService.isCellularOrWifiNetworkConnected():${connectivityService.isCellularOrWifiNetworkConnected()}"
                )

                // Once started is true, later events return here without checking the rules again.
                // started is set before postInAppReview runs.
                if (started) {
                    return@run
                }
                // All three checks must pass. If any of them fails, started stays false and the
                // next event checks all three again.
                if (preferenceService.isRatingUsageEnabled) {
                    if (ratingAppUsageMonitor.hasReachedThreshold()) {
                        if (connectivityService.isCellularOrWifiNetworkConnected()) {
                            reminderState.debug("RatingReminderHelper - Rating rules are all met. Triggering flow if app not reviewed before")
                            started = true
                            withContext(mainDispatcher) {
                                postInAppReview()
                            }
                        }
                    }
                }
            }

            9 -> (target as MultiRoleHandler).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory
                // Each factory emission replaces the stored service with one the new factory
                // builds. The branches below that take an ApiServiceFactory follow the same
                // pattern for their own API types.
                secondary = value.createService(ZalsatixApi::class.java)
            }

            10 -> (target as MapGroupNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                mapGroupApi = value.createService(GroupsApi::class.java)
            }

            11 -> (target as MarkerTypesNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                markerTypesApi = value.createService(MarkerTypesApi::class.java)
            }

            12 -> (target as UserLineNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                // Unlike the other factory branches, this service is handed to requestHandler
                // instead of being stored on the network service itself.
                requestHandler.setService(value.createService(UserLineApi::class.java))
            }

            13 -> (target as UserMarkerNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory
                userMarkerApi = value.createService(UserMarkerApi::class.java)
            }

            14 -> (target as UserShapeNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                userShapesApi = value.createService(UserShapesApi::class.java)
            }

            15 -> (target as FiltersNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                filtersApi = value.createService(FiltersApi::class.java)
            }

            16 -> (target as SoldaVikPresenter)
                .run {
                    currentCoroutineContext().ensureActive()
                    value as StorageSubscription

                    // The emission only triggers a reload. Plans come from the repository on the
                    // collecting dispatcher, and the results reach updatePlans only after the
                    // switch to Main.
                    val result = soldaVikRepository.getPlans()
                    // Every plan that the server lists is shown. distinctBy keeps the first entry for each
                    // id, and sorting runs last (highest price first).
                    val models = result.models
                        .distinctBy { it.id }
                        .sortedWith(ComparatorByKind(13))
                    // The current subscription is read after the plan list is built, and both go
                    // to updatePlans together.
                    val selectedSubModel = storageSubscriptionsRepository.getSubscription()
                    withContext(Dispatchers.Main) {
                        updatePlans(models, selectedSubModel)
                    }
                }

            17 -> (target as SoldaVikRepository).run {
                currentCoroutineContext().ensureActive()
                value as SoldaVikResult

                state.debug("SoldaVikRepository loadFromTheDb list size:${value.models.size}")
                // Assigning plansFlow.value publishes the loaded result to whatever collects
                // plansFlow.
                plansFlow.value = value
            }

            18 -> (target as DeviceNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory
                deviceApi = value.createService(DeviceApi::class.java)
            }

            19 -> (target as PromoNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory
                promoApi = value.createService(PromoApi::class.java)
            }

            20 -> (target as HomeActivityDirector)
                .run {
                    currentCoroutineContext().ensureActive()
                    value as RequestStatus
                    // Only ERROR triggers handleResume, and every other status is ignored.
                    if (value == RequestStatus.ERROR) handleResume()
                }

            21 -> {
                (target as PlansPresenter)
                    .run {
                        currentCoroutineContext().ensureActive()
                        value as StorageSubscription
                        // currentSubscription is set before either step below runs.
                        currentSubscription = value
                        withContext(Dispatchers.Main) {
                            // The membership update runs on Main, and emit waits for it to finish.
                            MembershipUpdateLambda(this@run, value)(this)
                        }
                        // The plans load is launched on IO in the fragment's view lifecycle scope
                        // and is not awaited, so emit returns while it may still be running.
                        fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                            PlansLoadContinuation(this@run)(this)
                        }
                    }
            }

            22 -> (target as SoldaVikNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                soldaVikApi = value.createService(SoldaVikApi::class.java)
            }

            23 -> (target as MobileCloudServiceImpl).run {
                currentCoroutineContext().ensureActive()
                value as AccountState
                // Both the preference and a SUCCESS account update status are required. Any other
                // status, or a disabled preference, skips identification.
                if (preferenceService.isMobileCloudEnabled) {
                    if (value.requestState == AccountUpdateStatus.SUCCESS) {
                        // identifyUser runs inside the callback given to requestSdk, which may
                        // happen after emit has already returned.
                        MarketingCloudSdk.requestSdk { _ ->
                            identifyUser(value)
                        }
                    }
                }
            }

            25 -> (target as NotificationNetworkService).run {
                currentCoroutineContext().ensureActive()
                value as ApiServiceFactory

                // As with the other factory branches, a new factory emission swaps notificationApi
                // for a freshly created service.
                notificationApi = value.createService(NotificationApi::class.java)
            }

            // send suspends while the channel is full and throws if the channel is closed.
            else -> (target as SendChannel<Any?>).send(value)
        }
    }
}
