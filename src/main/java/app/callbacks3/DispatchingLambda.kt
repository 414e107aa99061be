/*
 * Implements many small callbacks as one function object: the constructor stores an integer kind
 * and two captured values, and each call casts those values and the single argument to the types
 * that kind expects, then runs that kind's branch. The branches cover several jobs: list item
 * measurement and placement, state writes that forward to handlers, listener teardown, canvas
 * drawing and clipping, date checks and formatting, a link text setup, map annotation wiring, and
 * a background camera delete. The caller must pair a kind with matching captured types, because a
 * mismatch fails with a cast error when the callback runs. Any kind outside 0 to 28 falls to the
 * camera delete branch.
 */
package app.callbacks3

import evleren.EvleRenState
import evleren.ContextMapLayer
import evleren.LayerType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.collection.P_2
import androidx.lifecycle.coroutineScope
import app.account.AccountHelpers
import app.account.MultiCaseFunction
import app.calendar2.DatePickerState
import app.calendar2.NoopDisposable
import app.camera.CameraModel
import app.cameralist.CameraListDeleteHelper
import app.clock.TimePickerState
import app.consent.LinkAction
import app.consent.LinkSpan
import app.disposables.DisposeCallback
import app.disposables.DisposeResult
import app.events.EventChannel
import app.fonts.TypefaceHelper
import app.graphics.LayerScope
import app.graphics.LayerScopeImpl
import app.graphics.OutlinePath
import app.graphics.drawing.DrawHelper
import app.handlers.HandlerDispatcher
import app.hosts.AwaitingHost
import app.hosts.IndexedEntry
import app.hosts.ObserverHost
import app.hosts.SavedEntryRegistry
import tooltip.TooltipPopupPosition
import app.layout.TooltipPosition
import app.locale.StringProvider
import app.logging.Logger2
import app.mapannotations.MapAnnotations
import app.navigation.NavigationController
import app.nodes.DrawingScope
import app.nodes.GraphNode
import app.placement.CoordinateMath
import app.placement.LayoutCoords
import app.placement.PlaceableItem
import app.placement.PlacementScope
import app.rating.ControllerActionReference
import app.rating.PlayStoreReviewWrapper
import app.runtime.MutableStateHolder
import app.saving.RestorationScope
import app.saving.RestoredValues
import app.scope.CameraToShareModel
import app.sync.LockWaiter
import app.sync.OwnedLock
import app.text.LayoutResult
import app.text.TextSpanRange
import app.textmenu.OverlayHost
import app.tracking.TrackedNode
import app.ui.compose.SelectionHandler
import app.ui2.ItemListAction
import app.ui5.ItemAnchors
import app.ui5.LazyContent
import app.ui5.ListItemContent
import app.ui5.ListItemHolder
import app.ui5.RectBox
import app.units.PackedConstraints
import app.units.PackedOffset
import com.google.firebase.messaging.k_2
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import java.time.LocalDate
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * The two captured values have no fixed meaning; each branch reads them as its own types, so one
 * instance serves only the kind it was built for.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
    @JvmField val primary: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the kind 1 callback, storing the item provider as secondary and the line provider as
     * primary, which is the order that branch reads them in.
     */
    constructor(lineProvider: MeasuredLineProvider, itemProvider: MeasuredItemProvider) :
        this(1, itemProvider, lineProvider)

    /**
     * The result type depends on the kind: a list, a measured item, Unit, a handle, a Boolean, a
     * String or a view.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument is a line index, and each item on that line gets the constraints
                // for the slots its span covers.
                val lineIndex = p1 as Int
                val line = (secondary as LineSpanProvider).lineConfiguration(lineIndex)
                val spans = line.spans
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                var itemIndex = line.firstItemIndex
                var startSlot = 0
                // Slots are given out left to right. For example, spans [2, 1] with firstItemIndex
                // 5 give (5, constraints for slots 0 to 1) and (6, constraints for slot 2),
                // because startSlot grows by each span.
                for (i in 0 until spans.size) {
                    val span = (spans[i] as ItemSpan).packedValue.toInt()
                    val constraints = (primary as MeasuredLineProvider).childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    startSlot += span
                }
                result
            }

            1 -> {
                // Measures one item by itself: it always starts at slot 0 and is as wide as its
                // own span, so its position on a line plays no part.
                val itemIndex = p1 as Int
                val lineProvider = primary as MeasuredLineProvider
                val spanProvider = lineProvider.spanProvider
                val span = spanProvider.spanOf(itemIndex)
                val constraints = lineProvider.childConstraints(0, span)
                val itemProvider = secondary as MeasuredItemProvider
                itemProvider.getAndMeasure(itemIndex, 0, span, itemProvider.mainAxisSpacing, constraints)
            }

            2 -> {
                val it = p1 as String
                val state = primary as MutableStateHolder<String>
                // The handler gets the value read back from the state after the write, not the raw
                // argument.
                state.value = it
                val m = state.value
                val onItemSelected = (secondary as SelectionHandler)
                onItemSelected
                    .invoke(
                        m,
                    )
                Unit
            }

            3 -> {
                val observerHost = secondary as ObserverHost
                // Removes the listener registration before the waiting coroutine resumes, and
                // nulls both fields so a second call neither removes again nor resumes the same
                // continuation twice.
                observerHost.registration?.remove()
                observerHost.registration = null
                val awaitingHost = primary as AwaitingHost
                awaitingHost.continuation?.resume(Unit)
                awaitingHost.continuation = null
                Unit
            }

            4 -> {
                val registry = secondary as SavedEntryRegistry
                // Records the captured entry in the registry and returns a handle built from the
                // same registry and entry, for the caller to keep until disposal.
                registry.entries.add(primary)
                DisposeCallback(5, registry, primary)
            }

            5 -> {
                val cache = p1 as Map<*, *>
                // The argument is the restored map that seeds the new registry.
                SavedEntryRegistry(secondary as RestorationScope, cache, primary as RestoredValues)
            }

            6 -> {
                val value = (p1 as IndexedEntry).index
                // The callback receives the entry index and the id of the navigation destination
                // that is current at call time.
                val currentViewId = (primary as NavigationController).currentDestination().id
                (secondary as Function2<Int?, Int?, *>)
                    .invoke(
                        value,
                        currentViewId,
                    )
                Unit
            }

            7 -> {
                val scope = p1 as PlacementScope
                val slotDir = ItemListAction(1, primary as ArrayList<*>)

                // The batch flag is on only while the captured items are placed, and it is reset
                // right after.
                scope.placingInBatch = true
                slotDir(scope)
                scope.placingInBatch = false

                // read for its state-observation side effect
                (secondary as MutableStateHolder<*>).value

                Unit
            }

            8 -> {
                val node = p1 as GraphNode
                if (node is TrackedNode) {
                    // A tracked node is skipped when neither bit of 0x60 is set in its owner's
                    // kindMask and it has no pending entries. Every path still returns true.
                    if ((node.owner.kindMask and 0x60) == 0) {
                        val pending = node.pending
                        if (pending == null || pending.size <= 0) {
                            return true
                        }
                    }
                    // The collection is created lazily on the first node that qualifies and is
                    // shared through the ObjectRef, so later calls add to the same one. It is
                    // assigned to the primary node's collectedNodes only once, at creation.
                    val q = secondary as Ref.ObjectRef<P_2<GraphNode>?>
                    var adjacent = q.element
                    if (adjacent == null) {
                        adjacent = P_2<GraphNode>()
                        q.element = adjacent
                        (primary as TrackedNode).collectedNodes = adjacent
                    }
                    adjacent.g(node)
                }

                true
            }

            9 -> {
                val layerType = p1 as LayerType
                val hasFullAccess = ((secondary as MutableStateHolder<*>).value as EvleRenState).hasFullAccess
                val mapFragment = primary as EvleRenFragment

                // Without full access, a context map layer is only reported as restricted. Any
                // other layer, or any layer with full access, is selected and the layers are
                // refreshed.
                if (!hasFullAccess && layerType is ContextMapLayer) {
                    mapFragment.getEvleRenViewHelper().onRestrictedLayerSelected()
                } else {
                    val manager = mapFragment.getEvleRenViewHelper()
                    manager.layerState.select(layerType)
                    manager.refreshLayers()
                }
                Unit
            }

            10 -> {
                val b = p1 as Boolean
                // The callback receives the flag and the id of the camera to share.
                val value = (primary as CameraToShareModel).camera.id
                (secondary as Function2<Boolean, String, *>)
                    .invoke(
                        b,
                        value,
                    )
                Unit
            }

            11 -> {
                val drawScope = p1 as DrawingScope
                // The content is drawn first, so the outline is painted on top of it. The outline
                // appears when either the selected or the highlighted state is true.
                drawScope.drawContent()

                with(secondary as ListItemHolder) {
                    if ((isSelected.value as Boolean) || (isHighlighted.value as Boolean)) {
                        DrawHelper.drawOutline(drawScope, primary as OutlinePath)
                    }
                }

                Unit
            }

            12 -> {
                val scope = p1 as PlacementScope
                val positionProvider = (primary as ItemAnchors).positionProvider
                // Asks for the placeables and their position providers. A null result means
                // nothing is placed.
                val attachedPairs = ListItemContent.collectPlaceables(
                    secondary as List<*>,
                    positionProvider
                )

                if (attachedPairs != null) {
                    for (i in 0 until attachedPairs.size) {
                        val pair = attachedPairs[i] as Pair<*, *>
                        val content = pair.component1() as PlaceableItem
                        val adapted = pair.component2() as (() -> PackedOffset)?
                        val coordinates = if (adapted != null) adapted.invoke().packedValue else 0L
                        PlacementScope.placeAt(scope, content, coordinates)
                    }
                }
                Unit
            }

            13 -> {
                // Returns a handle that holds the state and the event channel. It does nothing
                // else at creation.
                DisposeCallback(6, secondary as MutableStateHolder<*>, primary as EventChannel)
            }

            14 -> {
                val layerScope = p1 as LayerScope
                val lazyContent = secondary as LazyContent

                val content = lazyContent.content
                val layoutState = lazyContent.layoutState

                // The cached layout is used only if it was built from the same text as the current
                // content. Otherwise there is no layout and no clip is set.
                val currentContent = (layoutState.value as LayoutResult?)?.input?.text

                val layout = if (content == currentContent) layoutState.value as LayoutResult? else null
                val range = if (layout != null) LazyContent.selectionRange(primary as TextSpanRange, layout) else null

                // Both ends must exist for a path. range.end is exclusive, so endIndex - 1 is the
                // last selected character.
                val selectionPath = if (layout != null && range != null) {
                    val startIndex = range.start
                    val endIndex = range.end
                    val path = layout.pathForRange(startIndex, endIndex)

                    val start = layout.boundingBox(startIndex)
                    val end = layout.boundingBox(endIndex - 1)
                    val paragraphs = layout.paragraphs
                    // When the selection starts and ends on the same line, the path shifts by the
                    // smaller of the two left edges. When it spans lines it starts at x 0, since
                    // later lines can begin at the left edge.
                    val left = if (paragraphs.lineForOffset(startIndex) == paragraphs.lineForOffset(endIndex - 1)) {
                        min(end.left, start.left)
                    } else 0f

                    // Packs (left, top) as two floats and flips both sign bits, moving the path by (-left, -top)
                    path.translate(
                        ((left.toRawBits().toLong() shl 32) or (start.top.toRawBits().toLong() and 0xffffffffL)) xor
                            (Long.MIN_VALUE or 0x80000000L)
                    )
                    path
                } else null

                // The selection path becomes the layer's shape and clip, so drawing is limited to
                // the selected text. Without a path the layer stays as it was.
                selectionPath?.let(::RectBox)?.let {
                    val scopeImpl = layerScope as LayerScopeImpl
                    scopeImpl.setShape(it)
                    scopeImpl.setClip(true)
                }
                Unit
            }

            15 -> {
                val scope = p1 as PlacementScope
                // Earlier pairs carry fixed offsets and are placed first. New pairs carry optional
                // providers and are placed after them.
                val oldPairs = secondary as ArrayList<*>?

                if (oldPairs != null) {
                    for (i in 0 until oldPairs.size) {
                        val pair = oldPairs[i] as Pair<*, *>
                        PlacementScope.placeAt(scope, pair.component1() as PlaceableItem, (pair.component2() as PackedOffset).packedValue)
                    }
                }

                val newPairs = primary as ArrayList<*>?

                if (newPairs != null) {
                    for (i in 0 until newPairs.size) {
                        val pair = newPairs[i] as Pair<*, *>
                        val content = pair.component1() as PlaceableItem
                        val adapted = pair.component2() as (() -> PackedOffset)?
                        PlacementScope.placeAt(scope, content, if (adapted != null) adapted.invoke().packedValue else 0L)
                    }
                }
                Unit
            }

            16 -> {
                (secondary as PlayStoreReviewWrapper).logger
                    .log("PlayStoreReviewManagerWrapper - Successfully launched in-app review")
                (primary as ControllerActionReference).invoke()
                Unit
            }

            17 -> {
                val date = p1 as LocalDate
                // Checks an inclusive range with secondary as the lower bound and primary as the
                // upper. With bounds Jan 1 and Jan 31, both Jan 1 and Jan 31 give true and Feb 1
                // gives false.
                date <= (primary as LocalDate) && date >= (secondary as LocalDate)
            }

            18 -> {
                // Passes the date picked at call time to the callback and returns a handle that
                // has nothing to release.
                val date = (primary as DatePickerState).getSelectedDate()
                (secondary as Function1<LocalDate, *>).invoke(date)
                NoopDisposable()
            }

            19 -> {
                // Formats a Date value by the pattern in pair.second: "iso", an optional "utc:" prefix,
                // "epoch", or "format[...]" with yyyy/MM/dd/hh/mm placeholders; other values give pair.first.
                val pair = p1 as Pair<*, *>
                val track = secondary as Map<*, *>
                val key = primary as String
                val value = track[key]
                val chipTitle = if (value is java.util.Date) {
                    val date = value
                    var cameraDateFormat = pair.second as String
                    val timeZone = java.util.TimeZone.getDefault()
                    val calendar = java.util.Calendar.getInstance()
                    calendar.timeZone = timeZone
                    calendar.time = date
                    // Any pattern containing "iso" takes this branch and is always written in UTC.
                    // A "utc:" prefix matters only for the other patterns.
                    if (cameraDateFormat.contains("iso")) {
                        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", java.util.Locale.US)
                        dateFormat.timeZone = java.util.TimeZone.getTimeZone("UTC")
                        dateFormat.format(date)
                    } else {
                        if (cameraDateFormat.startsWith("utc:")) {
                            calendar.timeZone = java.util.TimeZone.getTimeZone("UTC")
                            cameraDateFormat = cameraDateFormat.removePrefix("utc:")
                        }
                        if (cameraDateFormat == "epoch") {
                            (date.time * 1000).toString()
                        } else {
                            val formatPattern = Regex("^format\\[(\\w+)]").find(cameraDateFormat)
                            if (formatPattern != null) {
                                var format = formatPattern.groupValues[1]
                                // mapOf keeps insertion order, so placeholders are replaced yyyy,
                                // MM, dd, hh, then mm. The matching is case sensitive, so month MM
                                // and minute mm do not clash. Only word characters inside the
                                // brackets are captured.
                                for ((singular, singularExpression) in mapOf(
                                    "yyyy" to MultiCaseFunction(10),
                                    "MM" to MultiCaseFunction(11),
                                    "dd" to MultiCaseFunction(12),
                                    "hh" to MultiCaseFunction(13),
                                    "mm" to MultiCaseFunction(14)
                                )) {
                                    format = format.replace(
                                        singular,
                                        singularExpression.invoke(date, calendar) as String
                                    )
                                }
                                format
                            } else {
                                // A pattern that is neither "epoch" nor in the format[...] form
                                // falls back to the Date's own toString.
                                date.toString()
                            }
                        }
                    }
                } else {
                    pair.first as String
                }
                chipTitle
            }

            20 -> {
                val textView = p1 as TextView
                val stringProvider = secondary as StringProvider
                val logger = primary as Logger2

                // The text, size, color and font are set before the links are added, and font
                // loading is skipped when loadFont returns null.
                textView.text = stringProvider.getString2(2131954055)
                textView.textSize = 14f
                textView.setTextColor(textView.context.getColor(2131099789))
                TypefaceHelper.loadFont(textView.context, 2131296258)
                    ?.also { font ->
                        textView.typeface = font
                    }
                // Each pair links a label string to its own link action. The labels are looked up
                // inside the text set above.
                val matchPairs = arrayOf(
                    Pair(stringProvider.getString2(2131954063), LinkAction(stringProvider, 0)),
                    Pair(stringProvider.getString2(2131954062), LinkAction(stringProvider, 1))
                )
                try {
                    val spannableString = SpannableString(textView.text)
                    for (pair in matchPairs) {
                        val clickableSpan = LinkSpan(textView, pair)
                        // The label is searched ignoring case, from the start of the text. Only
                        // its first occurrence gets the span.
                        val start = textView.text.toString().indexOf(pair.first, 0, true)
                        spannableString.setSpan(
                            clickableSpan,
                            start,
                            pair.first.length + start,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The link movement method lets the spans receive taps, and setText with
                    // SPANNABLE keeps them on the view.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                } catch (e: Exception) {
                    // Any exception while adding spans is logged through the captured logger and
                    // the callback still returns Unit. The plain text set above stays in place.
                    val msg = e.message
                    AccountHelpers.logMessage("HomeActivityController userConsentContentDialog makeLinks error:", msg, logger)
                }
                Unit
            }

            21 -> {
                // Passes the time picked at call time to the callback and returns
                // DisposeResult(2).
                val time = (primary as TimePickerState).getSelectedTime()
                (secondary as Function1<LocalTime, *>).invoke(time)
                DisposeResult(2)
            }

            22 -> {
                val pointManager = MapAnnotations.pointAnnotationManager
                val polygonManager = MapAnnotations.polygonAnnotationManager
                val circleManager = MapAnnotations.circleAnnotationManager
                // The callback gets the map view plus the shared point, polygon and circle
                // annotation managers. The view is returned so the caller can host it.
                val composableFn = primary as Function4<MapView, PointAnnotationManager, PolygonAnnotationManager, CircleAnnotationManager, *>
                val mapView = secondary as MapView
                composableFn.invoke(mapView, pointManager, polygonManager, circleManager)
                mapView
            }

            23 -> {
                (secondary as HandlerDispatcher).handler.removeCallbacks(primary as k_2)
                Unit
            }

            24 -> {
                val coordinates = p1 as LayoutCoords
                val rootView = secondary as android.view.View
                val popupPosition = if (coordinates == null) {
                    TooltipPopupPosition()
                } else {
                    val displayFrame = android.graphics.Rect()
                    rootView.getWindowVisibleDisplayFrame(displayFrame)
                    // The tooltip's x comes from the right edge of the anchor's bounds in the
                    // window, cut to an Int.
                    val xOffset = CoordinateMath.boundsInWindow(coordinates, true).right.toInt()
                    // x in the high 32 bits, negated height in the low 32 bits
                    val offset = ((-(coordinates.size() and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or
                        (xOffset.toLong() shl 32)
                    // For example, a right edge of 300 and a height of 40 pack as 300 in the high
                    // half and -40 (0xFFFFFFD8) in the low half. The popup is anchored at the
                    // bottom center.
                    TooltipPopupPosition(offset, TooltipPosition.BottomCenter)
                }
                (primary as MutableStateHolder<TooltipPopupPosition>).value = popupPosition
                Unit
            }

            25 -> {
                val matchResult = p1 as MatchResult
                val start = secondary as Ref.IntRef

                // The first match sets the start once. Every match moves the end to one past its
                // last character, so after all matches the two refs span from the first match to
                // the last. Each match returns an empty string.
                if (start.element == -1) {
                    start.element = matchResult.range.first
                }
                (primary as Ref.IntRef).element = matchResult.range.last + 1
                ""
            }

            26 -> {
                val overlayHost = p1 as OverlayHost
                // The dismiss callback always runs first. The overlay is then closed when there is
                // no removal check or the check returns true.
                val onDismiss = secondary as () -> Any?
                onDismiss()

                val isRemovable = primary as (() -> Boolean)?
                if (isRemovable
                        ?.invoke() ?: true
                ) {
                    overlayHost.close()
                }
                Unit
            }

            27 -> {
                `SequencesKt___SequencesKt$minus$1`.a(secondary as Ref.BooleanRef, primary, p1)
            }

            28 -> {
                (secondary as OwnedLock).unlock((primary as LockWaiter).owner)
                Unit
            }

            else -> {
                val helper = secondary as CameraListDeleteHelper
                // The loading flag is set on the calling thread before the delete starts. The
                // delete then runs on the IO dispatcher in the lifecycle's coroutine scope, so it
                // is cancelled if that lifecycle is destroyed.
                helper.logger.log("CameraListDeleteHelper deleteCall ")
                helper.loadingState.setLoading(true)
                val camera = primary as CameraModel
                helper.lifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    helper.deleteCamera(camera)
                }
                Unit
            }
        }
    }
}
