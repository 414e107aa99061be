/*
 * Routes each emitted value to one of many collector bodies chosen by caseIndex, so one
 * FlowCollector class serves many unrelated flows. owner and extra are untyped, and each branch
 * casts them to what it needs: a downstream FlowCollector that receives a mapped result, a
 * repository that supplies mappers and caches, or a Ref that keeps state between emissions. A
 * caller must pass objects of the types its branch casts to, or emit fails with
 * ClassCastException. Many branches turn a cached LocalCacheEntity into a model and forward it.
 * Others refresh repository state only when a value differs from the last one stored in a Ref.
 */
@file:Suppress("INVISIBLE_REFERENCE") // kotlinx.coroutines.flow.internal.AbortFlowException is internal to the library

package app.account

import app.account.model.AccountModelDefaults
import app.account.model.AccountModelMapper
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.model.BottomSheetEvent
import bottomsheet.BottomSheetEvents
import app.cache.local.LocalCacheEntity
import app.camera.CameraModel
import app.cameralist.controller.CameraListController
import app.cameralist.controller.CameraListNavigationDelegate
import app.cameralist.CameraListSearchAndFilterHelper
import app.camerasettings.data.CameraSettingsRepository
import app.api.provider.Environment2
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.ConstraintsState
import app.zalsatix.ZalsatixRepository
import groupaction.CollapseSheetBlock
import groupaction.ExpandSheetBlock
import app.camera.tasks.DispatchingAction
import app.json.TypeUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dradetra.CameraSettingsScheduleController
import app.dradetra.ScheduleViewUpdater
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.TextValue
import settings.SettingIds
import app.lanravan.GuestSharedCamerasModel
import androidx.compose.material.ModalBottomSheetState
import dalritor.applink.account.data.AccountDO
import dalritor.applink.feature_cameralist.databinding.CameralistFilterLayoutBinding
import dalritor.applink.soldavik.data.SoldaVikDO
import dalritor.applink.dranenex.data.DraneNexDO
import app.fragments.SoldaVikRepository
import formats.TimeFormat
import app.dranenex.DraneNexRepository
import app.weather3.WeatherRepository
import soldavik.SoldaVikUtils
import androidx.work.impl.model.WorkSpec

/**
 * Collects a flow and switches on the case index to run the matching collector body.
 * Cases 14, 15, 16 and 18 were dropped: library internals that nothing constructs.
 * Cases 1, 5, 8 and 9 were dropped: another version's screens, which nothing constructs.
 * Case 21 was dropped: another version's code, which nothing constructs (only DraneNexStarter built it, and nothing builds that).
 */
class SwitchingCollector(@JvmField val caseIndex: Int, @JvmField val owner: Any?, @JvmField val extra: Any?) : FlowCollector<Any?> {

    /**
     * Builds a case 12 collector: the predicate becomes owner and the result holder becomes extra,
     * which is the layout branch 12 casts them back to.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(12, predicate, result)

    /**
     * Used by case 26. owner must be a CameraSettingsScheduleController and extra an
     * ArrayList<String?>. The method sets instant mode from the operationMode setting, then does
     * the view work on the main thread.
     */
    private suspend fun updateScheduleState(value: Any?) {
        // Throws CancellationException if the collecting job was cancelled, so a cancelled
        // collection never updates the controller or views.
        currentCoroutineContext().ensureActive()
        val settings = value as CameraSettingsModel
        val durationSettings = ArrayList<String>()
        val settingValues = settings.settings
        // The validate calls run before each lookup under the same key, so each key is checked
        // before it is read.
        SettingIds.validate("operationMode")
        (owner as CameraSettingsScheduleController).isInstantMode =
            settingValues[TextValue("operationMode")].toString() == "instant"
        SettingIds.validate("schedule")
        // first() needs at least one slot: an empty list passes the distinct() test and then
        // throws NoSuchElementException.
        val currentSchedule = settings.settings[TextValue("schedule")] as List<List<Int>>
        // True when all schedule slots are identical and neither bound of the first slot is 24.
        val hasSingleSchedule = currentSchedule.distinct().size <= 1 &&
            currentSchedule.first()[0] != 24 &&
            currentSchedule.first()[1] != 24
        // ScheduleViewUpdater is passed as the block run on Dispatchers.Main, so this suspends
        // until the views are updated. For example, [[8,20],[8,20]] gives true, and [[0,24]] gives
        // false.
        withContext(
            Dispatchers.Main,
            ScheduleViewUpdater(
                owner,
                hasSingleSchedule,
                settings,
                extra as ArrayList<String?>,
                durationSettings,
                null
            )
        )
    }

    /**
     * Used by case 28. owner holds the last TimeFormat seen. The cached weather entry is remapped
     * and re-emitted only when a different TimeFormat instance arrives.
     */
    private suspend fun refreshWeatherOnTimeFormatChange(value: Any?) {
        currentCoroutineContext().ensureActive()
        val timeFormat = value as TimeFormat
        val lastTimeFormat = owner as Ref.ObjectRef<TimeFormat?>
        // Uses an identity comparison, so re-emitting the same instance does no work. The Ref is
        // updated before the cache read, so a missing cache entry still records the new format.
        if (lastTimeFormat.element !== timeFormat) {
            lastTimeFormat.element = timeFormat
            val weatherRepository = extra as WeatherRepository
            val cachedEntity = weatherRepository.localCache.get("AERIS_URL")
            if (cachedEntity != null) {
                val weatherModel = weatherRepository.weatherMapper.toModel(cachedEntity, weatherRepository.isMetric)
                weatherRepository.weatherState.emit(weatherModel)
            }
        }
    }

    /**
     * Each branch assumes value has the type it casts to.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val data = value as LocalCacheEntity
                val repository = extra as AccountRepository
                val entity = repository.accountModelMapper.fromJson(data)
                // If the mapper returns null, the account model is built from
                // AccountModelDefaults.EMPTY_ACCOUNT, so downstream always receives a model.
                val model = repository.accountModelMapper.toAccountModel(entity ?: AccountModelDefaults.EMPTY_ACCOUNT)
                (owner as FlowCollector<Any?>).emit(model)
            }

            2 -> {
                val sharedCamerasModels = value as List<GuestSharedCamerasModel>
                // Emits true when any guest-shared camera's cameraId equals extra, and false for
                // an empty list.
                val containsAsset = sharedCamerasModels.any { it.cameraId == extra }
                (owner as FlowCollector<Any?>).emit(containsAsset)
            }

            // owner holds the Focus interactions that are still active, and extra reflects whether
            // any remain, giving a focused/unfocused flag.
            3 -> {
                val event = value as Interaction
                val positiveEvent = event is FocusInteraction.Focus
                val liveProcessEvents = owner as ArrayList<Interaction>
                if (positiveEvent) liveProcessEvents.add(event)
                else if (event is FocusInteraction.Unfocus) {
                    // An Unfocus carries the Focus it ends, so removing that object pairs the two.
                    // Any other Interaction changes nothing but still refreshes the flag.
                    liveProcessEvents.remove(event.focus)
                }
                (extra as MutableState<Boolean>).value = !liveProcessEvents.isEmpty()
            }

            4 -> {
                val groupCameraActionMessage = value as BottomSheetEvent
                val coroutineScope = owner as CoroutineScope
                val sheetState = extra as ModalBottomSheetState
                // Each EXPAND or COLLAPSE launches a separate coroutine in owner's scope, so emit
                // returns without waiting for the sheet animation. Any other event throws.
                if (groupCameraActionMessage == BottomSheetEvents.EXPAND) {
                    coroutineScope.launch(block = ExpandSheetBlock(sheetState, null))
                } else if (groupCameraActionMessage == BottomSheetEvents.COLLAPSE) {
                    coroutineScope.launch(block = CollapseSheetBlock(sheetState, null))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                val data = value as LocalCacheEntity
                val zalsatixRepository = extra as ZalsatixRepository
                val model = zalsatixRepository.zalsatixMapper.toModel(data)
                (owner as FlowCollector<Any?>).emit(model)
            }

            // Like refreshWeatherOnTimeFormatChange, but for the zalsatix repository. It also
            // publishes the new format even when no cached data exists.
            7 -> {
                currentCoroutineContext().ensureActive()
                val currentTimeFormat = value as TimeFormat
                val zalsatixRepository = extra as ZalsatixRepository
                val timeFormat = owner as Ref.ObjectRef<TimeFormat?>
                // The same TimeFormat instance ends this emission early, so neither state flow is
                // touched.
                if (timeFormat.element === currentTimeFormat) return
                timeFormat.element = currentTimeFormat
                val cachedData = zalsatixRepository.localCache.get("analytics/detections")
                if (cachedData != null) {
                    val model = zalsatixRepository.zalsatixMapper.toModel(cachedData)
                    zalsatixRepository.modelState.emit(model)
                }
                zalsatixRepository.timeFormatState.emit(currentTimeFormat)
            }

            // Forwards each constraints state to owner's listener, paired with the WorkSpec fixed
            // in extra.
            10 -> {
                val constraintsState = value as ConstraintsState
                val workSpec = extra as WorkSpec
                (owner as OnConstraintsStateChangedListener).onConstraintsStateChanged(workSpec, constraintsState)
            }

            11 -> {
                val data = value as LocalCacheEntity
                val soldaVikMapper = (extra as SoldaVikRepository).soldaVikMapper
                val collector = owner as FlowCollector<Any?>
                val storagePlans = soldaVikMapper.jsonParser.fromJsonList(
                    data.json,
                    TypeUtils.listTypeOf(SoldaVikDO::class)
                )
                // A null parse result becomes an empty list, so the mapper always gets a list.
                collector.emit(soldaVikMapper.toModel(storagePlans ?: emptyList()))
            }

            // Stores the first value that satisfies the predicate, then throws AbortFlowException
            // to stop the upstream flow. The exception carries this collector, so the catching
            // code can recognise its own abort.
            12 -> {
                if ((owner as suspend (Any?) -> Boolean).invoke(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            // Behaves the same as case 12.
            13 -> {
                if ((owner as suspend (Any?) -> Boolean).invoke(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            // Rebinds the free-trial banner on each AccountState, using the fragment's lifecycle
            // scope and its banner root view.
            17 -> {
                currentCoroutineContext().ensureActive()
                val accountState = value as AccountState
                val cameraListController = owner as CameraListController
                val logger = cameraListController.logger
                logger.debug("CameraListFragmentController handleFreeTrialBanner " + accountState.account.freeTrialCameras)
                val freeTrialCameras = accountState.account.freeTrialCameras
                val fragment = cameraListController.cameraListFragment
                val lifecycleScope = fragment.lifecycleScope
                val freeTrialBannerRoot = fragment.binding.freeTrialBannerRoot
                val cameraListNavigationDelegate =
                    extra as CameraListNavigationDelegate
                cameraListController.freeTrialBannerHelper.bind(
                    freeTrialCameras,
                    lifecycleScope,
                    freeTrialBannerRoot,
                    DispatchingAction(cameraListNavigationDelegate, 3)
                )
            }

            // The emitted value is ignored. Each emission recounts the selected filters from
            // owner's repository.
            19 -> {
                currentCoroutineContext().ensureActive()
                // Counts selected values across all filter groups. For example, {a:[x,y], b:[z]}
                // gives 3, so the badge shows "3".
                val activeFiltersCount =
                    (owner as CameraListSearchAndFilterHelper).filterRepository.getSelectedFilters().values.flatten().size
                val binding =
                    extra as CameralistFilterLayoutBinding
                // A count of zero hides the badge with GONE, so it also takes no layout space.
                if (activeFiltersCount > 0) {
                    binding.cameraListUniversalFilterBadge.visibility = View.VISIBLE
                    binding.cameraListUniversalFilterBadge.text = activeFiltersCount.toString()
                } else {
                    binding.cameraListUniversalFilterBadge.visibility = View.GONE
                }
            }

            // Keeps the entries of items that match any selected string, ignoring case, in the
            // spelling used by items. For example, items ["Android","iOS"] and selection
            // {"android"} give {"Android"}.
            20 -> {
                val activePlatformSelection = value as Set<String>
                val items = extra as Array<String>
                val matchedItems = buildSet {
                    for (item in items) {
                        for (selected in activePlatformSelection) {
                            if (item.equals(selected, ignoreCase = true)) {
                                add(item)
                            }
                        }
                    }
                }
                // When nothing matches, nothing is emitted, so downstream keeps its previous
                // value.
                if (!matchedItems.isEmpty()) {
                    (owner as FlowCollector<Any?>).emit(matchedItems)
                }
            }

            22 -> {
                val data = value as LocalCacheEntity
                val draneNexModelMapper = (extra as DraneNexRepository).draneNexMapper
                val parsedData = draneNexModelMapper.jsonParser.fromJsonList(
                    data.json,
                    TypeUtils.listTypeOf(DraneNexDO::class)
                )
                // A null parse result becomes an empty list before mapping.
                val mappedModel = draneNexModelMapper.toModel(parsedData ?: emptyList())
                (owner as FlowCollector<Any?>).emit(mappedModel)
            }

            23 -> {
                val settings = extra as CameraModel
                val map = value as Map<Any?, String?>
                // Looks up this camera's entry by the CameraModel's id. A missing key or a null
                // value emits an empty string.
                val setting =
                    map[settings.id]
                val instanceName = setting ?: ""
                (owner as FlowCollector<Any?>).emit(instanceName)
            }

            24 -> {
                val settings = value as LocalCacheEntity
                val settingsModel = (extra as CameraSettingsRepository).settingsMapper.toModel(settings)
                (owner as FlowCollector<Any?>).emit(settingsModel)
            }

            25 -> {
                val environment = value as Environment2
                // Inserts environment.server in place of the {server} placeholder and emits the
                // resulting base address.
                val baseUrl = "https://restapi{server}.service.example/api/v3/".replace("{server}", environment.server)
                (owner as FlowCollector<Any?>).emit(baseUrl)
            }

            26 -> updateScheduleState(value)

            // owner remembers the premium status last seen. The cached weather entry is remapped
            // only when the storage plan's premium status changes.
            27 -> {
                currentCoroutineContext().ensureActive()
                val userState = value as AccountState
                val isAerisLayer = owner as Ref.BooleanRef
                // The incoming AccountState is not read. Its arrival only triggers a recheck of
                // the active storage plan.
                if (isAerisLayer.element != SoldaVikUtils.isPremium((extra as WeatherRepository).storageSubscriptionsRepository.getActiveModel().plan)) {
                    isAerisLayer.element = SoldaVikUtils.isPremium((extra as WeatherRepository).storageSubscriptionsRepository.getActiveModel().plan)
                    val weatherRepository = extra as WeatherRepository
                    val cachedEntity = weatherRepository.localCache.get("AERIS_URL")
                    if (cachedEntity != null) {
                        val weatherModel = weatherRepository.weatherMapper.toModel(cachedEntity, weatherRepository.isMetric)
                        weatherRepository.weatherState.emit(weatherModel)
                    }
                }
            }

            // Every caseIndex not listed above, negative values included, reaches the else branch.
            28 -> refreshWeatherOnTimeFormatChange(value)

            else -> {
                // Maps a cached entity straight to a weather model using the repository's unit
                // setting and forwards it.
                val data = value as LocalCacheEntity
                val weatherRepository = extra as WeatherRepository
                val weatherModel = weatherRepository.weatherMapper.toModel(data, weatherRepository.isMetric)
                (owner as FlowCollector<Any?>).emit(weatherModel)
            }
        }
    }
}
