package app.pagerender

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import animation.AnimationTarget
import cache.CacheStrategy
import com.rajat.pdfviewer.PdfRendererView
import com.jalrinex.mapsgl.anim.Animation
import com.jalrinex.mapsgl.data.series.AnimatorSync
import converters.DateTimeConverter as DateConverter
import dragging.DragCallback
import dragging.DragController
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawScope
import effects.Disposer
import effects.EffectChild
import effects.EffectHost
import effects.EffectItem
import effects.EffectListener
import effects.EffectRegistry
import effects.EffectTask
import effects.EmptyDisposer
import app.room.dao.EntityDao
import geometry.Offsets
import gestures.DeltaAccumulator
import gestures.DragDelta
import gestures.DragState
import gestures.GestureRequest
import androidx.compose.foundation.gestures.Orientation
import gestures.ScrollDispatcher
import gestures.ScrollNode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline.Generic as OutlineShape
import androidx.compose.ui.graphics.Path
import androidx.compose.runtime.MutableState
import app.group.UpdateGroupLambda
import app.settings.ui.hideKeyboard
import java.io.File
import java.time.ZonedDateTime
import jobs.JobTracker
import keys.KeyInput
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.OffsetLambdaNode
import layout.OffsetNode
import layout.PositionNode
import layout.ViewHolder
import app.injection3.SpyLogDatabase as LogItemDao
import app.injection3.SpyLogItemEntity as LogItemEntity
import nodes.ModifierNode
import pager.PagerLayout
import paging.PagerSnapshot
import paging.PagerState
import placement.Placeable
import placement.PlacementScope
import pointers.PointerInput
import progress.ProgressTracker
import records.RecordDao
import repository.TagRepositoryOwner
import requests.ActiveRequest
import requests.PendingRequest
import requests.RequestQueue
import scrolling.DeltaConsumer
import series.SeriesFrame
import sliders.SliderModel
import dalritor.applink.groups.GroupMemberActivity
import dalritor.applink.groups.GroupSettingActivity
import state.FloatValue
import units.IntOffsetValue
import vectors.ItemVector

/**
 * Several small callbacks merged into one class; [caseIndex] selects the body that runs.
 */
class PdfViewerDispatchFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Always selects the final branch (index 29), with the layout callback as first and the pager
     * state as second.
     */
    constructor(onLayout: Function1<Any?, Any?>?, flags: Int, pagerState: PagerState) :
        this(29, onLayout, pagerState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts first, second and arg to the exact types its caller passes, so a wrong
        // caseIndex fails with ClassCastException.
        return when (caseIndex) {
            0 -> {
                val millis = arg as Long
                // Posting to the main looper runs the progress update on the UI thread from any
                // calling thread; this returns before it runs.
                Handler(Looper.getMainLooper()).post(
                    ProgressRunnable(first as TagRepositoryOwner, millis, second as ProgressTracker, 0)
                )
                Unit
            }

            1 -> {
                val view = first as PdfRendererView
                val cacheStrategy = second as CacheStrategy
                val file = arg as File
                try {
                    val name = file.name
                    // onLoaded fires as soon as the task is launched, which need not mean renderer
                    // setup has finished.
                    view.s.launch(block = RendererInitTask(file, view, name, cacheStrategy))
                    view.t?.onLoaded(file.absolutePath)
                } catch (e: Exception) {
                    view.t?.onError(e)
                }
                Unit
            }

            2 -> {
                val connection = arg as SQLiteConnection
                (first as RecordDao).insertAdapter.insertAll(connection, second as List<*>)
                Unit
            }

            3 -> {
                val host = first as EffectHost
                val item = second as EffectItem
                host.items.add(item)
                // The item is added before the host turns active, so whatever reacts to active
                // already sees the new item.
                host.active.setValue(true)
                Disposer(0, host, item)
            }

            4 -> {
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = EffectTask(second as EffectRegistry)
                )
                EmptyDisposer(0)
            }

            5 -> {
                val registry = first as EffectRegistry
                val child = second as EffectRegistry
                registry.children.add(child)
                Disposer(1, registry, child)
            }

            6 -> {
                // Unlike the other registry branches, nothing is added here; the Disposer only
                // pairs the registry with the child.
                Disposer(2, first as EffectRegistry, second as EffectChild)
            }

            7 -> {
                val registry = first as EffectRegistry
                val listener = second as EffectListener
                registry.listeners.add(listener)
                Disposer(3, registry, listener)
            }

            8 -> Animation.b(first as AnimationTarget, second as String, arg)

            9 -> {
                val connection = arg as SQLiteConnection
                // The notification DAO's adapter writes the fetched page.
                @Suppress("UNCHECKED_CAST")
                (first as EntityDao).adapter.insert(connection, second as ArrayList<Any>)
                Unit
            }

            10 -> {
                (first as RequestQueue).remove(second as PendingRequest)
                Unit
            }

            11 -> {
                val drawScope = arg as DrawScope
                drawScope.drawContent()
                drawScope.drawPath(first as Path, second as Brush)
                Unit
            }

            12 -> {
                val drawScope = arg as DrawScope
                drawScope.drawContent()
                drawScope.drawPath((first as OutlineShape).path, second as Brush)
                Unit
            }

            13 -> {
                // The node gets the event before the flag is OR-ed, so every visited node sees it
                // even after an earlier one handled it.
                val handled = (arg as ModifierNode).onKeyInput(first as KeyInput)
                val ref = second as Ref.BooleanRef
                ref.element = ref.element || handled
                // This returns true only while no node so far has handled the event; once handled,
                // the flag stays true.
                !ref.element
            }

            14 -> {
                val handled = (arg as ModifierNode).onPointerInput(first as PointerInput)
                val ref = second as Ref.BooleanRef
                ref.element = ref.element || handled
                !ref.element
            }

            15 -> {
                (first as RequestQueue).remove(second as ActiveRequest)
                Unit
            }

            16 -> AnimatorSync.a(first as AnimatorSync, second as SeriesFrame, arg)

            17 -> {
                val email = arg as String
                val activity = first as GroupMemberActivity
                hideKeyboard(activity)
                (second as MutableState<Boolean>).value = true
                val state = activity.memberViewModel.state
                // copy replaces only email and keeps every other field of the current member
                // state.
                state.compareAndSet(state.value, state.value.copy(invitationEmailAddress = email))
                Unit
            }

            18 -> {
                val groupName = arg as String
                (second as MutableState<Boolean>).value = false
                val viewModel = (first as GroupSettingActivity).groupSettingActivityController
                val groupId = viewModel.groupSettingViewModel.state.value.group?.id?.value
                val helper = viewModel.settingGroupActionHelper
                helper.logger.log("SettingGroupActionHelper updateGroup")
                // The update runs only when the current state holds a group id; otherwise only the
                // log line and the flag reset happen.
                if (groupId != null && groupName != null) {
                    // Loading is set before launching so it is visible before the IO work begins.
                    helper.setLoading(true)
                    helper.activity.lifecycleScope.launch(
                        Dispatchers.IO
                    ) { UpdateGroupLambda(helper, groupId, groupName)() }
                }
                Unit
            }

            19 -> {
                ((first as JobTracker).pending as ItemVector).remove(second as GestureRequest)
                Unit
            }

            20 -> {
                val offset = (arg as DragDelta).offset
                val node = second as ScrollNode
                // reverseDirection flips the sign of both components, e.g. (3, -5) becomes (-3,
                // 5).
                val scaled = if (node.reverseDirection) {
                    Offsets.times(offset, -1.0f)
                } else {
                    Offsets.times(offset, 1.0f)
                }
                // The packed offset holds x in the high and y in the low 32 bits.
                val delta = Float.fromBits(
                    (if (node.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val callback = first as DragCallback
                // Callback case 0 moves the slider model to the value for this delta and resets
                // its offset to 0.
                when (callback.caseIndex) {
                    0 -> {
                        val model = callback.target as SliderModel
                        val controller = model.controller as DragController
                        val position = model.valueFor(delta)
                        val target = controller.model
                        (target.position as FloatValue).setFloat(position)
                        (target.offset as FloatValue).setFloat(0.0f)
                    }

                    else -> (callback.target as DeltaConsumer).onDelta(delta)
                }
                Unit
            }

            21 -> {
                val delta = arg as DragDelta
                val sign = if (delta.reversed) -1.0f else 1.0f
                val orientation = (second as DragState).orientation
                val offset = delta.offset
                // One component of the offset, chosen by orientation, is zeroed before the sign is
                // applied.
                val scaled = Offsets.times(
                    if (orientation == Orientation.Horizontal) {
                        Offsets.replaceComponent(0.0f, 1, offset)
                    } else {
                        Offsets.replaceComponent(0.0f, 2, offset)
                    },
                    sign
                )
                (first as ScrollDispatcher).dispatchScroll(1, scaled)
                Unit
            }

            22 -> {
                arg as Long
                val accumulator = first as DeltaAccumulator
                val pending = accumulator.pending
                // Clearing before the callback keeps any delta added during the callback for the
                // next call instead of losing it.
                accumulator.pending = 0.0f
                (second as (Float) -> Any?).invoke(pending)
                Unit
            }

            23 -> {
                val scope = arg as PlacementScope
                val node = first as OffsetNode
                val placeable = second as Placeable
                // placeRelative is used only for RTL-aware nodes; place uses x exactly as given.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }

            24 -> {
                val scope = arg as PlacementScope
                val node = first as OffsetLambdaNode
                // x sits in the high and y in the low 32 bits, e.g. 0x0000000A_00000014 gives
                // x=10, y=20; toInt keeps a negative y.
                val packed = (node.offset.invoke(scope) as IntOffsetValue).packed
                val placeable = second as Placeable
                if (node.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(
                        scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12
                    )
                } else {
                    PlacementScope.placeWithLayer(
                        scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12
                    )
                }
                Unit
            }

            25 -> {
                val scope = arg as PlacementScope
                val node = first as PositionNode
                val placeable = second as Placeable
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
                }
                Unit
            }

            26 -> {
                val holder = first as ViewHolder
                val view = second as View
                holder.attach(view)
                Disposer(4, holder, view)
            }

            27 -> {
                val connection = arg as SQLiteConnection
                val adapter = (first as LogItemDao).insertAdapter
                val entities = second as Array<LogItemEntity?>?
                if (entities != null) {
                    // One statement is prepared and reset after each row; use closes it even if a
                    // row fails.
                    connection.prepare(
                        "INSERT OR ABORT INTO `SpyLogItemEntity` (`uid`,`priority`,`category`,`date`,`thread`,`message`) VALUES (?,?,?,?,?,?)"
                    ).use { statement ->
                        for (entity in entities) {
                            if (entity != null) {
                                adapter.bind(statement, entity)
                                statement.step()
                                statement.reset()
                            }
                        }
                    }
                }
                Unit
            }

            28 -> {
                val dao = first as LogItemDao
                val time = second as ZonedDateTime
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("DELETE FROM SpyLogItemEntity WHERE date <= ?")
                try {
                    val timestamp = (dao.converters as DateConverter).toTimestamp(time)
                    // A null timestamp binds NULL, and date <= NULL matches no rows, so nothing is
                    // deleted.
                    if (timestamp == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, timestamp)
                    }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even if the conversion or step
                    // throws.
                    statement.close()
                }
                Unit
            }

            else -> {
                val function = first as Function1<Any?, Any?>?
                if (function != null) {
                    val layout = arg as PagerLayout
                    // A null measured-item list counts as zero items.
                    val count = layout.measuredItems?.size() ?: 0
                    for (index in 0 until count) {
                        if ((second as PagerState).orientation == Orientation.Vertical) {
                            layout.measuredItems?.get(index)
                        } else {
                            layout.measuredItems?.get(index)
                        }
                    }
                    // The callback receives a new PagerSnapshot on each call.
                    function.invoke(PagerSnapshot())
                }
                Unit
            }
        }
    }
}
