/*
 * A switch on kind inside get() picks one helper. The activity slot is cast to the host that
 * helper expects: a BaseActivity for kinds 2 to 5 and 7 to 11, a specific fragment for kinds 0, 1,
 * 12 and 13. The dependency slot is cast to the helper's single collaborator. For example, kind 8
 * with a BaseActivity and a StringProvider returns a FullHdIncompatibleCameraDialogHelper over
 * those two. Kind 6 reads neither slot. An unknown kind throws instead of returning null.
 */
package app.profile.modification2;

import app.base.BaseActivity;
import app.cameralist.CameraLevelBinder;
import app.cameralist.CameraListStatusZalmeVexHelper;
import app.cameralist.CameraStatusViewHelper;
import app.camera.banner.BannerViewHelper;
import app.camera.banner.TooltipHelper;
import app.gallery.viewer.FullHdIncompatibleCameraDialogHelper;
import app.gallery.viewer.FullHdPhotoAlertHelper;
import app.gallery.viewer.FullHdPhotoNotAvailableDialogHelper;
import app.gallery.viewer.FullHdPhotoPendingDialogHelper;
import app.gallery5.GalleryFragment2;
import app.gallery5.GalleryFragmentContentHelper;
import app.photoviewer4.GalleryImageTracker;
import app.photoviewer4.PhotoViewerViewHolderLocator;
import app.locale.StringProvider;
import app.snackbar.HomeShowSnackBarOnRestartHelper;
import app.snackbar.HomeSnackBarHelper;
import app.scan.ScanPreviewController;
import app.zalmevex.ZalmeVexRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment;

import app.schedulers.SchedulerHolder;

/**
 * Builds one helper of an activity's screens from the activity and one provider; the kind says
 * which helper. Each get() builds a new one.
 */
public final class LoaderFactory implements dagger.internal.Factory<Object> {
    /**
     * Cast on each get() to the host the kind needs, so a mismatched binding surfaces as
     * ClassCastException only when get() runs.
     */
    public final dagger.internal.InstanceFactory activity;
    /**
     * A StringProvider for kinds 1, 2, 4, 5 and 8 to 11, a BannerViewHelper for kinds 0 and 12,
     * and a different collaborator for kinds 3, 7 and 13.
     */
    public final javax.inject.Provider<?> dependency;
    /**
     * Fixed at construction. Only values 0 to 13 have a case.
     */
    public final int kind;

    public LoaderFactory(dagger.internal.InstanceFactory activity, javax.inject.Provider<?> dependency, int kind) {
        this.activity = activity;
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Cases are not in numeric order; each returns directly, so their order has no effect.
        switch (kind) {
            case 1:
                // The full HD screen's purchase dialog (FragmentFactory2 case 3 holds the fragment here).
                return new app.profile2.BuyFullHdDialogHelper((dalritor.applink.fullhd.BuyFullHdFragment) activity.get(), (StringProvider) dependency.get());
            case 2:
                return new CameraStatusViewHelper((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 3:
                // The only case with a third argument, taken from the static SchedulerHolder
                // rather than this factory's slots.
                return new CameraListStatusZalmeVexHelper((BaseActivity) activity.get(), (ZalmeVexRepository) dependency.get(),
                        (CoroutineDispatcher) SchedulerHolder.ioScheduler.get());
            case 4:
                return new CameraLevelBinder((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 7:
                return new HomeShowSnackBarOnRestartHelper((BaseActivity) activity.get(), (HomeSnackBarHelper) dependency.get());
            case 8:
                return new FullHdIncompatibleCameraDialogHelper((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 9:
                return new FullHdPhotoAlertHelper((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 10:
                return new FullHdPhotoNotAvailableDialogHelper((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 11:
                return new FullHdPhotoPendingDialogHelper((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 12:
                // Kinds 12 and 13 both expect the gallery fragment, but take different
                // collaborators.
                return new GalleryFragmentContentHelper((GalleryFragment2) activity.get(), (BannerViewHelper) dependency.get());
            case 13:
                return new GalleryImageTracker((GalleryFragment2) activity.get(), (PhotoViewerViewHolderLocator) dependency.get());
            case 0:
                // Kind 0 uses the same BannerViewHelper collaborator as kind 12, hosted by the
                // preferences fragment instead.
                return new ProfileContentHelper((ProfilePreferencesFragment) activity.get(), (BannerViewHelper) dependency.get());
            case 5:
                return new TooltipHelper((BaseActivity) activity.get(), (StringProvider) dependency.get());
            case 6:
                // The scan screen's camera preview, a stand-in: the camera and the image analysis over the scan's
                // code readers (the dependency) are the device's, so it takes neither.
                return new ScanPreviewController();
            default:
                // The error carries the kind, so a misnumbered binding fails at its first get().
                throw new AssertionError(kind);
        }
    }
}
