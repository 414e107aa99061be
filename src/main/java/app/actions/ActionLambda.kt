package app.actions

import androidx.compose.ui.graphics.toArgb
import app.ui5.J0_2
import evleren.k0
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope as A_2
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.camera.CameraListItem as CameraDisplayModel
import app.camera.CameraModelValidator
import app.camera.BillingCycle as PaymentFrequency
import app.logging.LogLevel
import app.cameralist.controller.CameraListLazyRepository as CameraListViewModel
import app.cameralist.CameraListSearchAndFilterHelper
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import deersensechart.DetectionChartMarker
import deersensechart.DetectionLabels
import scan.converters.ScanConverters
import app.gallery2.GalleryPhotoDao as PhotoQueryDaoImpl
import app.group.state.GroupMemberState
import app.group.state.GroupListState as MyGroupsState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.factory2.OpenGroupSettingsAction
import app.settings.ui.GroupItem
import androidx.compose.material.ModalBottomSheetState as E1_2
import lifecycleobservers.LifecycleActionsObserver
import app.logging.Logger2 as SpyLog
import mapannotations.MapAnnotations
import evleren.MapMode
import evleren.MapWeatherType as WeatherType
import app.maps.model.Group2 as Group
import app.maps.model.GroupMember
import model.MapShape
import app.telritro.DraneNexListModel
import androidx.compose.runtime.MutableState as g0_2
import settings.DisplaySettings
import settingsmodel.SettingGroup
import settingsui.SettingOption
import settingsui.SettingToggled
import dalritor.applink.cameralist.data.CameraDO
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.zalsatix.data.ZalsatixModel
import dalritor.applink.groups.GroupMemberActivity
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.maps.mapbox.EvleRenFragment
import streaming.ErrorState as StreamFailed
import streaming.PlayingState as StreamPlaying
import streaming.StreamingState as StreamState
import streaming.ColorValue as StreamStopped
import textvalidation.TextValidator
import app.theme.AppColors
import validation.ViolationCollector as ValidationResult
import validation.Violation
import java.util.Locale
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared single-argument callback; [kind] selects which behaviour runs and
 * [first], [second] and [third] hold the values it captured.
 * Kinds 21 and 24 were dropped: library internals that nothing constructs (their only builders are library copies that nothing constructs).
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    private fun setupDetectionChart(arg: Any?): Any {
        val chart = arg as BarChart
        val marker = first as DetectionChartMarker
        chart.marker = marker
        chart.setOnChartValueSelectedListener(I4.d_2(marker, 25))
        val zalsatix = second as ZalsatixModel
        val detections = zalsatix.detections
        val pairs = detections?.map { it.label to it.count }
        val entries = pairs?.mapIndexed { index, pair ->
            BarEntry(index.toFloat(), pair.second!!.toFloat())
        }
        val dataSet = BarDataSet(entries, "")
        dataSet.color = AppColors.chartBar.toArgb()
        dataSet.highLightColor = AppColors.chartBarHighlight.toArgb()
        // Any previous highlight is cleared before the data is replaced, so a stale index is not
        // highlighted against new bars.
        chart.highlightValue(null)
        chart.data = BarData(dataSet)
        val filter = zalsatix.filter
        val displaySettings = third as DisplaySettings
        val labels = pairs?.map {
            DetectionLabels.format(it.first, filter?.interval, displaySettings)
        }?.toTypedArray()
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.granularity = 1.0f
        val xAxis = chart.xAxis
        val textColor = AppColors.chartText
        xAxis.textColor = textColor.toArgb()
        val axisLeft = chart.axisLeft
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.granularity = 1.0f
        axisLeft.setDrawGridLinesBehindData(true)
        axisLeft.gridColor = AppColors.chartGrid.toArgb()
        axisLeft.axisLineColor = AppColors.chartAxis.toArgb()
        axisLeft.textColor = textColor.toArgb()
        axisLeft.axisMinimum = 0.0f
        // A count of 10 is a target, not a forced count, since force is false.
        axisLeft.setLabelCount(10, false)
        chart.axisRight.isEnabled = false
        // Equal minimum and maximum fix the view at exactly 8 bars. More bars scroll horizontally,
        // and fewer do not stretch.
        chart.setVisibleXRangeMaximum(8.0f)
        chart.setVisibleXRangeMinimum(8.0f)
        chart.setFitBars(false)
        chart.animateY(500, Easing.EaseInOutQuad)
        val selectedLabel = DetectionLabels.format(filter?.selectedKey, filter?.interval, displaySettings)
        // The selected key is matched by its formatted label. When no label matches, indexOf gives
        // -1 and nothing is highlighted.
        val selectedIndex = labels?.indexOf(selectedLabel)
        if (selectedIndex != null && selectedIndex >= 0) {
            val x = selectedIndex.toFloat()
            chart.highlightValue(x, 0, true)
            // A duration of 0 centres the view on the selected bar at once.
            chart.centerViewToAnimated(x, 0.0f, YAxis.AxisDependency.LEFT, 0L)
        }
        return Unit
    }

    private fun onStreamStateChanged(arg: Any?): Any {
        val streamState = first as StreamState
        val playerState = second as g0_2<Any?>
        if (streamState is StreamPlaying) {
            val player = playerState.value as ExoPlayer?
            if (player != null) {
                val url = streamState.url
                val spyLog = third as SpyLog
                spyLog.log("buildStreamingMediaItem: Creating media item for URL: $url")
                val mediaItem = MediaItem.Builder().setUri(url)
                    .setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1.02f).build())
                    .build()
                spyLog.log("buildStreamingMediaItem: Media item created successfully")
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true
            }
        } else if (streamState is StreamStopped || streamState is StreamFailed) {
            val player = playerState.value as ExoPlayer?
            player?.stop()
            val currentPlayer = playerState.value as ExoPlayer?
            currentPlayer?.clearMediaItems()
        }
        return Unit
    }

    private fun requestFullCameraDetails(arg: Any?): Any {
        val displayModel = arg as CameraDisplayModel
        (first as CameraListSearchAndFilterHelper).logger.log(
            "CameraListSearchAndFilterHelper: Request full details for camera " + displayModel.id
        )
        val scope = (second as CameraListOwnedFragment).lifecycleScope
        CoroutineLauncher.launch(scope, Dispatchers.IO) { (third as CameraListViewModel).loadCameraDetailsAndUpdate(displayModel.id) }
        return Unit
    }

    private fun onToggleChanged(arg: Any?): Any {
        val checked = arg as Boolean
        val change = SettingToggled((second as SettingOption).key, (third as SettingGroup).key, checked)
        (first as (Any?) -> Any?).invoke(change)
        return Unit
    }

    private fun validateCamera(arg: Any?): Any {
        val camera = arg as CameraDO
        val id = camera.id
        var dataMatrixInvalid = true
        val idInvalid = id == null || id.length == 0
        val idViolation = Violation("id", "Id is null or empty:${camera.id}")
        val result = first as ValidationResult
        // Every check runs and adds its own violation, so one camera can collect several
        // violations in the shared result.
        result.addIf(idInvalid, idViolation)
        val status = camera.status
        val validator = second as CameraModelValidator
        // Without an install date, only the model is required. With one, the camera also needs
        // batteries or power sources, a processed signal, a model, and valid coordinate entries.
        val statusInvalid = run status@{
            if (status == null) {
                return@status true
            }
            if (status.installDate == null) {
                val model = status.model
                if (model == null || model.length == 0) {
                    return@status true
                }
            } else {
                val batteries = status.batteries
                val powerSources = status.powerSources
                if (batteries.isNullOrEmpty() && powerSources.isNullOrEmpty()) {
                    return@status true
                }
                val signal = status.signal
                if (signal?.processed == null) {
                    return@status true
                }
                val model = status.model
                if (model == null || model.length == 0) {
                    return@status true
                }
                val coordinates = status.coordinates
                if (coordinates != null) {
                    for (entry in coordinates) {
                        val dateTime = entry.dateTime
                        if (validator.dateStringHelper.isInvalidDate(dateTime)) {
                            return@status true
                        }
                        val position = entry.position
                        if (position != null) {
                            val positionCoordinates = position.coordinates ?: return@status true
                            // A coordinate entry with a position must hold exactly two numbers. An
                            // entry without a position is accepted.
                            if (positionCoordinates.size != 2) {
                                return@status true
                            }
                        }
                    }
                }
            }
            false
        }
        result.addIf(statusInvalid, Violation("status", "status is invalid:${camera.status}"))
        val config = camera.config
        val configInvalid = if (config != null) {
            val name = config.name
            if (name != null && name.length != 0) {
                val temperatureUnit = config.temperatureUnit
                // The name must be non-empty. The temperature unit may be missing, empty, "C" or
                // "F", and the comparison is case-sensitive, so "c" fails.
                !(temperatureUnit == null || temperatureUnit.length == 0 ||
                    temperatureUnit == "C" || temperatureUnit == "F")
            } else {
                true
            }
        } else {
            true
        }
        result.addIf(configInvalid, Violation("config", "config is invalid:${camera.config}"))
        val subscriptions = camera.subscriptions
        // A missing or empty subscription list is itself invalid. One failing subscription marks
        // all of them invalid, and each one stops at its first failing field.
        val subscriptionsInvalid = if (subscriptions != null && !subscriptions.isEmpty()) {
            subscriptions.any { subscription ->
                val subscriptionId = subscription.id
                val spyLog = SpyLog(LogLevel.NONE, false, 0)
                if (subscriptionId == null) {
                    spyLog.log(
                        "CameraModelValidator isTransmissionSubscriptionDoInvalid id is invalid:" + subscription.id
                    )
                    true
                } else if (subscription.isActive == null) {
                    spyLog.log(
                        "CameraModelValidator isTransmissionSubscriptionDoInvalid isActive is invalid:" +
                            subscription.isActive
                    )
                    true
                } else {
                    val plan = subscription.plan
                    if (plan == null) {
                        spyLog.log(
                            "CameraModelValidator isTransmissionSubscriptionDoInvalid plan is invalid:" +
                                subscription.plan
                        )
                        true
                    } else {
                        val planList = third as DraneNexListModel
                        val planId = plan.id
                        if (planId == null || planList.originalDraneNexDOs.none { it.id == planId }) {
                            val message = "DraneNexModelValidator isInvalidForCamera isInvalidId TRUE id:" +
                                plan.id + " draneNexListModel:" + planList.models
                            spyLog.error(message)
                            spyLog.log(
                                "CameraModelValidator isTransmissionSubscriptionDoInvalid draneNexModelValidator is invalid:" +
                                    plan.id
                            )
                            true
                        } else if (subscription.paymentFrequency == null) {
                            spyLog.log(
                                "CameraModelValidator isTransmissionSubscriptionDoInvalid paymentFrequency is invalid:" +
                                    subscription.paymentFrequency
                            )
                            true
                        } else {
                            val paymentFrequency = subscription.paymentFrequency
                            if (PaymentFrequency.entries.none { paymentFrequency == it.paymentFrequency }) {
                                spyLog.log(
                                    "CameraModelValidator isTransmissionSubscriptionDoInvalid isInvalidPaymentFrequencyValue is true:" +
                                        subscription.paymentFrequency
                                )
                                true
                            } else {
                                val frequency = subscription.paymentFrequency
                                val monthEndBillingCycle = subscription.monthEndBillingCycle
                                val endDateBillingCycle = subscription.endDateBillingCycle
                                // Annual subscriptions are checked on monthEndBillingCycle and all
                                // other frequencies on endDateBillingCycle.
                                val isAnnual = frequency == "annual"
                                val dateValidator = validator.dateStringHelper
                                if (if (isAnnual) dateValidator.isInvalidDate(monthEndBillingCycle)
                                    else dateValidator.isInvalidDate(endDateBillingCycle)
                                ) {
                                    spyLog.log(
                                        "CameraModelValidator isTransmissionSubscriptionDoInvalid isInvalidPaymentFrequencyDate is true:" +
                                            subscription.paymentFrequency + " monthEndBillingCycle:" +
                                            subscription.monthEndBillingCycle + " endDateBillingCycle:" +
                                            subscription.endDateBillingCycle
                                    )
                                    true
                                } else if (subscription.photoCount.let { it == null || it < 0 }) {
                                    spyLog.log(
                                        "CameraModelValidator isTransmissionSubscriptionDoInvalid photoCount.isNullOrNegative():" +
                                            subscription.photoCount
                                    )
                                    true
                                } else {
                                    false
                                }
                            }
                        }
                    }
                }
            }
        } else {
            true
        }
        val subscriptionsViolation = Violation(
            "subscriptions",
            "transmission subscriptions is invalid:${camera.subscriptions}"
        )
        if (subscriptionsInvalid) {
            result.violations.add(subscriptionsViolation)
        }
        val dataMatrixKey = camera.dataMatrixKey
        // Either a non-empty data-matrix key or a non-empty SIM from the status is enough.
        if (dataMatrixKey == null || dataMatrixKey.length == 0) {
            val sim = camera.status?.sim
            if (!(sim == null || sim.length == 0)) {
                dataMatrixInvalid = false
            }
        } else {
            dataMatrixInvalid = false
        }
        result.addIf(
            dataMatrixInvalid,
            Violation(
                "dataMatrixKey",
                "dataMatrixKey and sim are invalid:${camera.dataMatrixKey} ${camera.status?.sim}"
            )
        )
        return Unit
    }

    private fun updatePhotoCustomTags(arg: Any?): Any {
        val tags = second as List<String>
        val photoId = third as String
        val connection = arg as SQLiteConnection
        // Parameters are bound by 1-based index. A null JSON binds SQL NULL for the tags, and a
        // photo id that matches no row changes nothing. The statement is closed even if binding or
        // execution throws.
        val statement = connection.prepare("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
        try {
            val tagsJson = ScanConverters().customTagsToJson(tags)
            if (tagsJson == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, tagsJson)
            }
            statement.bindText(2, photoId)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    private fun replacePhotoCustomTags(arg: Any?): Any {
        val tags = second as List<String>
        val photoId = third as String
        val connection = arg as SQLiteConnection
        val statement = connection.prepare("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
        try {
            val tagsJson = ScanConverters().customTagsToJson(tags)
            if (tagsJson == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, tagsJson)
            }
            statement.bindText(2, photoId)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    /**
     * Runs the behaviour chosen by kind. Values above 28 all fall into the row-reading query
     * branch at the end. (The kinds of library-internal callbacks, which the libraries now run
     * themselves, are not kept.)
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val planCode = arg as String?
                val helper = first as PlanCodeHelper
                val planContext = second as PlanCodeContext
                val validity: PlanCodeValidity
                // A null or blank code, or an ineligible context, is an invalid plan without
                // further checks.
                if (planCode != null && !planCode.isBlank() && planContext.isEligible) {
                    val currentPlan = planContext.currentPlan
                    if (planContext.checksBasicPlan) {
                        val current = currentPlan ?: ""
                        val locale = Locale.ROOT
                        val currentLower = current.lowercase(locale)
                        val requestedLower = planCode.lowercase(locale)
                        // Plans are compared lowercased with Locale.ROOT, so "BASIC" matches
                        // "basic" on any device locale. A missing current plan counts as empty.
                        // For example, current "Pro" gives ALREADY_HAVE_THIS_PLAN, and current ""
                        // with requested "premium" gives VALID.
                        validity = if (currentLower != "basic" && currentLower.length != 0 ||
                            requestedLower == "basic"
                        ) PlanCodeValidity.ALREADY_HAVE_THIS_PLAN else PlanCodeValidity.VALID
                    } else {
                        val currentLower = (currentPlan ?: "").lowercase(Locale.ROOT)
                        // Here any current plan other than empty or "free" makes the code invalid.
                        validity = if (currentLower != "free" && currentLower.length != 0)
                            PlanCodeValidity.INVALID_PLAN else PlanCodeValidity.VALID
                    }
                } else {
                    validity = PlanCodeValidity.INVALID_PLAN
                }
                val ordinal = validity.ordinal
                val errorState = third as g0_2<Any?>
                // Ordinal 0 clears the error. Each of the other two ordinals shows its own
                // message, and an unknown ordinal throws.
                if (ordinal != 0) {
                    val strings = helper.strings
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val message = strings.getString(2131953654)
                        errorState.value = PlanCodeError(true, message)
                    } else {
                        val message = strings.getString(2131953655)
                        errorState.value = PlanCodeError(true, message)
                    }
                } else {
                    errorState.value = PlanCodeError(false, null)
                }
                return Unit
            }
            4 -> {
                val newOwner = arg as GroupMember
                val viewModel = (first as GroupMemberActivity).viewModel
                val newMemberId = newOwner.userId ?: ""
                val group = (viewModel.groupStore.groupState.value as GroupMemberState).group
                val groupId = group?.id
                val actionHelper = viewModel.actionHelper
                actionHelper.spyLog.log("GroupMemberActionHelper changeGroupAdmin")
                if (groupId != null) {
                    actionHelper.setLoading(true)
                    val scope = actionHelper.lifecycleOwner.lifecycleScope
                    // Without a group id no request is made, but the sheet is still hidden below.
                    // A member without a user id is sent as an empty string.
                    CoroutineLauncher.launch(scope, Dispatchers.IO, null, groupactions.c_2(actionHelper, groupId, newMemberId, null), 2)
                }
                val sheetState = third as E1_2
                val hideSheet = groups.p(sheetState, null)
                CoroutineLauncher.launch(second as A_2, null, null, hideSheet, 3)
                return Unit
            }
            5 -> {
                val lazyScope = arg as LazyListScope
                val groupList = ((first as State<Any?>).value as MyGroupsState).listGroup
                val view = second as ComposeView
                val activity = third as MyGroupsActivity
                // One row a group; a tap opens that group's settings.
                lazyScope.items(groupList) { group ->
                    GroupItem(group) { OpenGroupSettingsAction(view, group, activity).invoke() }
                }
                return Unit
            }
            7 -> {
                val value = arg as String
                val nameState = second as g0_2<Any?>
                nameState.value = value
                val length = (nameState.value as String).trim().length
                val current = nameState.value as String
                val group = first as Group?
                val canSave = current != group?.groupName && length >= 3 && length <= 32
                (third as g0_2<Any?>).value = canSave
                return Unit
            }
            8 -> {
                val value = arg as String
                val inputState = second as g0_2<Any?>
                inputState.value = value
                val current = inputState.value as String
                val validator = first as TextValidator
                // Regex.matches requires the whole string to match. A partial match therefore
                // still counts as invalid.
                val isInvalid = !(validator.pattern as Regex).matches(current)
                (third as g0_2<Any?>).value = isInvalid
                return Unit
            }
            9 -> {
                val lifecycle = (arg as LifecycleOwner).lifecycle
                val onSecond = second as () -> Unit
                val onThird = third as () -> Unit
                val onFirst = first as () -> Unit
                lifecycle.addObserver(LifecycleActionsObserver(onFirst, onSecond, onThird))
                return Unit
            }
            10 -> {
                val point = arg as Point
                val manager = (first as EvleRenFragment).mapManager
                val infoSheet = manager.infoSheet
                val infoBehavior = infoSheet.behavior
                // One tap closes at most one sheet whose behaviour state is 3, checked in order:
                // info, details, list. Only when none is in that state does the tap reach
                // annotations or drawing modes.
                if (infoBehavior != null && infoBehavior.state == 3) {
                    infoSheet.hide()
                } else {
                    val detailsSheet = manager.detailsSheet
                    val detailsBehavior = detailsSheet.behavior
                    if (detailsBehavior != null && detailsBehavior.state == 3) {
                        detailsSheet.hide()
                    } else {
                        val listSheet = manager.listSheet
                        val listBehavior = listSheet.behavior
                        if (listBehavior != null && listBehavior.state == 3) {
                            listSheet.hide()
                        } else {
                            val annotation = manager.clickedAnnotation
                            val viewModel = manager.viewModel
                            if (annotation != null) {
                                manager.cameraLayer.resetSelection()
                                manager.markerLayer.resetSelection()
                                manager.routeLayer.resetSelection()
                                val shapeOverlay = manager.shapeOverlay
                                shapeOverlay.shapeSelected = true
                                shapeOverlay.layer.refresh()
                                manager.measureLayer.resetSelection()
                                val data = annotation.data
                                if (data != null) {
                                    val json = data as JsonObject
                                    val shapeId = json.get("shapeId").asString
                                    val shapeName = json.get("shapeName").asString
                                    val shape = MapShape(shapeId, shapeName, "", emptyList(), null, null, null)
                                    val uiState = viewModel.uiState
                                    uiState.value = uiState.value.copy(selectedShapeId = shapeId)
                                    manager.spyLog.log("Shape clicked $shapeName")
                                    val clickedShape = uiState.value.shapes.firstOrNull { shape.id == it.id }
                                    if (clickedShape != null) {
                                        val coordinates = clickedShape.coordinates
                                        val outlinePoints = coordinates.map {
                                            Point.fromLngLat(it.longitude, it.latitude)
                                        }
                                        val showLabels = uiState.value.showShapeLabels
                                        manager.polygonRenderer.drawOutline(outlinePoints, showLabels, true)
                                        if (uiState.value.editingShape == null) {
                                            val mapView = manager.fragment.mapView
                                            if (mapView != null) {
                                                manager.shapeInfoPanel.show(mapView, clickedShape)
                                            }
                                        } else {
                                            val onShapeInfo = J0_2(manager, 1)
                                            val shapeActionHelper = manager.shapeActionHelper
                                            val clickedShapeId = clickedShape.id
                                            shapeActionHelper.spyLog.log("EvleRenShapeActionHelper getShapeInfo")
                                            shapeActionHelper.setLoading(true)
                                            val scope = shapeActionHelper.fragment.lifecycleScope
                                            CoroutineLauncher.launch(
                                                scope, Dispatchers.IO, null,
                                                k0(shapeActionHelper, clickedShapeId, onShapeInfo, null), 2
                                            )
                                        }
                                        val boundsPoints = coordinates.map {
                                            Point.fromLngLat(it.longitude, it.latitude)
                                        }
                                        manager.fitBounds(boundsPoints)
                                    }
                                }
                                // The clicked annotation is cleared after handling, so the next
                                // tap on empty map space takes the drawing and measure path below.
                                manager.clickedAnnotation = null
                            } else {
                                manager.clearPendingAction()
                                if (manager.temporaryAnnotation != null) {
                                    MapAnnotations.getTemporaryManager().deleteAll()
                                    manager.temporaryAnnotation = null
                                } else if (viewModel.uiState.value.mode == MapMode.DrawingMarker) {
                                    val latitude = point.latitude()
                                    val longitude = point.longitude()
                                    manager.addMarker(LatLng(latitude, longitude))
                                } else {
                                    val uiState = viewModel.uiState
                                    if (uiState.value.mode == MapMode.DrawingShape) {
                                        // Taps are ignored while a finished shape is pending.
                                        if (uiState.value.pendingShape == null) {
                                            val value = uiState.value
                                            // A shape takes at most 19 points. At 18 points a tap
                                            // adds the 19th. From then on a tap calls
                                            // showPointLimitWarning with true while
                                            // isPointLimitWarningShown is false, and with false
                                            // otherwise.
                                            if (value.drawingPoints.size < 19) {
                                                uiState.value = value.copy(
                                                    drawingPoints = value.drawingPoints + point,
                                                    selectedDrawingPoint = null,
                                                )
                                            } else if (!value.isPointLimitWarningShown) {
                                                viewModel.showPointLimitWarning(true)
                                            } else {
                                                viewModel.showPointLimitWarning(false)
                                            }
                                        }
                                    } else if (uiState.value.mode == MapMode.Measure) {
                                        val measureHelper = manager.measureHelper
                                        val measureViewModel = measureHelper.viewModel
                                        val measureState = measureViewModel.uiState
                                        val value = measureState.value
                                        measureState.value = value.copy(measurePoints = value.measurePoints + point)
                                        if (measureHelper.hasStarted) {
                                            measureHelper.updateDistance()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                (second as g0_2<Any?>).value = false
                (third as g0_2<Any?>).value = false
                return Unit
            }
            11 -> {
                val weatherType = arg as WeatherType
                val sheetState = third as E1_2
                val hideSheet: suspend A_2.() -> Unit = { sheetState.hide() }
                // The sheet is hidden before the weather type changes.
                CoroutineLauncher.launch(first as A_2, EmptyCoroutineContext, hideSheet)
                (second as EvleRenFragment).evleRenViewHelper.setWeatherType(weatherType)
                return Unit
            }
            18 -> return setupDetectionChart(arg)
            22 -> return onStreamStateChanged(arg)
            23 -> return requestFullCameraDetails(arg)
            25 -> return onToggleChanged(arg)
            26 -> return validateCamera(arg)
            27 -> return updatePhotoCustomTags(arg)
            28 -> return replacePhotoCustomTags(arg)
            else -> {
                val query = second as androidx.room.RoomRawQuery
                val dao = third as PhotoQueryDaoImpl
                val connection = arg as SQLiteConnection
                val statement = connection.prepare(first as String)
                val rows: ArrayList<Any?>
                try {
                    query.getBindingFunction().invoke(statement)
                    rows = ArrayList()
                    // Rows are read until the statement reports no more. A query with no matches
                    // returns an empty list. The statement is closed even if binding or reading
                    // throws.
                    while (statement.step()) {
                        rows.add(dao.readPhoto(statement))
                    }
                } finally {
                    statement.close()
                }
                return rows
            }
        }
    }
}
