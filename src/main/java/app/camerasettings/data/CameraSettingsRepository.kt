/*
 * Fetches camera settings and the settings form from the network, keeps settings in a local cache
 * entry keyed by the camera's settings path, and pushes changes and commands back. getSettings and
 * getSettingsModel both write the fetched data under that path and parse it with the same parser,
 * so their results agree with what the cache later emits. getSettingsForm builds section and
 * setting models with localized texts from the raw form response. setSettings sends the new
 * values, then refreshes the camera list along one of two paths chosen by a feature flag.
 */
package app.camerasettings.data

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.applink.prefs.ConnectivityService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.camera.CameraModelAssembler
import app.camera.settings2.CameraFormSectionModel
import app.camera.settings2.CameraFormSettingModel
import app.camera.settings2.CameraSettingsFormModel
import app.camera.settings2.CameraSettingsMapper
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.CameraSettingsParser
import app.camera.settings2.SettingType
import app.camera.settings2.TextValue
import app.camera.settings2.checkSettingId
import app.cameralist.controller.CameraListLazyRepository
import app.cameralist.controller.CameraListRepository
import app.talronix.TalroNixService
import app.locale.StringKey
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.onboarding.selectdevice.CameraSettingsDOAssembler
import app.settings.ui.CameraSettingsPaths
import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import camerasettings.CameraSettingsNetworkService

class CameraSettingsRepository(
    private val localCacheDao: LocalCacheDao,
    private val localEntityAssembler: LocalCacheEntityFactory,
    private val cameraModelAssembler: CameraModelAssembler,
    private val cameraSettingsNetworkService: CameraSettingsNetworkService,
    private val cameraListRepository: CameraListRepository,
    private val cameraListLazyRepository: CameraListLazyRepository,
    private val cameraSettingsModelAssembler: CameraSettingsParser,
    private val cameraSettingsFormModelAssembler: CameraSettingsMapper,
    private val cameraSettingsDOAssembler: CameraSettingsDOAssembler,
    private val connectivityService: ConnectivityService,
    private val instantCommandNetworkService: TalroNixService,
    private val launchDarklyService: LaunchDarklyServiceImpl
) {
    /**
     * Every debug line in this class goes through this logger, which is built here with
     * LogLevel.NONE rather than injected.
     */
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /** The cache entry's parser, under the name the account flows read it. */
    val settingsMapper: CameraSettingsParser get() = cameraSettingsModelAssembler

    /**
     * Returns a flow over the cache, not the network result, so it emits null while no entry
     * exists for the camera.
     */
    suspend fun getSettings(cameraId: CameraId): Flow<CameraSettingsModel?> {
        logger.debug("CameraSettingsRepository getSettings")
        // A null network result skips the write, and the flow below then serves whatever was
        // cached earlier for this camera.
        cameraSettingsNetworkService.getCameraSettings(cameraId)?.let { data ->
            val path = CameraSettingsPaths.cameraSettingsPath(cameraId)
            // The response is stored as a Map-typed entry under the same path the observer below
            // reads, which is what ties this write to the returned flow.
            localCacheDao.updateIfChanged(localEntityAssembler.create(data, path, Map::class.java))
        }

        val flow = localCacheDao.observeByUrl(CameraSettingsPaths.cameraSettingsPath(cameraId))
        // The cached entry is observed, so later cache updates are emitted as well
        return flow.map { entity -> entity?.let { cameraSettingsModelAssembler.parse(it) } }
    }

    /**
     * Returns null only when the service returns no form; a form with null data gives an empty
     * section list, and a section with null settings gives an empty settings list.
     */
    suspend fun getSettingsForm(cameraId: CameraId): CameraSettingsFormModel? {
        logger.debug("CameraSettingsRepository getSettingsForm")
        val cameraSettingsForm = cameraSettingsNetworkService.getCameraSettingsForm(cameraId)
        return cameraSettingsForm?.let { formData ->
            val sections = formData.data.orEmpty().map { section ->
                CameraFormSectionModel(
                    section = section.section.orEmpty(),
                    displayText = cameraSettingsFormModelAssembler.stringProvider.getByStringKey(
                        StringKey("camera_settings_section_${section.section}")
                    ),
                    settings = section.settings?.map { setting ->
                        CameraFormSettingModel(
                            settingId = setting.name.orEmpty().also { checkSettingId(it) },
                            actionLabel = run {
                                // The label text is used only in the last branch below, when the
                                // setting is not set and is not one of the three named actions.
                                val text = setting.label.orEmpty()
                                val type = setting.name.orEmpty().also { checkSettingId(it) }
                                // A set setting always shows the cancel text, whatever its id;
                                // this is checked before the id, so a set "factoryReset" button
                                // also reads as cancel.
                                if (setting.isSet == true) {
                                    cameraSettingsFormModelAssembler.stringProvider.getByStringKey(
                                        StringKey("camera_settings_cancel")
                                    )
                                } else if (arrayOf("deleteDevice", "factory", "factoryReset").contains(type)) {
                                    // These three ids look up their button text by the id itself
                                    // rather than by the label.
                                    cameraSettingsFormModelAssembler.settingsStrings.buttonText(type)
                                } else {
                                    // Other buttons take their text from the first word of the label
                                    cameraSettingsFormModelAssembler.settingsStrings.buttonText(
                                        text.split("\\s".toRegex()).toTypedArray()[0]
                                    )
                                }
                            },
                            displayText = cameraSettingsFormModelAssembler.settingsStrings.settingText(
                                setting.name.orEmpty().also { checkSettingId(it) }
                            ),
                            type = when (setting.type.orEmpty()) {
                                "duration" -> SettingType.DUAL_NUMBER
                                "button" -> SettingType.ACTION_WITH_STATE
                                "select" -> SettingType.CHOICE
                                "toggle" -> SettingType.BOOLEAN
                                "schedule" -> SettingType.ACTION
                                "text" -> SettingType.VALUE_PAIR
                                "time" -> SettingType.TIME
                                else -> SettingType.UNKNOWN
                            },
                            options = setting.options.orEmpty().map { option ->
                                cameraSettingsFormModelAssembler.toOptionModel(
                                    option = option,
                                    settingId = setting.name.orEmpty().also { checkSettingId(it) }
                                )
                            },
                            requires = setting.requires.orEmpty().map { option ->
                                cameraSettingsFormModelAssembler.toOptionModel(
                                    option = option,
                                    settingId = setting.name.orEmpty().also { checkSettingId(it) }
                                )
                            },
                            isSet = setting.isSet == true,
                            isDisabled = setting.disabled == true
                        )
                    } ?: emptyList(),
                )
            }
            // Sections keep the order in which the backend listed them.
            CameraSettingsFormModel(sections)
        }
    }

    /**
     * Offline, this returns CONNECTION_FAIL without calling the service. Any error from the
     * service is also reported as CONNECTION_FAIL with null details, so callers cannot tell the
     * two cases apart.
     */
    suspend fun sendInstantCommand(cameraId: CameraId, command: String): NetworkResult<Any?> {
        return if (!connectivityService.isOnline()) {
            NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
        } else {
            when (val result = instantCommandNetworkService.requestCameraCommand(cameraId, command)) {
                is NetworkErrorData -> NetworkErrorData(ErrorType.CONNECTION_FAIL, null)
                is NetworkSuccessData -> NetworkSuccessData(result.data)
            }
        }
    }

    /**
     * Calls the reset endpoint, caches its response under the settings path, and parses that same
     * entity. The returned model therefore matches what the getSettings flow emits next. A null
     * response returns null and leaves the cache untouched.
     */
    suspend fun getSettingsModel(cameraId: CameraId): CameraSettingsModel? {
        return cameraSettingsNetworkService.resetCameraSettings(cameraId)?.let { data ->
            val path = CameraSettingsPaths.cameraSettingsPath(cameraId)
            val cacheEntity = localEntityAssembler.create(data, path, Map::class.java)
            localCacheDao.updateIfChanged(cacheEntity)
            cameraSettingsModelAssembler.parse(cacheEntity)
        }
    }

    /** Deletes the camera; true when the backend did. */
    suspend fun deleteCamera(cameraId: CameraId): Boolean {
        logger.debug("CameraSettingsRepository deleteCamera")
        // The backend result is passed through as is, with no cache or camera list update here.
        return cameraSettingsNetworkService.deleteCamera(cameraId)
    }

    /**
     * Returns whether the change was confirmed. The way success is judged depends on the new
     * camera tile flag.
     */
    suspend fun setSettings(cameraId: CameraId, cameraSettingsModel: CameraSettingsModel): Boolean {
        logger.debug("CameraSettingsRepository setSettings settings:${cameraSettingsModel} START")
        val cameraSettings: Map<TextValue, Any?> = cameraSettingsModel.settings
        // Keys are flattened from TextValue to their text, and only "sensibility" is reshaped. For
        // example, {sensibility: 3, led: true} is sent as {"sensibility": {"level": 3}, "led":
        // true}.
        val settingTransformed: Map<String, Any?> = cameraSettings.mapKeys { it.key.text }.mapValues {
            if (it.key == "sensibility") mapOf("level" to it.value) else it.value
        }
        val networkSettings = cameraSettingsNetworkService.setCameraSettings(cameraId, settingTransformed)

        // With the flag on, success does not depend on networkSettings: the lazy repository
        // reloads the camera's details and the result is true.
        val success = if (launchDarklyService.isFlagOn(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED)) {
            cameraListLazyRepository.loadCameraDetailsAndUpdate(cameraId)
            true
        } else if (networkSettings == null) {
            false
        } else {
            // The response is assembled into a camera model and pushed into the camera list. If
            // assembly yields null, the result is false even though the request returned data.
            cameraModelAssembler.assembleOne(networkSettings)?.let {
                cameraListRepository.updateCamera(it, true)
                true
            } ?: false
        }
        // The END log pairs with the START log above so the outcome of each call can be matched to
        // its input.
        logger.debug("CameraSettingsRepository setSettings END result:${success}")
        return success
    }
}
