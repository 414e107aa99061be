package app.zalmevex

import app.account.AccountRepository
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.cameraaccess.GuestNetworkService
import app.cameraaccess.MetaDataService
import app.cameraaccess.SharedCamerasListNetworkService
import app.json.MoshiConverter
import app.json.TypeUtils
import app.lanravan.GuestAssembler
import app.lanravan.GuestInvitationError
import app.lanravan.GuestInvitationResult
import app.lanravan.GuestInvitationStatus
import app.lanravan.GuestListData
import app.lanravan.GuestModel
import app.lanravan.GuestRevokeAccessData
import app.lanravan.GuestRevokeStatus
import app.lanravan.MetadataModel
import app.lanravan.SettingsHolder
import app.lanravan.SharedCamerasListData
import app.lanravan.ZalmeVexAssembler
import app.lanravan.ZalmeVexModel
import app.lanravan.ZalmeVexStatusAssembler
import app.lanravan.ZalmeVexStatusModel
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.CameraListStatus
import app.settings.ui.CameraSettingsReader
import dagger.Lazy
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.component_shared_camera.data.GuestDO
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestDO
import dalritor.applink.component_shared_camera.data.MetadataDO
import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO
import dalritor.applink.component_shared_camera.data.ZalmeVexStatusDO
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import subscription.storage.StorageSubscriptionsRepository

/**
 * Cameras shared with the user (as a guest) and the user's own guests (as an owner): their lists,
 * each shared camera's status, the sharing limits, and the invitations and revocations.
 */
class ZalmeVexRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localCacheDao: LocalCacheDao,
    val localCacheEntityFactory: LocalCacheEntityFactory,
    val guestAssembler: GuestAssembler,
    val settingsHolder: SettingsHolder,
    val moshiConverter: MoshiConverter,
    val sharedCamerasListNetworkService: Lazy<SharedCamerasListNetworkService>,
    val zalmeVexAssembler: ZalmeVexAssembler,
    val zalmeVexStatusAssembler: ZalmeVexStatusAssembler,
    val metaDataService: Lazy<MetaDataService>,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    val applicationContextProvider: ApplicationContextProvider,
    val guestNetworkService: Lazy<GuestNetworkService>,
    val preferenceService: PreferenceService,
    val accountRepository: AccountRepository,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    var errorToastEnabled = false

    /** The cameras shared with the user. */
    val zalmeVexListFlow = MutableStateFlow(
        SharedCamerasListData(CameraListStatus.INITIALIZING, CameraListStatus.INITIALIZING, emptyList())
    )

    /** The owner's guests, each with the cameras shared with them. */
    val guestListFlow = MutableStateFlow(
        GuestListData(CameraListStatus.INITIALIZING, CameraListStatus.INITIALIZING, emptyList(), true)
    )

    /** Whether the user's storage plan is active; set by the plan collector. */
    val guestListLoadingFlow = MutableStateFlow(false)

    /** Whether the user's plan can still be bought; set by the plan collector. */
    val zalmeVexListLoadingFlow = MutableStateFlow(false)

    /** The sharing limits, from the server or, failing that, as last stored. */
    val metaDataFlow = MutableStateFlow(CameraSettingsReader.readCameraLimits(preferenceService))

    val zalmeVexStateFlow: MutableStateFlow<MetadataModel> get() = metaDataFlow

    /** The statuses of the shared cameras fetched so far, the newest of each camera only. */
    val zalmeVexStatuses = mutableListOf<ZalmeVexStatusModel>()

    init {
        GlobalScope.launch(ioDispatcher) { InitLambda(this@ZalmeVexRepository)(this) }
        GlobalScope.launch(ioDispatcher) { LoadSharedCamerasLambda(this@ZalmeVexRepository)(this) }
        // The list follows the signed-in user: each change of session refreshes it.
        GlobalScope.launch(ioDispatcher) {
            applicationContextProvider.stateFlow.collect { RefreshIfEnabledLambda(this@ZalmeVexRepository)(this) }
        }
    }

    @JvmName("zalmeVexListStateFlow")
    fun getZalmeVexListFlow(): StateFlow<SharedCamerasListData> = zalmeVexListFlow

    /** The shared cameras, under the name the camera list's fragment reads. */
    val sharedCamerasFlow: StateFlow<SharedCamerasListData> get() = zalmeVexListFlow

    fun publishSharedCamerasList(data: SharedCamerasListData) {
        logger.debug("ZalmeVexRepository publishSharedCamerasList $data")
        zalmeVexListFlow.value = data
    }

    fun findZalmeVex(cameraId: CameraId): ZalmeVexModel? =
        zalmeVexListFlow.value.cameras.firstOrNull { it.id == cameraId }

    fun isZalmeVexFlow(cameraId: CameraId): Flow<Boolean> =
        guestListFlow.map { data -> data.list.any { guest -> guest.sharedCameras.orEmpty().any { it.cameraId == cameraId } } }
            .distinctUntilChanged()

    /** How many of the owner's guests the camera is shared with. */
    fun getNumberOfGuests(cameraId: CameraId): Int =
        guestListFlow.value.list.count { guest -> guest.sharedCameras.orEmpty().any { it.cameraId == cameraId } }

    /** Fetches the shared cameras and publishes them, and caches them for the next start. */
    suspend fun refreshZalmeVexList() {
        logger.debug("ZalmeVexRepository refreshZalmeVexList START")
        val previous = zalmeVexListFlow.value
        when (val result = sharedCamerasListNetworkService.get().getSharedCamerasList()) {
            is NetworkSuccessData -> {
                val models = zalmeVexAssembler.assembleWith(result.data.orEmpty())
                // The models are cached, as the assembler reads them back at the next start.
                localCacheDao.insertIfChanged(
                    localCacheEntityFactory.create(models, SHARED_CAMERAS_URL, TypeUtils.listTypeOf(ZalmeVexModel::class))
                )
                publishSharedCamerasList(SharedCamerasListData(CameraListStatus.LOADED, previous.status, models))
            }
            is NetworkErrorData -> publishSharedCamerasList(
                SharedCamerasListData(CameraListStatus.ERROR, previous.status, previous.cameras)
            )
        }
    }

    /** The owner's camera list changed: the shared cameras and the guests are fetched again. */
    /** The two loads under the names that the shared camera list starts them by (ReceiverDispatchFunction 5). */
    suspend fun startSharedCamerasFlow() = refreshZalmeVexList()
    suspend fun startContactCamerasFlow() = refreshGuestList()

    fun notifyCameraListChanged() {
        GlobalScope.launch(ioDispatcher) {
            refreshZalmeVexList()
            refreshGuestList()
        }
    }

    /** The status of a shared camera, from the server or, failing that, as last cached. */
    suspend fun fetchCameraStatus(cameraId: CameraId): ZalmeVexStatusModel? {
        val url = "shared-cameras/${cameraId.value}"
        val status = when (val result = sharedCamerasListNetworkService.get().getZalmeVexStatus(cameraId)) {
            is NetworkSuccessData -> result.data?.let { statusDO ->
                localCacheDao.insertIfChanged(localCacheEntityFactory.create(statusDO, url, ZalmeVexStatusDO::class.java))
                zalmeVexStatusAssembler.assemble(statusDO, cameraId)
            }
            is NetworkErrorData -> null
        } ?: localCacheDao.getEntity(url)?.let { zalmeVexStatusAssembler.assembleFromEntity(it) }
        status?.let { model ->
            synchronized(zalmeVexStatuses) {
                zalmeVexStatuses.removeAll { it.cameraId == cameraId }
                zalmeVexStatuses.add(model)
            }
        }
        return status
    }

    suspend fun loadGuestFromDb() {
        val cache = localCacheDao.getEntity(GUESTS_URL) ?: return
        try {
            val guests = moshiConverter.fromJsonList(cache.json, TypeUtils.listTypeOf(GuestDO::class)) ?: emptyList()
            publishGuestList(CameraListStatus.LOADED, guestAssembler.assembleWith(guests))
        } catch (e: Exception) {
            logger.error("ZalmeVexRepository loadGuestFromDb exception", e)
        }
    }

    /** Fetches the owner's guests and publishes them. */
    suspend fun refreshGuestList() {
        when (val result = guestNetworkService.get().getGuestList()) {
            is NetworkSuccessData -> {
                val guests = result.data.orEmpty()
                localCacheDao.insertIfChanged(localCacheEntityFactory.create(guests, GUESTS_URL, TypeUtils.listTypeOf(GuestDO::class)))
                publishGuestList(CameraListStatus.LOADED, guestAssembler.assembleWith(guests))
            }
            is NetworkErrorData -> publishGuestList(CameraListStatus.ERROR, guestListFlow.value.list)
        }
    }

    private fun publishGuestList(status: CameraListStatus, guests: List<GuestModel>) {
        val previous = guestListFlow.value
        guestListFlow.value = GuestListData(status, previous.status, guests, guests != previous.list)
    }

    fun refreshGuestsDataFromService() {
        GlobalScope.launch(ioDispatcher) { refreshGuestList() }
    }

    /** Follows the user's storage plan, which decides what the owner may share. */
    suspend fun refreshClubMembershipListFromService() = coroutineScope {
        CollectFlowLambda(this@ZalmeVexRepository)(this)
    }

    fun refreshZalmeVexMetaData() {
        GlobalScope.launch(ioDispatcher) { RefreshMetaDataCoroutine(this@ZalmeVexRepository, Ref.ObjectRef()).run() }
    }

    /** The guest stops seeing a camera shared with them. */
    suspend fun rejectAccessAsGuest(cameraId: CameraId): Boolean {
        val isRejected = guestNetworkService.get().rejectAccessAsGuest(cameraId.value) is NetworkSuccessData
        if (isRejected) {
            refreshZalmeVexList()
        }
        return isRejected
    }

    suspend fun removeCameraAccess(cameraId: CameraId, onComplete: (Boolean) -> Unit) {
        onComplete(rejectAccessAsGuest(cameraId))
    }

    /** The owner takes the guest's access to the cameras of the request (all of them without a list). */
    suspend fun revokeAccessGuestToAllCameras(request: RevokeAccessRequestDO): GuestRevokeAccessData =
        when (val result = guestNetworkService.get().revokeAccessToCamera(request)) {
            is NetworkSuccessData -> GuestRevokeAccessData(request, GuestRevokeStatus.SUCCESS, null)
            is NetworkErrorData -> GuestRevokeAccessData(request, GuestRevokeStatus.ERROR, result.state)
        }.also { refreshGuestList() }

    suspend fun sendGuestInvitation(request: GuestInvitationRequestDO): GuestInvitationResult =
        invitationResult(request, guestNetworkService.get().sendInvitation(request))

    suspend fun updateGuestInvitation(request: GuestInvitationRequestDO): GuestInvitationResult =
        invitationResult(request, guestNetworkService.get().updateInvitation(request))

    private suspend fun invitationResult(request: GuestInvitationRequestDO, result: NetworkResult<*>): GuestInvitationResult =
        when (result) {
            is NetworkSuccessData -> GuestInvitationResult(request, GuestInvitationStatus.SUCCESS, null, null)
                .also { refreshGuestList() }
            is NetworkErrorData -> GuestInvitationResult(
                request, GuestInvitationStatus.ERROR, result.state,
                GuestInvitationError.of(result.message).takeIf { result.state == ErrorType.ERROR_HTTP }
            )
        }

    companion object {
        private const val SHARED_CAMERAS_URL = "shared-cameras/all"
        private const val GUESTS_URL = "shared-cameras/owned"

        /**
         * The sharing limits of a metadata answer, stored for the next start and published.
         * Throws InvalidDataException when the answer holds none.
         */
        fun assembleMetaData(owner: ZalmeVexRepository, result: NetworkResult<MetadataDO?>): MetadataModel {
            val data = (result as? NetworkSuccessData)?.data
                ?: throw InvalidDataException("ZalmeVexRepository no metadata")
            val limits = CameraSettingsReader.readCameraLimits(owner.preferenceService)
            val model = MetadataModel(
                guestCameraAccessLimit = data.guestShareLimit ?: limits.guestCameraAccessLimit,
                ownerGuestLimit = data.ownerShareLimit ?: limits.ownerGuestLimit,
                cameraShareLimit = data.cameraShareLimit ?: limits.cameraShareLimit,
                sharedCamerasPerGuestLimit = data.ownerCamerasShareLimit ?: limits.sharedCamerasPerGuestLimit,
                permissions = data.permissions ?: limits.permissions,
            )
            owner.preferenceService.prefs.edit()
                .putInt("PREF_SHARED_CAMERA_GUEST_CAMERA_ACCESS_LIMIT", model.guestCameraAccessLimit)
                .putInt("PREF_SHARED_CAMERA_OWNER_GUEST_LIMIT", model.ownerGuestLimit)
                .putInt("PREF_SHARED_CAMERA_SHARE_LIMIT", model.cameraShareLimit)
                .putInt("PREF_SHARED_CAMERA_PER_GUEST_LIMIT", model.sharedCamerasPerGuestLimit)
                .putStringSet("PREF_SHARED_CAMERA_PERMISSION", model.permissions.toSet())
                .apply()
            owner.metaDataFlow.value = model
            return model
        }
    }
}
