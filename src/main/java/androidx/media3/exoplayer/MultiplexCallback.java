/*
 * Adapts a single object to many callback interfaces. Each instance holds a target and a kind
 * number, and each interface method casts target to the type it expects and passes the call on,
 * mostly to a static helper. Methods that can behave in several ways (convertResult, invoke,
 * onComplete, onFailure, sendMapLoadingError) switch on kind to choose one, while the rest ignore
 * kind. The kind given at construction must therefore match both the interface the instance is
 * registered through and the runtime type of target, or the cast throws ClassCastException. Both
 * fields are final, so an instance's routing is fixed once it is built.
 */
package androidx.media3.exoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlayerListener;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerEvent;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.OutputBufferOwner;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DefaultDrmSession;
import androidx.media3.exoplayer.drm.DrmEventDispatcher;
import androidx.media3.exoplayer.mediacodec.DecoderScoreProvider;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractorFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.video.DefaultDisplayListener;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.cea.CeaDecoder;

import crashlytics.SessionReportingCoordinator;
import crashreport.ReportWithSessionId;
import guava.Function;
import logging.Logger;
import rpc.RegistrationRpc;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.BindRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.messaging.WakefulIntents;
import com.mapbox.common.OfflineSwitchObserver;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.common.module.MapboxHttpClient;
import com.mapbox.common.movement.GoogleActivityRecognition;
import com.mapbox.maps.CameraChangedCoalesced;
import com.mapbox.maps.CameraChangedCoalescedCallback;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoaded;
import com.mapbox.maps.MapLoadedCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;
import com.mapbox.maps.StyleImageMissing;
import com.mapbox.maps.StyleImageMissingCallback;
import com.mapbox.maps.StyleImageRemoveUnused;
import com.mapbox.maps.StyleImageRemoveUnusedCallback;
import com.mapbox.maps.plugin.MapPluginRegistry;
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameFinishedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnSourceRemovedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageMissingListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleImageUnusedListener;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class MultiplexCallback
    implements
        ListenerEvent,
        Consumer,
        DecoderScoreProvider,
        ProgressiveMediaExtractorFactory,
        DefaultDisplayListener,
        Function,
        OutputBufferOwner,
        Continuation,
        OnSuccessListener,
        OnCompleteListener,
        OnFailureListener,
        OfflineSwitchObserver,
        CameraChangedCoalescedCallback,
        MapLoadingErrorDelegate,
        MapIdleCallback,
        StyleImageMissingCallback,
        MapLoadedCallback,
        StyleImageRemoveUnusedCallback,
        RenderFrameFinishedCallback,
        SourceRemovedCallback
{
    // Selects which of the wrapped callbacks this instance forwards to.
    public final int kind;
    /**
     * The object each callback acts on or reports to. Its runtime type must match the cast in
     * whichever method the chosen kind reaches.
     */
    public final Object target;

    /**
     * The run overloads are chosen at compile time by the event type, not by kind. This one hands
     * the coalesced camera event to the plugin registry held in target.
     */
    @Override
    public final void run(CameraChangedCoalesced p0) {
        MapController.dispatchCameraChanged(((MapPluginRegistry) target), p0);
    }

    /**
     * This and the following run overloads each pass one native map event to the matching listener
     * held in target.
     */
    @Override
    public final void run(MapIdle p0) {
        NativeObserver.notifyMapIdle(((OnMapIdleListener) target), p0);
    }

    @Override
    public final void run(MapLoaded p0) {
        NativeObserver.notifyMapLoaded(((OnMapLoadedListener) target), p0);
    }

    @Override
    public final void run(RenderFrameFinished p0) {
        NativeObserver.notifyRenderFrameFinished(((OnRenderFrameFinishedListener) target), p0);
    }

    @Override
    public final void run(SourceRemoved p0) {
        NativeObserver.notifySourceRemoved(((OnSourceRemovedListener) target), p0);
    }

    @Override
    public final void run(StyleImageMissing p0) {
        NativeObserver.notifyStyleImageMissing(((OnStyleImageMissingListener) target), p0);
    }

    @Override
    public final void run(StyleImageRemoveUnused p0) {
        NativeObserver.notifyStyleImageUnused(((OnStyleImageUnusedListener) target), p0);
    }

    /**
     * Stores the target and kind as given. Nothing here checks that x fits the type of from, so a
     * mismatch only shows up when a callback runs.
     */
    public MultiplexCallback(Object from, int x) {
        super();
        this.kind = x;
        this.target = from;
    }

    /**
     * Here target is the exception and the argument is the dispatcher it is reported to, the
     * reverse of callbacks where target is the receiver.
     */
    @Override
    public final void accept(Object p0) {
        DefaultDrmSession.notifySessionManagerError(((Exception) target), (DrmEventDispatcher) p0);
    }

    /**
     * The Track argument is passed to the extractor held in target, and whatever modifyTrack
     * returns becomes the result.
     */
    @Override
    public final Object apply(Object p0) {
        return ((FragmentedMp4Extractor) target).modifyTrack((Track) p0);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId p0) {
        // Builds the extractor from the factory held in target for the given player id.
        return ProgressiveMediaSource.Factory.createExtractor(((ExtractorsFactory) target), p0);
    }

    /**
     * Kinds 10 and 11 are handled explicitly. Every other kind falls into the default branch,
     * which treats target as a RegistrationRpc.
     */
    @Override
    public final Object convertResult(Task result) throws IOException {
        switch (kind) {
            case 10:
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
                // Dereferences target, so a null target fails here with NullPointerException
                // before the task is looked at.
                coordinator.getClass();
                boolean successful = result.isSuccessful();
                // When the enqueue failed, only a warning with the task's exception is logged, and
                // the report file stays on disk.
                if (!successful) {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", result.getException());
                } else {
                    ReportWithSessionId report = (ReportWithSessionId) result.getResult();
                    Logger logger = Logger.defaultLogger;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId);
                    File file = report.reportFile;
                    // The report file is deleted only after a successful enqueue. A failed delete
                    // is logged as a warning and does not change the returned result.
                    boolean delete = file.delete();
                    if (delete) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                }
                // Returns the success flag boxed as a Boolean, so the continuation yields whether
                // the enqueue worked rather than the report itself.
                return successful;
            case 11:
                ((CountDownLatch) target).countDown();
                return null;
            default:
                RegistrationRpc rpc = (RegistrationRpc) target;
                rpc.getClass();
                // If the task failed with an IOException, getResult(IOException.class) rethrows it
                // directly instead of returning a bundle.
                Bundle b = (Bundle) result.getResult(IOException.class);
                // Keys are checked in a fixed order: registration_id first, then unregistered,
                // then error. For example, a bundle holding both registration_id and error returns
                // the id and throws nothing.
                if (b != null) {
                    String string = b.getString("registration_id");
                    if (string == null) {
                        String unregistered = b.getString("unregistered");
                        if (unregistered == null) {
                            String error = b.getString("error");
                            // The error value RST is reported as INSTANCE_ID_RESET. Any other
                            // non-null error string becomes the exception message unchanged.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            // A bundle with none of the three keys is logged with a new Throwable
                            // to capture a stack trace, then reported as SERVICE_NOT_AVAILABLE.
                            Log.w("FirebaseMessaging", "Unexpected response: " + b, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        return unregistered;
                    }
                    return string;
                }
                // A null bundle produces the same SERVICE_NOT_AVAILABLE failure as an unrecognised
                // response.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    /**
     * The format in target stays fixed while the score is computed for whichever codec info is
     * passed in.
     */
    @Override
    public final int getScore(Object p0) {
        return MediaCodecUtil.scoreFormatSupport(((Format) target), (MediaCodecInfo) p0);
    }

    /**
     * Kinds 0, 1 and 2 report a video size, cues and metadata. Every other kind is treated as a
     * device info change, so target must then be a DeviceInfo.
     */
    @Override
    public final void invoke(Object p0) {
        switch (kind) {
            case 0:
                ExoPlayerImpl.ComponentListener.notifyVideoSizeChanged(((VideoSize) target), (PlayerListener) p0);
                break;
            case 1:
                // For cues, target must be a List.
                ExoPlayerImpl.ComponentListener.notifyCues(((java.util.List) target), (PlayerListener) p0);
                break;
            case 2:
                ExoPlayerImpl.ComponentListener.notifyMetadata(((Metadata) target), (PlayerListener) p0);
                break;
            default:
                ExoPlayerImpl.ComponentListener.notifyDeviceInfoChanged(((DeviceInfo) target), (PlayerListener) p0);
                break;
        }
    }

    /**
     * Runs on task completion whether the task succeeded or not; the task itself is not inspected.
     */
    @Override
    public final void onComplete(Task p0) {
        switch (kind) {
            case 14:
                WakefulIntents.complete((Intent) target);
                break;
            case 15:
                ((BindRequest) target).taskCompletionSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Passes the new default display to the release helper held in target.
        VideoFrameReleaseHelper.updateDefaultDisplay(((VideoFrameReleaseHelper) target), display);
    }

    /**
     * Kind 18 reports a failed location request to the provider in target. Any other kind logs the
     * failure with target used as a String.
     */
    @Override
    public final void onFailure(Exception p0) {
        switch (kind) {
            case 18:
                GoogleDeviceLocationProvider.onLocationRequestFailure(((GoogleDeviceLocationProvider) target), p0);
                break;
            default:
                GoogleActivityRecognition.Companion.logFailure(((java.lang.String) target), p0);
                break;
        }
    }

    /**
     * Starts an immediate topic sync only when auto-init is enabled, a topic operation is pending,
     * and no sync is already scheduled or running. In every other case it does nothing.
     */
    @Override
    public final void onSuccess(Object p0) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) p0;
        boolean autoInitEnabled = messaging.autoInit.isEnabled();
        if (!autoInitEnabled) {
        } else {
            if (topicsSubscriber.store.getNextTopicOperation() == null) {
            } else {
                boolean syncScheduled = false;
                // Reads the scheduling flag while holding the subscriber's monitor, then releases
                // the monitor before deciding whether to sync.
                synchronized (topicsSubscriber) {
                    syncScheduled = topicsSubscriber.syncScheduledOrRunning;
                }
                if (!syncScheduled) {
                    // A delay of 0 seconds asks for the sync at once.
                    topicsSubscriber.syncWithDelaySeconds(0);
                }
            }
        }
    }

    /**
     * The buffer is cast to a CeaOutputBuffer, so any other buffer type throws ClassCastException.
     */
    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer p0) {
        ((CeaDecoder) target).releaseOutputBuffer(((CeaDecoder.CeaOutputBuffer) p0));
    }

    /**
     * Kind 22 forwards the error through the native observer held in target. Any other kind hands
     * it to the map held in target.
     */
    @Override
    public final void sendMapLoadingError(MapLoadingError p0) {
        switch (kind) {
            case 22:
                MapboxMap.forwardMapLoadingError(((NativeObserver) target), p0);
                break;
            default:
                MapboxMap.handleMapLoadingError(((MapboxMap) target), p0);
                break;
        }
    }

    @Override
    public final void statusChanged(boolean available) {
        // The availability flag is passed on unchanged.
        MapboxHttpClient.onOfflineStatusChanged(((MapboxHttpClient) target), available);
    }
}
