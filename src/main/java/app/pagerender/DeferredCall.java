/*
 * Packs a target, a payload and a long into a Runnable so one call can run later, with mode
 * choosing which call is made. The two constructors store the same four fields and differ only in
 * argument order. Modes 0 to 3 each have their own branch, and any other mode value takes the
 * default branch.
 */
package app.pagerender;

import app.components.ComponentContainer;
import app.futures.PendingResult;
import app.http.ResponseBody;
import app.tasks.TaskHandle;

import androidx.camera.core.impl.DeferrableSurfaces;

import com.mapbox.common.HttpRequestError;
import com.mapbox.common.http_backend.RequestObserver;
import com.mapbox.common.module.MapboxHttpClient;

public final class DeferredCall implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final long bytes;

    public DeferredCall(Object target, long bytes, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.bytes = bytes;
        this.payload = payload;
    }

    public DeferredCall(Object target, Object payload, long bytes, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CalendarFooter calendarFooter = (CalendarFooter) ((ComponentContainer) target).footer;
                long contentLength = ((ResponseBody) payload).contentLength();
                // getClass() throws NullPointerException here if the footer is null, before any
                // progress is computed.
                calendarFooter.getClass();

                // Progress is computed as bytes over contentLength as a percent, e.g. 512 of 2048
                // gives 25. A zero length with bytes above 0 gives infinity, which the int cast
                // turns into Integer.MAX_VALUE. Zero over zero gives NaN, which the cast turns
                // into 0.
                int progress = (int) ((float) bytes / contentLength * 100.0f);
                // The clamp keeps progress in 0..100 when bytes exceeds the reported length or the
                // length is negative. The callback then gets the clamped percent, the raw byte
                // count and the length.
                if (progress > 100) {
                    progress = 100;
                } else if (progress < 0) {
                    progress = 0;
                }

                ((GalleryDelegate) calendarFooter.callback).invoke(Integer.valueOf(progress), Long.valueOf(bytes), Long.valueOf(contentLength));
                break;
            case 1:
                DeferrableSurfaces.c((TaskHandle) target, (PendingResult) payload, bytes);
                break;
            case 2:
                androidx.media3.exoplayer.video.m_2.j((androidx.media3.exoplayer.video.m_2) target, payload, bytes);
                break;
            case 3:
                MapboxHttpClient.e(
                        (RequestObserver) target,
                        bytes,
                        (HttpRequestError) payload);
                break;
            default:
                // Mode 3 and the default both call static helpers of the HTTP client with the
                // observer and the long. They differ in whether the payload is cast to
                // HttpRequestError or to Exception.
                MapboxHttpClient.c(
                        (RequestObserver) target,
                        bytes,
                        (Exception) payload);
                break;
        }
    }
}
