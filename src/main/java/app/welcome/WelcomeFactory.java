/*
 * Dagger provider that builds one of five objects, WelcomePresenter, ZalmeVexRepository,
 * MapsMarkerSaveHelper, EvleRenNavigator or DraneNexPresenter, chosen by the variant each of its
 * five constructors fixes. The thirteen slots mean different things per variant. Several
 * constructors declare certain slots with concrete wrapper types, and get later casts those slots
 * back to the same types, so a constructor's parameter types show which branch it serves. Every
 * get call returns a new object and reads each slot once. The exception is variant 1, which wraps
 * three slots lazily so they resolve only when first asked for. Variant 4 has no case and is built
 * by the default branch.
 */
package app.welcome;

import connectivity.ConnectivityState;

import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.applink.prefs.RemoteConfigurationService;

import app.lanravan.ComponentFactory;
import app.lanravan.GuestAssembler;
import app.lanravan.SettingsHolder;
import app.lanravan.ZalmeVexAssembler;
import app.lanravan.ZalmeVexStatusAssembler;

import app.map.advanced.EvleRenViewHelper;
import app.map.advanced.CustomLabelHelper;
import app.map.advanced.MapsMarkerEditHelper;
import app.map.advanced.MapsMarkerFormHelper;
import app.map.advanced.MapsMarkerInfoDisplayHelper;
import app.map.advanced.MapsMarkerSaveHelper;
import app.map.advanced.MapsMarkerTypeHelper;
import app.map.advanced.MarkerCameraHelper;
import app.map.advanced.MarkerCreationHelper;
import app.map.ui.EvleRenNavigator;
import app.map.ui.EvleRenViewModel;

import app.lines.network.ServiceFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import app.cameralist.controller.CameraListNavigationDelegate;
import app.cameralist.controller.CameraListRepository;

import app.dranenex.DraneNexAdapter;
import app.dranenex.DraneNexChangePlanHelper;
import app.dranenex.DraneNexPresenter;
import app.dranenex.DraneNexRepository;

import app.location.UserLocationHelper;
import app.banner2.UpdateVersionBannerHelper;
import app.banner2.UpdateVersionBannerRepository;
import app.maps.restore.MapsRestoreHelper;
import app.exitreason.ApplicationNavigationDirector;
import app.insiders.FreeInsidersClubTrialHelper;
import app.account.AccountRepository;
import app.locale.StringProvider;
import app.actions.LandeNexRepository;
import subscription.storage.StorageSubscriptionsRepository;
import app.factory.ScreenFactory;
import app.camera.banner.AlertDialogHelper;
import app.camera.banner.ConnectionBannerPresenter;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.banner.SnackbarHelper;
import app.di.ProviderWrapperB;
import app.di.ServiceProvider;
import app.di.ProviderWrapperT;
import app.schedulers.SchedulerHolder;
import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;
import app.json.MoshiConverter;
import app.auth2.ApplicationContextProvider;
import app.zalmevex.ZalmeVexRepository;
import app.maps.repository.UserMarkerRepository;
import app.base.BaseActivity;
import app.navigation.NavigationCallback;
import app.banner3.AccessibilityBannerHelper;

import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.dranenex.DraneNexFragment;
import dalritor.applink.welcome.WelcomeActivity;

import app.api.provider.ServerEndpointService;

public final class WelcomeFactory implements dagger.internal.Provider {
    /**
     * Typed per variant: a ServiceFactory in variant 0, a ComponentFactory in 1, a plain Provider
     * in 2, a ProviderWrapperB in 3, and an InstanceFactory holding the DraneNexFragment in 4.
     */
    public final dagger.internal.Provider parent;
    /**
     * In variants 0, 2, 3 and 4, an InstanceFactory holding the bound screen, which get casts back
     * before reading. In variant 1, a ProviderWrapperT that yields a LocalCacheEntityFactory.
     */
    public final dagger.internal.Provider host;
    /**
     * Supplies the StringProvider in variants 0 and 2, but a LocalCacheDao in 1, a
     * UserLocationHelper in 3 and a DraneNexAdapter in 4.
     */
    public final dagger.internal.Provider repository;
    public final dagger.internal.Provider session;
    public final dagger.internal.Provider settings;
    public final dagger.internal.Provider client;
    public final dagger.internal.Provider store;
    public final dagger.internal.Provider tracker;
    /**
     * A ProviderFactory yielding the WelcomeDirector in variant 0, a ProviderWrapperB in 1 and 4,
     * a plain Provider in 2, and a DelegateFactory yielding the AccountRepository in 3.
     */
    public final dagger.internal.Provider policy;
    /**
     * Wrapped lazily in variant 1 and read eagerly in every other variant.
     */
    public final dagger.internal.Provider dispatcher;
    public final dagger.internal.Provider config;
    /**
     * A ServiceFactory in variant 0, a lazily read ProviderWrapperB in 1, and an InstanceFactory
     * holding the ScreenFactory in 4; variants 2 and 3 read it as a plain Provider.
     */
    public final dagger.internal.Provider logger;
    /**
     * A ProviderFactory yielding the NavigationCallback in variant 0, a DelegateFactory yielding
     * the AccountRepository in 1, and a ServiceProvider yielding the DraneNexChangePlanHelper in
     * 4.
     */
    public final dagger.internal.Provider analytics;
    /**
     * Set only by the constructors, to 2, 4, 0, 3 and 1 in declaration order, and never changed
     * afterwards; variant 4 runs the default branch of get.
     */
    public final int variant;

    /**
     * Variant 2 builds a MapsMarkerSaveHelper. host must be an InstanceFactory holding the
     * EvleRenFragment, and every other slot is a plain Provider2.
     */
    public WelcomeFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, dagger.internal.Provider tracker, dagger.internal.Provider dispatcher, dagger.internal.Provider config, dagger.internal.Provider parent, dagger.internal.Provider policy, dagger.internal.Provider logger, dagger.internal.Provider analytics) {
        this.variant = 2;
        this.host = host;
        this.repository = repository;
        this.session = session;
        this.settings = settings;
        this.client = client;
        this.store = store;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.config = config;
        this.parent = parent;
        this.policy = policy;
        this.logger = logger;
        this.analytics = analytics;
    }

    /**
     * Variant 4: host, parent and logger are InstanceFactory bindings, policy a ProviderWrapperB
     * and analytics a ServiceProvider, the same types the default branch casts them to.
     */
    public WelcomeFactory(dagger.internal.InstanceFactory host, dagger.internal.InstanceFactory parent, dagger.internal.Provider repository, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, dagger.internal.Provider tracker, ProviderWrapperB policy, dagger.internal.Provider dispatcher, dagger.internal.Provider config, dagger.internal.InstanceFactory logger, ServiceProvider analytics) {
        this.variant = 4;
        this.host = host;
        this.parent = parent;
        this.repository = repository;
        this.session = session;
        this.settings = settings;
        this.client = client;
        this.store = store;
        this.tracker = tracker;
        this.policy = policy;
        this.dispatcher = dispatcher;
        this.config = config;
        this.logger = logger;
        this.analytics = analytics;
    }

    /**
     * Variant 0: parent and logger are ServiceFactory providers, and policy and analytics are
     * ProviderFactory ones, matching the casts in the WelcomePresenter branch.
     */
    public WelcomeFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider session, dagger.internal.Provider settings, ServiceFactory parent, ProviderFactory policy, dagger.internal.Provider client, ServiceFactory logger, dagger.internal.Provider store, dagger.internal.Provider tracker, dagger.internal.Provider dispatcher, ProviderFactory analytics, dagger.internal.Provider config) {
        this.variant = 0;
        this.host = host;
        this.repository = repository;
        this.session = session;
        this.settings = settings;
        this.parent = parent;
        this.policy = policy;
        this.client = client;
        this.logger = logger;
        this.store = store;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
        this.config = config;
    }

    /**
     * Variant 3: parent is a ProviderWrapperB and policy an dagger.internal.DelegateFactory, matching the
     * casts in the EvleRenNavigator branch.
     */
    public WelcomeFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, ProviderWrapperB parent, dagger.internal.Provider tracker, dagger.internal.Provider dispatcher, dagger.internal.DelegateFactory policy, dagger.internal.Provider config, dagger.internal.Provider logger, dagger.internal.Provider analytics) {
        this.variant = 3;
        this.host = host;
        this.repository = repository;
        this.session = session;
        this.settings = settings;
        this.client = client;
        this.store = store;
        this.parent = parent;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.policy = policy;
        this.config = config;
        this.logger = logger;
        this.analytics = analytics;
    }

    /**
     * Variant 1 takes repository first and host as a ProviderWrapperT. dispatcher, policy and
     * logger are declared as ProviderWrapperB, and get casts them back to that type before
     * wrapping them with DoubleCheck.lazy.
     */
    public WelcomeFactory(dagger.internal.Provider repository, ProviderWrapperT host, ServiceProvider tracker, dagger.internal.Provider session, ProviderWrapperB dispatcher, ServiceProvider config, ComponentFactory parent, ProviderWrapperB policy, dagger.internal.Provider settings, dagger.internal.Provider client, ProviderWrapperB logger, dagger.internal.Provider store, dagger.internal.DelegateFactory analytics) {
        this.variant = 1;
        this.repository = repository;
        this.host = host;
        this.tracker = tracker;
        this.session = session;
        this.dispatcher = dispatcher;
        this.config = config;
        this.parent = parent;
        this.policy = policy;
        this.settings = settings;
        this.client = client;
        this.logger = logger;
        this.store = store;
        this.analytics = analytics;
    }

    @Override
    public final Object get() {
        // Each call returns a new object; nothing built here is stored on the factory.
        switch(this.variant) {
            case 0:
                // Variant 0 reads all thirteen slots once and passes the values to
                // WelcomePresenter in the order read, with the WelcomeActivity first.
                WelcomeActivity welcomeActivity = (WelcomeActivity) ((dagger.internal.InstanceFactory) this.host).get();

                StringProvider stringProvider = (StringProvider) this.repository.get();
                WelcomeSplashAnimator welcomeSplashAnimator = (WelcomeSplashAnimator) this.session.get();
                RemoteConfigurationService remoteConfigurationService = (RemoteConfigurationService) this.settings.get();
                AccessibilityBannerHelper accessibilityBannerHelper = (AccessibilityBannerHelper) ((ServiceFactory) this.parent).get();

                WelcomeDirector welcomeDirector = (WelcomeDirector) ((ProviderFactory) this.policy).get();
                WelcomeServerPresenter welcomeServerPresenter = (WelcomeServerPresenter) this.client.get();
                SnackbarHelper snackbarHelper = (SnackbarHelper) ((ServiceFactory) this.logger).get();
                ConnectivityState connectivityState = (ConnectivityState) this.store.get();

                ConnectionBannerPresenter connectionBannerPresenter = (ConnectionBannerPresenter) this.tracker.get();
                LaunchDarklyServiceImpl launchDarklyServiceImpl = (LaunchDarklyServiceImpl) this.dispatcher.get();
                NavigationCallback navigationCallback = (NavigationCallback) ((ProviderFactory) this.analytics).get();
                ServerEndpointService serverEndpointService = (ServerEndpointService) this.config.get();

                return new WelcomePresenter(welcomeActivity, stringProvider, welcomeSplashAnimator, remoteConfigurationService, accessibilityBannerHelper,
                        welcomeDirector, welcomeServerPresenter, snackbarHelper, connectivityState,
                        connectionBannerPresenter, launchDarklyServiceImpl, navigationCallback,
                        serverEndpointService);

            case 1:
                // The IO dispatcher comes from the static SchedulerHolder.ioScheduler instead of a
                // slot, so that field must be set before this branch runs or the get call on it
                // fails.
                final CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();
                final LocalCacheDao localCacheDao = (LocalCacheDao) this.repository.get();
                final LocalCacheEntityFactory guestAssembler = (LocalCacheEntityFactory)((ProviderWrapperT) this.host).get();
                final GuestAssembler serviceProvider = (GuestAssembler)((ServiceProvider) this.tracker).get();
                // Created here instead of injected, so each ZalmeVexRepository this provider
                // returns gets its own SettingsHolder.
                SettingsHolder settingsHolder = new SettingsHolder();
                MoshiConverter releaseVersionProvider = (MoshiConverter) this.session.get();
                // DoubleCheck.lazy returns a Lazy that calls the wrapped provider only on its
                // first get and returns that same value afterwards. dispatcher, policy and logger
                // are handled this way, so they are resolved only when the repository asks for
                // them; all other slots resolve now.
                dagger.Lazy subscriptionDelegate = dagger.internal.DoubleCheck.lazy((ProviderWrapperB) this.dispatcher);
                ZalmeVexAssembler providerWrapper = (ZalmeVexAssembler)((ServiceProvider) this.config).get();
                ZalmeVexStatusAssembler jobIntentServiceDelegate = (ZalmeVexStatusAssembler)((ComponentFactory) this.parent).get();
                dagger.Lazy providerWrapperB = dagger.internal.DoubleCheck.lazy((ProviderWrapperB) this.policy);
                StorageSubscriptionsRepository applicationContextProvider = (StorageSubscriptionsRepository) this.settings.get();
                ApplicationContextProvider moshiConverter = (ApplicationContextProvider) this.client.get();
                dagger.Lazy applicationContextProviderWrapper = dagger.internal.DoubleCheck.lazy((ProviderWrapperB) this.logger);
                PreferenceService nameProvider = (PreferenceService) this.store.get();
                AccountRepository contextProvider = (AccountRepository)((dagger.internal.DelegateFactory) this.analytics).get();

                // Arguments go in read order, with the three Lazy values at positions 7, 10 and
                // 13; the casts, not the local names, show what each value is.
                return new ZalmeVexRepository(ioDispatcher, localCacheDao, guestAssembler, serviceProvider, settingsHolder,
                        releaseVersionProvider, subscriptionDelegate, providerWrapper,
                        jobIntentServiceDelegate, providerWrapperB, applicationContextProvider, moshiConverter, applicationContextProviderWrapper,
                        nameProvider, contextProvider);
            case 2:
                // Variant 2 expects host to hold the EvleRenFragment.
                EvleRenFragment evleRenFragment = (EvleRenFragment) ((dagger.internal.InstanceFactory) this.host).get();

                // Variant 2 does no wrapper casts, so any Provider can fill these slots as long as
                // it yields the type cast for it; the values reach MapsMarkerSaveHelper in read
                // order, after the fragment.
                StringProvider stringProvider2 = (StringProvider) this.repository.get();
                LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.session.get();
                MarkerCreationHelper markerCreationHelper = (MarkerCreationHelper) this.settings.get();
                MapsMarkerEditHelper mapsMarkerEditHelper = (MapsMarkerEditHelper) this.client.get();

                MapsMarkerTypeHelper mapsMarkerTypeHelper = (MapsMarkerTypeHelper) this.store.get();
                MarkerCameraHelper markerCameraHelper = (MarkerCameraHelper) this.tracker.get();
                MapsMarkerFormHelper mapsMarkerFormHelper = (MapsMarkerFormHelper) this.dispatcher.get();
                MapsMarkerInfoDisplayHelper mapsMarkerInfoDisplayHelper = (MapsMarkerInfoDisplayHelper) this.config.get();

                CustomLabelHelper customLabelHelper = (CustomLabelHelper) this.parent.get();
                // policy gives the UserMarkerRepository here through the plain Provider interface,
                // unlike the DelegateFactory-typed policy of variant 3.
                UserMarkerRepository userMarkerRepository = (UserMarkerRepository) this.policy.get();
                ApplicationContextProvider applicationContextProvider2 = (ApplicationContextProvider) this.logger.get();
                EvleRenViewModel evleRenViewModel = (EvleRenViewModel) this.analytics.get();

                return new MapsMarkerSaveHelper(evleRenFragment, stringProvider2, loadingOverlayHelper, markerCreationHelper,
                        mapsMarkerEditHelper, mapsMarkerTypeHelper, markerCameraHelper, mapsMarkerFormHelper,
                        mapsMarkerInfoDisplayHelper, customLabelHelper, userMarkerRepository, applicationContextProvider2,
                        evleRenViewModel);
            case 3:
                // Variant 3 also reads the EvleRenFragment from host.
                EvleRenFragment evleRenFragment2 = (EvleRenFragment) ((dagger.internal.InstanceFactory) this.host).get();

                // In variant 3 the StringProvider comes from client rather than repository, which
                // carries a UserLocationHelper here.
                UserLocationHelper userLocationHelper = (UserLocationHelper) this.repository.get();
                EvleRenViewHelper evleRenViewHelper = (EvleRenViewHelper) this.session.get();
                EvleRenViewModel evleRenViewModel2 = (EvleRenViewModel) this.settings.get();
                StringProvider stringProvider3 = (StringProvider) this.client.get();

                UpdateVersionBannerRepository updateVersionBannerRepository = (UpdateVersionBannerRepository) this.store.get();
                // parent is cast back to ProviderWrapperB, the type the variant-3 constructor
                // declares for it.
                UpdateVersionBannerHelper updateVersionBannerHelper = (UpdateVersionBannerHelper) ((ProviderWrapperB) this.parent).get();
                MapsRestoreHelper mapsRestoreHelper = (MapsRestoreHelper) this.tracker.get();
                ApplicationNavigationDirector applicationNavigationDirector = (ApplicationNavigationDirector) this.dispatcher.get();

                // Here policy is an dagger.internal.DelegateFactory that yields an AccountRepository.
                AccountRepository contextProvider2 = (AccountRepository) ((dagger.internal.DelegateFactory) this.policy).get();
                FreeInsidersClubTrialHelper freeInsidersClubTrialHelper = (FreeInsidersClubTrialHelper) this.config.get();
                CameraListNavigationDelegate cameraListNavigationDelegate = (CameraListNavigationDelegate) this.logger.get();
                PreferenceService preferenceService = (PreferenceService) this.analytics.get();

                // The navigator takes the fragment first and then the twelve values in the order
                // read.
                return new EvleRenNavigator(evleRenFragment2, userLocationHelper, evleRenViewHelper, evleRenViewModel2, stringProvider3,
                        updateVersionBannerRepository, updateVersionBannerHelper, mapsRestoreHelper, applicationNavigationDirector,
                        contextProvider2, freeInsidersClubTrialHelper, cameraListNavigationDelegate, preferenceService);
            default:
                // Runs for variant 4 and for any value without a case. It is the only branch that
                // reads three slots, host, parent and logger, through InstanceFactory.
                BaseActivity baseActivity = (BaseActivity) ((dagger.internal.InstanceFactory) this.host).get();
                // parent holds the DraneNexFragment, while host holds a BaseActivity.
                DraneNexFragment draneNexFragment = (DraneNexFragment) ((dagger.internal.InstanceFactory) this.parent).get();

                DraneNexAdapter draneNexAdapter = (DraneNexAdapter) this.repository.get();
                CameraListRepository cameraListRepository = (CameraListRepository) this.session.get();
                LoadingOverlayHelper loadingOverlayHelper2 = (LoadingOverlayHelper) this.settings.get();
                DraneNexRepository draneNexRepository = (DraneNexRepository) this.client.get();

                StringProvider stringProvider5 = (StringProvider) this.store.get();
                PreferenceService preferenceService4 = (PreferenceService) this.tracker.get();
                // policy is a ProviderWrapperB read eagerly here, whereas variant 1 wraps the same
                // wrapper type in a Lazy.
                AlertDialogHelper alertDialogHelper = (AlertDialogHelper) ((ProviderWrapperB) this.policy).get();
                LandeNexRepository landeNexRepository = (LandeNexRepository) this.dispatcher.get();

                StorageSubscriptionsRepository storageSubscriptionsRepository2 = (StorageSubscriptionsRepository) this.config.get();
                // logger is an InstanceFactory in this variant, so the ScreenFactory is a bound
                // instance rather than one built per call.
                ScreenFactory screenFactory = (ScreenFactory) ((dagger.internal.InstanceFactory) this.logger).get();
                final DraneNexChangePlanHelper draneNexChangePlanHelper = (DraneNexChangePlanHelper) ((ServiceProvider) this.analytics).get();

                // The presenter receives the activity, then the fragment, then the eleven
                // remaining values in the order read.
                return new DraneNexPresenter(baseActivity, draneNexFragment, draneNexAdapter, cameraListRepository,
                        loadingOverlayHelper2, draneNexRepository, stringProvider5, preferenceService4,
                        alertDialogHelper, landeNexRepository, storageSubscriptionsRepository2, screenFactory,
                        draneNexChangePlanHelper);
        }
    }
}
