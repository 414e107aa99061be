/*
 * Feature-flag change listener whose type decides which owner object reacts to a flag change; the
 * changed key passed in is never read. Type 0 logs, then starts a gallery load on the IO
 * dispatcher in the gallery fragment's lifecycle scope if that fragment exists. Type 1 feeds the
 * current setting values back in as pending settings, type 2 rechecks the message center flag, and
 * type 3 reloads the camera model list. Any other type starts a photo viewer reload in the owned
 * gallery fragment's view lifecycle scope. The target is cast on every change, so it must be the
 * class its type expects.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.applink.prefs.LaunchDarklyServiceImpl;
import app.camera.settings.CameraSettingsFormViewModel;
import app.cameralist2.CameraListOwnedController;
import app.home.LogoAndSecondaryBehavior;
import app.photoviewer.PhotoViewerController;
import app.photoviewer.ReloadLambda;

import com.launchdarkly.sdk.android.FeatureFlagChangeListener;

import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment;

import flags.FeatureFlag;

public final class FlagUpdateListener implements FeatureFlagChangeListener {
    /**
     * A target of the wrong class is only caught when a flag changes, as a ClassCastException, not
     * at construction.
     */
    public final Object target;
    public final int type;

    public FlagUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFeatureFlagChange(String flagKey) {
        Object target = this.target;
        // Each branch reacts the same way whichever flag key changed.
        switch (this.type) {
            case 0:
                {
                    GalleryOwnedFragmentController self = (GalleryOwnedFragmentController) target;
                    self.logger.debug("GalleryOwnedFragmentController observeLaunchDarklyFlagsUpdate LIVE_VIDEO_STREAM");
                    GalleryOwnedFragment fragment = self.getGalleryFragment();
                    // When getGalleryFragment returns null, the change is only logged and no load
                    // starts.
                    if (fragment != null) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                        // Because the coroutine runs in the fragment's lifecycle scope, the load
                        // is tied to that scope rather than to this listener.
                        BuildersKt.launch$default(
                                scope,
                                Dispatchers.getIO(),
                                null,
                                (loadScope, continuation) -> new GalleryLoadTask(self).run(continuation),
                                2,
                                null);
                    }
                    return;
                }
            case 1:
                {
                    CameraSettingsFormViewModel self = (CameraSettingsFormViewModel) target;
                    self.logger.debug("CameraSettingsFormViewModel observeLaunchDarklyFlagsUpdate IS_PENDING_SETTINGS_ENABLED");
                    // currentSettingValues is passed back through setPendingSettings, so the
                    // pending settings are set again from the current values on every flag change.
                    self.setPendingSettings(self.currentSettingValues);
                    return;
                }
            case 2:
                {
                    LogoAndSecondaryBehavior self = (LogoAndSecondaryBehavior) target;
                    self.checkMessageCenterFlag();
                    return;
                }
            case 3:
                {
                    CameraListOwnedController self = (CameraListOwnedController) target;
                    LaunchDarklyServiceImpl launchDarklyService = self.launchDarklyService;
                    FeatureFlag flag = FeatureFlag.IS_PENDING_SETTINGS_ENABLED;
                    // Replaces otaJourneyCameraModels with the service's current list on each
                    // change.
                    self.otaJourneyCameraModels = launchDarklyService.getCameraModelList();
                    return;
                }
            // Reached by any type other than 0 to 3, so the target must then be a
            // PhotoViewerController.
            default:
                {
                    PhotoViewerController self = (PhotoViewerController) target;
                    // The reload is launched on the IO dispatcher in the owned gallery fragment's
                    // view lifecycle scope, and a new ReloadLambda is built for each change.
                    LifecycleCoroutineScope scope = self.ownedGalleryFragment.viewLifecycleScope();
                    BuildersKt.launch$default(
                            scope, Dispatchers.getIO(), null, (reloadScope, continuation) -> new ReloadLambda(self).invoke(continuation), 2, null);
                }
        }
    }
}
