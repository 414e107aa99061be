package app.account.wiring;

import R8.c_2;
import R8.d_2;
import R8.e_2;

import app.applink.prefs.ConnectivityService;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.locale.StringProvider;
import app.profile.base.NavigationDelegate;
import app.rating.PlayStoreReviewWrapper;
import app.rating.RatingAppUsageMonitor;
import app.rating.RatingGalleryMonitor;
import app.rating.RatingReminderHelper;
import app.schedulers.SchedulerHolder;
import app.snackbar.HomeSnackBarHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.gallery.viewer.FullHdPhotoAlertHelper;
import app.gallery.viewer.FullHdPhotoNotAvailableDialogHelper;
import app.photo.save.PhotoViewHdStatusHelper;
import clock.TimeProvider;
import gallery.GalleryRepository;
import c9.u_2;

import androidx.fragment.app.I_2;

import dalritor.applink.profile.account.AccountFragment;

/**
 * Builds one of three helpers chosen by kind. Every get() call creates a new instance.
 */
public final class DependencyProvider implements c_2 {
    public final int kind;
    public final d_2 parent;
    public final e_2 serviceA;
    public final e_2 serviceB;
    public final e_2 serviceC;
    public final e_2 serviceD;
    public final e_2 serviceE;

    /**
     * The five services are passed by position, so their order must match the constructor of the
     * type built for each kind.
     */
    public DependencyProvider(d_2 parent, e_2 serviceA, e_2 serviceB, e_2 serviceC, e_2 serviceD, e_2 serviceE, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.serviceA = serviceA;
        this.serviceB = serviceB;
        this.serviceC = serviceC;
        this.serviceD = serviceD;
        this.serviceE = serviceE;
    }

    @Override // R8.c_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                // parent.a must be an AccountFragment here, a BaseActivity for kind 1 and an I_2
                // otherwise. A mismatch throws ClassCastException.
                return new AccountSectionSwitcher((AccountFragment) this.parent.a, (StringProvider) this.serviceA.get(), (NavigationDelegate) this.serviceB.get(), (connectivity.ConnectivityState) this.serviceC.get(), (ConnectivityService) this.serviceD.get(), (HomeSnackBarHelper) this.serviceE.get());
            case 1:
                // The schedulers come from static SchedulerHolder fields, not from the injected
                // services.
                return new RatingReminderHelper((u_2) SchedulerHolder.ioScheduler.get(), (u_2) SchedulerHolder.computeScheduler.get(), (BaseActivity) this.parent.a, (RatingGalleryMonitor) this.serviceA.get(), (RatingAppUsageMonitor) this.serviceB.get(), (ConnectivityService) this.serviceC.get(), (PlayStoreReviewWrapper) this.serviceD.get(), (PreferenceService) this.serviceE.get());
            // Any kind other than 0 or 1 builds a PhotoViewHdStatusHelper.
            default:
                return new PhotoViewHdStatusHelper((I_2) this.parent.a, (TimeProvider) this.serviceA.get(), (GalleryRepository) this.serviceB.get(), (FullHdPhotoNotAvailableDialogHelper) this.serviceC.get(), (FullHdPhotoAlertHelper) this.serviceD.get(), (LoadingOverlayHelper) this.serviceE.get());
        }
    }
}
