package app.dispatch

import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.fragment.app.N_2
import androidx.lifecycle.Q_2
import androidx.media3.exoplayer.drm.DefaultDrmSession
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.y0_2
import androidx.media3.ui.DefaultTimeBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.actionmode.ActionModeHost
import app.actions.DeferredAction
import app.callbacks.GalleryOwnedFragmentController
import app.contentcapture.ContentCaptureEvent
import app.contentcapture.ContentCaptureEventType
import app.contentcapture.ContentCaptureTracker
import app.dialog.AlertDialogHolder
import app.executor.TaskExecutor
import app.futures.PendingFuture
import app.pagerender.PageIndicatorScrollListener
import app.provider.GallerySharedController
import app.work.TaskRunner
import com.google.android.material.textfield.TextInputLayout
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.PinchZoomRecyclerView
import kotlin.math.roundToInt
import kotlinx.coroutines.Job

/**
 * The kind picks which cast and action run, so each kind must be constructed with a target of the
 * matching type. Any other type throws ClassCastException inside run().
 */
class SwitchRunnable(val target: Any?, val kind: Int) : Runnable
{
    override fun run()
    {
        when (kind)
        {
            0 -> { run { val e = target as MoonInfo; e.refresh(true) } }
            // Mirrors the popup's current showing state into both the checked state and popupOpen,
            // so the two cannot disagree after this runs.
            1 -> { run { val e = target as ButtonDefaults; val z = e.autoCompleteView.isPopupShowing; e.setChecked(z); e.popupOpen = z } }
            2 -> { run { val e = target as TextInputLayout; e.g.requestLayout() } }
            3 -> { run { val e = target as PageIndicatorScrollListener; if (e.pageNoView.getVisibility() == View.VISIBLE) e.pageNoView.setVisibility(View.GONE) } }
            4 -> { run { val e = target as PdfViewerActivity; val f = PdfViewerActivity.D; e.r() } }
            // Example: g = 2500 and w1 = 1000 give page 2 and offsetY 500, so the list scrolls to
            // page 2 shifted by -500. With no adapter the page is clamped to 0. With an adapter of
            // zero items coerceIn gets an empty range and throws.
            5 -> { run { val e = target as PinchZoomRecyclerView; val f = e.k1; val g = e.v1 - e.u1 / f; val d = (g / e.w1).toInt(); val rv = e.adapter; val coercedPage = d.coerceIn(0, (rv?.itemCount ?: 1) - 1); val offsetY = (g - coercedPage * e.w1).roundToInt(); (e.layoutManager as? LinearLayoutManager)?.f1(coercedPage, -offsetY); e.r1 = 0f; e.invalidate() } }
            // The flag is cleared before scrolling so one request scrolls once. No scroll is done
            // when the fragment currently has no view.
            6 -> { run { val controller = target as GalleryOwnedFragmentController; if (controller.scrollToTopPending) { controller.scrollToTopPending = false; val fragment = controller.fragment; if (fragment.view != null) fragment.binding.galleryRecyclerview.l0(0) } } }
            7 -> { run { val gsc = target as GallerySharedController; if (gsc.scrollToTopPending) { gsc.scrollToTopPending = false; val fragment = gsc.fragment; if (fragment.view != null) fragment.binding.gallerySharedRecyclerview.l0(0) } } }
            // Places the image's centre at 40% of the parent height. Example: parent 1000, image
            // 200, top 100 gives y = 400 - 100 - 100 = 200.
            8 -> { run { val e = target as ImageView; val parent = e.parent as View; val h = e.height.toFloat(); val ph = parent.height.toFloat(); val y = ph * 0.4f - (h / 2) - e.top; e.animate().setStartDelay(250).translationY(y).setDuration(1000) } }
            9 -> { run { val e = target as N_2; while (true) { Log.e("LEAK", "LEAKING $e"); SystemClock.sleep(100000) } } }
            10 -> { run { val e = target as AlertDialogHolder; e.cancel() } }
            11 -> { run { val e = target as DeferredAction; e.invoke() } }
            12 -> { run { val e = target as DeferredAction; e.invoke() } }
            13 -> { run {
                // Nothing, including the trace sections, runs while capture is disabled.
                val e = target as ContentCaptureTracker
                val enabled = e.isEnabled()
                val view = e.view
                if (enabled) {
                    // Each beginSection is closed in a finally so the sections stay balanced even
                    // if a step throws.
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.refreshLayout(true)
                        val previous = e.previousIds
                        val elements = previous.b
                        val metadata = previous.a
                        // metadata.size - 2 is the index of the last group visited, so fewer than
                        // two words means no group is walked.
                        val lastGroup = metadata.size - 2
                        // walk the occupied slots of the id set, one metadata word per group of 8 slots
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // This is 8 for every group before lastGroup and 7 for
                                    // lastGroup itself. Example: with lastGroup 2, group 0 gives
                                    // (-2).inv() ushr 31 = 0, and group 2 gives (0).inv() ushr 31
                                    // = 1.
                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slots) {
                                        // Only a low byte below 128 marks a slot whose element is
                                        // read. The word is shifted right one byte per slot.
                                        if ((word and 0xffL) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // Every previously known id that is absent from the
                                            // current nodes gets one VIEW_DISAPPEAR event and a
                                            // signal offer.
                                            if (!e.currentNodes().a(id)) {
                                                e.pendingEvents.add(ContentCaptureEvent(id, e.timestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null))
                                                e.eventSignal.offer(Unit)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // A group with fewer than 8 slots is lastGroup, so the walk
                                    // ends there.
                                    if (slots != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Disappear events are queued before appear events are sent.
                            e.sendAppearEvents(view.semanticsOwner.rootNode(), e.nodeSnapshot)
                        } finally {
                            Trace.endSection()
                        }
                        e.applyChanges(e.currentNodes())
                        e.flushEvents()
                        // This is reached only if every step above returned normally. If any step
                        // throws, checkPending keeps its value.
                        e.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            } }
            14 -> { run {
                // A null target makes this a no-op.
                val e = target as Job?
                e?.cancel(null)
            } }
            // The executor must be a TaskExecutor or the cast throws.
            15 -> { run { val e = target as TaskRunner; val action = SwitchAction(e, 21); (e.executor as TaskExecutor).submit(action) } }
            16 -> { run { val e = target as CameraStateRegistry.OnOpenAvailableListener; e.onOpenAvailable() } }
            17 -> { run { val e = target as PendingFuture; DeferrableSurfaces.d(e) } }
            18 -> { run {
                val q = target as Q_2
                // ON_STOP needs f, which this branch sets when e is zero, so a stop is dispatched
                // only once a pause has been marked.
                if (q.e == 0) {
                    q.f = true
                    (q.i.f(androidx.lifecycle.p.ON_PAUSE))
                }
                if (q.d == 0 && q.f) {
                    (q.i.f(androidx.lifecycle.p.ON_STOP))
                    q.g = true
                }
            } }
            19 -> { run { val e = target as y0_2; y0_2.a_2.a(e) } }
            20 -> { run { val e = target as androidx.media3.exoplayer.analytics.y_2; androidx.media3.exoplayer.analytics.y_2.R(e) } }
            21 -> { run { val e = target as DefaultDrmSessionManager.d_2; DefaultDrmSessionManager.d_2.c(e) } }
            22 -> { run { val e = target as DefaultDrmSession; DefaultDrmSessionManager.f_2.a(e) } }
            23 -> { run {
                val e = target as androidx.media3.exoplayer.hls.r_2
                e.onPrepared()
            } }
            24 -> { run { val e = target as androidx.media3.exoplayer.mediacodec.f_2; androidx.media3.exoplayer.mediacodec.f_2.a(e)
            } }
            25 -> { run { val e = target as androidx.media3.exoplayer.video.spherical.k_2; androidx.media3.exoplayer.video.spherical.k_2.a(e) } }
            26 -> { run { val e = target as DefaultTimeBar; DefaultTimeBar.b(e) } }
            27 -> { run { val e = target as androidx.media3.ui.i_2; androidx.media3.ui.i_2.c(e) } }
            else -> { run { val e = target as ActionModeHost; e.actionMode?.finish() } }
        }
    }
}
