/*
 * Builds one of five objects on demand, chosen by the kind fixed in each constructor: a
 * SoldaVikPresenter, a ProfileModificationController, a CameraListOwnedController, a
 * PhotoViewerToolbarIconHelper or a WeatherRepository. Each constructor fills the same fourteen
 * dependency fields but maps its parameters onto them differently, so what a field holds depends
 * on kind and not on its name. get switches on kind, takes each dependency from its field, casts
 * it to the type the target constructor expects and returns a newly built object; nothing is
 * cached between calls.
 */
package app.fragments;

import app.account.AccountRepository;
import app.applink.prefs.ConnectivityService;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;
import app.cache.repo.CustomTagRepository;
import app.camera.banner.AlertDialogHelper;
import app.camera.banner.BannerViewHelper;
import app.camera.banner.DateStringHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.CameraListFilterModalHelper;
import app.cameralist.CameraListSearchAndFilterHelper;
import app.cameralist.adapter.CameraListAdapter;
import app.cameralist.controller.CameraListLazyRepository;
import app.cameralist.controller.CameraListNavigationDelegate;
import app.cameralist.controller.CameraListRepository;
import app.cameralist2.CameraListOwnedController;
import kotlinx.coroutines.CoroutineDispatcher;
import app.customtags.ProviderFactory;
import app.device.repository.DeviceRepository;
import app.di.ProviderWrapperT;
import app.di.ProviderWrapperB;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.di.providers.WeatherApiClient;
import app.di.providers.WeatherMoshiConverter;
import app.consent.SdkConsentInitializer;
import gallery.GalleryNavigationDelegate;
import gallery.species.GallerySpeciesHelper;
import app.gallery.tagcorrection.TagCorrectionViewModel;
import app.location.UserLocationHelper;
import app.locale.StringProvider;
import app.maps.repository.UserMarkerRepository;
import app.photo.save.PhotoHdStatusHelper;
import app.photo.save.PhotoViewHdStatusHelper;
import app.photo.save.PhotoViewerToolbarIconHelper;
import app.photoviewer.fullscreen.PhotoViewerFullscreenController;
import app.profile.base.NavigationDelegate;
import app.profile.modification2.ProfileContentHelper;
import app.profile.modification2.ProfileModificationController;
import app.profile.helper.AccountMeasurementHelper;
import app.profile.helper.ProfilePhoneHelper;
import app.profile.language.ProfileLanguageHelper;
import app.schedulers.SchedulerHolder;
import app.zalmevex.ZalmeVexRepository;
import app.snackbar.HomeSnackBarHelper;
import app.dranenex.DraneNexRepository;
import app.weather.ViewModelFactory;
import app.weather.WeatherOverviewMapper;
import app.weather3.WeatherRepository;
import clock.TimeProvider;
import connectivity.ConnectivityState;
import connectivity.ServiceFactory;
import country.CountryRepository;
import hd.repository.HdRepository;
import subscription.storage.StorageSubscriptionsRepository;
import territory2.TerritoryRepository;
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment;
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment;
import dalritor.applink.soldavik.SoldaVikFragment;

public final class FragmentModelProvider implements Provider {
    /**
     * Selects the branch of get; the constructors set it to a value from 0 to 4 and, being final,
     * it never changes afterwards.
     */
    public final int kind;
    /**
     * Supplies the first argument of every built object: an activity for kinds 0, 3 and 4, and a
     * fragment for kinds 1 and 2.
     */
    public final InstanceFactory host;
    /**
     * Declared as a plain Provider, but get casts it back to the subtype the matching constructor
     * took: ProviderWrapperB for kinds 0 and 4, ProviderFactory for kind 1 and ServiceFactory for
     * kind 2, while kind 3 hands it to DoubleCheck.lazy without calling get.
     */
    public final Provider locator;
    public final Provider repository;
    /**
     * Cast in get to InstanceFactory for kind 0, to DelegateFactory for kinds 1 to 3 and to
     * ViewModelFactory for kind 4; kinds 1 to 3 read an AccountRepository from it.
     */
    public final Provider source;
    /**
     * Despite the name, holds a PreferenceService provider for kind 0 and a ProviderWrapperT
     * yielding a LocalCacheEntityFactory for kind 4, and other services for kinds 1 to 3.
     */
    public final Provider clock;
    public final Provider analytics;
    public final Provider config;
    public final Provider api;
    public final Provider billing;
    public final Provider session;
    public final Provider store;
    public final Provider preferences;
    public final Provider navigator;
    /**
     * Read directly for kinds 0 and 1, cast to ProviderWrapperB for kind 2 and to DelegateFactory
     * for kind 4; kind 3 wraps it in DoubleCheck.lazy instead of calling get.
     */
    public final Provider settings;

    /**
     * kind 0 builds a SoldaVikPresenter. source must be an InstanceFactory and locator a
     * ProviderWrapperB, because get casts them back to those types.
     */
    public FragmentModelProvider(InstanceFactory host, InstanceFactory source, Provider repository, Provider preferences, Provider analytics, Provider session, Provider billing, Provider navigator, Provider config, Provider api, Provider store, Provider clock, ProviderWrapperB locator, Provider settings) {
        // Kind 0 keeps source as an InstanceFactory, which supplies the SoldaVikFragment the
        // presenter is built for.
        this.kind = 0;
        this.host = host;
        this.source = source;
        this.repository = repository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.session = session;
        this.billing = billing;
        this.navigator = navigator;
        this.config = config;
        this.api = api;
        this.store = store;
        this.clock = clock;
        this.locator = locator;
        this.settings = settings;
    }

    /**
     * kind 1 builds a ProfileModificationController. get reads source as a DelegateFactory and
     * locator as a ProviderFactory.
     */
    public FragmentModelProvider(InstanceFactory host, Provider repository, Provider preferences, Provider analytics, DelegateFactory source, Provider session, Provider billing, ProviderFactory locator, Provider navigator, Provider config, Provider api, Provider store, Provider clock, Provider settings) {
        // Kind 1 receives the account source as a DelegateFactory, whose get fails until its
        // delegate has been set, so whatever builds this provider must wire that delegate before
        // the first get.
        this.kind = 1;
        this.host = host;
        this.repository = repository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.source = source;
        this.session = session;
        this.billing = billing;
        this.locator = locator;
        this.navigator = navigator;
        this.config = config;
        this.api = api;
        this.store = store;
        this.clock = clock;
        this.settings = settings;
    }

    /**
     * kind 2 builds a CameraListOwnedController. settings must be a ProviderWrapperB and locator a
     * ServiceFactory.
     */
    public FragmentModelProvider(InstanceFactory host, DelegateFactory source, Provider repository, Provider preferences, Provider analytics, Provider session, Provider billing, Provider navigator, Provider config, Provider api, Provider store, Provider clock, ProviderWrapperB settings, ServiceFactory locator) {
        // Kind 2 stores the search-and-filter helper provider in settings and the filter modal
        // helper provider in locator; get reads both back through casts.
        this.kind = 2;
        this.host = host;
        this.source = source;
        this.repository = repository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.session = session;
        this.billing = billing;
        this.navigator = navigator;
        this.config = config;
        this.api = api;
        this.store = store;
        this.clock = clock;
        this.settings = settings;
        this.locator = locator;
    }

    /**
     * kind 3 builds a PhotoViewerToolbarIconHelper. settings and locator are DelegateFactory
     * instances that get passes to DoubleCheck.lazy, so neither is asked for its object while the
     * helper is built; each is fetched on first use and then kept by its Lazy.
     */
    public FragmentModelProvider(InstanceFactory host, Provider repository, DelegateFactory source, Provider preferences, DelegateFactory settings, Provider analytics, Provider session, Provider billing, Provider navigator, Provider config, Provider api, Provider store, Provider clock, DelegateFactory locator) {
        this.kind = 3;
        this.host = host;
        this.repository = repository;
        this.source = source;
        this.preferences = preferences;
        this.settings = settings;
        this.analytics = analytics;
        this.session = session;
        this.billing = billing;
        this.navigator = navigator;
        this.config = config;
        this.api = api;
        this.store = store;
        this.clock = clock;
        this.locator = locator;
    }

    /**
     * kind 4, and any value get doesn't match, builds a WeatherRepository. source is a
     * ViewModelFactory, clock a ProviderWrapperT, settings a DelegateFactory and locator a
     * ProviderWrapperB.
     */
    public FragmentModelProvider(InstanceFactory host, Provider repository, ViewModelFactory source, Provider preferences, ProviderWrapperT clock, Provider analytics, Provider session, DelegateFactory settings, Provider billing, Provider navigator, Provider config, Provider api, Provider store, ProviderWrapperB locator) {
        // The IO dispatcher for this kind is not stored here but read from SchedulerHolder on
        // every get.
        this.kind = 4;
        this.host = host;
        this.repository = repository;
        this.source = source;
        this.preferences = preferences;
        this.clock = clock;
        this.analytics = analytics;
        this.session = session;
        this.settings = settings;
        this.billing = billing;
        this.navigator = navigator;
        this.config = config;
        this.api = api;
        this.store = store;
        this.locator = locator;
    }

    /**
     * Each call constructs a new object and calls every stored provider once, except the two that
     * kind 3 only wraps. Java evaluates arguments left to right, so the providers run in the
     * target constructor's argument order. A provider of the wrong type shows up here as a
     * ClassCastException, not when the constructor stores it.
     */
    @Override // app.di.internal.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SoldaVikPresenter((BaseActivity) this.host.get(), (SoldaVikFragment) ((InstanceFactory) this.source).get(), (SoldaVikRepository) this.repository.get(), (StringProvider) this.preferences.get(), (SoldaVikAdapter) this.analytics.get(), (StorageSubscriptionsRepository) this.session.get(), (LoadingOverlayHelper) this.billing.get(), (HdRepository) this.navigator.get(), (NavigationDelegate) this.config.get(), (DraneNexRepository) this.api.get(), (ConnectivityState) this.store.get(), (PreferenceService) this.clock.get(), (AlertDialogHelper) ((ProviderWrapperB) this.locator).get(), (LaunchDarklyServiceImpl) this.settings.get());
            case 1:
                // ProfilePhoneHelper and ProfileLanguageHelper are created here rather than
                // supplied by a provider, so each controller gets its own instances.
                return new ProfileModificationController((ProfilePreferencesFragment) this.host.get(), (HomeSnackBarHelper) this.repository.get(), (StringProvider) this.preferences.get(), (NavigationDelegate) this.analytics.get(), (AccountRepository) ((DelegateFactory) this.source).get(), (CountryRepository) this.session.get(), (TerritoryRepository) this.billing.get(), new ProfilePhoneHelper(), new ProfileLanguageHelper(14), (AccountMeasurementHelper) ((ProviderFactory) this.locator).get(), (PreferenceService) this.navigator.get(), (ProfileContentHelper) this.config.get(), (ConnectivityState) this.api.get(), (ConnectivityService) this.store.get(), (SdkConsentInitializer) this.clock.get(), (LaunchDarklyServiceImpl) this.settings.get());
            case 2:
                return new CameraListOwnedController((CameraListOwnedFragment) this.host.get(), (AccountRepository) ((DelegateFactory) this.source).get(), (CameraListRepository) this.repository.get(), (CameraListLazyRepository) this.preferences.get(), (ZalmeVexRepository) this.analytics.get(), (DeviceRepository) this.session.get(), (CameraListAdapter) this.billing.get(), (StringProvider) this.navigator.get(), (BannerViewHelper) this.config.get(), (LoadingOverlayHelper) this.api.get(), (CameraListNavigationDelegate) this.store.get(), (LaunchDarklyServiceImpl) this.clock.get(), (CameraListSearchAndFilterHelper) ((ProviderWrapperB) this.settings).get(), (CameraListFilterModalHelper) ((ServiceFactory) this.locator).get());
            case 3:
                // The cast through Object only changes the static type for DoubleCheck.lazy; the
                // objects behind settings and locator are not requested until the helper calls get
                // on the returned handle, and the first result is then cached by that handle.
                return new PhotoViewerToolbarIconHelper((BaseActivity) this.host.get(), (PhotoViewHdStatusHelper) this.repository.get(), (AccountRepository) ((DelegateFactory) this.source).get(), (PhotoHdStatusHelper) this.preferences.get(), DoubleCheck.lazy((DelegateFactory) (Object) this.settings), (StringProvider) this.analytics.get(), (ConnectivityState) this.session.get(), (LaunchDarklyServiceImpl) this.billing.get(), (GalleryNavigationDelegate) this.navigator.get(), (TagCorrectionViewModel) this.config.get(), (PhotoViewerFullscreenController) this.api.get(), (CustomTagRepository) this.store.get(), (GallerySpeciesHelper) this.clock.get(), DoubleCheck.lazy((DelegateFactory) (Object) this.locator));
            default:
                // Besides the stored providers, this branch takes its dispatcher from the static
                // SchedulerHolder.ioScheduler and creates a new WeatherMoshiConverter on every
                // call, so neither can be swapped through the constructor.
                return new WeatherRepository((BaseActivity) this.host.get(), (CoroutineDispatcher) SchedulerHolder.ioScheduler.get(), (UserLocationHelper) this.repository.get(), (WeatherOverviewMapper) ((ViewModelFactory) this.source).get(), (WeatherApiClient) this.preferences.get(), (LocalCacheEntityFactory) ((ProviderWrapperT) this.clock).get(), (LocalCacheDao) this.analytics.get(), (TimeProvider) this.session.get(), (AccountRepository) ((DelegateFactory) this.settings).get(), (CameraListRepository) this.billing.get(), (UserMarkerRepository) this.navigator.get(), (StorageSubscriptionsRepository) this.config.get(), (StringProvider) this.api.get(), new WeatherMoshiConverter(), (PreferenceService) this.store.get(), (DateStringHelper) ((ProviderWrapperB) this.locator).get());
        }
    }
}
