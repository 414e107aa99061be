/*
 * Runnable that performs one of several deferred jobs, chosen by the mode given at construction.
 * Modes 2 to 8 each call a single static method on another class and return. Mode 0 clears
 * RunState.forced, with the same effect as RunState.RESET_FORCED_TASK. Any mode outside 0 to 8
 * walks ComposeOwner.attachedViews while holding a lock on that collection and posts a
 * ComposeNodeCompanion to the attached views. The platform SDK level decides which views get one
 * and with which argument.
 */
package app.tracking;

import android.os.Build;

import androidx.camera.core.ImageCapture;
import androidx.collection.b0_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.mapbox.bindgen.Cleaner;
import com.newrelic.agent.android.TaskQueue;
import com.newrelic.agent.android.instrumentation.InstrumentationDelegate;
import com.newrelic.agent.android.payload.PayloadController;

import platform.ComposeNodeCompanion;
import platform.ComposeOwner;
import platform.DebugSettings;

public final class DeferredTask implements Runnable {
    public final int mode;

    public DeferredTask(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        ComposeOwner composeNodeCompanion;
        b0_2 views;

        switch (mode) {
            default: {
                views = ComposeOwner.attachedViews;
                // The whole walk runs while holding the monitor of attachedViews. The array and
                // count read below therefore stay consistent with any other code that synchronizes
                // on the same object.
                synchronized (views) {
                    Object[] content;
                    int index;
                    int size;
                    if (Build.VERSION.SDK_INT < 30) {
                        // Older platforms: re-read the layout-bounds flag for every attached view
                        content = views.a;
                        size = views.b;
                        for (index = 0; index < size; ++index) {
                            composeNodeCompanion = (ComposeOwner)content[index];
                            boolean showLayoutBounds = composeNodeCompanion.getShowLayoutBounds();
                            Class viewClass = ComposeOwner.viewClass;
                            composeNodeCompanion.setShowLayoutBounds(DebugSettings.isLayoutBoundsEnabled());
                            // On older platforms a companion with argument 2 is posted only when
                            // re-reading the debug setting changed a view's flag. For example, a
                            // view that was false and is still false after setShowLayoutBounds
                            // gets nothing.
                            if (showLayoutBounds == composeNodeCompanion.getShowLayoutBounds()) continue;
                            composeNodeCompanion.post(new ComposeNodeCompanion(composeNodeCompanion, 2));
                        }
                    } else {
                        // On API 30 and later no flag is compared: every attached view gets a
                        // companion with argument 3 posted.
                        content = views.a;
                        size = views.b;
                        for (index = 0; index < size; ++index) {
                            composeNodeCompanion = (ComposeOwner)content[index];
                            composeNodeCompanion.post(new ComposeNodeCompanion(composeNodeCompanion, 3));
                        }
                    }
                    return;
                }
            }
            case 8: {
                PayloadController.b();
                return;
            }
            case 7: {
                PayloadController.a();
                return;
            }
            case 6: {
                InstrumentationDelegate.a();
                return;
            }
            case 5: {
                TaskQueue.a();
                return;
            }
            case 4: {
                Cleaner.a();
                return;
            }
            case 3: {
                ImageCapture.t();
                return;
            }
            case 2: {
                ImageCapture.j();
                return;
            }
            case 1: {
                int a = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            // After this reset, RunState.isActive depends on the enabled flag alone.
            case 0: {
                RunState.forced = false;
            }
        }
    }
}
