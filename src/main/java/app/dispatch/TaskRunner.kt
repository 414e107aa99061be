/*
 * Performs one of many unrelated jobs, picked by kind, with target cast to the type that kind
 * requires; a wrong pairing fails with a ClassCastException when run, not when constructed.
 * Constructors either take kind alone, leaving target null until it is assigned, or fix both, and
 * two overloads hard-wire kinds 4 and 6. Some kinds reuse this same instance: kind 17 reposts
 * itself each animation frame, kind 12 first removes its own pending posting, and the default kind
 * drains a task queue and hands itself back to the executor when a task throws.
 */
package app.dispatch

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar

import appbar.MenuHolder
import autoscroll.AutoScroller
import app.callbacks.GalleryOwnedDispatcher
import app.parcel.Checks
import app.ui.compat.DelegatingHolder
import composeview.ComposeOwner
import connection.ConnectionHolder
import connection.ConnectionListenerHolder
import dropdown.ComposeState
import drag.DragHelper
import fetch.ConfigFetchContinuation
import installations.TaskSource
import measurement.AnalyticsConfig
import measurement.AnalyticsHolder
import measurement.Collector
import measurement.EngagementOwner
import measurement.Flags
import measurement.Poster
import measurement.Reporter
import measurement.Runner
import measurement.Scheduler
import measurement.Uploader
import measurement.ViewportCallback
import measurement.ViewportCallbackHolder
import measurement.ViewportHint
import menus.PanelMenu
import pager.ScrollHolder
import progress.ProgressHolder
import realtime.TaskHolder
import logging.printer.LogcatPrinter
import app.media.dispatch.TaggedDelegate
import taskimpl.LockHolder
import taskimpl.PendingCallback
import taskimpl.ResultListenerHolder
import tasklog.TaskLog
import taskqueue.TaskQueue
import taskutil.TaskCombiner
import wakelock.WakeLockHolder
import app.wrapper.TaggedWrapper

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import java.io.IOException
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * [kind] selects what [target] holds and which work [run] performs on it.
 */
class TaskRunner : Runnable {
    @JvmField val kind: Int
    /**
     * Mutable and null by default so that a runner built from kind alone can have its target
     * assigned afterwards; it must be set before run, because every kind casts it.
     */
    @JvmField var target: Any? = null
    constructor(kind: Int) {
        this.kind = kind
    }
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    // The second argument only selects this overload.
    constructor(viewportCallback: ViewportCallback, b: Boolean) {
        kind = 4
        target = viewportCallback
    }
    // The second argument only selects this overload.
    constructor(viewportCallbackHolder: ViewportCallbackHolder, delegatingHolder: DelegatingHolder) {
        kind = 6
        target = viewportCallbackHolder
    }
    override fun run() {
        when (kind) {
            0 -> (target as TextInputLayout).f.j.let {
                it.performClick()
                it.jumpDrawablesToCurrentState()
            }
            1 -> (target as TaskHolder).let {
                // Nothing happens when canConnect is false; the runner returns without retrying or
                // rescheduling.
                if (it.canConnect()) {
                    val backoffMetadata = it.metadataClient.backoffMetadata()
                    val currentTimeMillis = System.currentTimeMillis()
                    // While the stored backoff end time lies in the future, for example now at
                    // 1000 ms and a backoff end at 5000 ms, only retryAfterBackoff is called; once
                    // the end time has passed, the fetch below runs.
                    if (Date(currentTimeMillis).before(backoffMetadata.backoffEndTime)) {
                        it.retryAfterBackoff()
                    } else {
                        // The fetch is chained after the id and token tasks are combined and runs
                        // on the holder's executor through ConfigFetchContinuation; the
                        // one-element array only feeds fetchTask into the vararg combiner, whose
                        // continuation also receives fetchTask.
                        val tasks = arrayOfNulls<Task<*>>(1)
                        val taskSource = it.idSource as TaskSource
                        val idTask = taskSource.idTask()
                        val tokenTask = taskSource.tokenTask()
                        val combined = TaskCombiner.whenAllComplete(idTask, tokenTask)
                        val continuation = ConfigFetchContinuation(it, idTask, tokenTask, 1)
                        val executor: ScheduledExecutorService = it.executor
                        val fetchTask = combined.continueWithTask(executor, continuation)
                        tasks[0] = fetchTask
                        TaskCombiner.whenAllComplete(*tasks).continueWith(executor, GalleryOwnedDispatcher(5, it, fetchTask))
                    }
                }
            }
            2 -> (target as ScrollHolder).let { scrollHolder ->
                scrollHolder.setScrollState(0)
                scrollHolder.populate()
            }
            3 -> (target as ProgressHolder).let {
                // pendingUpdate is cleared before applyUpdate runs, so the flag is already false
                // during the update.
                it.pendingUpdate = false
                it.applyUpdate()
            }
            4 -> (target as ViewportCallback).let {
                (it.owner as ViewportCallbackHolder).runPendingWork()
            }
            5 -> (target as ViewportHint).let {
                // Marks the app as backgrounded in two places, the persisted backgroundedFlag and
                // the in-memory backgrounded field, after checking it runs on the worker thread.
                // Engagement up to elapsedRealtime is recorded unless the configuration skips
                // engagement.
                val callbacks = it.callbacks
                (callbacks.analytics as AnalyticsHolder).checkOnWorkerThread()
                val analytics = callbacks.analytics as AnalyticsHolder
                analytics.logger().debug.log("Application going to the background")
                analytics.preferences().backgroundedFlag.set(true)
                analytics.checkOnWorkerThread()
                analytics.backgrounded = true
                val scion = analytics.scion as AnalyticsConfig
                if (!scion.configuration.skipsEngagement()) {
                    val elapsedRealtime = it.elapsedRealtime
                    val engagementTracker = analytics.engagementTracker
                    (engagementTracker.owner as EngagementOwner).verifyThread()
                    engagementTracker.recordEngagement(elapsedRealtime, false, false)
                }
                k4_2.e.get()
                // With LOG_BACKGROUND_TIMESTAMP enabled the timestamp only goes to the verbose
                // log; otherwise an event carrying the strings auto and _ab and an empty bundle is
                // logged at that timestamp.
                val logTimestamp = scion.configuration.isEnabled(null, Flags.LOG_BACKGROUND_TIMESTAMP)
                val timestampMillis = it.timestampMillis
                if (logTimestamp) {
                    analytics.logger().verbose.logValue(timestampMillis, "Application backgrounded at: timestamp_millis")
                } else {
                    analytics.eventLogger().logEvent(timestampMillis, Bundle(), "auto", "_ab")
                }
            }
            6 -> (target as ViewportCallbackHolder).let {
                // Builds the upload components in a fixed order: Uploader, Collector, Reporter,
                // Scheduler, then Poster. Each one is initialized before it is stored on the
                // holder. The data source is checked non-null and copied into settings after the
                // uploader is built and before the collector.
                it.worker().checkOnWorkerThread()
                it.delegate = TaggedDelegate(it)
                val uploader = Uploader(it)
                uploader.initialize()
                it.uploader = uploader
                val settings = it.settings()
                val dataSource = it.dataSource
                Checks.checkNotNull(dataSource)
                settings.dataSource = dataSource
                val collector = Collector(it)
                collector.initialize()
                it.collector = collector
                val reporter = Reporter(it)
                reporter.initialize()
                it.reporter = reporter
                val scheduler = Scheduler(it, 1)
                scheduler.initialize()
                it.scheduler = scheduler
                val poster = Poster(it)
                poster.initialize()
                it.poster = poster
                it.callback = ViewportCallback(it)
                // A mismatch between startedComponents and totalComponents is only logged;
                // initialization still goes on and initialized becomes true.
                if (it.startedComponents != it.totalComponents) {
                    it.logger().error.logValues("Not all upload components initialized", it.startedComponents, it.totalComponents)
                }
                it.initialized = true
                it.worker().checkOnWorkerThread()
                val currentUploader = it.uploader
                ViewportCallbackHolder.requireInitialized(currentUploader)
                currentUploader.prepare()
                // A start time is written only when the stored one reads 0, so a nonzero value
                // from an earlier run is kept.
                if (it.collector.startTime.read() == 0L) {
                    val startTime = it.collector.startTime
                    it.clock()
                    startTime.write(System.currentTimeMillis())
                }
                // Pending work runs last, after initialized is true and the uploader is prepared.
                it.runPendingWork()
            }
            7 -> (target as AnalyticsConfig).let {
                val appInfo = it.appInfo
                AnalyticsConfig.checkAppInfo(appInfo)
                appInfo.checkOnWorkerThread()
                // Only a triggerEligibility of exactly 1 starts a new thread running a Runner of
                // kind 3 on the triggers; any other value just logs that the app is not eligible.
                if (appInfo.triggerEligibility() == 1L) {
                    val triggers = it.triggers
                    AnalyticsConfig.checkTriggers(triggers)
                    val runner = Runner(3)
                    runner.target = triggers
                    Thread(runner).start()
                } else {
                    val logger = it.logger
                    AnalyticsConfig.checkLogger(logger)
                    logger.info.log("registerTrigger called but app not eligible")
                }
            }
            8 -> (target as WakeLockHolder).let {
                // Under the holder's lock, the runner returns early if nothing is held; otherwise
                // it logs the forced release and calls releaseAll. If the lock is still held
                // afterwards, count is set to 1 before one more release call.
                synchronized(it.lock) {
                    if (!it.isHeld()) return
                    Log.e("WakeLock", "" + it.tag + " ** IS FORCE-RELEASED ON TIMEOUT **")
                    it.releaseAll()
                    if (it.isHeld()) {
                        it.count = 1
                        it.release()
                    }
                }
            }
            9 -> (target as LockHolder).let {
                // The pending callback is dispatched while the holder's lock is held; a null
                // listener makes this a no-op.
                synchronized(it.lock) {
                    (it.listener as PendingCallback?)?.dispatch()
                }
            }
            10 -> (target as com.google.firebase.messaging.p).let {
                (it.h as ThreadLocal<Boolean>).set(java.lang.Boolean.TRUE)
            }
            11 -> (target as LogcatPrinter).let {
                it.posted = false
                val bottomSheetBehavior = it.behavior as BottomSheetBehavior<*>
                if (bottomSheetBehavior.M?.continueSettling() == true) {
                    it.settle(it.targetState)
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.M(it.targetState)
                }
            }
            12 -> (target as ComposeOwner).let {
                // Cancels any other pending posting of this same runner before acting. Nothing is
                // sent if there is no previous event or if its masked action is ACTION_UP (1) or
                // ACTION_HOVER_EXIT (10). Hover move (7) and hover enter (9) are replayed as 7,
                // and every other action is replayed as ACTION_MOVE (2), at lastEventTime.
                it.removeCallbacks(this)
                it.previousMotionEvent?.let { event ->
                    when (event.actionMasked) {
                        10, 1 -> return
                    }
                    it.sendSimulatedEvent(event, when (event.actionMasked) {
                        7, 9 -> 7
                        else -> 2
                    }, it.lastEventTime, false)
                }
            }
            13 -> (target as ResultListenerHolder).let {
                // The pending result is failed with an IOException of TIMEOUT; the warning is
                // logged only when trySetException returns true.
                if (it.trySetException(IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response")
                }
            }
            14 -> (target as ConnectionListenerHolder).handleTimeout()
            // Disconnects the wrapped holder's client with a message naming the client's class.
            15 -> ((target as TaggedWrapper).wrapped as ConnectionListenerHolder).client.let { client ->
                client.disconnect("${client.javaClass.name} disconnecting because it was signed out.")
            }
            // Reports a ConnectionResult with status code 4 and null for both remaining arguments.
            16 -> (target as ConnectionHolder).resultCallback.onResult(ConnectionResult(4, null, null))
            // Runs one frame of auto-scrolling. The scroll stops, with animating cleared, once the
            // ramp-down after stopTime has passed or shouldAnimate returns false. Otherwise the
            // runner scrolls the list and reposts itself for the next animation frame.
            17 -> (target as AutoScroller).let { autoScroller ->
                if (!autoScroller.animating) return@let
                val scroller = autoScroller.scroller
                if (autoScroller.needsReset) {
                    // On the first frame after a reset, the start and delta times are set to now
                    // and stopTime to -1, so the ramp-down check below cannot end the scroll.
                    autoScroller.needsReset = false
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                    scroller.deltaTime = scroller.startTime
                    scroller.stopTime = -1L
                    scroller.stopValue = 0.5f
                }
                if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                    autoScroller.animating = false
                    return@let
                }
                if (!autoScroller.shouldAnimate()) {
                    autoScroller.animating = false
                    return@let
                }
                val targetView = autoScroller.targetView
                if (autoScroller.needsCancel) {
                    // Sends one synthetic ACTION_CANCEL (3) event at (0, 0) to the target view and
                    // recycles it; clearing the flag limits this to once per request.
                    autoScroller.needsCancel = false
                    val now = SystemClock.uptimeMillis()
                    with(MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)) {
                        targetView.onTouchEvent(this)
                        recycle()
                    }
                }
                if (scroller.deltaTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val currentTime = AnimationUtils.currentAnimationTimeMillis()
                val value = scroller.valueAt(currentTime)
                val elapsed = currentTime - scroller.deltaTime
                // deltaTime is moved to now, so each frame measures only the time since the
                // previous frame.
                scroller.deltaTime = currentTime
                // The offset is elapsed ms times 4v - 4v², which is 0 at v = 0 and v = 1 and peaks
                // at 1 for v = 0.5, times deltaScale. For example, 16 ms at v = 0.5 with
                // deltaScale 2 gives 16 × 1 × 2 = 32, and toInt drops any fraction.
                val scrollOffset = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.deltaScale).toInt()
                autoScroller.listView.scrollListBy(scrollOffset)
                targetView.postOnAnimation(this)
            }
            18 -> (target as MenuHolder).let {
                val callback = it.callback
                // Change dispatch is paused while the menu is rebuilt and resumed in finally, even
                // if a callback throws. onPreparePanel is called only when onCreatePanelMenu
                // returns true, and if either returns false the menu is left empty.
                val menu = it.obtainMenu()
                val panelMenu = menu as? PanelMenu
                panelMenu?.stopDispatchingChanges()
                try {
                    menu.clear()
                    if (!(callback.onCreatePanelMenu(0, menu) && callback.onPreparePanel(0, null, menu))) {
                        menu.clear()
                    }
                } finally {
                    panelMenu?.startDispatchingChanges()
                }
            }
            19 -> (target as DragHelper).setDragState(0)
            20 -> (target as ComposeState).let { composeState ->
                composeState.hoverResolver = null
                composeState.drawableStateChanged()
            }
            21 -> (target as SearchAutoComplete).let {
                if (it.i) {
                    (it.context.getSystemService("input_method") as InputMethodManager).showSoftInput(it, 0)
                    it.i = false
                }
            }
            22 -> (target as Toolbar).v()
            else -> {
                // Worker loop that takes tasks from the queue under its monitor until awaitTask
                // returns null, which ends run. Timing and the starting and finished logs happen
                // only when FINE logging is enabled; otherwise startNanos stays -1 and is not
                // read.
                while (true) {
                    val taskQueue = target as TaskQueue
                    val task = synchronized(taskQueue) {
                        taskQueue.awaitTask()
                    } ?: return
                    // A task without a group throws NullPointerException here.
                    val group = task.group!!
                    val loggable = TaskQueue.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLog.log(task, group, "starting")
                    } else {
                        startNanos = -1L
                    }
                    // The inner catch resubmits this runner to the executor before rethrowing, so
                    // the queue keeps being drained by a new run while the exception leaves this
                    // one; the outer catch only logs how long the failed run took.
                    try {
                        try {
                            TaskQueue.runTask(taskQueue, task)
                        } catch (t: Throwable) {
                            // Hand this runnable back to the executor before the failure propagates.
                            (taskQueue.backend.executor as ThreadPoolExecutor).execute(this)
                            throw t
                        }
                    } catch (t: Throwable) {
                        if (loggable) {
                            TaskLog.log(task, group, "failed a run in ${TaskLog.formatDuration(System.nanoTime() - startNanos)}")
                        }
                        throw t
                    }
                    if (loggable) {
                        TaskLog.log(task, group, "finished run in ${TaskLog.formatDuration(System.nanoTime() - startNanos)}")
                    }
                }
            }
        }
    }
}
