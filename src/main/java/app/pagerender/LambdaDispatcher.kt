package app.pagerender

import app.data.local.ConnectionAction
import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.collection.W_2
import animation.AnchorMap
import animation.KeyedFloatBuffer
import animation.ScrollByBlock
import animation.ScrollableNode
import channels.SignalChannel
import chart.style.LayoutSpec
import checks.Checks
import com.rajat.pdfviewer.PdfRendererView
import composition.ComposableBlock
import app.compose.wrappers.SessionReportBuilder
import app.messaging.client.LayerState
import coroutines.CoroutineLauncher
import coroutines.PendingContinuationImpl
import density.ChunkSettings
import density.ConstraintsHolder
import density.Direction
import density.PackedIntOffset
import density.PackedIntSize
import filter.modal.DateRangeSelected
import flow.CheckedCollector
import geometry.PackedOffset
import gestures.DragHandler
import grid.GridColumns
import grid.GridSlots
import app.compose.layout.BoxLayout
import layout.ColumnArrangement
import app.compose.layout.SizeModifiers
import app.maps.model.MarkerType
import modifier.Alignments
import modifier.BoxAlign
import modifier.ComposedModifier
import modifier.HorizontalAlign
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import modifier.VerticalAlign
import node.ComposeNodeCallback
import node.ComposeNodeSetters
import pointer.PointerChange
import resources.StringResources
import runtime.AnimatedFloat
import runtime.ComposeValueHolder
import androidx.compose.runtime.Composer.Companion as ComposerEmpty
import runtime.ComposerUtils
import runtime.IntStateHolder
import runtime.ManagedSubscriptions
import runtime.RecomposeLoop
import runtime.RememberedHolder
import runtime.RunState
import runtime.RuntimeErrors
import runtime.ScopeHandle
import runtime.UiComposer
import runtime.UiComposerImpl
import scopes.ScopedCoroutine
import semantics.ModifierHelper
import androidx.compose.material3.SheetValue as SheetPosition
import androidx.compose.material3.SheetState as SheetStateHolder
import app.textfield.SizeHelper
import snapshots.SnapshotState
import snapshots.StateChangeObserver
import snapshots.TrackedState
import dalritor.applink.base.widget.spinner.ComposeSpinner
import dalritor.applink.onboarding.databinding.LoginFragmentBinding
import dalritor.spykit.widget.DalritorEditText
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import tracking.ComposeTrackingStore
import tracking.ScatterSetView
import java.text.Collator
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// 0x8080808080808080: the high bit of every metadata byte in a slot group
private const val FULL_GROUP_BITS = -0x7f7f7f7f7f7f7f80L

/**
 * One Function2 whose behaviour is selected by kind. Each kind casts target and both arguments to
 * fixed types, and a mismatch throws ClassCastException.
 * Id 25 was dropped: library internals that nothing constructs.
 */
@Suppress("javaClass", "kotlin:S138", "kotlin:S3776")
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?,Any?, Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(columns: GridColumns, arrangement: ColumnArrangement) : this(arrangement, 8)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val isActive = p1 as Boolean; val scale = p2 as Float
                val rv = target as PdfRendererView
                return Unit
            }
            1 -> {
                // Merges without losing notifications: nothing pending becomes the set itself, one
                // pending set becomes a list of both, and a list gets the new set appended. Any
                // other pending value is rejected.
                fun plusNotification(old: Any?, new: Set<Any?>): Collection<Any?> = when (old) {
                    null -> new
                    is Set<*> -> listOf(old, new)
                    is List<*> -> old + listOf(new)
                    else -> RuntimeErrors.raise("Unexpected notification")
                }

                val value = p1 as Set<Any?>; val snapshot = p2 as SnapshotState
                val flowState = target as StateChangeObserver
                // Lock-free retry: the pending changes are replaced only if nobody changed them
                // since the read, otherwise the merge is redone on the fresh value.
                while (true) {
                    val oldState = flowState.pendingChanges.get()
                    val newState = plusNotification(oldState, value)
                    if (flowState.pendingChanges.compareAndSet(oldState, newState)) {
                        // Only the caller whose swap succeeded can schedule the drain action, so
                        // one notification never schedules it twice.
                        if (flowState.drainChanges()) {
                            val action = ActionLambda(flowState, 16)
                            flowState.executor.invoke(action)
                        }
                        break
                    }
                }
                return Unit
            }
            2 -> {
                val scope = p1 as PointerChange; val initialPitch = p2 as Float
                // Consumes the pointer change before storing the value, so other handlers see it
                // as consumed.
                scope.consume()
                val ref = target as Ref.FloatRef
                ref.element = initialPitch
                return Unit
            }
            3 -> {
                val velocity = p1 as Float; val dragDistance = p2 as Float
                val iface = target as ScrollableNode
                CoroutineLauncher.launch(
                    iface.scope(), null, null,
                    ScrollByBlock(iface, velocity, dragDistance, null), 3
                )
                // Returns true as soon as the scroll is launched, without waiting for it to
                // finish.
                return true
            }
            4 -> {
                val windowSize = p1 as PackedIntSize; val layoutDirection = p2 as Direction
                // The packed size keeps the width in the high 32 bits. The result packs x high and
                // y=0 low.
                val windowWidth = (windowSize.packed shr 32).toInt()
                val x = (target as HorizontalAlign).align(0, windowWidth, layoutDirection)
                return (x.toLong() shl 32 or (0L and 0xFFFFFFFFL)).let { PackedIntOffset(it) }
            }
            5 -> {
                val windowSize = p1 as PackedIntSize; val layoutDirection = p2 as Direction
                // The height is the low 32 bits. The result has x=0 and y as the aligned value.
                val windowHeight = windowSize.packed.toInt()
                val v = (target as VerticalAlign).align(0, windowHeight)
                val popupWidth = 0
                // The mask keeps a negative y from sign-extending over the x half. Without it,
                // v=-1 would fill all 64 bits.
                return (popupWidth.toLong() shl 32 or (v.toLong() and 0xFFFFFFFFL)).let { PackedIntOffset(it) }
            }
            6 -> {
                val size = p1 as PackedIntSize; val direction = p2 as Direction
                val outline = (target as BoxAlign).align(0L, size.packed, direction)
                return PackedIntOffset(outline)
            }
            7 -> {
                val email = p1 as String; val password = p2 as String
                val binding = target as LoginFragmentBinding
                DalritorEditText.setTextAndHideEndIcon(binding.loginEmail, email)
                binding.loginPassword.setText(password)
                return Unit
            }
            8 -> {
                val outerScope = p1 as ChunkSettings; val constraints = p2 as ConstraintsHolder
                val packedConstraints = constraints.packed
                // An unbounded width (Int.MAX_VALUE) cannot be split into columns, so it is
                // rejected before any arithmetic.
                if (ConstraintsHolder.maxWidth(packedConstraints) == Int.MAX_VALUE) {
                    Checks.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val totalWidth = ConstraintsHolder.maxWidth(packedConstraints)
                val me = target as ColumnArrangement
                val spacing = outerScope.toPx(me.spacing())
                val columns = 7
                val totalSpacing = spacing * (columns - 1)
                val availableWidth = totalWidth - totalSpacing
                // Seven equal columns share what is left after the gaps. Example: width 100 and
                // spacing 2 give gaps 12, available 88, base 12, remainder 4, so the widths are
                // 13,13,13,13,12,12,12, which sum to 88.
                val baseWidth = availableWidth / columns
                val remainder = availableWidth % columns

                val listOfResults = ArrayList<Int>(columns)
                for (i in 0 until columns) {
                    val childCell = baseWidth + (if (i < remainder) 1 else 0)
                    listOfResults.add(childCell)
                }

                val colWidths = listOfResults.toIntArray()
                val colOffsets = IntArray(colWidths.size)
                me.arrange(outerScope, totalWidth, colWidths, Direction.Ltr, colOffsets)
                return GridSlots(colWidths, colOffsets)
            }
            9 -> {
                val classA = p1 as MarkerType; val classB = p2 as MarkerType
                val titleA = classA.title; val titleB = classB.title
                // Ordering follows the collator's locale rules, not raw character codes.
                return (target as Collator).compare(titleA, titleB)
            }
            10 -> {
                val index = p2 as Int
                val state = target as IntStateHolder
                state.set(index)
                return Unit
            }
            11 -> {
                val dialogHolder = p1 as PointerChange; val dropDownHeight = (p2 as PackedOffset).packed
                val m = target as DragHandler
                m.onDrag(dropDownHeight)
                return Unit
            }
            12 -> {
                val pr = p1 as UiComposer
                p2 as Int
                pr as UiComposerImpl
                // Each label read is wrapped in its own group, which is closed before returning.
                pr.startGroup(666084174)
                val comp = target as TextContextMenuItem
                val res = comp.label
                pr.end(false)
                return res
            }
            13 -> {
                val pr = p1 as UiComposer
                p2 as Int
                pr as UiComposerImpl
                pr.startGroup(950061013)
                val comp = target as TextClassification
                val label: CharSequence? = comp.label
                val res = label.toString()
                pr.end(false)
                return res
            }
            14 -> {
                val pr = p1 as UiComposer
                p2 as Int
                pr as UiComposerImpl
                pr.startGroup(-1376593684)
                val comp = target as RemoteAction
                val res = comp.title.toString()
                pr.end(false)
                return res
            }
            15 -> {
                val indexer = p1 as Int; val element = p2 as CoroutineContext.Element
                val key = element.key
                val containerJob = target as CheckedCollector
                val existing = containerJob.collectContext[key]
                if (key === Job.Key) {
                    val ourJob = existing as Job?
                    var current: Job? = element as Job
                    // Walks up through ScopedCoroutine parents until it reaches the collector's
                    // own job or a job of another kind. Emitting from any other coroutine throws
                    // below.
                    while (current != null &&
                        current !== ourJob &&
                        current is ScopedCoroutine
                    ) {
                        current = current.parent
                    }
                    if (current !== ourJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                current + ", expected child of " + ourJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job element counts only when the collector context has a job too.
                    return if (ourJob != null) indexer + 1 else indexer
                }
                // Any differing element sets the count to Int.MIN_VALUE; the +1 steps from later
                // elements keep it negative, so one mismatch is never hidden.
                return if (element !== existing) Int.MIN_VALUE else indexer + 1
            }
            16 -> {
                val snapshot = p1 as PointerChange
                val offset = p2 as PackedOffset
                snapshot.consume()
                val dropDownHeight = offset.packed
                val h = target as Ref.LongRef
                h.element = dropDownHeight
                return Unit
            }
            17 -> {
                val position = p2 as Int
                val composeSpinner = target as ComposeSpinner
                return ComposeSpinner.notifySelected(composeSpinner, p1, position)
            }
            18 -> {
                val position = p2 as Int
                val fn = target as Function1<Any?, Any?>
                fn(position)
                return Unit
            }
            19 -> {
                val prev = p1 as PointerChange; val delta = p2 as Float
                val obj = target as AnimatedFloat
                val new = obj.floatValue() + delta
                // The delta is applied only while the result stays at or below zero, so this path
                // never raises the value above 0.
                if (new <= 0f) {
                    obj.setFloatValue(new)
                }
                return Unit
            }
            20 -> {
                val prevStart = p1 as LocalDate; val prevEnd = p2 as LocalDate
                val selected = DateRangeSelected(prevStart, prevEnd)
                val chart = target as LayoutSpec
                chart.setHandler(selected)
                return Unit
            }
            21 -> {
                val pr = p1 as UiComposer; val state = p2 as Int
                // Parameter bits: (state and 3) == 2 lets the group be skipped when the composer
                // allows it; bit 0 is passed on as the force flag.
                val condition = (3 and state) != 2
                val shouldAnimate = (state and 1)
                pr as UiComposerImpl
                if (!pr.shouldExecute(shouldAnimate, condition)) {
                    pr.skipGroup()
                    return Unit
                }

                val message = StringResources.get(pr, 2131953102)
                val notification = target as LayerState
                val startPad = SizeHelper.startPadding
                val endPad = SizeHelper.endPadding

                val containerModifier = SizeModifiers.padding(
                    notification.modifier as Modifier2,
                    startPad,
                    0.0f,
                    endPad,
                    10
                )
                val cardButton = ModifierCompanion

                // the semantics lambda is remembered until the text changes
                val textChanged = pr.changed(message)
                var clickLambda = pr.nextSlot()
                // The semantics lambda is rebuilt only when the message changes or the slot has
                // never been filled; otherwise the stored one is reused.
                if (textChanged || clickLambda === ComposerEmpty.Empty) {
                    clickLambda = ConnectionAction(message, 7)
                    pr.updateSlot(clickLambda)
                }
                val finalModifier = containerModifier.then(
                    ModifierHelper.semantics(cardButton, false, clickLambda as Function1<Any?, Unit>)
                )
                val combinedButtonModifier = BoxLayout.measureRule(
                    Alignments.initial,
                    true
                )
                val compPath = pr.keyHash.hashCode()
                val ctx = pr.localMap()
                val modified = ComposedModifier.materialize(finalModifier, pr)
                val applier = ComposeNodeSetters.factory
                pr.startNode()
                // The node is created only while inserting; on recomposition the existing node is
                // reused and only its setters run.
                if (pr.isInserting) pr.createNode(applier) else pr.useNode()
                ComposerUtils.set(combinedButtonModifier, ComposeNodeSetters.setMeasureRule, pr)
                ComposerUtils.set(ctx, ComposeNodeSetters.setLocalMap, pr)
                ComposerUtils.set(compPath, ComposeNodeSetters.setKeyHash, pr)
                ComposerUtils.runOnNode(pr, ComposeNodeSetters.nodeUpdate)
                ComposerUtils.set(modified, ComposeNodeSetters.setModifier, pr)
                val content = notification.content as ComposableBlock
                content.invoke(pr, 0)
                // Closes the node opened by startNode; every path past the skip check must reach
                // it.
                pr.end(true)
                return Unit
            }
            22 -> {
                val size = p1 as PackedIntSize; val constraints = p2 as ConstraintsHolder
                val numBottomSkips = ConstraintsHolder.maxHeight(constraints.packed).toFloat()
                val sheet = target as SheetStateHolder
                // anchor offsets measured from the top of the available height
                val anchorsScope = KeyedFloatBuffer()
                // Anchors are offsets from the top of the available height. Example: height 800
                // and sheet 600 give Hidden 800, PartiallyExpanded 400, Expanded 200. A sheet of
                // 300 gets no partial anchor, and Expanded is 500.
                anchorsScope.put(SheetPosition.Hidden, numBottomSkips)
                val posY = (size.packed and 0xFFFFFFFFL).toInt()
                if (posY > numBottomSkips / 2 && !sheet.skipPartiallyExpanded) {
                    anchorsScope.put(
                        SheetPosition.PartiallyExpanded,
                        numBottomSkips / 2f
                    )
                }
                val a = (size.packed and 0xFFFFFFFFL).toInt()
                if (a != 0) {
                    anchorsScope.put(
                        SheetPosition.Expanded,
                        maxOf(0f, numBottomSkips - a)
                    )
                }

                val keys = anchorsScope.keys

                val js = AnchorMap(
                    keys,
                    anchorsScope.positions.copyOf(keys.size)
                )
                val dv = sheet.currentValueState.value as SheetPosition
                // The current position is kept if its anchor still exists. Otherwise
                // PartiallyExpanded falls back to Expanded, and from there to Hidden.
                val newTarget: SheetPosition = when (dv) {
                    SheetPosition.Hidden -> SheetPosition.Hidden
                    SheetPosition.Expanded -> if (js.hasAnchorFor(SheetPosition.Expanded)) SheetPosition.Expanded else SheetPosition.Hidden
                    SheetPosition.PartiallyExpanded -> when {
                        js.hasAnchorFor(SheetPosition.PartiallyExpanded) -> SheetPosition.PartiallyExpanded
                        js.hasAnchorFor(SheetPosition.Expanded) -> SheetPosition.Expanded
                        else -> SheetPosition.Hidden
                    }
                }
                return js to newTarget
            }
            23 -> {
                val slotId = p1 as Int
                val param = p2
                val rb = target as SessionReportBuilder
                if (param is ComposeValueHolder) {
                    // The filter is created lazily on the first ComposeValueHolder and stored back
                    // for later calls.
                    var forgottengroup = rb.forgottenFilter as W_2?
                    if (forgottengroup == null) {
                        forgottengroup = W_2()
                        rb.forgottenFilter = forgottengroup
                    }
                    forgottengroup.k(param)
                    (rb.forgetting as ComposeTrackingStore).record(param)
                }

                // These checks are independent: a value matching several types gets every matching
                // treatment.
                if (param is RememberedHolder) {
                    rb.forget(param)
                }
                if (param is ScopeHandle) {
                    param.release()
                }
                return Unit
            }
            24 -> {
                val pr = p1 as UiComposer; val state = p2 as Int
                val condition = (3 and state) != 2
                val shouldAnimate = (state and 1)
                pr as UiComposerImpl
                if (pr.shouldExecute(shouldAnimate, condition)) throw NullPointerException()

                pr.skipGroup()
                return Unit
            }
            26 -> {
                val composer = target as RecomposeLoop
                val set = p1 as Set<Any?>; val event = p2 as SnapshotState

                // Changes are recorded only while the run state is at least Idle; otherwise
                // nothing is collected and nothing is resumed.
                val contCopy = synchronized(composer.lock) {
                    if ((composer.stateFlow.value as RunState) >= RunState.Idle) {
                        val changes = composer.changes
                        if (set is ScatterSetView) {
                            // visit every occupied slot of the backing set
                            val backing = set.backing
                            val elements = backing.b
                            val metadata = backing.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and FULL_GROUP_BITS) != FULL_GROUP_BITS) {
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // Tracked states that fail isReadIn(1) are not
                                                // recorded. Other objects always are.
                                                if (element !is TrackedState || element.isReadIn(1)) {
                                                    changes.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is TrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                changes.d(element)
                            }
                        }
                        composer.nextContinuation()
                    } else {
                        null
                    }
                }

                // Resumed after the lock is released, so the code that runs on resume does not run
                // inside composer.lock.
                if (contCopy != null)
                    (contCopy as PendingContinuationImpl).resumeWith(Result.success(Unit))
                return Unit
            }
            27 -> {
                val holder = target as ManagedSubscriptions
                val changedSet = p1 as Set<Any?>; val event = p2 as SnapshotState
                val result = synchronized(holder.lock) {
                    val observedSet = holder.observedSet
                    var pending: SignalChannel? = null
                    if (observedSet == null) {
                        if (holder.observed in changedSet) {
                            pending = holder.signal
                        }
                    } else {
                        // stop at the first observed object that changed
                        val elements = observedSet.b
                        val metadata = observedSet.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // The labelled break ends both loops at the first observed object
                            // found in the changed set; one match is enough to signal.
                            scan@ while (true) {
                                var slot = metadata[i]
                                if (((slot.inv() shl 7) and slot and FULL_GROUP_BITS) != FULL_GROUP_BITS) {
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L && changedSet.contains(elements[(i shl 3) + j])) {
                                            pending = holder.signal
                                            break@scan
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    pending
                }
                // The signal is offered outside the lock, and at most once per notification.
                result?.offer(Unit)
                return Unit
            }
            else -> {
                // The cast rejects any second argument other than Unit.
                val result = p2 as Unit
                val node = target as ComposeNodeCallback
                node.invoke(p1)
                return Unit
            }
        }
    }
}
