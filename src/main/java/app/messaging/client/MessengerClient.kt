/*
 * Bundles many unrelated behaviours into one class whose state is an integer kind and two untyped
 * slots, first and second. Each constructor sets kind and fills the slots with the objects one
 * group of methods expects. Every method casts first and second to the types it needs, so a method
 * works only on an instance built by the matching constructor; otherwise the cast fails or a null
 * slot is cast to a non-null type. Some groups need a call order: computeNodes before
 * nodedSubstrings, addField before toString, collectGeometry filling the list that
 * buildOffsetCurve appends to, and tryAcquire balanced by unblock2. Only toString reads kind.
 */
package app.messaging.client

import actionmode.ModeHandle
import android.content.ComponentCallbacks
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextPaint
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import androidx.collection.j0_2
import androidx.work.impl.WorkDatabase_Impl
import analytics.EventReceiver
import appcompat.DelegateImpl
import appcompat.FadeOutListener
import binder.ProxyBase
import buffer.LineSimplifier
import buffer.OffsetCurveMaker
import closing.CloseAction
import com.google.android.gms.common.d_2
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.tasks.Task
import common.AreaCalc
import common.DbUtil
import common.DistanceCalc
import continuation.SuccessStep
import crash.CrashController
import crashhooks.HookHandler
import di.AppComponent
import events.Signal
import flags.Action
import flags.Counter
import flags.StateFlag
import geom.Coord
import geom.CoordSequenceBuilder
import geom.LineShape
import geom.MultiLineShape
import geom.MultiPointShape
import geom.MultiPolygonShape
import geom.PointShape
import geom.PolygonShape
import geom.Shape
import geom.ShapeCollection
import gmsapi.ClientCall
import gmsapi.ListenerKey
import gmscommon.CancelHandle
import gmscommon.CancelTokenProxy
import app.parcel.Checks
import gmstasks.CancelBridge
import graph.LabeledEdge
import iid.MessengerCompatProxy
import injection.CallbacksInjector
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import killswitch.KillSwitchStore
import killswitchui.KillSwitchPresenter
import linkedlist.ListNode
import listener.ListenerHolder
import locationimpl.CurrentLocationListener
import locationimpl.DirectExecutor
import locationimpl.LocationClient
import locationimpl.LocationReceiverHolder
import locationimpl.LocationServiceProxy
import locationimpl.NodingValidator
import locationimpl.ParcelWriter
import locationimpl.ResultForwarder
import locationimpl.StatusCallback
import locationrequest.CurrentLocationParams
import locationrequest.RequestBuilder
import measure.SettingsHandler
import measure.TriggerScheduler
import menu.MenuModel
import menu.MenuWrapper
import noding.NoderCore
import noding.SegmentNoder
import noding.SegmentString
import org.locationtech.jts.geom.TopologyException
import overlay.IntersectionNode
import overlay.TopologyLabel
import retry.RetryHost
import retry.RetryListener
import room.RoomDb
import saveable.SaveScope
import saveable.StateSaver
import settings.AppSettings
import slots.SlotTable
import dalritor.applink.base.killswitch.HardKillSwitchActivity
import sqlite.SqlProgram
import sqlite.SqlQuery
import support.Asserts
import support.ListenerHolders
import support.QueryPool
import taskcore.CancelListener
import taskcore.CancelToken
import taskcore.CompleteListener
import taskcore.CompletionSource
import taskcore.TaskImpl
import tasksutil.Startup
import tasksutil.TaskResults
import textseg.CursorFinder
import tracking.EventTracker
import viewcompat.InsetsCompat
import viewcompat.ViewAnimations
import workids.TokenRegistry
import workrun.RunToken

class MessengerClient : SqlQuery, ClientCall, StateSaver, SuccessStep, CompleteListener, C_2, SegmentNoder, RetryListener, CancelListener, CursorFinder, CallbacksInjector {
    /**
     * Role tag chosen by each constructor, for example 21 for the binder constructor and 24 for
     * the field collector; the explicit-kind constructors take it from the caller, and only
     * toString branches on it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Primary slot; its type depends on the constructor, and each method casts it to that type
     * without checking kind.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, cast the same way as first; some constructors leave it null until a method
     * fills it.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves both slots null, so any method that casts them to non-null types throws until a
     * caller assigns them.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes second before first, the reverse of the three-argument constructor above.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Exactly one slot ends non-null: a platform Messenger in first, or a compatibility proxy in
     * second. Any other descriptor, including null, is logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 21
        val descriptor: String? = binder.interfaceDescriptor
        if (descriptor == "android.os.IMessenger") {
            first = Messenger(binder)
            second = null
        } else {
            if (descriptor != "com.google.android.gms.iid.IMessengerCompat") {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + descriptor)
                throw RemoteException()
            }
            second = MessengerCompatProxy(binder)
            first = null
        }
    }

    /**
     * Starts a Counter at zero in second, keeps the source in first, and calls
     * Startup.initialize() on every construction.
     */
    constructor(source: StateSource) {
        kind = 5
        second = Counter(0)
        first = source
        Startup.initialize()
    }

    /**
     * Collects "prefix=value" strings in first for toString; the simple class name of second heads
     * the output.
     */
    constructor(owner: Any?) {
        kind = 24
        second = owner
        first = ArrayList<String?>()
    }

    constructor(list: List<*>, originalListOfUserShapeDO: List<*>) {
        kind = 13
        first = list
        second = originalListOfUserShapeDO
    }

    constructor() {
        kind = 6
        first = SlotTable(0)
        second = SlotTable(0)
    }

    /**
     * The database in first serves getDependentIds; second gets a DependencyAdapter over the same
     * database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = DependencyAdapter(database, 0)
    }

    /**
     * SQL text goes in first and bind arguments in second, read back by getSql and bindTo; args
     * may be null.
     */
    constructor(query: String, args: Array<Any?>?) {
        kind = 1
        first = query
        second = args
    }

    constructor(query: String) : this(query, null)

    /**
     * Backs tryAcquire and unblock2 with a counter starting at 0 and a flag starting at false.
     */
    constructor(closeAction: CloseAction) {
        kind = 27
        first = AtomicInteger(0)
        second = AtomicBoolean(false)
    }

    /**
     * Pairs the action with a StateFlag starting at 0, which cancel consults before running the
     * action.
     */
    constructor(action: Action) {
        kind = 28
        first = action
        second = StateFlag(0)
    }

    /**
     * second stays null until computeNodes stores the noded substrings.
     */
    constructor(noder: NoderCore) {
        kind = 18
        first = noder
    }

    /**
     * Keeps the registry in first and a fresh lock object in second; the work lookups synchronize
     * on that object, not on this instance.
     */
    constructor(delegate: TokenRegistry) {
        kind = 11
        first = delegate
        second = Any()
    }

    /**
     * The signal in first is what onRetry emits to.
     */
    constructor(host: RetryHost, retryEventBus: Signal) {
        kind = 20
        second = host
        first = retryEventBus
    }

    /**
     * Expects first to be a MultiHolder wrapping the app's callback and second the DelegateImpl.
     * The wrapped callback hears about destruction before the delegate's action-mode UI is torn
     * down.
     */
    fun onDestroyActionMode(mode: ModeHandle) {
        val holder = first as MultiHolder
        val wrapped = holder.wrapMode(mode)
        (holder.primary as ActionMode.Callback).onDestroyActionMode(wrapped)
        val delegate = second as DelegateImpl
        // A popup still waiting to be shown has its runnable removed, so it cannot appear after
        // the mode ends.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.actionModeView != null) {
            // Cancels any fade still running before starting the fade-out. The new animation is
            // stored so a later call can cancel it in turn.
            val previous = delegate.fadeAnimation
            if (previous != null) {
                previous.cancel()
            }
            val animation = ViewAnimations.animate(delegate.actionModeView)
            animation.alpha(0.0f)
            delegate.fadeAnimation = animation
            animation.setListener(FadeOutListener(this, 2))
        }
        // Cleared after the view work, so the insets request and the back-state update that follow
        // see no active action mode.
        delegate.actionMode = null
        InsetsCompat.requestApplyInsets(delegate.subDecor)
        delegate.updateBackInvokedState()
    }

    /**
     * Checks it runs on the scheduler's worker, clears registering before scheduleNext so that
     * call sees the flag already false, then logs the throwable.
     */
    fun onRegisterTriggerFailed(error: Throwable) {
        val scheduler = second as TriggerScheduler
        scheduler.checkOnWorker()
        scheduler.registering = false
        scheduler.scheduleNext()
        scheduler.logger().warning.log(error, "registerTriggerAsync failed with throwable")
    }

    /**
     * The verbose log appears only when the tag is loggable at level 2. A message without a "name"
     * string is dropped, and a missing params bundle becomes an empty one, so receivers always get
     * a bundle.
     */
    fun onMessageReceived(openAppAction: Int, actionInfo: Bundle) {
        val message = "Analytics listener received message. ID: " + openAppAction + ", Extras: " + actionInfo
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name: String? = actionInfo.getString("name")
        if (name == null) {
            return
        }
        var params: Bundle? = actionInfo.getBundle("params")
        if (params == null) {
            params = Bundle()
        }

        // Events raised by Crashlytics itself go to the first receiver, all others to the second.
        val logger: EventReceiver? = if ("clx" == params.getString("_o")) {
            first as OriginEventReceiver?
        } else {
            second as HookHandler?
        }
        // Either slot may be null, in which case the event is dropped silently.
        logger?.onEvent(params, name)
    }

    /**
     * Requests insets first, then keeps one MenuWrapper per MenuModel in holder.menuCache. The
     * first prepare for a model creates and caches it, later prepares reuse it, and the wrapped
     * callback's answer is returned unchanged.
     */
    fun onPrepareActionMode(mode: ModeHandle, menuModel: MenuModel): Boolean {
        InsetsCompat.requestApplyInsets((second as DelegateImpl).subDecor)
        val holder = first as MultiHolder
        val wrapped = holder.wrapMode(mode)
        val cache = holder.menuCache as j0_2<Any?, Any?>
        var menu = cache.get(menuModel) as Menu?
        if (menu == null) {
            menu = MenuWrapper(holder.context as Context, menuModel)
            cache.put(menuModel, menu)
        }
        return (holder.primary as ActionMode.Callback).onPrepareActionMode(wrapped, menu)
    }

    /**
     * Acts only when the geometry at sideIndex exists and has dimension 2. It walks the cycle of
     * edges reached by repeatedly following sym.next, gives non-boundary edges a line location,
     * and checks boundary edges for consistency.
     */
    fun connectSide(edge: LabeledEdge, sideIndex: Int) {
        val geometry = ((first as MultiHolder).primary as Array<Shape?>)[sideIndex]
        if (geometry != null && geometry.dimension() == 2) {
            // Counts the edges in the sym.next cycle; with only one edge (degree 1) there is
            // nothing to label.
            var degree = 0
            var current = edge
            do {
                degree++
                current = current.sym.next
            } while (current !== edge)
            if (degree == 1) {
                return
            }
            // Looks for an edge whose label is a boundary for this side. If the walk returns to
            // edge without finding one, there is no anchor and the method returns.
            var start: LabeledEdge? = edge
            while (true) {
                val label = start!!.label
                if (label.isBoundary(sideIndex)) {
                    Asserts.isTrue(null, label.hasSides(sideIndex))
                    break
                }
                start = start.sym.next
                if (start === edge) {
                    start = null
                    break
                }
            }
            if (start == null) {
                return
            }
            // The first location comes from the anchor with position argument 1. Each later
            // boundary edge must report the same value for argument 2, or a TopologyException is
            // thrown, and then supplies the next value from argument 1. Example: anchor gives 2,
            // the following non-boundary edges get 2, and the next boundary edge must report 2.
            var location = start.label.location(sideIndex, 1, start.forward)
            var next = start.sym.next
            do {
                val label = next.label
                if (!label.isBoundary(sideIndex)) {
                    if (sideIndex == 0) {
                        label.lineA = location
                    } else {
                        label.lineB = location
                    }
                } else {
                    Asserts.isTrue(null, label.hasSides(sideIndex))
                    if (next.label.location(sideIndex, 2, next.forward) != location) {
                        throw TopologyException(
                            kotlin.collections.unsigned.a_2.k(sideIndex, "side location conflict: arg "),
                            next.origin
                        )
                    }
                    location = next.label.location(sideIndex, 1, next.forward)
                    // A -1 location is reported through Asserts.fail and then ends the walk with a
                    // NullPointerException.
                    if (location == -1) {
                        Asserts.fail("found single null side at " + next)
                        throw NullPointerException()
                    }
                }
                next = next.sym.next
            } while (next !== start)
            return
        }
    }

    /**
     * first must be a MultiHolder and second an ArrayList of LabeledEdge. Seeds come from edges
     * whose dimension on this side is 1 or 3 and whose line location is already known. Each seed's
     * location is copied to edges in its sym.next cycle that are still unknown. An edge is pushed
     * only when its location was unknown and is assigned before the push, so the loop ends.
     */
    fun propagateLinearLocations(sideIndex: Int) {
        val edges = second as List<*>
        val linearEdges = ArrayList<LabeledEdge>()
        for (item in edges as ArrayList<*>) {
            val edge = item as LabeledEdge
            val label = edge.label
            if (sideIndex == 0) {
                val dimension = label.dimA
                if (dimension != 1 && dimension != 3) {
                    continue
                }
            } else {
                val dimension = label.dimB
                if (dimension != 1 && dimension != 3) {
                    continue
                }
            }
            if (!label.isLineLocationUnknown(sideIndex)) {
                linearEdges.add(edge)
            }
        }
        if (linearEdges.size <= 0) {
            return
        }
        val stack = ArrayDeque<LabeledEdge>(linearEdges)
        // When the input at this side has dimension 1, only location value 2 spreads; seeds with
        // any other value are skipped.
        val isInputLine = (first as MultiHolder).dimension(sideIndex) == 1
        while (!stack.isEmpty()) {
            val nodeEdge = stack.removeFirst()
            val label = nodeEdge.label
            val lineLocation: Int = if (sideIndex == 0) {
                label.lineA
            } else {
                label.lineB
            }
            if (isInputLine && lineLocation != 2) {
                continue
            }
            var current = nodeEdge.sym.next
            do {
                val currentLabel = current.label
                if (currentLabel.isLineLocationUnknown(sideIndex)) {
                    if (sideIndex == 0) {
                        currentLabel.lineA = lineLocation
                    } else {
                        currentLabel.lineB = lineLocation
                    }
                    // Pushing current.sym on the front means its own sym.next cycle is visited
                    // next, giving a depth-first spread.
                    stack.addFirst(current.sym)
                }
                current = current.sym.next
            } while (current !== nodeEdge)
        }
    }

    /**
     * Every registry access in this class holds the lock object in second, so these lookups and
     * containsWorkSpec never interleave.
     */
    fun getWorkSpec(id: WorkId): RunToken? {
        synchronized(second!!) {
            return (first as TokenRegistry).lookup(id)
        }
    }

    fun getWorkSpecsByWorkSpecId(workSpecId: String): List<*>? {
        synchronized(second!!) {
            return (first as TokenRegistry).lookupAll(workSpecId)
        }
    }

    fun getWorkSpecById(id: WorkId): RunToken? {
        synchronized(second!!) {
            return (first as TokenRegistry).lookupOrCreate(id)
        }
    }

    /**
     * Decrements under this instance's lock and throws once the count drops below zero. Example:
     * one tryAcquire (count 1), then two unblock2 calls; the second leaves -1 and throws, and the
     * count stays at -1.
     */
    fun unblock2() {
        synchronized(this) {
            (first as AtomicInteger).decrementAndGet()
            if ((first as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * The context is the whole text in first, left-to-right (isRtl false), with cursorOpt 0,
     * Paint.CURSOR_AFTER. It computes the cursor after i1, then the cursor after that result. It
     * returns -1 if either call gives -1, otherwise the first result.
     */
    override fun findPreviousCursor(i1: Int): Int {
        val textRunLeft: Int =
            (second as TextPaint).getTextRunCursor(
                first as CharSequence,
                0,
                (first as CharSequence).length,
                false,
                i1,
                0
            )
        if (textRunLeft == -1) {
            return -1
        }
        val textRunRight: Int =
            (second as TextPaint).getTextRunCursor(
                first as CharSequence,
                0,
                (first as CharSequence).length,
                false,
                textRunLeft,
                0
            )
        if (textRunRight == -1) {
            return -1
        }
        return textRunLeft
    }

    /**
     * Requests one current location. first holds the request, second an optional cancel token, and
     * completion the CompletionSource for the result. It tries three paths in order: the
     * "location_updates_with_callback" feature with b() at least 1, then "get_current_location"
     * with b() at least 2, then a listener-based update request. The first path that applies
     * returns.
     */
    override fun accept(client: Any?, completion: Any?) {
        var valid = false
        val source = completion as CompletionSource?
        val locationClient = client as LocationClient
        val request = first as CurrentLocationParams?
        val cancelToken = second as CancelToken?
        val features: Array<d_2>? = locationClient.availableFeatures()
        var cancelHandle: CancelHandle? = null
        // A null feature array skips straight to the next check without trying this path.
        if (features != null) {
            var feature: d_2? = null
            for (candidate in features) {
                if ("location_updates_with_callback" == candidate.d) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.b() >= 1L) {
                val proxy: ProxyBase = locationClient.serviceProxy() as LocationServiceProxy
                val callback = StatusCallback(0, source)
                val receiver = LocationReceiverHolder(4, null, callback, null, null)
                // Writes the request and the receiver holder as typed parcelables and sends
                // transaction 92. The reply may carry a binder used for cancellation.
                val data = proxy.obtainData()
                ParcelWriter.writeTyped(data, request)
                ParcelWriter.writeTyped(data, receiver)
                val reply = proxy.transact(data, 92)
                val binder = reply.readStrongBinder()
                if (binder != null) {
                    // A binder in the same process yields its local CancelHandle directly;
                    // otherwise it is wrapped in a CancelTokenProxy.
                    val local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    cancelHandle = if (local is CancelHandle) {
                        local
                    } else {
                        CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 1)
                    }
                }
                // The reply is recycled only after its binder is read. The handle passed to the
                // token may be null when no binder came back.
                reply.recycle()
                if (cancelToken != null) {
                    cancelToken.onCanceled(HookHandler(cancelHandle, 4))
                }
                return
            }
        }

        // The feature list is fetched again rather than reusing the earlier array.
        val features1: Array<d_2>? = locationClient.availableFeatures()
        if (features1 != null) {
            var feature: d_2? = null
            for (candidate in features1) {
                if ("get_current_location" == candidate.d) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.b() >= 2L) {
                val proxy: ProxyBase = locationClient.serviceProxy() as LocationServiceProxy
                val callback = StatusCallback(0, source)
                val data = proxy.obtainData()
                ParcelWriter.writeTyped(data, request)
                // On this path the callback binder itself is written, with no receiver holder, and
                // transaction 87 is used.
                data.writeStrongBinder(callback)
                val reply = proxy.transact(data, 87)
                val binder = reply.readStrongBinder()
                if (binder != null) {
                    val local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                    cancelHandle = if (local is CancelHandle) {
                        local
                    } else {
                        CancelTokenProxy(binder, "com.google.android.gms.common.internal.ICancelToken", 1)
                    }
                }
                reply.recycle()
                if (cancelToken != null) {
                    cancelToken.onCanceled(CancelBridge(cancelHandle, 2))
                }
                return
            }
        }

        // Fall back to a single-update location request on older services.
        val holder: ListenerHolder = ListenerHolders.create(
            CurrentLocationListener(locationClient, source),
            "GetCurrentLocation",
            DirectExecutor.INSTANCE
        )
        // The listener runs on DirectExecutor. Its key is kept so the cancel Signal can remove
        // this registration later.
        val key = holder.key as ListenerKey
        val listenerCall = H1_2(holder, source)
        val updatesSource = CompletionSource()
        // On this path the request must be non-null. The builder starts from its priority with
        // interval 0 and minimum update interval 0.
        val builder = RequestBuilder(request!!.priority, 0L)
        builder.minUpdateInterval = 0L
        val duration = request.durationMillis
        // A request with durationMillis of 0 or less fails this check.
        Checks.require("durationMillis must be greater than 0", duration > 0L)
        builder.durationMillis = duration
        builder.setGranularity(request.granularity)
        builder.setMaxUpdateAge(request.maxUpdateAge)
        builder.bypass = request.bypass
        val behavior: Int = request.throttleBehavior
        val checkedBehavior: Int
        // Only 0, 1 and 2 set valid; checkedBehavior carries the value into the message. Example:
        // behavior 3 leaves valid false and formats the message with 3.
        if (behavior != 0 && behavior != 1) {
            if (behavior == 2) {
                checkedBehavior = 2
                valid = true
            } else {
                checkedBehavior = behavior
            }
        } else {
            valid = true
            checkedBehavior = behavior
        }
        Checks.requireFormat(
            valid,
            "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant",
            checkedBehavior
        )
        builder.throttleBehavior = behavior
        builder.waitForAccurateLocation = true
        builder.workSource = request.workSource
        // Updates complete a separate CompletionSource, and ResultForwarder copies its outcome
        // into source. A cancel token removes the listener by its key.
        locationClient.requestUpdates(listenerCall, builder.build(), updatesSource)
        updatesSource.task.addOnCompleteListener(ResultForwarder(source))
        if (cancelToken != null) {
            cancelToken.onCanceled(Signal(2, locationClient, key))
        }
    }

    /**
     * The noded substrings are stored in second before validation, so nodedSubstrings returns them
     * even if validate throws.
     */
    override fun computeNodes(segments: Collection<*>) {
        val noder = first as NoderCore
        noder.computeNodes(segments)
        val noded: ArrayList<*> = SegmentString.collectNoded(noder.segments)
        second = noded
        NodingValidator(noded).validate()
    }

    /**
     * Uses cursorOpt 2, Paint.CURSOR_BEFORE, over the whole text left-to-right, and returns the
     * result directly, including -1.
     */
    override fun cursorBefore(i1: Int): Int {
        return (second as TextPaint).getTextRunCursor(
            first as CharSequence,
            0,
            (first as CharSequence).length,
            false,
            i1,
            2
        )
    }

    override fun cancel() {
        // Runs the action unless the flag already holds 1.
        if (!(second as StateFlag).compareAndSet(1, 1)) {
            (first as Action).invoke()
        }
    }

    /**
     * A null settings value only logs a warning. Otherwise it prepares the controller's reports,
     * hands them to the uploader with the executor in first, and then completes sentSignal. Both
     * branches return a task already completed with null.
     */
    override fun proceed(value: Any?): Task<*> {
        val result: TaskImpl
        if ((value as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            result = TaskResults.forValue(null)
        } else {
            val handler = second as SettingsHandler
            CrashController.prepareReports((handler.owner as PairHolder).value as CrashController)
            val owner = handler.owner as PairHolder
            (owner.value as CrashController).uploader.sendReports(first as ExecutorService, null)
            (owner.value as CrashController).sentSignal.trySetResult(null)
            result = TaskResults.forValue(null)
        }
        return result
    }

    /**
     * Hands the topic string in second and the event to first's C, then returns first itself.
     */
    override fun e(event: o_2): com.google.firebase.messaging.p {
        val topic = second as String
        val messaging = first as com.google.firebase.messaging.p
        messaging.C(topic, event)
        return messaging
    }

    override fun cursorAfter(i1: Int): Int {
        return (second as TextPaint).getTextRunCursor(
            first as CharSequence,
            0,
            (first as CharSequence).length,
            false,
            i1,
            0
        )
    }

    /**
     * Valid only after computeNodes; before that second is null and the cast fails.
     */
    override fun nodedSubstrings(): Collection<*> {
        return second as Collection<*>
    }

    override fun onRetry() {
        (first as Signal).emit(Unit)
    }

    /**
     * When built from the query alone, second is null and DbUtil.bindArgs receives null.
     */
    override fun bindTo(statement: SqlProgram) {
        DbUtil.bindArgs(
            statement,
            second as Array<Any?>?
        )
    }

    /**
     * second holds the restore function and first the save function; each call simply forwards to
     * one of them.
     */
    override fun restore(value: Any?): Any? {
        return (second as (Any?) -> Any?).invoke(value)
    }

    override fun getSql(): String {
        return first as String
    }

    /**
     * Services come from the component in second. The presenter is built for the activity in
     * first, not the callbacks argument, together with the store and tracker from the component.
     */
    override fun inject(callbacks: ComponentCallbacks) {
        val activity = callbacks as HardKillSwitchActivity
        val component = second as AppComponent
        activity.injectedService = component.service()
        val store = component.storeProvider.get() as KillSwitchStore
        val tracker = component.trackerProvider.get() as EventTracker
        val target = first as HardKillSwitchActivity
        KillSwitchPresenter(target, store, tracker)
    }

    override fun save(scope: SaveScope, value: Any?): Any? {
        return (first as (SaveScope, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * Same two-step lookup as findPreviousCursor, but with cursorOpt 2, Paint.CURSOR_BEFORE.
     */
    override fun findCursorBefore(i1: Int): Int {
        val textRunLeft: Int =
            (second as TextPaint).getTextRunCursor(
                first as CharSequence,
                0,
                (first as CharSequence).length,
                false,
                i1,
                2
            )
        if (textRunLeft == -1) {
            return -1
        }
        val textRunRight: Int =
            (second as TextPaint).getTextRunCursor(
                first as CharSequence,
                0,
                (first as CharSequence).length,
                false,
                textRunLeft,
                2
            )
        if (textRunRight == -1) {
            return -1
        }
        return textRunLeft
    }

    /**
     * first is the list head and second the tail. Both are moved before splicing: removing the
     * head promotes its next, and removing the only node sets both to null. Example: A<->B<->C,
     * unlink B gives A.next = C and C.previous = A, and B ends with no links.
     */
    fun unlinkNode(node: ListNode) {
        if (node == first as ListNode?) {
            first = node.next
        }
        if (node == second as ListNode?) {
            second = node.previous
        }
        val previous = node.previous
        if (previous != null) {
            previous.next = node.next
        }
        val next = node.next
        if (next != null) {
            next.previous = previous
        }
        node.next = null
        node.previous = null
    }

    /**
     * Runs on any completion outcome and removes the CompletionSource in first from the map held
     * in second's value.
     */
    override fun onComplete(task: Task<*>) {
        ((second as PairHolder).value as MutableMap<Any?, Any?>).remove(first as CompletionSource?)
    }

    /**
     * The node gets a copy of coord, so later changes to the caller's Coord do not move it. The
     * TreeMap keeps one node per key that compares equal, and the first insertion wins.
     */
    fun mapValues(coord: Coord, segmentIndex: Int, distance: Double) {
        val node = IntersectionNode()
        node.coord = Coord(coord)
        node.segmentIndex = segmentIndex
        node.distance = distance
        val nodes = first as TreeMap<Any?, Any?>
        if (nodes[node] as IntersectionNode? != null) {
            return
        }
        nodes[node] = node
    }

    /**
     * Adds zero-distance curves to the list in second. Empty geometries add nothing, and
     * collections recurse through collectChildren. Any type outside the listed shape classes
     * throws UnsupportedOperationException.
     */
    fun collectGeometry(geom: Shape) {
        if (geom.isEmpty()) return
        if (geom is PolygonShape) {
            // Repeated and invalid coordinates are dropped before the size check. A shell left
            // with fewer than 3 coordinates skips its holes as well.
            val shell = dedupeCoordinates(geom.shell.sequence.coords)
            // don't add empty geoms
            if (shell.size >= 3) {
                // The shell uses side 1 with locations (2, 0), and holes use side 2 with the pair
                // mirrored to (0, 2).
                buildOffsetCurve(shell, 0.0, 1, 2, 0)
                var i = 0
                while (true) {
                    val holes = geom.holes
                    if (i >= holes.size) {
                        return
                    }
                    buildOffsetCurve(dedupeCoordinates(holes[i].sequence.coords), 0.0, 2, 0, 2)
                    i++
                }
            }
        } else if (geom is LineShape) {
            // Lines add no curve at zero distance.
        } else if (geom is PointShape) {
            // Points add no curve at zero distance.
        } else if (geom is MultiPointShape) {
            collectChildren(geom)
        } else if (geom is MultiLineShape) {
            collectChildren(geom)
        } else if (geom is MultiPolygonShape) {
            collectChildren(geom)
        } else {
            if (geom !is ShapeCollection) {
                throw UnsupportedOperationException(geom.javaClass.name)
            }
            collectChildren(geom)
        }
    }

    /**
     * Builds "prefix=value"; a null value becomes "null" through Kotlin's Any?.toString. Entries
     * appear in toString in call order.
     */
    fun addField(value: Any?, prefix: String) {
        (first as ArrayList<String?>).add("" + prefix + "=" + value.toString())
    }

    /**
     * Recurses through collectGeometry, so nested collections are flattened into the same list.
     */
    fun collectChildren(collection: ShapeCollection) {
        var i = 0
        while (true) {
            val children = collection.children
            if (i >= children.size) {
                return
            }
            collectGeometry(children[i])
            i++
        }
    }

    /**
     * Builds one offset curve for coords at a signed distance and appends it to second as a
     * SegmentString labelled with the final left and right locations. The OffsetCurveMaker in
     * first is shared, and its distance is overwritten on each call.
     */
    fun buildOffsetCurve(coords: Array<Coord>, distance: Double, side: Int, cwLeftLocation: Int, cwRightLocation: Int) {
        // Zero distance with fewer than 3 coordinates yields nothing.
        if (distance == 0.0 && coords.size < 3) {
            return
        }
        // A negative signed area swaps side 1 and 2, leaves other sides unchanged, and swaps the
        // two locations. Example: a hole call (side 2, 0, 2) with negative area becomes side 1,
        // left 2, right 0.
        val isCounterClockwise = AreaCalc.signedArea(coords) < 0.0
        var ringSide = side
        val leftLocation: Int
        val rightLocation: Int
        // A counter-clockwise ring swaps its sides and locations.
        if (coords.size >= 3 && isCounterClockwise) {
            if (ringSide == 1) {
                ringSide = 2
            } else if (ringSide == 2) {
                ringSide = 1
            }
            leftLocation = cwRightLocation
            rightLocation = cwLeftLocation
        } else {
            leftLocation = cwLeftLocation
            rightLocation = cwRightLocation
        }
        val curveMaker = first as OffsetCurveMaker
        curveMaker.distance = distance
        val curve: Array<Coord>?
        if (coords.size <= 2) {
            curveMaker.distance = distance
            if (distance != 0.0) {
                if (!(distance < 0.0)) {
                    val generator = curveMaker.newSegmentGenerator(Math.abs(distance))
                    val count = coords.size
                    // A single point starts the ring at the point shifted by the generator's
                    // distance along x, adds a fillet around the point and closes the ring.
                    if (count <= 1) {
                        val point = coords[0]
                        val start = Coord(point.x + generator.distance, point.y)
                        generator.segments.addPoint(start)
                        generator.addFillet(point, 0.0, 6.283185307179586, -1, generator.distance)
                        generator.segments.closeRing()
                    } else {
                        // A two-point line uses a tolerance of 1% of the distance, for example 0.1
                        // for distance 10. A forward pass ends with an end cap, then a backward
                        // pass simplified with the negated tolerance caps the start, and the ring
                        // is closed.
                        val tolerance = curveMaker.distance * 0.01
                        val forward = LineSimplifier.simplify(coords, tolerance)
                        val forwardCount = forward.size
                        val lastIndex = forwardCount - 1
                        generator.initSideSegments(forward[0], forward[1], 1)
                        for (i in 2..lastIndex) {
                            generator.addNextSegment(forward[i], true)
                        }
                        generator.segments.addPoint(generator.lastOffset.end)
                        generator.addLineEndCap(forward[forwardCount - 2], forward[lastIndex])
                        val backward = LineSimplifier.simplify(coords, -tolerance)
                        val backwardCount = backward.size
                        generator.initSideSegments(backward[backwardCount - 1], backward[backwardCount - 2], 1)
                        for (i in backwardCount - 3 downTo 0) {
                            generator.addNextSegment(backward[i], true)
                        }
                        generator.segments.addPoint(generator.lastOffset.end)
                        generator.addLineEndCap(backward[1], backward[0])
                        generator.segments.closeRing()
                    }
                    curve = (generator.segments.points as ArrayList<Coord>).toArray(OffsetCurveMaker.EMPTY_COORDS)
                } else {
                    curve = null
                }
            } else {
                curve = null
            }
        } else if (distance == 0.0) {
            // Each coordinate is copied, so the curve shares no Coord objects with the input.
            curve = Array(coords.size) { i -> coords[i].copy() }
        } else {
            // The tolerance sign follows ringSide 2. Offsetting starts from the segment running
            // from the second-to-last point to the first point, then adds every point in order;
            // only the first added segment passes false.
            val generator = curveMaker.newSegmentGenerator(distance)
            val tolerance = curveMaker.distance * 0.01
            val simplified = LineSimplifier.simplify(coords, if (ringSide == 2) -tolerance else tolerance)
            val count = simplified.size
            val lastIndex = count - 1
            generator.initSideSegments(simplified[count - 2], simplified[0], ringSide)
            for (i in 1..lastIndex) {
                generator.addNextSegment(simplified[i], i != 1)
            }
            generator.segments.closeRing()
            curve = (generator.segments.points as ArrayList<Coord>).toArray(OffsetCurveMaker.EMPTY_COORDS)
        }
        // Small rings whose curve lies nowhere on the buffer distance are inverted and skipped.
        if (distance != 0.0 && coords.size > 3 && coords.size < 9 && curve!!.size <= coords.size * 4) {
            val tolerance = Math.abs(distance) * 0.99
            var i = 0
            while (true) {
                if (i >= curve.size - 1) {
                    return
                }
                val point = curve[i]
                if (DistanceCalc.pointToLine(point, coords) > tolerance) {
                    break
                }
                val next = curve[if (i < curve.size - 1) i + 1 else 0]
                if (DistanceCalc.pointToLine(Coord((point.x + next.x) / 2.0, (point.y + next.y) / 2.0), coords) > tolerance) {
                    break
                }
                i++
            }
        }
        // Null curves and curves of fewer than 2 points are discarded.
        if (curve != null && curve.size >= 2) {
            val segment = SegmentString(curve, TopologyLabel(0, leftLocation, rightLocation))
            (second as ArrayList<Any?>).add(segment)
        }
    }

    /**
     * For kind 24, output looks like "Owner{a=1, b=2}", using second's simple class name and the
     * collected fields in order, or "Owner{}" when none were added. Every other kind uses the
     * default toString.
     */
    override fun toString(): String {
        when (kind) {
            24 -> {
                val sb = StringBuilder(100)
                sb.append(second!!.javaClass.simpleName)
                sb.append('{')
                val values = first as ArrayList<String?>
                val count = values.size
                for (i in 0 until count) {
                    sb.append(values[i])
                    if (i < count - 1) {
                        sb.append(", ")
                    }
                }
                return sb.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Under this instance's lock, increments the counter and returns true only while the flag in
     * second is false. Once the flag is set, it returns false and leaves the count unchanged.
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            if (!(second as AtomicBoolean).get()) {
                (first as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Uses the same lock object in second as the other registry lookups.
     */
    fun containsWorkSpec(id: WorkId): Boolean {
        synchronized(second!!) {
            val registry = first as TokenRegistry
            return registry.tokens.containsKey(id)
        }
    }

    /**
     * Binds prerequisiteId to a pooled one-argument statement and queries the database in first.
     * The list is sized to cursor.count and holds one work_spec_id per row in cursor order, empty
     * when no rows match. The finally block closes the cursor and releases the statement even if
     * reading throws.
     */
    fun getDependentIds(prerequisiteId: String): ArrayList<String?> {
        val statement = QueryPool.acquire(
            1,
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        )
        statement.bindString(1, prerequisiteId)
        val database: RoomDb = first as WorkDatabase_Impl
        database.assertNotSuspended()
        val cursor: Cursor = DbUtil.query(database, statement, false)
        try {
            val disposableList = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                disposableList.add(cursor.getString(0))
            }
            return disposableList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * When the geometry at sideIndex is missing or its dimension is not 2, line, left and right
     * all become 2. Otherwise all three become 2 if either endpoint locates as 2 through
     * locateInArea, and 0 if neither does.
     */
    fun labelDisconnectedEdge(edge: LabeledEdge, sideIndex: Int) {
        val label = edge.label
        val holder = first as MultiHolder
        val geometry = (holder.primary as Array<Shape?>)[sideIndex]
        var location = 0
        if (!(geometry != null && geometry.dimension() == 2)) {
            if (sideIndex == 0) {
                label.lineA = 2
                label.leftA = 2
                label.rightA = 2
            } else {
                label.lineB = 2
                label.leftB = 2
                label.rightB = 2
            }
            return
        }
        val originLocation = holder.locateInArea(sideIndex, edge.origin)
        val destinationLocation = holder.locateInArea(sideIndex, edge.sym.origin)
        if (originLocation == 2 || destinationLocation == 2) {
            location = 2
        }
        if (sideIndex == 0) {
            label.lineA = location
            label.leftA = location
            label.rightA = location
        } else {
            label.lineB = location
            label.leftB = location
            label.rightB = location
        }
    }

    companion object {
        @JvmStatic
        fun dedupeCoordinates(coords: Array<Coord>): Array<Coord> {
            var result = coords
            var index = 1
            while (index < result.size) {
                if (result[index].isValid() && result[index - 1] != result[index]) {
                    index++
                    continue
                }
                val builder = CoordSequenceBuilder()
                for (i in result.indices) {
                    if (result[i].isValid()) {
                        builder.add(result[i], false)
                    }
                }
                result = builder.toCoordArray()
                break
            }
            return result
        }

        @JvmStatic
        fun labelCollapsedEdge(edge: LabeledEdge, sideIndex: Int) {
            val label = edge.label
            val dimension = if (sideIndex == 0) label.dimA else label.dimB
            var location = 0
            if (dimension != 3) {
                return
            }
            if (if (sideIndex == 0) !label.holeA else !label.holeB) {
                location = 2
            }
            if (sideIndex == 0) {
                label.lineA = location
            } else {
                label.lineB = location
            }
        }
    }
}
