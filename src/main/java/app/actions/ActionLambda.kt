package app.actions

import F5.H0_2
import F5.J6_2
import F5.M6_2
import F5.u5
import F5.z7_2
import J.H_2
import J.W1_2
import J.Y2_2
import androidx.compose.foundation.layout.PaddingValues as z0_2
import P0.z_2
import X.Q_2
import X.Z_2
import X.h0_2
import X.r0_2
import X.v_2
import app.ui5.J0_2
import evleren.k0
import evleren.x0_2
import android.app.RemoteAction
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d0_2
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope as A_2
import c9.D_2
import camera.CameraDisplayModel
import camera.CameraModelValidator
import camera.PaymentFrequency
import cameralistui.CameraListViewModel
import app.cameralist.CameraListSearchAndFilterHelper
import camerasearch.T_2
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
import app.messaging2.q
import galleryconverters.TagsConverter
import gallerydb.PhotoQueryDaoImpl
import app.group.state.GroupMemberState
import groupstate.MyGroupsState
import i0.X_2
import i0.i0_2
import i0.m0_2
import i0.n0_2
import i0.o0_2
import i0.p0_2
import i1.N_2
import androidx.compose.material.ModalBottomSheetState as E1_2
import kotlinx.coroutines.Job
import lifecycleobservers.LifecycleActionsObserver
import logging.SpyLog
import mapannotations.MapAnnotations
import evleren.MapMode
import mapui.WeatherType
import model.Group
import app.maps.model.GroupMember
import model.MapShape
import app.textfield.A1_2
import app.telritro.DraneNexListModel
import androidx.compose.runtime.MutableState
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
import streaming.StreamFailed
import streaming.StreamPlaying
import streaming.StreamState
import streaming.StreamStopped
import t1.M_2
import textvalidation.TextValidator
import app.theme.AppColors
import validation.ValidationResult
import validation.Violation
import y1.s_2
import y1.y_2
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shared single-argument callback; [kind] selects which behaviour runs and
 * [first], [second] and [third] hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * The fields are stored in the order kind 6 reads them: first is the scrolling logic, second
     * the job it may cancel, third the scroll scope. Only three of the four arguments are kept.
     */
    constructor(scrollingLogic: H_2, scrollContext: Y2_2, job: Job, scrollScope: W1_2) :
        this(scrollingLogic, job, scrollScope, 6)

    /**
     * Maps the key command's ordinal to one edit. Most movements do nothing on empty text because
     * of the length checks. Any ordinal not listed throws NoWhenBranchMatchedException.
     */
    private fun handleKeyCommand(arg: Any?): Any {
        val selection = arg as X_2
        val ordinal = (first as Q_2).ordinal
        val handled = third as Ref.BooleanRef
        val input = second as r0_2
        when (ordinal) {
            0 -> {
                selection.e.a = null
                if (selection.g.e.length > 0) {
                    // A collapsed caret moves. A non-collapsed selection instead collapses onto
                    // one of its ends, and which end depends on selection.f(). Case 1 uses the
                    // opposite ends.
                    if (M_2.c(selection.f)) {
                        selection.i()
                    } else if (selection.f()) {
                        val start = M_2.f(selection.f)
                        selection.y(start, start)
                    } else {
                        val end = M_2.e(selection.f)
                        selection.y(end, end)
                    }
                }
            }
            1 -> {
                selection.e.a = null
                if (selection.g.e.length > 0) {
                    if (M_2.c(selection.f)) {
                        selection.q()
                    } else if (selection.f()) {
                        val end = M_2.e(selection.f)
                        selection.y(end, end)
                    } else {
                        val start = M_2.f(selection.f)
                        selection.y(start, start)
                    }
                }
            }
            2 -> selection.r()
            3 -> selection.j()
            4 -> selection.l()
            5 -> selection.o()
            6 -> selection.w()
            7 -> selection.t()
            8 -> selection.u()
            9 -> selection.v()
            10 -> {
                if (selection.g.e.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, -1)
                        selection.y(offset, offset)
                    }
                }
            }
            11 -> {
                if (selection.g.e.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, 1)
                        selection.y(offset, offset)
                    }
                }
            }
            // These two commands change nothing.
            12, 48 -> {
            }
            13 -> {
                if (selection.g.e.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val offset = selection.h(layoutState, -1)
                        selection.y(offset, offset)
                    }
                }
            }
            14 -> {
                if (selection.g.e.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val offset = selection.h(layoutState, 1)
                        selection.y(offset, offset)
                    }
                }
            }
            15 -> {
                selection.e.a = null
                if (selection.g.e.length > 0) {
                    selection.y(0, 0)
                }
            }
            16 -> selection.s()
            17 -> input.b.d(false)
            18 -> input.b.p()
            19 -> input.b.f()
            20 -> {
                val commands = selection.a(x0_2(11))
                if (commands != null) {
                    input.a(commands)
                }
            }
            21 -> {
                val commands = selection.a(x0_2(12))
                if (commands != null) {
                    input.a(commands)
                }
            }
            22 -> {
                val commands = selection.a(x0_2(13))
                if (commands != null) {
                    input.a(commands)
                }
            }
            23 -> {
                val commands = selection.a(x0_2(14))
                if (commands != null) {
                    input.a(commands)
                }
            }
            24 -> {
                val commands = selection.a(x0_2(15))
                if (commands != null) {
                    input.a(commands)
                }
            }
            25 -> {
                val commands = selection.a(x0_2(16))
                if (commands != null) {
                    input.a(commands)
                }
            }
            26 -> {
                selection.e.a = null
                val text = selection.g
                if (text.e.length > 0) {
                    selection.y(0, text.e.length)
                }
            }
            // Cases 27 to 42 repeat a movement from the cases above and then call selection.x().
            27 -> {
                selection.i()
                selection.x()
            }
            28 -> {
                selection.q()
                selection.x()
            }
            29 -> {
                if (selection.g.e.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, -1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            30 -> {
                if (selection.g.e.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, 1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            31 -> {
                if (selection.g.e.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val offset = selection.h(layoutState, -1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            32 -> {
                if (selection.g.e.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val offset = selection.h(layoutState, 1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            33 -> {
                selection.e.a = null
                if (selection.g.e.length > 0) {
                    selection.y(0, 0)
                }
                selection.x()
            }
            34 -> {
                selection.s()
                selection.x()
            }
            35 -> {
                selection.j()
                selection.x()
            }
            36 -> {
                selection.r()
                selection.x()
            }
            37 -> {
                selection.l()
                selection.x()
            }
            38 -> {
                selection.o()
                selection.x()
            }
            39 -> {
                selection.w()
                selection.x()
            }
            40 -> {
                selection.t()
                selection.x()
            }
            41 -> {
                selection.u()
                selection.x()
            }
            42 -> {
                selection.v()
                selection.x()
            }
            43 -> {
                selection.e.a = null
                if (selection.g.e.length > 0) {
                    // Takes the low 32 bits of the packed selection. For example, a packed range
                    // of (3 << 32) | 9 places the caret at 9.
                    val end = (selection.f and 0xffffffffL).toInt()
                    selection.y(end, end)
                }
            }
            44 -> {
                // When input.e is false, Enter is committed as a newline with the cursor after it.
                // Otherwise the state's handler decides, and handled reports its result.
                if (!input.e) {
                    input.a(listOf(y1.a_2("\n", 1)))
                } else {
                    val textFieldState: v_2 = input.a.x
                    handled.element = textFieldState.e.r.C(input.l)
                }
            }
            45 -> {
                if (!input.e) {
                    input.a(listOf(y1.a_2("\t", 1)))
                } else {
                    // Reporting false leaves the Tab key unhandled here.
                    handled.element = false
                }
            }
            46 -> {
                // Undo: record the current value, then step back one entry.
                var restored: y_2? = null
                val history = input.h
                if (history != null) {
                    // The current value is recorded first, so the entry later moved to the redo
                    // stack is the text as it is now.
                    history.a(y_2.a(selection.h, selection.g, selection.f, 4))
                }
                val undoHistory = input.h
                if (undoHistory != null) {
                    // Undo needs an entry below the current one. With a single entry nothing is
                    // restored and input.k is not called.
                    val current = undoHistory.b
                    if (current != null) {
                        val previous = current.e as q?
                        if (previous != null) {
                            undoHistory.b = previous
                            // d tracks the summed text length of the undo entries. For example,
                            // popping an entry that holds 12 characters lowers it by 12, and redo
                            // adds the same 12 back.
                            undoHistory.d -= (current.f as y_2).a.e.length
                            val currentValue = current.f as y_2
                            val redoStack = undoHistory.c
                            undoHistory.c = q(10, redoStack, currentValue)
                            restored = previous.f as y_2
                        }
                    }
                    if (restored != null) {
                        input.k.invoke(restored)
                    }
                }
            }
            47 -> {
                // Redo: move the newest redo entry back onto the undo stack.
                var restored: y_2? = null
                val history = input.h
                if (history != null) {
                    val redoEntry = history.c
                    if (redoEntry != null) {
                        // The redo entry is unlinked before being pushed onto the undo stack, so
                        // it lives on only one stack at a time.
                        history.c = redoEntry.e as q?
                        val value = redoEntry.f as y_2
                        val undoStack = history.b
                        history.b = q(10, undoStack, value)
                        val size = history.d
                        history.d = value.a.e.length + size
                        restored = redoEntry.f as y_2
                    }
                    if (restored != null) {
                        input.k.invoke(restored)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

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
        dataSet.color = z_2.L(AppColors.chartBar)
        dataSet.highLightColor = z_2.L(AppColors.chartBarHighlight)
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
        xAxis.textColor = z_2.L(textColor)
        val axisLeft = chart.axisLeft
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.granularity = 1.0f
        axisLeft.setDrawGridLinesBehindData(true)
        axisLeft.gridColor = z_2.L(AppColors.chartGrid)
        axisLeft.axisLineColor = z_2.L(AppColors.chartAxis)
        axisLeft.textColor = z_2.L(textColor)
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

    private fun onSecondaryClick(arg: Any?): Any {
        val change = arg as c1.w_2
        val position = change.c
        val menuState = second as i0.z_2
        val manager = first as U5.q
        val selectionState = manager.d as i0_2
        var handled = false
        // The menu opens only when selectionState.k() holds, the text is non-empty, and
        // legacyState.d() is non-null. Only then is the pointer change consumed and the flag set.
        if (selectionState.k() && selectionState.n().a.e.length != 0) {
            val legacyState = selectionState.d
            if (legacyState != null && legacyState.d() != null) {
                manager.e(selectionState.n(), position, false, menuState)
                handled = true
            }
        }
        if (handled) {
            change.a()
            (third as Ref.BooleanRef).element = true
        }
        return Unit
    }

    private fun buildTextContextMenu(arg: Any?): Any {
        val builder = arg as Z.a_2
        val separator = a0.f_2.b
        // The entries are framed by a separator at the start and at the end.
        builder.a.g(separator)
        val state = first as i0_2
        // Cut needs a non-collapsed selection, state.j(), state.h present, and state.f not being
        // s_2. Copy needs the same without state.j().
        val canCut = !M_2.c(state.n().b) && state.j() && state.f !is s_2 && state.h != null
        val cutTask = n0_2(state, null)
        val scope = second as A_2
        val cutAction = bc.d_2(scope, cutTask)
        val context = third as Context
        val cutResources = context.resources
        val onCut = Q.k_2(26, cutAction, null)
        val items = builder.a
        if (canCut) {
            val cutKey = a0.e_2.a
            val label = cutResources.getString(android.R.string.cut)
            items.g(a0.d_2(label, onCut, android.R.attr.actionModeCutDrawable, cutKey))
        }
        val canCopy = !M_2.c(state.n().b) && state.f !is s_2 && state.h != null
        val copyTask = o0_2(state, null)
        val copyAction = bc.d_2(scope, copyTask)
        val copyResources = context.resources
        val onCopy = Q.k_2(26, copyAction, null)
        if (canCopy) {
            val copyKey = a0.e_2.b
            val label = copyResources.getString(android.R.string.copy)
            items.g(a0.d_2(label, onCopy, android.R.attr.actionModeCopyDrawable, copyKey))
        }
        // Paste also depends on the boolean held in state.x.
        val canPaste = state.j() && (state.x.value as Boolean) && state.h != null
        val pasteTask = p0_2(state, null)
        val pasteAction = bc.d_2(scope, pasteTask)
        val pasteResources = context.resources
        val onPaste = Q.k_2(26, pasteAction, null)
        if (canPaste) {
            val pasteKey = a0.e_2.c
            val label = pasteResources.getString(android.R.string.paste)
            items.g(a0.d_2(label, onPaste, android.R.attr.actionModePasteDrawable, pasteKey))
        }
        // Select all is offered only while the selection does not already span the whole text. For
        // example, a selection of length 5 in a 5-character text hides it.
        val canSelectAll = M_2.d(state.n().b) != state.n().a.e.length
        val afterSelectAll = m0_2(state, 0)
        val selectAllAction = m0_2(state, 1)
        val selectAllResources = context.resources
        // Only select all passes a follow-up action, m0_2 with 0, alongside its main action.
        val onSelectAll = Q.k_2(26, selectAllAction, afterSelectAll)
        if (canSelectAll) {
            val selectAllKey = a0.e_2.d
            val label = selectAllResources.getString(android.R.string.selectAll)
            items.g(a0.d_2(label, onSelectAll, android.R.attr.actionModeSelectAllDrawable, selectAllKey))
        }
        // Autofill is offered only with a collapsed selection and state.j().
        val canAutofill = state.j() && M_2.c(state.n().b)
        val autofillAction = m0_2(state, 2)
        val autofillResources = context.resources
        val onAutofill = Q.k_2(26, autofillAction, null)
        if (canAutofill) {
            val autofillKey = a0.e_2.e
            val label = autofillResources.getString(android.R.string.autofill)
            items.g(a0.d_2(label, onAutofill, 0, autofillKey))
        }
        items.g(separator)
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
        return ig.v_2()
    }

    private fun requestFullCameraDetails(arg: Any?): Any {
        val displayModel = arg as CameraDisplayModel
        (first as CameraListSearchAndFilterHelper).spyLog.log(
            "CameraListSearchAndFilterHelper: Request full details for camera " + displayModel.cameraId
        )
        val scope = J6_2.a(second as CameraListOwnedFragment)
        D_2.p(scope, j9.d_2.d, null, T_2(third as CameraListViewModel, displayModel, null), 2)
        return Unit
    }

    private fun drawClippedContent(arg: Any?): Any {
        val scope = arg as N_2
        val size = ((first as ui.component.U_2).invoke() as O0.e_2).a
        // The size packs width in the high 32 bits and height in the low 32. A width of 0 or less
        // draws without any clip.
        val width = Float.fromBits((size shr 32).toInt())
        if (width > 0.0f) {
            val padding = scope.y0(A1_2.a)
            val layoutDirection = scope.layoutDirection
            val contentPadding = second as z0_2
            val startPadding = scope.y0(contentPadding.b(layoutDirection))
            val endPadding = scope.y0(contentPadding.c(scope.layoutDirection))
            val roundedWidth = width.roundToInt()
            val drawScope = scope.d
            // The drawing width minus both content paddings is the room in which the content is
            // aligned.
            val availableWidth = (Float.fromBits((drawScope.h() shr 32).toInt()) - startPadding - endPadding).roundToInt()
            val currentDirection = scope.layoutDirection
            val offset = (third as I0.c_2).a(roundedWidth, availableWidth, currentDirection) + startPadding
            val two = 2f
            val halfWidth = width / two
            val center = offset + halfWidth
            // The clip spans the content plus padding on each side, kept within 0 and the drawing
            // width. For example, width 40 aligned to offset 100 with padding 4 gives a clip from
            // 96 to 144.
            val left = (center - halfWidth - padding).coerceAtLeast(0.0f)
            val right = (center + halfWidth + padding).coerceAtMost(Float.fromBits((drawScope.h() shr 32).toInt()))
            val height = Float.fromBits((size and 0xffffffffL).toInt())
            // Vertically the clip is centred on y = 0, from minus half the height to plus half the
            // height.
            val top = -height / two
            val bottom = height / two
            val drawContext = drawScope.e
            val previousSize = drawContext.y()
            drawContext.j().a()
            try {
                (drawContext.e as i5.i_2).e(left, top, right, bottom, 0)
                scope.a()
            } finally {
                Aa.b_2.v(drawContext, previousSize)
            }
        } else {
            scope.a()
        }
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
                        if (validator.dateValidator.isInvalid(dateTime)) {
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
                val spyLog = validator.spyLog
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
                        val planValidator = validator.planValidator
                        val planList = third as DraneNexListModel
                        val planId = plan.id
                        if (planId == null || planList.plans.none { it.id == planId }) {
                            val message = "DraneNexModelValidator isInvalidForCamera isInvalidId TRUE id:" +
                                plan.id + " draneNexListModel:" + planList.plans
                            planValidator.logger.logError(message)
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
                            if (PaymentFrequency.entries.none { paymentFrequency == it.value }) {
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
                                val dateValidator = validator.dateValidator
                                if (if (isAnnual) dateValidator.isInvalid(monthEndBillingCycle)
                                    else dateValidator.isInvalid(endDateBillingCycle)
                                ) {
                                    spyLog.log(
                                        "CameraModelValidator isTransmissionSubscriptionDoInvalid isInvalidPaymentFrequencyDate is true:" +
                                            subscription.paymentFrequency + " monthEndBillingCycle:" +
                                            subscription.monthEndBillingCycle + " endDateBillingCycle:" +
                                            subscription.endDateBillingCycle
                                    )
                                    true
                                } else if (M6_2.a(subscription.photoCount)) {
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
        val connection = arg as A3.a_2
        // Parameters are bound by 1-based index. A null JSON binds SQL NULL for the tags, and a
        // photo id that matches no row changes nothing. The statement is closed even if binding or
        // execution throws.
        val statement = connection.h0("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
        try {
            val tagsJson = TagsConverter.fromList(tags)
            if (tagsJson == null) {
                statement.d(1)
            } else {
                statement.g(1, tagsJson)
            }
            statement.g(2, photoId)
            statement.e0()
        } finally {
            statement.close()
        }
        return Unit
    }

    private fun replacePhotoCustomTags(arg: Any?): Any {
        val tags = second as List<String>
        val photoId = third as String
        val connection = arg as A3.a_2
        val statement = connection.h0("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
        try {
            val tagsJson = TagsConverter.fromList(tags)
            if (tagsJson == null) {
                statement.d(1)
            } else {
                statement.g(1, tagsJson)
            }
            statement.g(2, photoId)
            statement.e0()
        } finally {
            statement.close()
        }
        return Unit
    }

    /**
     * Runs the behaviour chosen by kind. Values above 28 all fall into the row-reading query
     * branch at the end. fill is the default draw style: kind 3 uses it when the stroke covers the
     * whole rectangle, and kind 13 uses it unless the text style has its own draw style.
     * pressedStyle is only assigned in kind 17.
     */
    override fun invoke(arg: Any?): Any? {
        var fill: R0.e_2 = R0.g_2.a
        var pressedStyle: t1.F_2? = null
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
                val errorState = third as s0.p0_2<Any?>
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
            1 -> {
                val holder = first as F0.d_2
                // The duplicate check runs before anything changes, so a reused key fails with
                // IllegalArgumentException and leaves the holder untouched.
                require(!holder.e.a(second)) { "Key $second was used multiple times " }
                holder.d.remove(second)
                val registries = holder.e
                val registry = third as F0.i_2
                registries.m(second, registry)
                return D.i_2(holder, second, registry, 1)
            }
            2 -> {
                val scope = arg as R0.d_2
                val stroke = (first as H.b_2).b!!
                val strokeWidth = stroke.d.coerceAtLeast(0.0f)
                val two = 2f
                val halfStroke = strokeWidth / two
                val bounds = second as O0.d_2
                // The stroke counts as filling the shape once twice its width exceeds the shorter
                // side. For example, bounds of 10 x 40 with stroke 6 give 12 > 10, so a solid
                // rounded rectangle is drawn instead of an outline.
                val fillsArea = two * strokeWidth > min(abs(bounds.b()), abs(bounds.a()))
                val strokeStyle = R0.h_2(0, 0, strokeWidth, 0.0f, 30)
                val brush = third as P0.o_2
                val top = bounds.b
                val left = bounds.a
                val cornerRadius = bounds.e
                if (fillsArea) {
                    // Packs two floats into one Long, with the raw bits of x in the high 32 and y
                    // in the low 32. For example, left 2f and top 3f give 0x40000000_40400000.
                    // Width and height are packed the same way.
                    val topLeft = (left.toRawBits().toLong() shl 32) or
                        (top.toRawBits().toLong() and 0xffffffffL)
                    val width = bounds.b()
                    val height = bounds.a()
                    R0.d_2.P0(
                        scope, brush, topLeft,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        cornerRadius, 0.0f, null, null, 0, 240
                    )
                } else if (Float.fromBits((cornerRadius shr 32).toInt()) < halfStroke) {
                    val clipLeft = left + strokeWidth
                    val clipTop = top + strokeWidth
                    val clipRight = bounds.c - strokeWidth
                    val clipBottom = bounds.d - strokeWidth
                    val drawContext = scope.A0()
                    val previousSize = drawContext.y()
                    drawContext.j().a()
                    try {
                        (drawContext.e as i5.i_2).e(clipLeft, clipTop, clipRight, clipBottom, 0)
                        val topLeft = (left.toRawBits().toLong() shl 32) or
                            (top.toRawBits().toLong() and 0xffffffffL)
                        val width = bounds.b()
                        val height = bounds.a()
                        R0.d_2.P0(
                            scope, brush, topLeft,
                            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                            cornerRadius, 0.0f, null, null, 0, 240
                        )
                    } finally {
                        Aa.b_2.v(drawContext, previousSize)
                    }
                } else {
                    // A stroke is centred on its path, so the path is inset by half the stroke and
                    // shrunk by the full stroke. For example, with bounds 0..100 and stroke 4, the
                    // path runs 2..98 (width 96) and the painted band covers exactly 0..100.
                    val topLeft = ((left + halfStroke).toRawBits().toLong() shl 32) or
                        ((top + halfStroke).toRawBits().toLong() and 0xffffffffL)
                    val width = bounds.b() - strokeWidth
                    val height = bounds.a() - strokeWidth
                    val widthBits = width.toRawBits().toLong()
                    R0.d_2.P0(
                        scope, brush, topLeft,
                        (0xffffffffL and height.toRawBits().toLong()) or (widthBits shl 32),
                        u5.a(cornerRadius, halfStroke), 0.0f, strokeStyle, null, 0, 208
                    )
                }
                return Unit
            }
            3 -> {
                val scope = arg as R0.d_2
                val stroke = (first as H.b_2).b!!
                val strokeWidth = stroke.d.coerceAtLeast(0.0f)
                val two = 2f
                val rect = second as O0.c_2
                val right = rect.c
                val left = rect.a
                val width = abs(right - left)
                val bottom = rect.d
                val top = rect.b
                // This uses the same threshold as kind 2, but for a plain rectangle. When the
                // stroke covers it, the rectangle's own offset and size are drawn with the default
                // fill. Otherwise the path is inset by half the stroke, as in kind 2.
                val fillsArea = strokeWidth * two > min(width, abs(bottom - top))
                val topLeft: Long
                if (fillsArea) {
                    topLeft = rect.d()
                } else {
                    val halfStroke = strokeWidth / two
                    val x = (left + halfStroke).toRawBits().toLong()
                    topLeft = ((halfStroke + top).toRawBits().toLong() and 0xffffffffL) or (x shl 32)
                }
                val size = if (fillsArea) rect.c()
                else ((right - left - strokeWidth).toRawBits().toLong() shl 32) or
                    ((bottom - top - strokeWidth).toRawBits().toLong() and 0xffffffffL)
                val style: R0.e_2 = if (!fillsArea) R0.h_2(0, 0, strokeWidth, 0.0f, 30) else fill
                R0.d_2.Y(scope, third as P0.o_2, topLeft, size, 0.0f, style, null, 0, 104)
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
                    val scope = d0_2.h(actionHelper.lifecycleOwner)
                    // Without a group id no request is made, but the sheet is still hidden below.
                    // A member without a user id is sent as an empty string.
                    D_2.p(scope, j9.d_2.d, null, groupactions.c_2(actionHelper, groupId, newMemberId, null), 2)
                }
                val sheetState = third as E1_2
                val hideSheet = groups.p(sheetState, null)
                D_2.p(second as A_2, null, null, hideSheet, 3)
                return Unit
            }
            5 -> {
                val lazyScope = arg as P.w_2
                val groupList = ((first as g0_2<Any?>).value as MyGroupsState).groups
                val count = groupList.size
                val itemKey = groups.P_2(0, groupList)
                val view = second as ComposeView
                val activity = third as MyGroupsActivity
                val itemContent = groups.Q_2(groupList, view, activity, 0)
                val content = androidx.compose.runtime.internal.ComposableLambda(802480018, itemContent, true)
                (lazyScope as P.i_2).r(count, null, itemKey, content)
                return Unit
            }
            6 -> {
                val delta = arg as Float
                val scrollingLogic = first as H_2
                val direction = if (scrollingLogic.t) 1.0f else -1.0f
                val scaledDelta = direction * delta
                val orientation = scrollingLogic.s
                val offset = orientation.e(orientation.h(scaledDelta))
                val scrollLogic = (third as W1_2).a
                // The consumed amount is converted back to the caller's sign before it is
                // compared. For example, delta 30 with only 12 consumed means the scroll hit a
                // limit, so the animation's job is cancelled instead of continuing to push.
                val consumed = orientation.g(orientation.e(scrollLogic.c(scrollLogic.k, offset, 1))) * direction
                if (abs(consumed) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val job = second as Job
                    val exception = CancellationException(message)
                    // The cause is set to null explicitly, so the cancellation carries only the
                    // message.
                    exception.initCause(null)
                    job.cancel(exception)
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
                val canSave = current != group?.name && length >= 3 && length <= 32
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
                                            val scope = J6_2.a(shapeActionHelper.fragment)
                                            D_2.p(
                                                scope, j9.d_2.d, null,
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
                val hideSheet = mapstate.q(sheetState, null)
                // The sheet is hidden before the weather type changes.
                D_2.p(first as A_2, null, null, hideSheet, 3)
                (second as EvleRenFragment).mapManager.selectWeatherType(weatherType)
                return Unit
            }
            12 -> {
                val value = arg as y_2
                (second as g0_2<Any?>).value = value
                val textState = third as g0_2<Any?>
                // The text is compared before it is overwritten. The callback then fires only when
                // the text changes, not when only the selection or composition changes.
                val unchanged = (textState.value as String?) == value.a.e
                val text = value.a
                textState.value = text.e
                if (!unchanged) {
                    val newText = text.e
                    (first as (Any?) -> Any?).invoke(newText)
                }
                return Unit
            }
            13 -> {
                val scope = arg as R0.d_2
                val state = first as X.X_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = scope.A0().j()
                    val selection = (state.A.value as M_2).a
                    val deletionPreview = (state.B.value as M_2).a
                    val highlightColor = state.z
                    val collapsed = M_2.c(selection)
                    val offsetMapping = third as y1.r_2
                    val paint = state.y
                    val textLayout = layoutResult.a
                    // Only one highlight is painted. A real selection comes first. If there is
                    // none, the deletion preview is painted. If that is also empty, the composing
                    // range is painted. Ranges that map to equal start and end offsets paint
                    // nothing.
                    if (!collapsed) {
                        paint.e(highlightColor)
                        val start = offsetMapping.d(M_2.f(selection))
                        val end = offsetMapping.d(M_2.e(selection))
                        if (start != end) {
                            canvas.f(textLayout.i(start, end), paint)
                        }
                    } else if (!M_2.c(deletionPreview)) {
                        val textColor = textLayout.a.b_4.b()
                        // 16 marks an unspecified color
                        val baseColor = if (textColor != 16L) textColor else P0.r_2.b
                        // The preview reuses the text colour at one fifth of its alpha. For
                        // example, fully opaque text gives a preview at alpha 0.2.
                        paint.e(P0.r_2.b(baseColor, P0.r_2.c(baseColor) * 0.2f))
                        val start = offsetMapping.d(M_2.f(deletionPreview))
                        val end = offsetMapping.d(M_2.e(deletionPreview))
                        if (start != end) {
                            canvas.f(textLayout.i(start, end), paint)
                        }
                    } else {
                        val composition = (second as y_2).b
                        if (!M_2.c(composition)) {
                            paint.e(highlightColor)
                            val start = offsetMapping.d(M_2.f(composition))
                            val end = offsetMapping.d(M_2.e(composition))
                            if (start != end) {
                                canvas.f(textLayout.i(start, end), paint)
                            }
                        }
                    }
                    val layoutSize = textLayout.c
                    val paragraphs = textLayout.b
                    // Unpacks the layout size (width high, height low) and flags overflow when it
                    // is smaller than the paragraphs' size, or when paragraphs.c is set.
                    val overflows = (layoutSize shr 32).toInt() < paragraphs.d || paragraphs.c ||
                        (layoutSize and 0xffffffffL).toInt() < paragraphs.e
                    val layoutInput = textLayout.a
                    val clip = overflows && !H0_2.a(layoutInput.f, 3)
                    if (clip) {
                        val size = textLayout.c
                        val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = z7_2.a(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                                (width shl 32)
                        )
                        // The canvas is saved before clipping to the layout size. The matching
                        // restore in the finally runs only when clip is true, which keeps save and
                        // restore paired.
                        canvas.a()
                        P0.q.i(canvas, bounds)
                    }
                    val style = layoutInput.b_4.a
                    val decoration = style.m
                    val foreground = style.a
                    val textDecoration = decoration ?: E1.l_2.b
                    val shadowStyle = style.n
                    val shadow = shadowStyle ?: P0.P_2.d
                    val drawStyle = style.p
                    try {
                        if (drawStyle != null) {
                            fill = drawStyle
                        }
                        val brush = foreground.b()
                        val unspecified = E1.n_2.a
                        if (brush != null) {
                            t1.o_2.j(
                                paragraphs, canvas, brush,
                                if (foreground != unspecified) foreground.alpha else 1.0f,
                                shadow, textDecoration, fill
                            )
                        } else {
                            t1.o_2.i(
                                paragraphs, canvas,
                                if (foreground != unspecified) foreground.a() else P0.r_2.b,
                                shadow, textDecoration, fill
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.k()
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val range = arg as t1.f_2
                val previousMatched = first as Ref.BooleanRef
                val previous = second as t1.f_2
                val result: t1.f_2
                if (previousMatched.element && range.a is t1.F_2 &&
                    range.b == previous.b && range.c == previous.c
                ) {
                    // When no merged style was given, an all-default span style replaces the
                    // range's style and the range keeps its bounds.
                    val mergedStyle = third as t1.F_2?
                    val spanStyle = mergedStyle ?: t1.F_2(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65535
                    )
                    result = t1.f_2(range.b, range.c, spanStyle)
                } else {
                    result = range
                }
                // The flag is updated after the decision, so each range is judged by whether the
                // range before it equalled previous.
                previousMatched.element = previous == range
                return result
            }
            15 -> {
                val commands = arg as List<Nothing>
                // The session may be null; the new value is still passed to the callback in that
                // case.
                val session = (third as Ref.ObjectRef<*>).element as y1.C_2?
                val newValue = (first as y1.h_2).a(commands)
                session?.a(null, newValue)
                (second as v_2).invoke(newValue)
                return Unit
            }
            16 -> return handleKeyCommand(arg)
            17 -> {
                val builder = arg as h0_2
                val range = second as t1.f_2
                val annotation = range.a
                val styles = (annotation as t1.n_2).a()
                val baseStyle = styles?.a
                val interactions = (third as Z_2).b
                // Bits 1, 2 and 4 of interactions.j() select the focused, hovered and pressed link
                // styles. They are combined in that order, each through c() on the style
                // accumulated so far, starting from the base style.
                var focusedStyle: t1.F_2? = if ((interactions.j() and 1) != 0) {
                    annotation.a()?.b
                } else {
                    null
                }
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: t1.F_2? = if ((interactions.j() and 2) != 0) {
                    annotation.a()?.c
                } else {
                    null
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                if ((interactions.j() and 4) != 0) {
                    val linkStyles = annotation.a()
                    if (linkStyles != null) {
                        pressedStyle = linkStyles.d
                    }
                }
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val matched = Ref.BooleanRef()
                // The mapper gets a fresh flag per annotation, so state from one range never leaks
                // into another.
                val mapper = ActionLambda(matched, range, mergedStyle, 14)
                builder.b = builder.a.c(mapper)
                return Unit
            }
            18 -> return setupDetectionChart(arg)
            19 -> {
                val menuScope = arg as I.f_2
                val items = (first as a0.c_2).a
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as a0.b_2
                    if (item is a0.d_2) {
                        val label = A8.M_2(item, 12)
                        // An icon value of 0 means no icon. The autofill entry built by kind 21
                        // passes 0, so it shows no icon.
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            androidx.compose.runtime.internal.ComposableLambda(-1930700965, Dg.A_2(item, 9), true)
                        }
                        val menuState = third as a0.g_2
                        I.f_2.b(menuScope, label, icon, bc.d_2(5, item, menuState), 6)
                    } else if (item is a0.h_2) {
                        // Without a context, classification items are left out of the menu. Other
                        // item types are still added.
                        val context = second as Context?
                        if (context != null) {
                            val actionIndex = item.c
                            val classification = item.b
                            // A negative action index stands for the classification itself, using
                            // its own label and icon. Otherwise the indexed RemoteAction is used.
                            if (actionIndex < 0) {
                                val label = A8.M_2(classification, 13)
                                val drawable = classification.icon
                                val icon = if (drawable != null) {
                                    androidx.compose.runtime.internal.ComposableLambda(-1123224187, Dg.A_2(drawable, 10), true)
                                } else {
                                    null
                                }
                                I.f_2.b(menuScope, label, icon, bc.d_2(6, context, classification), 6)
                            } else {
                                val action = classification.actions[actionIndex] as RemoteAction
                                val isPrimary = actionIndex == 0
                                val label = A8.M_2(action, 14)
                                // The first action always gets an icon. Later actions get one only
                                // when the action asks for it.
                                val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    androidx.compose.runtime.internal.ComposableLambda(-1261173016, Dg.A_2(action, 11), true)
                                }
                                I.f_2.b(menuScope, label, icon, Yb.j_2(action, 6), 6)
                            }
                        }
                    } else if (item is a0.f_2) {
                        val divider = I.c_2.b
                        menuScope.a.add(divider)
                    }
                }
                return Unit
            }
            20 -> return onSecondaryClick(arg)
            21 -> return buildTextContextMenu(arg)
            22 -> return onStreamStateChanged(arg)
            23 -> return requestFullCameraDetails(arg)
            24 -> return drawClippedContent(arg)
            25 -> return onToggleChanged(arg)
            26 -> return validateCamera(arg)
            27 -> return updatePhotoCustomTags(arg)
            28 -> return replacePhotoCustomTags(arg)
            else -> {
                val query = second as e6.f_2
                val dao = third as PhotoQueryDaoImpl
                val connection = arg as A3.a_2
                val statement = connection.h0(first as String)
                val rows: ArrayList<Any?>
                try {
                    (query.e as q3.b_2).invoke(statement)
                    rows = ArrayList()
                    // Rows are read until the statement reports no more. A query with no matches
                    // returns an empty list. The statement is closed even if binding or reading
                    // throws.
                    while (statement.e0()) {
                        rows.add(dao.readEntity(statement))
                    }
                } finally {
                    statement.close()
                }
                return rows
            }
        }
    }
}
