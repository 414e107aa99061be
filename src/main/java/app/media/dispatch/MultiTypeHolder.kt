package app.media.dispatch

import analytics.AnalyticsBridge
import analytics.AnalyticsSink
import android.app.Activity
import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.Magnifier
import androidx.collection.MutableScatterSet
import androidx.collection.z_2
import animation.AssembleSortedContinuation
import animation.FloatSpring
import app.analytics.registrar.AnalyticsEventForwarder
import app.cache.local.LocalCacheEntity
import app.compose.screen.FlingConstants
import app.compose.screen.FlingDecay
import app.compose.screen.FlingMath
import app.compose.screen.FlingOrigin
import app.core.ComposeTrackingStore
import app.events.UiEvent
import app.json.MoshiConverter
import app.messaging.client.MessengerClient
import app.pagerender.PdfRendererListener
import app.pagerender.UiRunnable
import app.settings.ui.FlipState
import app.settings.ui.FontResource
import app.settings.ui.LineType
import app.settings.ui.LogEventSupplier
import app.settings.ui.TextUnitFactory
import app.settings.ui.TextWrapper
import app.storage.InterceptorChain
import app.subscriptions.OnTaskCompleteListener
import app.subscriptions.ProcessedPointerEvent
import app.subscriptions.ResultCallback
import app.subscriptions.ResultListener
import app.subscriptions.SubscriptionCallback
import app.subscriptions.TaskResultProvider
import app.subscriptions.TaskSource
import app.ui.compat.DelegatingHolder
import colors.ColorSpaceRegistry
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.i0_2
import com.airbnb.lottie.network.FileExtension as CurrentConditions
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.Task
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.launchdarkly.sdk.android.u_2
import com.launchdarkly.sdk.json.SerializationException
import com.rajat.pdfviewer.PdfViewerActivity
import consumers.ValueConsumer
import continuations.RequestContinuation
import decay.AnimationSpecs
import decay.ArcSegment
import decay.FloatAnimationSpec
import decay.FloatDecaySpec
import density.ChunkSettings
import density.IntBounds
import androidx.compose.ui.unit.LayoutDirection
import density.PackedOffset
import density.TextUnitDefaults
import density.TextUnitTypes
import diagnostics.LogSink
import dialogs.DialogHost
import dialogs.InsetsListener
import gmsclient.ComposeOwnerNode
import grid.CoordinateFormat
import grid.Segment
import inflation.InflaterHolder
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import com.google.android.gms.location.LocationCallback as LocationAvailabilityListener
import location.LocationUpdateRequest
import lottienet.NetworkCacheHost
import observers.ValueObserver
import options.ComposeOptions
import pdfcallbacks.RenderProgressListener
import pdfcallbacks.RenderStateListener
import placement.AlignmentMath
import platform.FeatureFlags
import pointer.PointerChange
import pointer.PointerData
import pointer.PreviousPointerData
import popup.PositionProvider
import positioning.CoordinateMapper
import signals.SignalHandler
import snapping.SnapAnimations
import snapping.SnapBehavior
import snapping.SnapCallback
import snapping.SnapContinuation
import snapping.SnapResult
import gallery.species.ComparatorByKind
import dalritor.applink.zalsatix.data.ZalsatixModel
import strings.TextJoin
import tracking.ConsentCodes
import tracking.ConsentStatus
import tracking.FontSizeUnitsHost
import tracking.ResponseCallback
import tracking.ServiceClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holds a single value whose type depends on [kind]. Each constructor sets the kind,
 * and the implemented callbacks cast [value] to the type they expect.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class MultiTypeHolder : PdfRendererListener, FloatDecaySpec, RenderProgressListener, RenderStateListener, ResultListener,
    ResultCallback, OnTaskCompleteListener, PositionProvider, SnapBehavior, SignalHandler, ResponseCallback,
    TaskResultProvider, LogEventSupplier, ValueConsumer, ValueObserver, SubscriptionCallback, WindowInsetsListener {
    /**
     * Each callback casts value to the type its kind stores. Calling a callback meant for another
     * kind throws ClassCastException.
     */
    @JvmField
    val kind: Int

    // Untyped storage; its type depends on `kind`.
    @JvmField
    var value: Any? = null

    /**
     * The tag only selects this overload, and value stays null. That null is the empty state that
     * add expects.
     */
    constructor(kind: Int, tag: Char) {
        this.kind = kind
    }

    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(moshiConverter: MoshiConverter) {
        this.kind = 22
        this.value = moshiConverter
    }

    constructor(animationState: ChunkSettings) {
        this.kind = 2
        val friction = FlingOrigin.friction
        val decay = FlingDecay(0)
        decay.friction = friction
        val density = animationState.density()
        val decelerationRate = FlingConstants.decelerationRate
        // Scales the device density by fixed factors. For example, density 2.0 gives 2 * 386.0878
        // * 160 * 0.84 ≈ 103780.4.
        decay.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f
        this.value = decay
    }

    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        this.kind = 5
        // One row of segments is built per interval between consecutive times, so modes and points
        // need at least times.size - 1 and times.size entries. A single time gives an empty array,
        // and an empty times array makes the size negative and throws.
        val count = times.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastMode = 1
        var mode = 1
        var index = 0
        while (index < count) {
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                // Alternates between the two arc directions
                3 -> {
                    // Mode 3 alternates from the last arc direction. Because lastMode starts at 1,
                    // the first mode 3 yields 2 and the next yields 1. Modes 0, 4 and 5 leave
                    // lastMode untouched.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val next = index + 1
            val end = points[next]
            val startTime = times[index]
            val endTime = times[next]
            // Each segment takes one (x, y) pair from the point arrays. For example, 4 values give
            // 2 segments.
            val segmentCount = start.size % 2 + start.size / 2
            val row = arrayOfNulls<ArcSegment>(segmentCount)
            for (segment in 0 until segmentCount) {
                val x = segment * 2
                val y = x + 1
                row[segment] = ArcSegment(mode, startTime, endTime, start[x], start[y], end[x], end[y])
            }
            segments[index] = row
            index = next
        }
        this.value = segments
    }

    constructor(length: Int) {
        this.kind = 19
        // A single-element array whose only entry is length.
        this.value = IntArray(1) { -1 }.apply { this[0] = length }
    }

    constructor(other: MultiTypeHolder) {
        this.kind = 19
        // Copies the other holder's IntArray entry by entry, so later changes to either array do
        // not affect the other. The other holder's value must be an IntArray.
        this.value = IntArray((other.value as IntArray).size) { -1 }
        val values = this.value as IntArray
        for (index in values.indices) {
            values[index] = (other.value as IntArray)[index]
        }
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // The marker byte only selects this overload. Unknown kinds get a latch that opens on the
        // first countDown.
        when (kind) {
            9 -> this.value = ComposeTrackingStore(arrayOfNulls<AssembleSortedContinuation>(16))
            18 -> this.value = System.lineSeparator()
            19 -> {
                // All three entries start at -1, so isCleared is true for a new holder of this
                // kind.
                val values = IntArray(3) { -1 }
                this.value = values
                values[0] = -1
                values[1] = -1
                values[2] = -1
            }
            27 -> this.value = z_2(null)
            else -> this.value = CountDownLatch(1)
        }
    }

    constructor(inflater: InflaterHolder) {
        this.kind = 24
        this.value = inflater
    }

    constructor(encoded: String) {
        this.kind = 11
        // The Base64 payload is unmarshalled into a fresh Parcel. Resetting the position to 0 lets
        // readColor and readTextUnit read from the start, in the order written.
        val parcel = Parcel.obtain()
        this.value = parcel
        val data = Base64.decode(encoded, 0)
        parcel.unmarshall(data, 0, data.size)
        parcel.setDataPosition(0)
    }

    override fun onDownloadComplete(absolutePath: String) {
        val activity: Activity = value as PdfViewerActivity
        // The work is posted through runOnUiThread so it runs on the main thread whatever thread
        // calls this.
        activity.runOnUiThread(UiRunnable(1, activity, absolutePath))
    }

    override fun onRenderComplete() {
        val activity = value as PdfViewerActivity
        PdfViewerActivity.q(activity, true)
        activity.v(false)
    }

    override fun onPageRendered(page: Int) {
        PdfViewerActivity.q(value as PdfViewerActivity, true)
    }

    override fun onError(error: Throwable) {
        val activity: Activity = value as PdfViewerActivity
        activity.runOnUiThread(UiRunnable(0, activity, error))
    }

    override fun onResponse(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String?, MutableList<String>?>?) {
        (value as ServiceClient).handleResponse(true, status, error, body)
    }

    override fun absVelocityThreshold(): Float = 0.toFloat()

    override fun durationNanos(initialVelocity: Float): Long {
        // The exponential gives milliseconds, which are truncated to a whole number before
        // conversion, so the result is always a multiple of 1,000,000 ns.
        return (Math.exp((value as FlingDecay).deceleration(initialVelocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val decay = value as FlingDecay
        val deceleration = decay.deceleration(initialVelocity)
        val rate = FlingConstants.decelerationRate.toDouble()
        val coefficient = (decay.friction * decay.physicalCoefficient).toDouble()
        // Fling distance is exp(rate / (rate - 1) * deceleration) scaled by friction times
        // physicalCoefficient. The result is always non-negative, and the sign is applied below.
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        // Math.signum gives the direction. A zero velocity yields 0, so the result is just
        // initialValue.
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun velocityAtNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        // Integer division truncates to whole milliseconds, so 1,999,999 ns counts as 1 ms.
        val playTimeMillis = playTimeNanos / 1000000L
        val sample = (value as FlingDecay).flingInfo(initialVelocity)
        val duration = sample.duration
        val frame = FlingMath.interpolate(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        return Math.signum(sample.initialVelocity) * frame.velocityCoefficient * sample.distance / duration * 1000.0f
    }

    override fun valueAtNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val sample = (value as FlingDecay).flingInfo(initialVelocity)
        val duration = sample.duration
        // A zero duration counts as a finished fling (fraction 1). Otherwise the fraction is, for
        // example, 150 ms / 300 ms = 0.5.
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        return Math.signum(sample.initialVelocity) * sample.distance * FlingMath.interpolate(fraction).distanceCoefficient + initialValue
    }

    override fun calculatePosition(bounds: IntBounds, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        // Packed offsets carry x in the high 32 bits and y in the low 32 bits. For example, x=10
        // and y=20 pack to (10 shl 32) or 20.
        val offset = ((this.value as Function0<*>).invoke() as PackedOffset).packedValue
        val x = bounds.left + (offset shr 32).toInt()
        val alignedX = AlignmentMath.align(direction == LayoutDirection.Ltr, x, (contentSize shr 32).toInt(), (windowSize shr 32).toInt())
        // Only x follows the layout direction. y is always aligned as in left-to-right.
        val alignedY = AlignmentMath.align(
            true,
            bounds.top + (offset and 0xFFFFFFFFL).toInt(),
            (contentSize and 0xFFFFFFFFL).toInt(),
            (windowSize and 0xFFFFFFFFL).toInt()
        )
        // The result uses the same packing: alignedX goes in the high half, and alignedY is masked
        // so a negative value cannot overwrite the high half.
        return (alignedY.toLong() and 0xFFFFFFFFL) or (alignedX.toLong() shl 32)
    }

    override fun snap(
        scope: FloatSpring,
        distance: Float,
        velocity: Float,
        onProgress: SnapCallback,
        continuation: SnapContinuation,
    ): Any? {
        val spec = AnimationSpecs.create(0.0f, velocity, 28)
        val magnitude = Math.abs(distance)
        val result = SnapAnimations.animate(scope, Math.signum(velocity) * magnitude, distance, spec, this.value as FloatAnimationSpec, onProgress, continuation)
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Only a finished
        // result is cast to SnapResult.
        return if (result !== COROUTINE_SUSPENDED) result as SnapResult else result
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val dialog = value as DialogHost
        val current = dialog.insetsCallback
        // The previous insets callback is removed before the new one is added, so each insets
        // dispatch leaves exactly one callback registered.
        if (current != null) {
            dialog.behavior.callbacks.remove(current)
        }
        val callback = InsetsListener(dialog.container, insets)
        dialog.insetsCallback = callback
        callback.attach(dialog.window)
        dialog.behavior.addCallback(dialog.insetsCallback)
        return insets
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        val holder = value as InflaterHolder
        var view: View? = null
        // The first class prefix that yields a view wins.
        for (prefix in InflaterHolder.classPrefixes) {
            try {
                view = holder.createView(name, prefix as String, attrs)
                if (view == null) continue
            } catch (exception: ClassNotFoundException) {
                continue
            }
            break
        }
        return view ?: InflaterHolder.createFallback(holder, name, attrs)
    }

    override fun onEvent(params: Bundle?) {
        ((value as AnalyticsSink) as AnalyticsBridge).logEvent("clx", "_ae", params)
    }

    override fun accept(client: Any?, source: Any?) {
        val taskSource = source as TaskSource
        (client as ComposeOwnerNode).requestUpdates(value as LocationUpdateRequest, taskSource)
    }

    override fun onCanceled() {
        // Kind 6 holds a CountDownLatch. Every other kind is expected to hold a TaskSource whose
        // task is cancelled.
        when (kind) {
            6 -> (value as CountDownLatch).countDown()
            else -> (value as TaskSource).task.cancel()
        }
    }

    override fun onValue(item: Any?) {
        val segment = item as Segment
        val start = segment.start
        val end = segment.end
        (value as FlipState).update(start, end)
    }

    override fun then(task: Task<*>): Any? {
        return try {
            (value as Callable<*>).call()
        } catch (e: Throwable) {
            throw e
        }
    }

    override fun notifyListener(listener: Any?) {
        (listener as LocationAvailabilityListener).onLocationAvailability(value as LocationAvailability)
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * value moves from null to a single UiEvent, then to a MutableScatterSet when a second,
     * unequal event arrives. An event equal to the stored single one is ignored.
     */
    fun add(value: UiEvent) {
        val old = this.value
        if (old == null) {
            this.value = value
        } else if (old is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            (old as MutableScatterSet<UiEvent>).d(value)
        } else if (old != value) {
            val existing = old as UiEvent
            val empty = androidx.collection.i0_2.a
            val set = MutableScatterSet<UiEvent>(2)
            set.k(existing)
            set.k(value)
            this.value = set
        }
    }

    fun readModel(toZalsatixModel: LocalCacheEntity?): ZalsatixModel {
        val json = toZalsatixModel?.json
        // A null entity or null JSON still yields a model, with null info and items.
        val model = if (json != null) (value as MoshiConverter).fromJson(json, ZalsatixModel::class.java) as ZalsatixModel? else null
        return ZalsatixModel(model?.zalsatixFilter, model?.zalsatixDetections)
    }

    fun cancelAll(cause: CancellationException?) {
        val tracking = value as ComposeTrackingStore
        val count = tracking.size
        // The continuations are copied out before any is cancelled, because cancelling is expected
        // to empty the store, as the check below shows.
        val callbackArray = arrayOfNulls<RequestContinuation>(count)
        var index = 0
        while (index < count) {
            callbackArray[index] = (tracking.content[index] as AssembleSortedContinuation).continuation
            index++
        }
        var cancelIndex = 0
        while (cancelIndex < count) {
            callbackArray[cancelIndex]!!.cancel(cause)
            cancelIndex++
        }
        // Anything still tracked after every cancel is reported through LogSink rather than
        // thrown.
        if (tracking.size != 0) {
            LogSink.report("uncancelled requests present")
        }
    }

    fun resumeAll() {
        val tracking = value as ComposeTrackingStore
        // On an empty store the range is 0..-1, so nothing is resumed but the store is still
        // cleared.
        val range = IntRange(0, tracking.size - 1)
        val first = range.first
        val last = range.last
        if (first <= last) {
            var index = first
            while (true) {
                (tracking.content[index] as AssembleSortedContinuation).continuation
                    .resumeWith(Result.success(Unit))
                if (index == last) break
                ++index
            }
        }
        // Clearing after the loop means each tracked continuation is resumed exactly once per
        // call.
        tracking.clear()
    }

    /**
     * Serializes the stored entries to a JSON array of `[key, version]` pairs.
     */
    fun toJson(): String {
        val writer = StringWriter()
        try {
            val jsonWriter = JsonWriter(writer)
            jsonWriter.beginArray()
            @Suppress("UNCHECKED_CAST")
            for (entry in value as List<u_2>) {
                jsonWriter.beginArray()
                jsonWriter.value(entry.a)
                jsonWriter.value(entry.b)
                jsonWriter.endArray()
            }
            jsonWriter.endArray()
            jsonWriter.flush()
        } catch (exception: IOException) {
            // Write failures surface as IllegalArgumentException wrapping the IOException.
            throw IllegalArgumentException(exception)
        }
        return writer.toString()
    }

    /**
     * Returns a new [MultiTypeHolder] in which any entry for [key] is replaced by one with [version].
     */
    fun withEntry(version: Long, key: String): MultiTypeHolder {
        @Suppress("UNCHECKED_CAST")
        val removeIf = (value as List<u_2>).filterTo(ArrayList()) { it.a != key }
        removeIf.add(u_2(key, version))
        return MultiTypeHolder(removeIf, 28)
    }

    @Throws(IOException::class)
    fun writeTempFile(content: String, flags: InputStream, asset: CurrentConditions): File {
        val fileName = cacheFileName(content, asset, true)
        val file = File(cacheFolder(), fileName)
        try {
            val outputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val bytesRead = flags.read(buffer)
                    if (bytesRead == -1) break
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } finally {
            flags.close()
        }
        return file
    }

    fun isDebugLoggable(): Boolean {
        val classes = value as FontSizeUnitsHost
        // Debug logging is reported only when the identifier is empty and the logger allows level
        // 3, which is android.util.Log.DEBUG.
        if (TextUtils.isEmpty(classes.identifier)) {
            val logger = classes.logger
            FontSizeUnitsHost.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    fun readColor(): ULong {
        val colorSpaceCount = ColorSpaceRegistry.count
        val rawValue = (value as Parcel).readLong()
        // The low 6 bits are examined. Values of 16 and above are incremented by one in place, for
        // example low bits 16 become 17, and values below 16 pass through unchanged.
        val major = 0x3fL and rawValue
        return (if (major >= 16L) rawValue and 0x3fL.inv() or (major + 1L) else rawValue).toULong()
    }

    fun readTextUnit(): Long {
        val stream = (value as Parcel)
        val rawId = stream.readByte().toInt()
        // Byte 1 maps to 1 shl 32, byte 2 maps to 2 shl 32, and any other byte maps to 0.
        val rawMajor = if (rawId == 1) 4294967296L else if (rawId == 2) 8589934592L else 0L
        // The float is read only for a non-zero type, so an unspecified unit consumes a single
        // byte of the parcel.
        return if (TextUnitTypes.isSame(rawMajor, 0L)) TextUnitDefaults.UNSPECIFIED else TextUnitFactory.create(rawMajor, stream.readFloat())
    }

    fun packedSize(): Long {
        val coordinator = value as Magnifier
        // Packs width into the high 32 bits and height into the low 32 bits. For example, 100 x 50
        // becomes (100 shl 32) or 50.
        return (coordinator.width.toLong() shl 32) or (coordinator.height.toLong() and 0xFFFFFFFFL)
    }

    fun isCleared(): Boolean {
        // Returns true only when every entry is -1, which includes an empty array.
        for (index in 0 until (value as IntArray).size) {
            if (!((value as IntArray)[index] == -1)) return false
        }
        return true
    }

    fun cacheFolder(): File {
        val result = File((value as NetworkCacheHost).context.cacheDir, "lottie_network_cache")
        // A plain file at the cache path is deleted so the directory can be created there.
        if (result.isFile) result.delete()
        if (!result.exists()) result.mkdirs()
        return result
    }

    override fun build(): InterceptorChain {
        val h = ComposeOptions()
        h.lineType = if (FeatureFlags.isEnabled()) LineType.TYPE_THICK else LineType.TYPE_THIN
        val wrapper = DelegatingHolder()
        wrapper.resource = value as FontResource
        h.wrapper = TextWrapper(wrapper)
        return InterceptorChain(h, 0)
    }

    fun produce(list: MessengerClient, placeable: CoordinateMapper): ProcessedPointerEvent {
        val testResults = z_2(list.pointers.size)
        val pointers = list.pointers
        val size = pointers.size
        for (index in 0 until size) {
            val placement = pointers[index] as PointerData
            val signature = placement.id
            val previous = value as z_2
            val config = previous.b(signature) as PreviousPointerData?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored record is treated as previously up at its current time and
            // position.
            if (config == null) {
                previousUptime = placement.uptime
                previousPosition = placement.position
                previousDown = false
            } else {
                // The stored screen position is mapped to local coordinates with the mapper passed
                // for this event.
                previousPosition = placeable.screenToLocal(config.screenPosition)
                previousUptime = config.uptime
                previousDown = config.down
            }
            testResults.f(
                placement.id,
                PointerChange(
                    placement.id, placement.uptime, placement.position, placement.down, placement.pressure,
                    previousUptime, previousPosition, previousDown, placement.type, placement.historical,
                    placement.deltaOffset, placement.scaleFactor, placement.rawPosition, placement.rawOffset
                )
            )
            // Only pointers that are still down are remembered for the next event.
            if (placement.down) {
                previous.f(placement.id, PreviousPointerData(placement.uptime, placement.screenPosition, placement.down))
            } else {
                // Forgetting a lifted pointer means a later pointer reusing the same id starts
                // with no previous data.
                previous.g(placement.id)
            }
        }

        return ProcessedPointerEvent(testResults, list)
    }

    fun registerListener(activityLifecycleCallbacks: AnalyticsEventForwarder) {
        val stateReference = value as h0_2

        // The duplicate check and the add happen under the list's lock, so the same forwarder is
        // never stored twice. The return inside the lock exits the whole method.
        val listener = synchronized(stateReference.e) {
            for (index in 0 until stateReference.e.size) {
                if (activityLifecycleCallbacks == (stateReference.e[index] as Pair<*, *>).first) {
                    Log.w(stateReference.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = g0_2(activityLifecycleCallbacks)
            stateReference.e.add(Pair(activityLifecycleCallbacks, created))
            created
        }
        // Registration is tried directly first. Each listed failure falls through to the queued
        // retry below, and any other exception propagates.
        if (stateReference.h != null) {
            try {
                stateReference.h.registerOnMeasurementEventListener(listener)
                return
            } catch (exception: RemoteException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: BadParcelableException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: IllegalArgumentException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: IllegalStateException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: NetworkOnMainThreadException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: NullPointerException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: SecurityException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (exception: UnsupportedOperationException) {
                Log.w(stateReference.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Also the only path when no direct service handle is present.
        stateReference.e(
            i0_2(
                stateReference,
                listener,
                3
            )
        )
    }

    /**
     * Mirrors add: dropping to zero elements clears value to null, and dropping to one element
     * stores that element directly instead of the set.
     */
    fun remove(value: UiEvent) {
        val old = this.value
        if (old == value) {
            this.value = null
        } else if (old is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = old as MutableScatterSet<UiEvent>
            set.l(value)
            val size = set.d
            if (size != 0) {
                if (size == 1) {
                    // Collapse a single remaining element back into a plain value.
                    val elements = set.b
                    val metadata = set.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // Metadata is scanned in 8-slot groups, one long per group, and the
                            // element index is group * 8 + slot. Groups for which this test holds
                            // are skipped without looking at their slots.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before the last one and to 7 for
                                // the last group. For example, with lastIndex 2, groups 0 and 1
                                // scan 8 slots and group 2 scans 7.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // A metadata byte below 128 is treated as an occupied slot, so
                                    // the first one found is taken as the single survivor.
                                    if ((0xffL and slot) < 128L) {
                                        this.value = elements[(group shl 3) + slotIndex]
                                        return
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // Reached only if the set reports one element but no occupied slot was found.
                    throw NoSuchElementException("The ScatterSet is empty")
                }
            } else {
                this.value = null
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            19 -> buildString {
                // Three-entry arrays print index 1, then 0, then 2. Single-entry arrays print only
                // index 0.
                if ((value as IntArray).size > 1) {
                    append(CoordinateFormat.symbolFor((value as IntArray)[1]))
                }
                append(CoordinateFormat.symbolFor((value as IntArray)[0]))
                if ((value as IntArray).size > 1) {
                    append(CoordinateFormat.symbolFor((value as IntArray)[2]))
                }
            }
            else -> super.toString()
        }
    }

    fun trim(plusOneMinusY: Int, keysListToNotify: ArrayList<Any>): MultiTypeHolder {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<u_2>
        var result = this
        // A negative limit, or a list no longer than the limit, returns this holder unchanged.
        if (list.size > plusOneMinusY && plusOneMinusY >= 0) {
            val keyExSort = list.toTypedArray()
            Arrays.sort(keyExSort, ComparatorByKind(14))
            val remainingKeys = ArrayList(Arrays.asList(*keyExSort))
            // After sorting, entries are removed from the front until the limit remains. For
            // example, 5 entries with limit 3 drop the first 2, and their keys are added to
            // keysListToNotify.
            repeat(remainingKeys.size - plusOneMinusY) {
                keysListToNotify.add(remainingKeys[0].a)
                remainingKeys.removeAt(0)
            }
            result = MultiTypeHolder(remainingKeys, 28)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromCode(kind: String?): MultiTypeHolder {
            // Only a single-character code is looked up. Null, empty or longer codes all map to
            // UNINITIALIZED.
            val status: ConsentStatus = if (kind == null || kind.isEmpty() || kind.length > 1) ConsentStatus.UNINITIALIZED else ConsentCodes.fromChar(kind[0])
            return MultiTypeHolder(status, 14)
        }

        @JvmStatic
        fun cacheFileName(fileName: String, asset: CurrentConditions, temp: Boolean): String {
            val key = if (temp) ".temp".plus(asset.extension) else asset.extension
            // Every run of non-word characters is stripped, so "a/b c" becomes "abc".
            var sanitizedKey = fileName.replace(Regex("\\W+"), "")
            // The name budget is 242 characters minus the suffix. For example, a 5-character
            // extension with the temp marker makes a 10-character suffix, leaving 232.
            val maximumFileNameLength = 242 - key.length

            if (sanitizedKey.length > maximumFileNameLength) {
                val md5: MessageDigest
                try {
                    md5 = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the key is cut to the budget instead of hashed.
                    sanitizedKey = sanitizedKey.substring(0, maximumFileNameLength)
                    return TextJoin.join("lottie_cache_", sanitizedKey, key)
                }
                val digest = md5.digest(sanitizedKey.toByteArray())
                val sb = StringBuilder()
                for (b in digest.indices) {
                    // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                    // 32-character key.
                    sb.append(String.format("%02x", digest[b]))
                }
                sanitizedKey = sb.toString()
            }
            return TextJoin.join("lottie_cache_", sanitizedKey, key)
        }

        @JvmStatic
        @Throws(SerializationException::class)
        fun fromJson(jsonString: String): MultiTypeHolder {
            val keyTimes = ArrayList<u_2>()
            val reader = JsonReader(StringReader(jsonString))
            return try {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginArray()
                    var key: String? = null
                    // Inner arrays missing a key or a version add no entry.
                    if (reader.hasNext()) {
                        key = reader.nextString()
                    }
                    if (key != null && reader.hasNext()) {
                        val version = reader.nextLong()
                        keyTimes.add(u_2(key, version))
                    }
                    while (reader.hasNext()) {
                    }
                    reader.endArray()
                }
                reader.endArray()
                MultiTypeHolder(keyTimes, 28)
            } catch (exception: Exception) {
                throw SerializationException(exception)
            }
        }
    }
}
