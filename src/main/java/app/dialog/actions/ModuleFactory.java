package app.dialog.actions;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.choreo.Level2FragmentChoreographer;
import app.choreo.RootFragmentChoreographer;
import app.gallery.viewer.FullHdPhotoNoneLeftDialogHelper;
import app.gallery.viewer.FullHdPhotoRequestDialogHelper;
import app.gallery.viewer.FullHdVideoNoneLeftDialogHelper;
import app.home.HomeSecondaryBehavior;
import app.home.choreographer.HomeActivityRecreateBehavior;
import app.locale.StringProvider;
import app.location.UserLocationHelper;
import app.map.advanced.EvleRenController;
import app.map.advanced.EvleRenLineInfoDisplayHelper;
import app.map.advanced.EvleRenShapeInfoDisplayHelper;
import app.map.advanced.LocationPermissionHelper;
import app.map.advanced.MapMarkerDisplayHelper;
import app.map.advanced.MapsMarkerInfoDisplayHelper;
import app.map.advanced.WeatherHelper;
import app.map.ui.EvleRenViewModel;
import app.photo.save.PhotoHdStatusHelper;
import app.photo.save.PhotoViewerSaveHelper;
import app.referral.ui.ReferralConfirmationSetup;
import app.referral.ui.ReferralNavigator;
import app.snackbar.HomeSnackBarHelper;
import app.weather3.NavigationDelegate;

import billing.BillingService;

import cache.VideoCache;

import clock.TimeProvider;

import hd.repository.HdRepository;

import gallery.GalleryNavigationDelegate;
import gallery.GalleryRepository;

import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.referral.ReferralConfirmationFragment;

/**
 * Builds a new helper on each get(), chosen by type, and caches nothing. activitySource is read
 * through its instance field rather than get(), and each branch casts that instance to a different
 * owner type. A factory must therefore be given the owner its type expects, or the cast throws
 * ClassCastException.
 */
public final class ModuleFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider contextSource;
    public final dagger.internal.InstanceFactory activitySource; // owner instance
    public final dagger.internal.Provider dependencySource;
    public final int type;

    // Constructor
    public ModuleFactory(dagger.internal.InstanceFactory activitySource, dagger.internal.Provider contextSource, dagger.internal.Provider dependencySource, int type) {
        this.type = type;
        this.contextSource = contextSource;
        this.activitySource = activitySource;
        this.dependencySource = dependencySource;
    }

    /**
     * This constructor always sets type 1, so it can only build LaunchDarklyServiceImpl. Its
     * argument order differs from the constructor that takes the type explicitly.
     */
    public ModuleFactory(dagger.internal.Provider contextSource, dagger.internal.InstanceFactory activitySource, dagger.internal.Provider dependencySource) {
        this.type = 1;
        this.contextSource = contextSource;
        this.activitySource = activitySource;
        this.dependencySource = dependencySource;
    }

    @Override
    public final Object get() {
        // Every branch fetches from both contextSource and dependencySource on each call, and
        // their results are not kept between calls.
        dagger.internal.Provider contextSource = this.contextSource;
        dagger.internal.InstanceFactory activitySource = this.activitySource;
        dagger.internal.Provider dependencySource = this.dependencySource;

        // The three sources change meaning by type. For example, contextSource supplies a
        // StringProvider in types 0 and 8 to 12, a MapMarkerDisplayHelper in 4, 5 and 7, a
        // TimeProvider in 2 and 13, and a PreferenceService in 1.
        switch (this.type) {
            case 0:
                {
                    // ZalsaTixNavigator(activity, context, navigationDelegate)
                    BaseActivity activity = (BaseActivity) activitySource.get();
                    StringProvider context = (StringProvider) contextSource.get();
                    NavigationDelegate delegate = (NavigationDelegate) dependencySource.get();

                    return new ZalsaTixNavigator(activity, context, delegate);
                }

            case 1:
                {
                    // LaunchDarklyServiceImpl(preference, application, apiService)
                    PreferenceService preference = (PreferenceService) contextSource.get();
                    // Here the owner instance is the Application, not an activity or fragment.
                    Application application = (Application) activitySource.get();
                    BillingService apiService = (BillingService) dependencySource.get();

                    return new LaunchDarklyServiceImpl(preference, application, apiService);
                }

            case 2:
                {
                    // HomeActivityRecreateBehavior(owner, timeProvider, preferenceService)
                    HomeActivity owner = (HomeActivity) activitySource.get();
                    TimeProvider timeProvider = (TimeProvider) contextSource.get();
                    PreferenceService preferenceService = (PreferenceService) dependencySource.get();

                    return new HomeActivityRecreateBehavior(owner, timeProvider, preferenceService);
                }

            case 3:
                {
                    // HomeSecondaryBehavior(owner, level1, level2)
                    HomeActivity owner = (HomeActivity) activitySource.get();
                    RootFragmentChoreographer level1 = (RootFragmentChoreographer) contextSource.get();
                    Level2FragmentChoreographer level2 = (Level2FragmentChoreographer) dependencySource.get();

                    return new HomeSecondaryBehavior(owner, level1, level2);
                }

            case 4:
                {
                    // Types 4 to 8 need an EvleRenFragment as owner. Types 0, 10, 11, 12 and
                    // the default branch need a BaseActivity, and types 2 and 3 a HomeActivity.
                    EvleRenFragment owner = (EvleRenFragment) activitySource.get();
                    MapMarkerDisplayHelper markerHelper = (MapMarkerDisplayHelper) contextSource.get();

                    EvleRenLineInfoDisplayHelper helper =
                            new EvleRenLineInfoDisplayHelper(owner, markerHelper);

                    // This is assigned after construction, so the helper's constructor cannot use
                    // it. Types 5 and 7 follow the same order.
                    helper.preferenceService = (PreferenceService) dependencySource.get();
                    return helper;
                }

            case 5:
                {
                    EvleRenFragment owner = (EvleRenFragment) activitySource.get();
                    MapMarkerDisplayHelper markerHelper = (MapMarkerDisplayHelper) contextSource.get();

                    MapsMarkerInfoDisplayHelper helper = new MapsMarkerInfoDisplayHelper(owner, markerHelper);

                    helper.preferenceService = (PreferenceService) dependencySource.get();
                    return helper;
                }

            case 6:
                {
                    EvleRenFragment owner = (EvleRenFragment) activitySource.get();
                    UserLocationHelper location = (UserLocationHelper) contextSource.get();
                    EvleRenController controller = (EvleRenController) dependencySource.get();

                    return new LocationPermissionHelper(owner, location, controller);
                }

            case 7:
                {
                    EvleRenFragment owner = (EvleRenFragment) activitySource.get();
                    MapMarkerDisplayHelper markerHelper = (MapMarkerDisplayHelper) contextSource.get();

                    EvleRenShapeInfoDisplayHelper helper =
                            new EvleRenShapeInfoDisplayHelper(owner, markerHelper);

                    helper.preferenceService = (PreferenceService) dependencySource.get();
                    return helper;
                }

            case 8:
                {
                    EvleRenFragment owner = (EvleRenFragment) activitySource.get();
                    StringProvider stringProvider = (StringProvider) contextSource.get();
                    EvleRenViewModel vm = (EvleRenViewModel) dependencySource.get();

                    return new WeatherHelper(owner, stringProvider, vm);
                }

            case 9:
                {
                    ReferralConfirmationFragment owner = (ReferralConfirmationFragment) activitySource.get();
                    StringProvider stringProvider = (StringProvider) contextSource.get();
                    ReferralNavigator nav = (ReferralNavigator) dependencySource.get();

                    return new ReferralConfirmationSetup(owner, stringProvider, nav);
                }

            case 10:
                {
                    BaseActivity activity = (BaseActivity) activitySource.get();
                    StringProvider stringProvider = (StringProvider) contextSource.get();
                    GalleryNavigationDelegate nav = (GalleryNavigationDelegate) dependencySource.get();

                    return new FullHdPhotoNoneLeftDialogHelper(activity, stringProvider, nav);
                }

            case 11:
                {
                    BaseActivity activity = (BaseActivity) activitySource.get();
                    StringProvider stringProvider = (StringProvider) contextSource.get();
                    HdRepository repo = (HdRepository) dependencySource.get();

                    return new FullHdPhotoRequestDialogHelper(activity, stringProvider, repo);
                }

            case 12:
                {
                    BaseActivity activity = (BaseActivity) activitySource.get();
                    StringProvider stringProvider = (StringProvider) contextSource.get();
                    GalleryNavigationDelegate delegate = (GalleryNavigationDelegate) dependencySource.get();

                    return new FullHdVideoNoneLeftDialogHelper(activity, stringProvider, delegate);
                }

            case 13:
                {
                    Fragment owner = (Fragment) activitySource.get();
                    TimeProvider timeProvider = (TimeProvider) contextSource.get();
                    GalleryRepository repo = (GalleryRepository) dependencySource.get();

                    return new PhotoHdStatusHelper(owner, timeProvider, repo);
                }

            // Type 14 and any value outside 0 to 13 build a PhotoViewerSaveHelper with a
            // BaseActivity owner.
            default:
                {
                    BaseActivity activity = (BaseActivity) activitySource.get();
                    HomeSnackBarHelper snackBarHelper = (HomeSnackBarHelper) contextSource.get();
                    VideoCache videoCache = (VideoCache) dependencySource.get();

                    return new PhotoViewerSaveHelper(activity, snackBarHelper, videoCache);
                }
        }
    }
}
