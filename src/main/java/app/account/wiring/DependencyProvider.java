/*
 * Dagger factory that builds one of three objects, chosen by kind, from a parent instance factory
 * and five providers. Each get() call constructs a new object from what the parent and the
 * providers return at that moment. The same five provider slots feed different constructor
 * parameters depending on kind, so wiring code must supply them in the order the chosen branch
 * casts them. Kind 0 builds an AccountSectionSwitcher, kind 1 builds a RatingReminderHelper, and
 * any other value builds a PhotoViewHdStatusHelper.
 */
package app.account.wiring;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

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
import kotlinx.coroutines.CoroutineDispatcher;

import androidx.fragment.app.Fragment;

import dalritor.applink.profile.account.AccountFragment;

public final class DependencyProvider implements Factory<Object> {
    /**
     * Picks the branch in get(); it is final, so each instance always builds the same type.
     */
    public final int kind;
    public final InstanceFactory<?> parent;
    /**
     * serviceA to serviceE are cast by position. For example, serviceC is a ConnectivityState for
     * kind 0 but a ConnectivityService for kind 1.
     */
    public final Provider<?> serviceA;
    public final Provider<?> serviceB;
    public final Provider<?> serviceC;
    public final Provider<?> serviceD;
    public final Provider<?> serviceE;

    public DependencyProvider(InstanceFactory<?> parent, Provider<?> serviceA, Provider<?> serviceB, Provider<?> serviceC, Provider<?> serviceD, Provider<?> serviceE, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.serviceA = serviceA;
        this.serviceB = serviceB;
        this.serviceC = serviceC;
        this.serviceD = serviceD;
        this.serviceE = serviceE;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.kind) {
            case 0:
                // parent must hold an AccountFragment here, a BaseActivity for kind 1 and a Fragment
                // otherwise. A mismatch throws ClassCastException.
                return new AccountSectionSwitcher((AccountFragment) this.parent.get(), (StringProvider) this.serviceA.get(), (NavigationDelegate) this.serviceB.get(), (connectivity.ConnectivityState) this.serviceC.get(), (ConnectivityService) this.serviceD.get(), (HomeSnackBarHelper) this.serviceE.get());
            case 1:
                // Both dispatchers come from SchedulerHolder's static providers rather than from
                // this factory's fields, so only parent and the five services are wired per
                // instance.
                return new RatingReminderHelper((CoroutineDispatcher) SchedulerHolder.ioScheduler.get(), (CoroutineDispatcher) SchedulerHolder.computeScheduler.get(), (BaseActivity) this.parent.get(), (RatingGalleryMonitor) this.serviceA.get(), (RatingAppUsageMonitor) this.serviceB.get(), (ConnectivityService) this.serviceC.get(), (PlayStoreReviewWrapper) this.serviceD.get(), (PreferenceService) this.serviceE.get());
            default:
                // Reached by every kind other than 0 and 1.
                return new PhotoViewHdStatusHelper((Fragment) this.parent.get(), (TimeProvider) this.serviceA.get(), (GalleryRepository) this.serviceB.get(), (FullHdPhotoNotAvailableDialogHelper) this.serviceC.get(), (FullHdPhotoAlertHelper) this.serviceD.get(), (LoadingOverlayHelper) this.serviceE.get());
        }
    }
}
