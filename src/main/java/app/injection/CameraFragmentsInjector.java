/*
 * Injects the camera list, custom schedule and detections fragments from the application's and the
 * home screen's bindings. Each constructor records a kind, and unregisterCallbacks serves as the
 * inject entry point, using that kind to pick which fragment type to cast the instance to and what
 * to build for it. No state is shared between injections beyond the two binding holders; every
 * call fetches its dependencies anew from their providers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.banner2.UpdateVersionBannerHelper;
import app.banner2.UpdateVersionBannerRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.controller.CameraListController;
import app.cameralist.controller.CameraListNavigationDelegate;
import app.di.ProviderWrapperB;
import app.insiders.FreeInsidersClubTrialHelper;
import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;
import app.camera.banner.DateStringHelper;
import app.camerasettings.data.CameraSettingsRepository;
import app.cameralist.controller.CameraListRepository;
import app.di.providers.AppProviderFactory;
import app.dradetra.ScheduleController;
import app.api.provider.ApiProvider;
import app.json.MoshiConverter;
import app.locale.StringProvider;
import app.media.dispatch.MultiTypeHolder;
import app.snackbar.HomeSnackBarHelper;
import app.zalsatix.ZalsatixPresenter;
import app.zalsatix.ZalsatixRepository;

import clock.TimeProvider;

import dalritor.applink.cameralist.CameraListFragment;
import dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment;
import dalritor.applink.zalsatix.ZalsatixFragment;

import filters.repository.FiltersRepository;

import subscription.storage.StorageSubscriptionsRepository;

import toolbar.ToolbarManager;

import zalsatix.analytics.ZalsatixNetworkServices;

/**
 * The home screen's injector for the camera list screen (FragmentFactory2 case 4, which passes kind 16), the
 * custom schedule screen (case 7) and the detections (analytics) screen (case 11, kind 18). The camera list
 * has nothing injected; the schedule screen gets its ScheduleController, built from the application's and
 * the home screen's bindings, and the strings; the detections screen its presenter over a detections
 * repository of its own, and the date helper.
 */
public final class CameraFragmentsInjector implements ComponentCallbacksRegistrar {
    /** 16: the camera list; 18: the detections screen; -1: the custom schedule screen. */
    public final int kind;
    /**
     * Application-wide bindings: repositories, preferences, JSON conversion, strings, time and
     * caches.
     */
    public final AppComponent appComponent;
    /**
     * Home screen bindings: the activity itself, navigation, toolbar, snackbar and overlay
     * helpers.
     */
    public final HomeActivityInjector activityComponent;

    /**
     * The caller's kind is stored as given; any value other than 18 or -1 later routes to the
     * camera list path.
     */
    public CameraFragmentsInjector(AppComponent appComponent, HomeActivityInjector activityComponent, CameraListFragment fragment, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Kind is fixed at -1, the only value that reaches the schedule path in unregisterCallbacks.
     */
    public CameraFragmentsInjector(AppComponent appComponent, HomeActivityInjector activityComponent, CameraSettingsCustomScheduleFragment fragment) {
        this.kind = -1;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The detections path runs only when the stored kind is 18.
     */
    public CameraFragmentsInjector(AppComponent appComponent, HomeActivityInjector activityComponent, ZalsatixFragment fragment, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        // Checks run in this order: 18 goes to detections, then any other value except -1 goes to
        // the camera list, and -1 falls through to the schedule. For example, kind 16 fails the
        // first test, passes the second and returns after building the camera list controller.
        if (kind == 18) {
            injectDetections((ZalsatixFragment) instance);
            return;
        }
        if (kind != -1) {
            // The camera list's controller puts the owned and shared tabs on the pager once the
            // view exists.
            AppComponent app = appComponent;
            // A new ProviderWrapperB is built over the API and common providers for each
            // injection, and its value is taken at once. The controller receives the fragment
            // directly; no reference to it is stored here.
            new CameraListController((UpdateVersionBannerRepository) app.usageProvider.get(),
                    (FreeInsidersClubTrialHelper) app.alarmProvider.get(),
                    (UpdateVersionBannerHelper) new ProviderWrapperB(app.apiProvider, app.commonProvider, 11).get(),
                    (CameraListFragment) instance, (StringProvider) app.stringProviderProvider.get(),
                    (AccountRepository) app.routerHolder.get(),
                    (CameraListNavigationDelegate) activityComponent.navigationProvider.get());
            return;
        }
        // This cast holds because only the schedule constructor sets kind to -1.
        CameraSettingsCustomScheduleFragment fragment = (CameraSettingsCustomScheduleFragment) instance;
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        // The strings are fetched once so that the controller and the fragment field receive the
        // same instance from a single get call.
        StringProvider strings = (StringProvider) app.stringProviderProvider.get();
        // The controller combines the home screen's activity, toolbar, snackbar and loading
        // overlay helpers with the application's settings repository, preferences, JSON converter
        // and account repository.
        fragment.cameraSettingsCustomScheduleController = new ScheduleController(
                (BaseActivity) home.activityInstance.get(),
                fragment,
                (CameraSettingsRepository) app.downloadProvider.get(),
                (PreferenceService) app.preferenceServiceProvider.get(),
                (MoshiConverter) app.moshiConverterProvider.get(),
                strings,
                (ToolbarManager) home.deferredRepositories.get(),
                (HomeSnackBarHelper) home.messageCenterFactory.get(),
                (LoadingOverlayHelper) home.preferenceStore.get(),
                (AccountRepository) app.routerHolder.get());
        // Assigned only after the controller has been built, using the same strings it was given.
        fragment.stringProvider = strings;
    }

    /**
     * A fresh repository is built for every detections injection rather than taken from a
     * provider.
     */
    private void injectDetections(ZalsatixFragment fragment) {
        AppComponent app = appComponent;
        // The repository runs on the IO dispatcher. It gets network services created from the API
        // provider, plus the local cache factory and DAO, time, storage subscriptions and
        // preferences.
        ZalsatixRepository repository = new ZalsatixRepository(
                (BaseActivity) activityComponent.activityInstance.get(),
                AppProviderFactory.ioDispatcher(),
                new MultiTypeHolder((MoshiConverter) app.moshiConverterProvider.get()),
                ZalsatixNetworkServices.create((ApiProvider) app.apiProviderProvider.get()),
                (LocalCacheEntityFactory) app.localCacheEntityFactoryProvider.get(),
                (LocalCacheDao) app.localCacheDaoProvider.get(),
                (TimeProvider) app.timeServiceProvider.get(),
                (StorageSubscriptionsRepository) app.mapProvider.get(),
                (PreferenceService) app.preferenceServiceProvider.get());
        // The presenter pairs the fragment and its new repository with the application's camera
        // list and filters repositories.
        fragment.zalsatixFragmentController = new ZalsatixPresenter(fragment, repository,
                (CameraListRepository) app.cameraStreamProvider.get(),
                (FiltersRepository) app.notificationRepositoryProvider.get());
        // The date helper comes straight from the application's provider, set apart from the
        // presenter.
        fragment.dateStringHelper = (DateStringHelper) app.dateStringHelperProvider.get();
    }
}
