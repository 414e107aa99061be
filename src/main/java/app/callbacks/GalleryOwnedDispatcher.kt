package app.callbacks

import app.rating.ControllerActionReference
import R.j0_2
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import androidx.media3.common.L_2
import androidx.media3.common.P_2
import androidx.media3.common.S_2
import androidx.media3.common.W_2
import androidx.media3.common.f0_2
import androidx.media3.common.g0_2
import androidx.media3.common.k0
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import gallery.GalleryFilterRequest
import gallerylist.AdapterRefresh
import app.rating.ControllerActionReference
import app.rating.PlayStoreReviewWrapper
import app.sdk.RemoteConfigSdk
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import s0.R0_2
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment

// One class serving many callback interfaces; `kind` selects the behaviour and
// `target`/`payload` hold the captured values.
class GalleryOwnedDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : G3.j_2, V6.e_2, U5.h_2, U5.b_2, U5.d_2, R0_2, L1.j_2, u7.a_2, U5.e_2, c5.a_2, Config.OptionMatcher, androidx.media3.common.util.q, androidx.media3.common.util.r_2, androidx.media3.exoplayer.trackselection.g_2, b5.e_2 {

    /**
     * Fixes kind 9 so an executor and a function can be captured; attachCompleter reads them back
     * as target and payload.
     */
    constructor(executor: Executor, function: Function0<*>) : this(9, executor, function)

    /**
     * Each kind hands the captured target and payload, plus the listener, to one static y_2
     * helper. Any kind not listed falls through to x with an f0_2 cast, so an unexpected kind
     * fails with a ClassCastException rather than being ignored.
     */
    override fun invoke(listener: Any?) {
        val analyticsListener = listener as androidx.media3.exoplayer.analytics.d_2
        when (kind) {
            16 -> {
                androidx.media3.exoplayer.analytics.y_2.k0(
                        target as androidx.media3.exoplayer.analytics.b_2,
                        payload as P_2,
                        analyticsListener
                )
            }
            17 -> {
                androidx.media3.exoplayer.analytics.y_2.e(target as androidx.media3.exoplayer.analytics.b_2, payload as S_2, analyticsListener)
            }
            19 -> {
                androidx.media3.exoplayer.analytics.y_2.g0(
                        target as androidx.media3.exoplayer.analytics.b_2,
                        payload as androidx.media3.common.f_2,
                        analyticsListener
                )
            }
            20 -> {
                androidx.media3.exoplayer.analytics.y_2.f(target as androidx.media3.exoplayer.analytics.b_2, payload as L_2, analyticsListener)
            }
            21 -> {
                androidx.media3.exoplayer.analytics.y_2.N(
                        target as androidx.media3.exoplayer.analytics.b_2,
                        payload as g0_2,
                        analyticsListener
                )
            }
            22 -> {
                androidx.media3.exoplayer.analytics.y_2.m(
                        target as androidx.media3.exoplayer.analytics.b_2,
                        payload as List<*>,
                        analyticsListener
                )
            }
            23 -> {
                androidx.media3.exoplayer.analytics.y_2.i0(
                        target as androidx.media3.exoplayer.analytics.b_2,
                        payload as androidx.media3.common.s_2,
                        analyticsListener
                )
            }
            24 -> {
                androidx.media3.exoplayer.analytics.y_2.t(target as androidx.media3.exoplayer.analytics.b_2, payload as k0, analyticsListener)
            }
            25 -> {
                androidx.media3.exoplayer.analytics.y_2.k(target as androidx.media3.exoplayer.analytics.b_2, payload as L2.c_2, analyticsListener)
            }
            else -> {
                androidx.media3.exoplayer.analytics.y_2.x(target as androidx.media3.exoplayer.analytics.b_2, payload as f0_2, analyticsListener)
            }
        }
    }

    /**
     * Here target is cast to y_2, unlike the one-argument invoke, which casts it to b_2.
     */
    override fun invoke(listener: Any?, flags: androidx.media3.common.y_2) {
        val analyticsListener = listener as androidx.media3.exoplayer.analytics.d_2
        androidx.media3.exoplayer.analytics.y_2.A(
                target as androidx.media3.exoplayer.analytics.y_2,
                payload as W_2,
                analyticsListener,
                flags
        )
    }

    /**
     * Shows the spinner and resets the view model before reloading with REFRESH. The completion
     * coroutine is launched last, after the reload and the toolbar refresh have started.
     */
    override fun a() {
        val controller = target as GalleryOwnedFragmentController
        controller.getGalleryFragment().binding.galleryPulltorefresh.setRefreshing(true)
        val galleryFragment = controller.getGalleryFragment()
        galleryFragment.galleryViewModel.reset()
        val fragment = payload as GalleryOwnedFragment
        val galleryAdapter = fragment.galleryAdapter
        c9.D_2.p(galleryAdapter.scopeProvider.scope(), null, null, AdapterRefresh(galleryAdapter, null), 3)
        GalleryOwnedFragmentController.loadGallery(controller, GalleryFilterRequest.REFRESH)
        val galleryToolbarController = fragment.galleryToolbarController
        galleryToolbarController.refresh()
        c9.D_2.p(androidx.lifecycle.d0_2.h(galleryFragment), j9.d_2.d, null, RefreshCompletion(controller, fragment, null), 2)
    }

    /**
     * Fills a budget of config.b events: first from the context's own priority, then from each
     * other priority in turn, asking only for what is left. With a budget of 10 and 7 found first,
     * at most 3 more are requested, and the loop stops once nothing remains.
     */
    override fun apply(database: Any?): Any? {
        val db = database as SQLiteDatabase
        val eventStore = target as b5.g_2
        val config = eventStore.g
        val limit = config.b
        val transportContext = payload as U4.i_2
        val events = eventStore.l(db, transportContext, limit)
        for (priority in R4.d_2.values()) {
            if (priority != transportContext.c) {
                // Recomputed on each pass because events grows as other priorities are added.
                val remaining = config.b - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(eventStore.l(db, transportContext.b(priority), remaining))
            }
        }
        // Metadata is grouped per event id in a set, so duplicate name/value rows collapse into
        // one.
        val metadataByEventId = HashMap<Long, MutableSet<b5.f_2>>()
        // Ids 4, 9 and 12 give "event_id IN (4,9,12)"; a comma goes only between ids.
        val selection = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            selection.append((events[index] as b5.b_2).a)
            if (index < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        val cursor = db.query("event_metadata", arrayOf(
                "event_id",
                "name",
                "value"
        ), selection.toString(), null, null, null, null)
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var metadata = metadataByEventId[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataByEventId[eventId] = metadata
                }
                metadata.add(b5.f_2(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closed in finally so a failing row read still releases the cursor.
            cursor.close()
        }
        // Events with no metadata rows stay as they are. Others are replaced in place with a
        // rebuilt event that keeps the same id and b, so the list order is unchanged.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as b5.b_2
            if (!metadataByEventId.containsKey(event.a)) {
                continue
            }
            val builder = event.c.c()
            val eventId = event.a
            for (metadata in metadataByEventId[eventId]!!) {
                builder.a(metadata.a, metadata.b)
            }
            val populatedEvent = builder.c()
            iterator.set(b5.b_2(eventId, event.b, populatedEvent))
        }
        return events
    }

    /**
     * The cancel flag is shared by the listener added to the completer and the runnable. The
     * listener is attached before the runnable is queued.
     */
    override fun attachCompleter(completer: L1.i_2): Any? {
        val cancelled = AtomicBoolean(false)
        completer.a(T3.u_2(cancelled, 1), T3.p.INSTANCE)
        val runnable = E7.l_2(cancelled, completer, payload as Function0<*>)
        (target as Executor).execute(runnable)
        return Unit
    }

    /**
     * Recomputes only while state.q is false. Once it is true, later calls return it without
     * calling j again.
     */
    override fun b(): Boolean {
        val state = target as j0_2
        if (!state.q) {
            state.j()
            val offset = state.o
            val range = payload as R.d_2
            range.a = R.d_2.a(offset, range.a)
            state.q = !state.i(state.n, range.a + range.b)
        }
        return state.q
    }

    /**
     * Kind 27 expects an IntArray payload; every other kind expects a String.
     */
    override fun create(rendererIndex: Int, group: androidx.media3.common.d0_2, support: IntArray): List<*> {
        return when (kind) {
            27 -> {
                androidx.media3.exoplayer.trackselection.f_2.c(
                        target as androidx.media3.exoplayer.trackselection.f_2.c_2,
                        payload as IntArray,
                        rendererIndex,
                        group,
                        support
                )
            }
            else -> {
                androidx.media3.exoplayer.trackselection.f_2.f(
                        target as androidx.media3.exoplayer.trackselection.f_2.c_2,
                        payload as String,
                        rendererIndex,
                        group,
                        support
                )
            }
        }
    }

    override fun d(result: Any?): Task<*> {
        val cacheClient = target as E7.e_2
        val configContainer = payload as E7.g_2
        // Stored under the cacheClient monitor. The incoming result is ignored, and the container
        // is what gets stored and returned.
        synchronized(cacheClient) {
            cacheClient.c = G5.D_2.e(configContainer)
        }
        return G5.D_2.e(configContainer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(task: Task<*>): Any? {
        when (kind) {
            3 -> {
                val customHeaders = payload as HashMap<String, String>
                return (target as E7.k_2).b(task, 0L, customHeaders)
            }
            4 -> {
                val fetchHandler = target as E7.k_2
                val fetchTime = payload as Date
                // Status -1 plus the fetch time on success, 2 when throttled, 1 for any other
                // failure. A failed task with no exception records nothing, and the fetch time is
                // written only on success.
                if (task.isSuccessful) {
                    val metadataClient = fetchHandler.g
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit()
                                .putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", fetchTime.time)
                                .apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadataClient = fetchHandler.g
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit()
                                        .putInt("last_fetch_status", 2)
                                        .apply()
                            }
                        } else {
                            val metadataClient = fetchHandler.g
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit()
                                        .putInt("last_fetch_status", 1)
                                        .apply()
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged, so later steps see the same result or
                // failure.
                return task
            }
            else -> {
                val realtimeClient = target as E7.q
                val connectionTask = payload as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // Wraps the task failure in an IOException so it goes through the same
                    // log-and-retry path as connection errors.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // b_4 stays true only while a connection attempt is in progress; finally
                    // always clears it.
                    synchronized(realtimeClient) {
                        realtimeClient.b_4 = true
                    }
                    connection = connectionTask.result as HttpURLConnection
                    responseCode = connection.responseCode
                    if (responseCode == 200) {
                        synchronized(realtimeClient) {
                            realtimeClient.c = 8
                        }
                        realtimeClient.o.d(0, E7.o_2.f)
                        realtimeClient.j(connection).e()
                    }
                } catch (exception: IOException) {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception)
                } finally {
                    E7.q.b(connection)
                    synchronized(realtimeClient) {
                        realtimeClient.b_4 = false
                    }
                    // A null code means the attempt failed before any status was read, and it is
                    // treated as retryable. A non-null code implies connection was assigned, so
                    // the 403 branch can read its error stream.
                    val code = responseCode
                    val retryable = code == null || E7.q.d(code)
                    if (retryable) {
                        realtimeClient.k(Date(System.currentTimeMillis()))
                    }
                    // A non-retryable code other than 200 is reported as a server error, using the
                    // body text for 403 and the generic message otherwise. A retryable code or a
                    // 200 reaches h.
                    if (!retryable && code != 200) {
                        val message = String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                code
                        )
                        val errorMessage = if (code == 403) E7.q.f(connection!!.errorStream) else message
                        realtimeClient.g(FirebaseRemoteConfigServerException(code!!, errorMessage, 0))
                    } else {
                        realtimeClient.h()
                    }
                }
                // Always resolves with null; results are reported through realtimeClient, not
                // through this task.
                return G5.D_2.e(null)
            }
        }
    }

    /**
     * Kind 13 compiles no statement for an empty id list. Other kinds take each map value as the
     * event id and each key as the string passed to y.
     */
    override fun execute(): Any? {
        when (kind) {
            13 -> {
                val eventStore = (target as a5.g_2).c as b5.g_2
                val eventIds = payload as Iterable<*>
                if (eventIds.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + b5.g_2.X(eventIds)
                    eventStore.e().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = target as a5.g_2
                for (entry in (payload as HashMap<*, *>).entries) {
                    val eventId = (entry.value as Int).toLong()
                    val reason = X4.c_2.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.i as b5.g_2).y(eventId, reason, key)
                }
                return null
            }
        }
    }

    override fun f(provider: u7.b_2) {
        (target as u7.a_2).f(provider)
        (payload as u7.a_2).f(provider)
    }

    /**
     * Kind 1 picks a value by the payload's d: 20 is the target SDK, 21 the min SDK, 22 the first
     * matching form factor checked in the order shown, and anything else the installer name. An
     * empty string is used when nothing is available.
     */
    override fun j(container: O4.z0_2): Any? {
        when (kind) {
            1 -> {
                val context = container.a(Context::class.java) as Context
                val value: String
                when ((payload as A6.D_2).d) {
                    20 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    21 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    22 -> {
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            value = "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded"
                        } else {
                            value = ""
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                        value = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return C7.a_2(target as String, value)
            }
            else -> {
                val sectionName = target as String
                val component = payload as V6.b_2
                try {
                    // endSection runs in finally, so a throwing factory does not leave the trace
                    // section open.
                    Trace.beginSection(sectionName)
                    return component.f.j(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        val remoteConfigSdk = payload as RemoteConfigSdk
        if (task.isSuccessful) {
            val remoteConfig = target as D7.d_2
            val fetchedTask = remoteConfig.c.b()
            val defaultsTask = remoteConfig.d.b()
            // Continues on remoteConfig.b once both tasks finish. The success log is written right
            // after scheduling, not after activation ends. A failure with no exception logs
            // nothing.
            val allTasks = G5.D_2.g(fetchedTask, defaultsTask)
            val completionListener = D7.c_2(remoteConfig, fetchedTask, defaultsTask, 0)
            allTasks.continueWithTask(remoteConfig.b, completionListener)
            remoteConfigSdk.logger.info("FirebaseRemoteConfigSdk fetched and activated")
        } else {
            val exception = task.exception
            if (exception != null) {
                remoteConfigSdk.logger.error("FirebaseRemoteConfigSdk fetch failed", exception)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val playStoreReviewWrapper = target as PlayStoreReviewWrapper
        playStoreReviewWrapper.logger.error("PlayStoreReviewManagerWrapper - Error launching in-app review", exception)
        val onFailure = payload as ControllerActionReference
        // Logs first, then runs the fallback action.
        onFailure.invoke()
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(target as CaptureRequestOptions.Builder, payload as Config, option)
    }
}
