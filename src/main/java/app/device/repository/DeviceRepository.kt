/*
 * Keeps an in-memory list of device models and refreshes it on demand by merging the server device
 * list with valid entries parsed from a JSON preference. When the server call does not succeed, it
 * falls back to a local cache. getCurrentDevices returns the held list unless forced, empty, or
 * AppLinkHelpers.allDevicesValid reports false; otherwise it calls refreshFromTheNetwork. That
 * method builds the preference models before taking refreshMutex, then re-checks the same
 * conditions inside the lock. A successful refresh writes the merged list to the cache key
 * "camera/models", which loadDeviceFromLocalDatabase reads back.
 */
package app.device.repository

import app.account.result.EmptyResult
import app.applink.prefs.DeviceModelListType
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntity
import app.cache.local.LocalCacheEntityFactory
import app.device.model.DeviceModel
import app.device.model.DeviceModelMapper
import app.device.model.of
import app.json.TypeUtils
import app.logging.LogLevel
import app.logging.Logger2
import app.model.InvalidDataExceptions
import applink.AppLinkHelpers
import applink.allDevicesValid
import applink.isDeviceValid
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import network.DeviceNetworkService
import dalritor.applink.base.firestore.model.DeviceModelRemoteConfig
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.device.data.DeviceDO

class DeviceRepository(
    applicationContextProvider: ApplicationContextProvider,
    val localCacheDao: LocalCacheDao,
    val localEntityAssembler: LocalCacheEntityFactory,
    val deviceNetworkService: DeviceNetworkService,
    val deviceModelAssembler: DeviceModelMapper,
    val deviceModelValidator: AppLinkHelpers,
    val preferenceService: PreferenceService,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Shared state: read by getCurrentDevices and replaced wholesale by refreshFromTheNetwork
     * while it holds refreshMutex.
     */
    var devices: MutableList<DeviceModel> = mutableListOf()

    /**
     * Serializes the check-and-fetch in refreshFromTheNetwork, so a caller that waited behind a
     * finished refresh sees the new list and can skip the network.
     */
    private val refreshMutex = Mutex()

    init {
        applicationContextProvider.addLogoutListener(::onUserLogout)
    }

    private fun onUserLogout() {
    }

    suspend fun getCurrentDevices(force: Boolean): ApiCallResult<List<DeviceModel>> {

        var output: ApiCallResult<List<DeviceModel>>

        val devicesEmpty = this.devices.isEmpty()

        val currentDeviceListValid = AppLinkHelpers.allDevicesValid(this.devices)

        logger.debug("DeviceRepository getCurrentDevices START devices size:${this.devices.size} empty:$devicesEmpty currentDeviceListValid:$currentDeviceListValid")

        // Default result when no refresh is needed is the held list as it stands.
        output = ApiCallResult.ApiCallSuccess(this.devices)

        // Example: force false and three devices that all pass the check means no network call; if
        // any one of the three conditions holds, a refresh runs.
        if (force || devicesEmpty || !currentDeviceListValid) {

            val result = refreshFromTheNetwork(force = force)

            // Only the kind of outcome is carried over: errors become new error instances without
            // detail. On an error the refresh has already swapped in the cached list, yet the
            // caller still gets the error.
            output = when (result) {
                is ApiCallResult.ApiCallConnectivityError -> {
                    ApiCallResult.ApiCallConnectivityError()
                }

                is ApiCallResult.ApiCallGeneralError -> {
                    ApiCallResult.ApiCallGeneralError()
                }

                is ApiCallResult.ApiCallSuccess<*> -> {
                    // Returns the list the refresh just stored, not the refresh's own result
                    // value.
                    ApiCallResult.ApiCallSuccess(this.devices)
                }
            }
        }

        logger.debug("DeviceRepository getCurrentDevices END devices size:${this.devices.size}")

        return output
    }

    suspend fun getDeviceNameForKey(deviceKey: String): String? {
        val devices = this.getCurrentDevices(force = false)

        var deviceUrl: String? = null

        if (devices is ApiCallResult.ApiCallSuccess) {
            // Case-insensitive name match, e.g. key "cam" finds a device named "CAM"; yields that
            // device's iconUrl, or null when nothing matches or the fetch failed.
            deviceUrl = devices.value.firstOrNull { it.name.equals(deviceKey, ignoreCase = true) }?.iconUrl
        }

        return deviceUrl
    }

    fun loadDeviceFromLocalDatabase(): MutableList<DeviceModel> {

        logger.debug("DeviceRepository loadDeviceFromLocalDatabase START")

        // Reads the single cache row written at the end of a successful refresh.
        val entities: LocalCacheEntity? =
            this.localCacheDao.getEntity("camera/models")

        logger.debug("DeviceRepository loadDeviceFromLocalDatabase entities:$entities")

        val output: MutableList<DeviceModel>

        // A missing row gives an empty list rather than null.
        if (entities == null) {
            output = mutableListOf()
        } else {
            val deviceDOS: List<DeviceDO> =
                this.deviceModelAssembler.assembleWith(entities)

            output = this.deviceModelAssembler.assembleFrom(deviceDOS).toMutableList()
        }

        logger.debug("DeviceRepository loadDeviceFromLocalDatabase END result size:${output.size}")

        return output
    }

    suspend fun refreshFromTheNetwork(force: Boolean): ApiCallResult<*> {

        logger.debug("DeviceRepository refreshFromTheNetwork START")

        val logger = this.logger

        logger.debug("DeviceRepository getAndAssembleDevicesFromRemoteConfig")

        val remoteMobileSettingDevicesList = ArrayList<DeviceModel>()

        remoteMobileSettingDevicesList.clear()

        val deviceList = ArrayList<DeviceModel>()

        deviceList.clear()

        // A JSON array of DeviceModelRemoteConfig; a missing key leaves the preference list empty,
        // while malformed JSON makes Gson throw out of this method.
        val camerasModelsJson = this.preferenceService.prefs.getString("PREF_CAMERA_TYPE_BETA_LIST", null)

        val camerasModels: List<DeviceModelRemoteConfig>? =
            if (camerasModelsJson == null) null else Gson().fromJson(camerasModelsJson, DeviceModelListType().type)

        for (cameraModel in camerasModels ?: emptyList()) {

            val deviceDO = DeviceDO(
                name = cameraModel.name,
                variants = cameraModel.variants,
                iconUrl = cameraModel.iconUrl,
                isCellular = cameraModel.isCellular,
                scanImageUrl = cameraModel.scanImageUrl
            )

            // Nulls become defaults here, e.g. a null name gives "" for both name and id, while
            // the DeviceDO above keeps the raw nulls.
            val deviceModel = DeviceModel(
                id = (cameraModel.name ?: "").of(),
                name = cameraModel.name ?: "",
                variants = cameraModel.variants ?: emptyList(),
                iconUrl = cameraModel.iconUrl ?: "",
                cellular = cameraModel.isCellular ?: false,
                scanImageUrl = cameraModel.scanImageUrl ?: "",
                originalDeviceDO = deviceDO
            )

            remoteMobileSettingDevicesList.add(
                deviceModel
            )
        }

        for (deviceModel in remoteMobileSettingDevicesList) {
            // validate all devices and skip the ones that are not valid
            val deviceDO: DeviceDO = deviceModel.originalDeviceDO

            // Validity is judged on the raw DeviceDO, so defaults filled into the model cannot
            // make an entry pass.
            if (AppLinkHelpers.isDeviceValid(deviceDO)) {
                deviceList.add(deviceModel)
            }
        }

        // Result when the in-lock check decides no fetch is needed.
        var output: ApiCallResult<*> = ApiCallResult.ApiCallSuccess(EmptyResult)

        this.refreshMutex.lock()

        try {

            val devicesEmpty = this.devices.isEmpty()

            val currentDeviceListValid = AppLinkHelpers.allDevicesValid(this.devices)

            logger.debug("DeviceRepository refreshFromTheNetwork  inside mutex START empty:$devicesEmpty currentDeviceListValid:$currentDeviceListValid")

            // Same condition as in getCurrentDevices (force, empty or invalid). It is re-evaluated
            // under the lock because another caller may have refreshed while this one was waiting.
            if (!(!force && !devicesEmpty && currentDeviceListValid)) {

                val result = this.deviceNetworkService.getDeviceList()

                logger.debug("DeviceRepository getCurrentDevices result from network size:${if (result is ApiCallResult.ApiCallSuccess<List<DeviceDO>>) result.value?.size ?: 0 else 0}")

                if (result is ApiCallResult.ApiCallSuccess<List<DeviceDO>>) {

                    val deviceDOS: List<DeviceDO>? = result.value
                    val deviceModels = if (deviceDOS != null) {

                        // An empty server list is logged as invalid data but still proceeds, so
                        // the preference devices alone fill the list.
                        if (deviceDOS.isEmpty()) {
                            InvalidDataExceptions.logger.error(
                                "InvalidDataException DeviceModelValidator list is empty",
                                InvalidDataException("DeviceModelValidator list is empty")
                            )
                        } else {
                            deviceDOS.forEach { deviceDO ->
                                AppLinkHelpers.isDeviceValid(deviceDO)
                            }
                        }

                        this.deviceModelAssembler.assembleFrom(deviceDOS).toMutableList()
                    } else {
                        mutableListOf()
                    }

                    // Server entries win: a preference device is added only if no model already
                    // has that exact, case-sensitive name. Example: server [A, B] and preferences
                    // [B, C] give [A, B, C]; names are re-read each pass, so a repeated preference
                    // name is added once.
                    deviceList.forEach { deviceModel ->
                        if (!deviceModels.map { it.name }.contains(deviceModel.name)) {
                            deviceModels.add(
                                deviceModel
                            )
                        }
                    }

                    this.devices = deviceModels

                    // The cache stores the originalDeviceDO of every model, preference-derived
                    // ones included, so a later cache load restores the merged list.
                    val entity = this.localEntityAssembler.create(
                        this.devices.map { deviceModel: DeviceModel -> deviceModel.originalDeviceDO },
                        "camera/models",
                        TypeUtils.listTypeOf(DeviceDO::class)
                    )

                    this.localCacheDao.updateIfChanged(entity)
                } else {
                    // Any non-success result replaces the list with the cached copy, which may be
                    // empty.
                    this.devices = this.loadDeviceFromLocalDatabase();
                }

                // Only reached when a fetch ran, so the caller sees the network result instead of
                // the EmptyResult default.
                output = result
            }

            logger.debug("DeviceRepository refreshFromTheNetwork  inside mutex END")
        } finally {
            // Unlocking in finally keeps the mutex from staying held if the network call or the
            // cache write throws.
            this.refreshMutex.unlock()
        }

        logger.debug("DeviceRepository refreshFromTheNetwork END")
        return output
    }
}
