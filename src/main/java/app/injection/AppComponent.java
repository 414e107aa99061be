package app.injection;

import com.google.common.collect.ImmutableMap;

import app.callbacks2.ComponentCallbacksRegistrar;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import android.content.ComponentCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import combine.MergeFactory;

import dalritor.applink.app.AppLinkApplication;
import dalritor.applink.app.admin.AdminActivity;
import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.app.logout.LogoutActivity;
import dalritor.applink.app.splash.SplashActivity;
import dalritor.applink.autologin.AutoLoginScanActivity;
import dalritor.applink.base.killswitch.HardKillSwitchActivity;
import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.groups.CreateGroupActivity;
import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.groups.MyGroupsActivity;
import dalritor.applink.login.LoginActivity;
import dalritor.applink.notification.AppLinkFirebaseMessagingService;
import dalritor.applink.onboarding.OnboardingActivity;
import dalritor.applink.welcome.WelcomeActivity;

/**
 * Holds the application's object graph. Every provider and factory is created once, in the
 * constructor, and kept in a final field. unregisterCallbacks() then hands the needed instances to the application.
 * Each factory takes earlier fields as arguments, so the order of the constructor assignments is
 * the dependency order and cannot be shuffled freely.
 */
public final class AppComponent implements ComponentCallbacksRegistrar {
    public final AppComponent self = this;
    public AppLinkApplication application;
    /**
     * The application's own bindings, which the application reads in inject(): the clock, the
     * preferences, the log database and its writer, the translated strings, billing, the flag
     * service and the workers' factory.
     */
    public dagger.internal.Provider timeServiceProvider;
    public dagger.internal.Provider preferenceServiceProvider;
    public dagger.internal.Provider spyLogDaoProvider;
    public dagger.internal.Provider spyLogDatabaseHelperProvider;
    public dagger.internal.Provider lokaliseResourcesProvider;
    public dagger.internal.Provider stringProviderProvider;
    public dagger.internal.Provider billingServiceProvider;
    public dagger.internal.Provider launchDarklyServiceProvider;
    public dagger.internal.Provider videoCacheProvider;
    public dagger.internal.Provider videoPreloadWorkerFactoryProvider;
    public dagger.internal.Provider photoCacheInterceptorProviderProvider;
    public dagger.internal.Provider applicationContextProviderProvider;
    /**
     * The consent set-up needs the SDKs' map, whose marketing SDK needs the account repository:
     * bound with the account's bindings.
     */
    public dagger.internal.DelegateFactory sdkConsentInitializerProvider;
    /** The names under which the injectors read the strings and the preferences. */
    public dagger.internal.Provider userSettingsProvider;
    public dagger.internal.Provider sessionStore;
    /** The application, under the name the injectors read. */
    public dagger.internal.InstanceFactory context;
    /** The session state, under the name the injectors read. */
    public dagger.internal.Provider authRepositoryProvider;
    /**
     * The account repository. It and the services it needs reach back to it, so it is declared
     * first and bound with the account's bindings.
     */
    public dagger.internal.DelegateFactory routerHolder;
    public dagger.internal.DelegateFactory mobileCloudServiceProvider;
    /** The navigation director, under the name that the notification receiver reads. */
    public dagger.internal.Provider<navigation.NotificationNavigationDelegate> notificationNavigationDelegateProvider;

    public dagger.internal.InstanceFactory applicationInstance;
    public dagger.internal.Provider dispatchersProvider;
    public dagger.internal.Provider localStorageProvider;
    public IndexedProvider splashActivityInjector;
    public IndexedProvider messagingServiceInjector;
    public IndexedProvider hardKillSwitchInjector;
    public IndexedProvider loginActivityInjector;
    public IndexedProvider logoutActivityInjector;
    public IndexedProvider homeActivityInjector;
    public IndexedProvider adminActivityInjector;
    public IndexedProvider myGroupsActivityInjector;
    public IndexedProvider createGroupActivityInjector;
    public IndexedProvider groupSettingActivityInjector;
    public IndexedProvider groupMemberActivityInjector;
    public IndexedProvider welcomeActivityInjector;
    public IndexedProvider createAccountExplanationInjector;
    public IndexedProvider onboardingActivityInjector;
    public IndexedProvider autoLoginScanInjector;
    public dagger.internal.Provider dispatchedSourceProvider;
    public dagger.internal.Provider appObserverProvider;
    public dagger.internal.Provider apiClientProvider;
    public assembly.ContextFactory contextDependency;
    public dagger.internal.Provider contextStorageProvider;
    public dagger.internal.Provider storageBindingProvider;
    public assembly.ContextFactory contextLookup;
    public dagger.internal.Provider maintenanceManagerProvider;
    public dagger.internal.Provider compositionProvider;
    public dagger.internal.Provider compositionBridgeProvider;
    public dagger.internal.Provider contextSingletonProvider;
    public dagger.internal.Provider dispatchedContextProvider;
    public dagger.internal.Provider registrySourceProvider;
    public dagger.internal.Provider registryTargetProvider;
    public dagger.internal.Provider registryStateProvider;
    public dagger.internal.Provider registryEventProvider;
    public registry.RegistryFactory registryFactory;
    public dagger.internal.Provider commonProvider;
    public features.FeatureFactory featureFactory;
    public dagger.internal.Provider repositoryProvider;
    public dagger.internal.DelegateFactory mediaDelegate;
    public dagger.internal.Provider accountStoreProvider;
    public accounts.AccountFactory accountFactory;
    public supply.DualFactory contextDualFactory;
    public dagger.internal.Provider contextServiceProvider;
    public dagger.internal.Provider cacheProvider;
    public dagger.internal.Provider serviceRepositoryProvider;
    public supply.PairFactory servicePairFactory;
    public dagger.internal.Provider accountRepositoryProvider;
    public dagger.internal.Provider querySingleProvider;
    public binding.SingleDependencyFactory commonBinding;
    public dagger.internal.Provider interactorProvider;
    public dagger.internal.DelegateFactory graphDelegate;
    public dagger.internal.Provider screenProvider;
    public binding.SingleDependencyFactory apiClientBinding;
    public dagger.internal.Provider insightsTrackerProvider;
    public dagger.internal.Provider analyticsProvider;
    public dagger.internal.Provider entryRegistryProvider;
    public dagger.internal.Provider hooksSourceProvider;
    public dagger.internal.Provider appHooksProvider;
    public dagger.internal.Provider compositionQueryProvider;
    public dagger.internal.Provider generalServiceProvider;
    public dagger.internal.Provider storageWatcherProvider;
    public dagger.internal.Provider gatewayProvider;
    public dagger.internal.Provider assistedDependencyProvider;
    public dagger.internal.InstanceFactory assistedFactoryInstance;
    public multibind.SetElementFactory setElementFactory;
    public dagger.internal.Provider setProvider;
    public dagger.internal.Provider storageDispatchProvider;
    public supply.PairFactory dispatchStorageFactory;
    public dagger.internal.Provider mergedProvider;
    public dagger.internal.Provider featureSingleProvider;
    public dagger.internal.Provider mergedInteractorProvider;
    public dagger.internal.Provider compositeModelProvider;
    public dagger.internal.Provider pairSingleProvider;
    public options.OptionFactory optionFactory;
    public queries.QueryFactory commonQueryFactory;
    public dagger.internal.Provider secondaryInteractorProvider;
    public supply.PairFactory commonInteractorFactory;
    public dagger.internal.Provider compositeFactoryProvider;
    public options.OptionFactory secondaryOptionFactory;
    public dagger.internal.Provider dispatchedScreenProvider;
    public MergeFactory mergeFactory;
    public usecases.ConstantFactory constantFactory;
    public orchestration.CoordinatorFactory coordinatorFactory;
    public dagger.internal.Provider coordinatorQueryProvider;
    public dagger.internal.Provider extraQueryProvider;
    public dagger.internal.Provider mediaProvider;
    public dagger.internal.Provider graphProvider;
    public dagger.internal.Provider storagePairSingleProvider;
    public dagger.internal.Provider registryProvider;
    public dagger.internal.Provider contextStoragePairProvider;
    public dagger.internal.Provider analyticsBindingProvider;
    public dagger.internal.Provider nestedQueryResultProvider;
    public dagger.internal.Provider analyticsScreenProvider;
    public dagger.internal.Provider compositeTripleProvider;
    public supply.TripleFactory commonTripleFactory;
    public supply.PairFactory rootPairFactory;
    public dagger.internal.Provider screenModelProvider;
    public dagger.internal.Provider rootBindingProvider;
    public sources.SourceFactory sourceFactory;
    public supply.TripleFactory apiTripleFactory;
    public dagger.internal.Provider rootSourceProvider;
    public dagger.internal.Provider mediaViewModelProvider;
    public supply.PairFactory apiPairFactory;
    public dagger.internal.Provider apiInteractorProvider;
    public supply.TripleFactory apiInteractorTripleFactory;
    public dagger.internal.Provider apiScreenProvider;
    public dagger.internal.Provider contextHelperProvider;
    public dagger.internal.Provider sourceTripleProvider;
    public dagger.internal.Provider rootSingleProvider;
    public dagger.internal.Provider qualifiedProvider;
    public assembly.ContextFactory contextFactoryBinding;
    public dagger.internal.Provider rootPairSingleProvider;
    public dagger.internal.Provider commonInteractorProvider;
    public binding.SingleDependencyFactory commonBindingFactory;
    public dagger.internal.Provider commonScreenProvider;
    public binding.SingleDependencyFactory commonDependencyFactory;
    public dagger.internal.Provider alternateScreenProvider;
    public dagger.internal.Provider mediaCompositeProvider;
    public dagger.internal.Provider serviceInteractorProvider;
    public dagger.internal.Provider apiLookupProvider;
    public dagger.internal.Provider dualModelProvider;
    public dagger.internal.Provider graphDelegateProvider;
    public dagger.internal.Provider persistenceQueryProvider;
    public assembly.ContextStorageFactory contextStorageFactory;

    /**
     * The graph as this application builds it: the application's own bindings first, then one
     * injector factory for each activity and service that the manifest declares.
     */
    public AppComponent(AppLinkApplication application) {
        this.application = application;
        applicationInstance = dagger.internal.InstanceFactory.create(application);
        timeServiceProvider = dagger.internal.DoubleCheck.provider(new app.di.providers.AppProviderFactory(1));
        preferenceServiceProvider = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 4));
        // The log database's dao, and the writer that buffers the log lines into it.
        spyLogDaoProvider = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 9));
        spyLogDatabaseHelperProvider = dagger.internal.DoubleCheck.provider(new app.customtags.ProviderFactory(spyLogDaoProvider, 16));
        lokaliseResourcesProvider = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(applicationInstance, 11));
        stringProviderProvider = dagger.internal.DoubleCheck.provider(new app.di.ServiceProvider(preferenceServiceProvider, applicationInstance, new app.customtags.ProviderFactory(lokaliseResourcesProvider, 10)));
        // No factory of the graph makes the store's billing service: it needs the application alone.
        billingServiceProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new billing.PlayStoreBillingService(application));
        launchDarklyServiceProvider = dagger.internal.DoubleCheck.provider(new app.dialog.actions.ModuleFactory(preferenceServiceProvider, applicationInstance, billingServiceProvider));
        videoCacheProvider = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(applicationInstance, 22));
        videoPreloadWorkerFactoryProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new cache.VideoPreloadWorkerFactory(new cache.WorkerDependencies(this)));
        // The photo cache and the session state, which the splash screen reads.
        photoCacheInterceptorProviderProvider = dagger.internal.DoubleCheck.provider(new app.di.ServiceProvider(preferenceServiceProvider, new app.welcome.ProviderFactory(applicationInstance, 7), applicationInstance, 0));
        applicationContextProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.auth2.ApplicationContextProvider((app.applink.prefs.PreferenceService) preferenceServiceProvider.get(), (app.di.PhotoCacheInterceptorProvider) photoCacheInterceptorProviderProvider.get()));
        sdkConsentInitializerProvider = new dagger.internal.DelegateFactory();
        // The consent set-up: its manager and the SDK map (the consent platform's SDK, the marketing
        // cloud's SDK over its service, the flag service's SDK and the plain ones), flags, preferences.
        // Still unbound: the marketing cloud service (its notification builder and the account repository).
        mobileCloudServiceProvider = new dagger.internal.DelegateFactory();
        dagger.internal.Provider sdkMapProvider = dagger.internal.DoubleCheck.provider(new app.di.ServiceProvider(new app.weather.ProviderFactory(applicationInstance, preferenceServiceProvider, 3), new app.customtags.ProviderFactory(mobileCloudServiceProvider, 6), new app.customtags.ProviderFactory(launchDarklyServiceProvider, 5), 1));
        dagger.internal.DelegateFactory.setDelegate(sdkConsentInitializerProvider, dagger.internal.DoubleCheck.provider(new di.providers.RepositoryProvider(new app.customtags.ProviderFactory(sdkMapProvider, 4), launchDarklyServiceProvider, preferenceServiceProvider, sdkMapProvider, 1)));
        userSettingsProvider = stringProviderProvider;
        sessionStore = preferenceServiceProvider;
        context = applicationInstance;
        authRepositoryProvider = applicationContextProviderProvider;
        routerHolder = new dagger.internal.DelegateFactory();
        // The account repository and what it needs: the local cache and its databases, the API
        // client (its interceptors reach back to it lazily) and the account's services. No factory
        // of this version builds them, so each is built here from its constructor.
        dagger.internal.Provider moshiConverterProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.json.MoshiConverter());
        dagger.internal.Provider localCacheDaoProvider = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 8));
        dagger.internal.Provider localCacheEntityFactoryProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.cache.local.LocalCacheEntityFactory((app.json.MoshiConverter) moshiConverterProvider.get(), (clock.TimeProvider) timeServiceProvider.get()));
        dagger.internal.Provider galleryDatabasesProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.gallery2.GalleryDatabases(
                (dalritor.applink.gallery.db.GalleryPhotoDatabase) new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 6).get(),
                (dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase) new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 10).get(),
                (dalritor.applink.gallery.db.GallerySharedPhotoDatabase) new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 7).get(),
                (dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase) new app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 11).get()));
        dagger.internal.Provider developerPropertiesProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.applink.prefs.DeveloperPropertiesService());
        dagger.internal.Provider serverEndpointProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.api.provider.ServerEndpointService((app.applink.prefs.PreferenceService) preferenceServiceProvider.get(), (app.locale.StringProvider) stringProviderProvider.get(), (app.applink.prefs.DeveloperPropertiesService) developerPropertiesProvider.get()));
        dagger.internal.Provider connectivityServiceProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.applink.prefs.ConnectivityService(application));
        dagger.internal.Provider navigationDirectorProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.exitreason.ApplicationNavigationDirector(application, (app.auth2.ApplicationContextProvider) applicationContextProviderProvider.get(), (app.locale.StringProvider) stringProviderProvider.get(), new app.navigation.ExternalLinkOpener(application), new app.activity.CurrentActivityHelper(application)));
        notificationNavigationDelegateProvider = (dagger.internal.Provider) navigationDirectorProvider;
        dagger.internal.DelegateFactory apiClientFactoryProvider = new dagger.internal.DelegateFactory();
        dagger.internal.Provider connectivityStateProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new connectivity.ConnectivityState(
                (app.applink.prefs.ConnectivityService) connectivityServiceProvider.get(),
                new app.network.PingServerService(dagger.internal.DoubleCheck.lazy(apiClientFactoryProvider), (app.api.provider.ServerEndpointService) serverEndpointProvider.get()),
                new connectivity.ForegroundTracker((app.applink.prefs.ConnectivityService) connectivityServiceProvider.get(), application)));
        dagger.internal.DelegateFactory.setDelegate(apiClientFactoryProvider, dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.api.provider.ApiClientFactory(
                new app.applink.prefs.ActionProvider(application), application, (app.applink.prefs.PreferenceService) preferenceServiceProvider.get(),
                new app.di.AuthenticationInterceptor((app.applink.prefs.PreferenceService) preferenceServiceProvider.get(),
                        new app.network.RefreshTokenNetworkService((app.json.MoshiConverter) moshiConverterProvider.get(), dagger.internal.DoubleCheck.lazy(apiClientFactoryProvider), (app.api.provider.ServerEndpointService) serverEndpointProvider.get()),
                        dagger.internal.DoubleCheck.lazy(apiClientFactoryProvider)),
                new app.di.ClientHintInterceptor(new app.applink.prefs.ActionProvider(application), kotlinx.coroutines.Dispatchers.getMain(), (app.exitreason.ApplicationNavigationDirector) navigationDirectorProvider.get()),
                new app.di.ConnectivityInterceptor((app.applink.prefs.ConnectivityService) connectivityServiceProvider.get(), (connectivity.ConnectivityState) connectivityStateProvider.get()),
                (app.applink.prefs.DeveloperPropertiesService) developerPropertiesProvider.get())));
        dagger.internal.Provider apiProviderProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.api.provider.ApiProvider((app.api.provider.ServerEndpointService) serverEndpointProvider.get(), (app.api.provider.ApiClientFactory) apiClientFactoryProvider.get(), (app.json.MoshiConverter) moshiConverterProvider.get()));
        dagger.internal.Provider accountNetworkServiceProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.account.network.AccountNetworkService((app.api.provider.ApiProvider) apiProviderProvider.get()));
        dagger.internal.Provider accountModelMapperProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.account.model.AccountModelMapper((app.json.MoshiConverter) moshiConverterProvider.get()));
        dagger.internal.Provider draneNexRepositoryProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.dranenex.DraneNexRepository(kotlinx.coroutines.Dispatchers.getIO(),
                (app.cache.local.LocalCacheDao) localCacheDaoProvider.get(), (app.cache.local.LocalCacheEntityFactory) localCacheEntityFactoryProvider.get(),
                new app.welvolor.DraneNexNetworkService((app.api.provider.ApiProvider) apiProviderProvider.get()), new app.telritro.DraneNexModelValidator(),
                new app.telritro.DraneNexModelMapper((app.json.MoshiConverter) moshiConverterProvider.get(), (app.locale.StringProvider) stringProviderProvider.get())));
        dagger.internal.Provider accountUpdateDelegateProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.account2.AccountUpdateDelegate(kotlinx.coroutines.Dispatchers.getIO(),
                (app.auth2.ApplicationContextProvider) applicationContextProviderProvider.get(), dagger.internal.DoubleCheck.lazy(routerHolder),
                (app.account.network.AccountNetworkService) accountNetworkServiceProvider.get(), new app.account.builder.AccountDOBuilder(),
                (app.account.model.AccountModelMapper) accountModelMapperProvider.get(), (app.cache.local.LocalCacheEntityFactory) localCacheEntityFactoryProvider.get(),
                (app.cache.local.LocalCacheDao) localCacheDaoProvider.get()));
        dagger.internal.DelegateFactory.setDelegate(routerHolder, dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.account.AccountRepository(kotlinx.coroutines.Dispatchers.getIO(),
                (app.applink.prefs.PreferenceService) preferenceServiceProvider.get(), (app.cache.local.LocalCacheDao) localCacheDaoProvider.get(),
                (app.gallery2.GalleryDatabases) galleryDatabasesProvider.get(), (app.cache.local.LocalCacheEntityFactory) localCacheEntityFactoryProvider.get(),
                (app.account.network.AccountNetworkService) accountNetworkServiceProvider.get(), (app.account.model.AccountModelMapper) accountModelMapperProvider.get(),
                (app.dranenex.DraneNexRepository) draneNexRepositoryProvider.get(), (app.auth2.ApplicationContextProvider) applicationContextProviderProvider.get(),
                new app.adapter.ModuleAdapter(4), new applink.AppLinkHelpers(4), (app.account2.AccountUpdateDelegate) accountUpdateDelegateProvider.get(),
                (app.api.provider.ApiClientFactory) apiClientFactoryProvider.get(), new app.profile.helper.AccountMeasurementHelper((app.locale.StringProvider) stringProviderProvider.get()),
                (app.applink.prefs.LaunchDarklyServiceImpl) launchDarklyServiceProvider.get())));
        // The marketing cloud's service, which the consent set-up's SDK map holds.
        dagger.internal.DelegateFactory.setDelegate(mobileCloudServiceProvider, dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.mobilecloud.MobileCloudServiceImpl(application,
                new app.notification2.NotificationBuilder(application, (app.exitreason.ApplicationNavigationDirector) navigationDirectorProvider.get()), new applink.AppLinkHelpers(25),
                (app.applink.prefs.PreferenceService) preferenceServiceProvider.get(), (app.applink.prefs.DeveloperPropertiesService) developerPropertiesProvider.get(),
                (app.account.AccountRepository) routerHolder.get())));
        splashActivityInjector = new IndexedProvider(this, 6);
        messagingServiceInjector = new IndexedProvider(this, 7);
        hardKillSwitchInjector = new IndexedProvider(this, 8);
        loginActivityInjector = new IndexedProvider(this, 9);
        logoutActivityInjector = new IndexedProvider(this, 10);
        homeActivityInjector = new IndexedProvider(this, 11);
        adminActivityInjector = new IndexedProvider(this, 12);
        myGroupsActivityInjector = new IndexedProvider(this, 13);
        createGroupActivityInjector = new IndexedProvider(this, 14);
        groupSettingActivityInjector = new IndexedProvider(this, 0);
        groupMemberActivityInjector = new IndexedProvider(this, 1);
        welcomeActivityInjector = new IndexedProvider(this, 2);
        createAccountExplanationInjector = new IndexedProvider(this, 3);
        onboardingActivityInjector = new IndexedProvider(this, 4);
        autoLoginScanInjector = new IndexedProvider(this, 5);
    }

    /** Fills the application's injected fields from this graph. */
    public final void inject(AppLinkApplication application) {
        application.preferenceService = (app.applink.prefs.PreferenceService) preferenceServiceProvider.get();
        application.dispatchingInjector = createActivityInjector();
        application.spyLogDatabaseHelper = (app.injection3.SpyLogger) spyLogDatabaseHelperProvider.get();
        application.spyLog = new app.logging.Logger2(app.logging.LogLevel.NONE, false, 0);
        application.stringProvider = (app.locale.StringProvider) stringProviderProvider.get();
        application.playStoreBillingService = (billing.BillingService) billingServiceProvider.get();
        application.videoPreloadWorkerFactory = (cache.VideoPreloadWorkerFactory) videoPreloadWorkerFactoryProvider.get();
        application.consentInitializer = (app.consent.SdkConsentInitializer) sdkConsentInitializerProvider.get();
    }

    /**
     * contextModule is read only when building hooksSourceProvider. application is kept as a field
     * and also wrapped in applicationInstance, which most factories below take as their context
     * input.
     */
    public AppComponent(Q7.a_2 contextModule, AppLinkApplication application) {
        this.application = application;
        applicationInstance = dagger.internal.InstanceFactory.create(application);
        dispatchersProvider = dagger.internal.DoubleCheck.provider(dispatch.DispatcherModule.instance);
        // Local storage depends only on the application and the dispatchers, which is why those
        // two are assigned first. Nearly every later factory takes localStorageProvider.
        localStorageProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 4));
        // The fifteen injector factories each get this component and a distinct number from 0 to
        // 14. The numbers are not in screen order: splash starts at 6 and the group settings
        // screen wraps back to 0. A new screen needs an unused number here and an entry in
        // createActivityInjector. At this point the later fields of this component are still null,
        // so nothing these factories read can be fetched while the constructor runs.
        splashActivityInjector = new IndexedProvider(this, 6);
        messagingServiceInjector = new IndexedProvider(this, 7);
        hardKillSwitchInjector = new IndexedProvider(this, 8);
        loginActivityInjector = new IndexedProvider(this, 9);
        logoutActivityInjector = new IndexedProvider(this, 10);
        homeActivityInjector = new IndexedProvider(this, 11);
        adminActivityInjector = new IndexedProvider(this, 12);
        myGroupsActivityInjector = new IndexedProvider(this, 13);
        createGroupActivityInjector = new IndexedProvider(this, 14);
        groupSettingActivityInjector = new IndexedProvider(this, 0);
        groupMemberActivityInjector = new IndexedProvider(this, 1);
        welcomeActivityInjector = new IndexedProvider(this, 2);
        createAccountExplanationInjector = new IndexedProvider(this, 3);
        onboardingActivityInjector = new IndexedProvider(this, 4);
        autoLoginScanInjector = new IndexedProvider(this, 5);
        // Built from the same two inputs as localStorageProvider but with a different trailing
        // number (9 instead of 4), so it is a separate binding, not a second copy of local
        // storage.
        dispatchedSourceProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 9));
        appObserverProvider = dagger.internal.DoubleCheck.provider(new binding.SingleDependencyFactory(dispatchedSourceProvider, 16));
        // Client configuration stays local. It feeds only the API client, through
        // clientConfigFactory.
        dagger.internal.Provider clientConfigProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 11));
        binding.SingleDependencyFactory clientConfigFactory = new binding.SingleDependencyFactory(clientConfigProvider, 10);
        // Needs localStorageProvider, so it cannot move above that assignment.
        this.apiClientProvider = dagger.internal.DoubleCheck.provider(new supply.TripleFactory(localStorageProvider, applicationInstance, clientConfigFactory));
        dagger.internal.InstanceFactory contextInstance = applicationInstance;
        contextDependency = new assembly.ContextFactory(contextInstance, 8);
        contextStorageProvider = dagger.internal.DoubleCheck.provider(new supply.TripleFactory(contextDependency, localStorageProvider, contextInstance, 0));
        // Combines local storage with the context storage from the line above. Many later
        // factories take this combined binding rather than local storage alone.
        storageBindingProvider = dagger.internal.DoubleCheck.provider(new supply.PairFactory(localStorageProvider, contextStorageProvider, 10));
        dagger.internal.InstanceFactory contextRef = applicationInstance;
        contextLookup = new assembly.ContextFactory(contextRef, 16);
        maintenanceManagerProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(contextRef, localStorageProvider, 12));
        // Needs the storage binding, the API client, contextLookup and the maintenance manager,
        // all assigned just above.
        compositionProvider = dagger.internal.DoubleCheck.provider(new composition.CompositeModelFactory(applicationInstance, storageBindingProvider, this.apiClientProvider, contextLookup, maintenanceManagerProvider));
        // Wraps the composition provider. Both entryRegistryProvider and contextStorageFactory
        // consume it.
        compositionBridgeProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, compositionProvider, 27));
        contextSingletonProvider = dagger.internal.SingleCheck.provider(new assembly.ContextFactory(applicationInstance, 5));
        // These five bindings are built from the application and the dispatchers and differ only
        // in the trailing number (8, 6, 10, 7, 11). registryFactory then combines the four
        // registry ones.
        dispatchedContextProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 8));
        registrySourceProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 6));
        registryTargetProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 10));
        registryStateProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 7));
        registryEventProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 11));
        registryFactory = new registry.RegistryFactory(registrySourceProvider, registryTargetProvider, registryStateProvider, registryEventProvider, 4);
        commonProvider = dagger.internal.DoubleCheck.provider(common.CommonModule.instance);
        featureFactory = new features.FeatureFactory(commonProvider, dispatchersProvider, 5);
        repositoryProvider = dagger.internal.DoubleCheck.provider(new persistence.RepositoryFactory(localStorageProvider, this.apiClientProvider, contextSingletonProvider, 8));
        // Created empty because of a cycle. The media factory bound into it later needs
        // accountFactory and servicePairFactory, and both reach back to this delegate:
        // accountFactory directly, servicePairFactory through serviceRepositoryProvider and
        // cacheProvider. The constructor calls get() on none of them, so the binding further down
        // happens before any lookup.
        mediaDelegate = new dagger.internal.DelegateFactory();
        accountStoreProvider = dagger.internal.DoubleCheck.provider(new accounts.AccountFactory(commonProvider, mediaDelegate, repositoryProvider, 2));
        accountFactory = new accounts.AccountFactory(localStorageProvider, accountStoreProvider, mediaDelegate);
        contextDualFactory = new supply.DualFactory(contextDependency, compositionProvider, 0);
        contextServiceProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 4));
        cacheProvider = dagger.internal.DoubleCheck.provider(new caching.CacheFactory(mediaDelegate, repositoryProvider));
        dagger.internal.Provider pairedContextProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(contextServiceProvider, applicationInstance, 1));
        serviceRepositoryProvider = dagger.internal.DoubleCheck.provider(new persistence.RepositoryFactory(contextServiceProvider, cacheProvider, pairedContextProvider, 0));
        servicePairFactory = new supply.PairFactory(contextServiceProvider, serviceRepositoryProvider, 0);
        // The delegate was handed out above; it is bound here once its target can be built.
        dagger.internal.DelegateFactory.setDelegate(mediaDelegate, dagger.internal.DoubleCheck.provider(new media.MediaFactory(contextDependency, applicationInstance, localStorageProvider, accountFactory, contextDualFactory, servicePairFactory, contextSingletonProvider)));
        // The account repository takes the delegate after it is bound. Most of the query and pair
        // providers below derive from accountRepositoryProvider.
        accountRepositoryProvider = dagger.internal.DoubleCheck.provider(new accounts.AccountFactory(repositoryProvider, mediaDelegate, commonProvider, 3));
        querySingleProvider = dagger.internal.SingleCheck.provider(new binding.SingleDependencyFactory(accountRepositoryProvider, 2));
        commonBinding = new binding.SingleDependencyFactory(commonProvider, 1);
        dagger.internal.Provider queryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 28));
        features.FeatureFactory featureApiFactory = new features.FeatureFactory(commonProvider, this.apiClientProvider, 1);
        this.interactorProvider = dagger.internal.DoubleCheck.provider(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, queryProvider, featureApiFactory, 7));
        // The same kind of cycle applies here: screenProvider needs this delegate, and the graph
        // factory bound into it needs screenProvider. Every later factory that takes graphDelegate
        // receives the already bound delegate.
        graphDelegate = new dagger.internal.DelegateFactory();
        screenProvider = dagger.internal.DoubleCheck.provider(new screens.ScreenFactory(storageBindingProvider, graphDelegate, querySingleProvider, commonBinding, featureFactory, dispatchedContextProvider));
        apiClientBinding = new binding.SingleDependencyFactory(this.apiClientProvider, 21);
        insightsTrackerProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 22));
        analyticsProvider = dagger.internal.DoubleCheck.provider(new analytics.AnalyticsFactory(localStorageProvider, applicationInstance, insightsTrackerProvider));
        // Same pattern: the graph delegate is used by screenProvider before it is bound.
        dagger.internal.DelegateFactory.setDelegate(graphDelegate, dagger.internal.DoubleCheck.provider(new graph.GraphFactory(localStorageProvider, dispatchedContextProvider, registryFactory, featureFactory, querySingleProvider, commonBinding, this.interactorProvider, storageBindingProvider, screenProvider, mediaDelegate, apiClientBinding, analyticsProvider)));
        // Takes graphDelegate, so it must stay after the binding above.
        entryRegistryProvider = dagger.internal.DoubleCheck.provider(new lifecycle.LifecycleFactory(applicationInstance, compositionBridgeProvider, localStorageProvider, contextSingletonProvider, graphDelegate));
        wiring.PairedFactory storageContextFactory = new wiring.PairedFactory(applicationInstance, localStorageProvider, 3);
        binding.SingleDependencyFactory entryRegistryBinding = new binding.SingleDependencyFactory(entryRegistryProvider, 6);
        binding.SingleDependencyFactory analyticsBinding = new binding.SingleDependencyFactory(analyticsProvider, 5);
        // This is the only use of contextModule. The result is then wrapped and combined with
        // analytics and local storage into appHooksProvider.
        hooksSourceProvider = dagger.internal.DoubleCheck.provider(new supply.TripleFactory(contextModule, storageContextFactory, entryRegistryBinding, analyticsBinding));
        dagger.internal.Provider hooksBindingProvider = dagger.internal.DoubleCheck.provider(new binding.SingleDependencyFactory(hooksSourceProvider, 4));
        appHooksProvider = dagger.internal.DoubleCheck.provider(new registry.RegistryFactory(hooksBindingProvider, analyticsProvider, localStorageProvider, hooksSourceProvider, 1));
        compositionQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 12));
        dagger.internal.Provider contextApiProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, this.apiClientProvider, 28));
        generalServiceProvider = dagger.internal.DoubleCheck.provider(new composition.CompositeModelFactory(localStorageProvider, compositionQueryProvider, storageBindingProvider, graphDelegate, contextApiProvider, 6));
        storageWatcherProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(localStorageProvider, applicationInstance, 5));
        gatewayProvider = dagger.internal.DoubleCheck.provider(new queries.QueryFactory(storageWatcherProvider, 11));
        assistedDependencyProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 10));
        // The assisted factory is built here and kept as an instance, not a provider. unregisterCallbacks() reads it
        // back and wraps it in a new holder.
        AssistedDelegate assistedDelegate = new AssistedDelegate(assistedDependencyProvider);
        assistedFactoryInstance = dagger.internal.InstanceFactory.create(new assisted.AssistedFactory(assistedDelegate));
        supply.PairFactory setSourceFactory = new supply.PairFactory(dispatchedSourceProvider, dispatchersProvider, 5);
        setElementFactory = new multibind.SetElementFactory(setSourceFactory, 1);
        int setFactoryConstant = dagger.internal.SetFactory.c;
        // The set has exactly one individual contribution, setElementFactory, and no collection
        // contributions. That is why this list is sized for one entry and the other list is empty.
        // Further elements go into individualProviders.
        List individualProviders = new ArrayList<>(1);
        List collectionProviders = Collections.emptyList();
        individualProviders.add(setElementFactory);
        dagger.internal.SetFactory setFactory = new dagger.internal.SetFactory(individualProviders, collectionProviders);
        setProvider = dagger.internal.DoubleCheck.provider(new multibind.SetElementFactory(setFactory, 0));
        // This binding and dispatchStorageFactory on the next line both pair storage with
        // dispatchers. They use opposite argument order and different numbers (16 and 28), so they
        // are distinct bindings. Only dispatchStorageFactory is shared by the merge, option,
        // mapper and triple factories below.
        storageDispatchProvider = dagger.internal.DoubleCheck.provider(new supply.PairFactory(localStorageProvider, dispatchersProvider, 16));
        dispatchStorageFactory = new supply.PairFactory(dispatchersProvider, localStorageProvider, 28);
        // Needs both the account and the service repository, so it follows both.
        mergedProvider = dagger.internal.SingleCheck.provider(new MergeFactory(accountRepositoryProvider, dispatchStorageFactory, serviceRepositoryProvider));
        featureSingleProvider = dagger.internal.SingleCheck.provider(new features.FeatureFactory(accountRepositoryProvider, serviceRepositoryProvider, 3));
        dagger.internal.Provider sourceSingleProvider = dagger.internal.SingleCheck.provider(new sources.SourceFactory(accountRepositoryProvider, 2));
        features.FeatureFactory featureQueryFactory = new features.FeatureFactory(accountRepositoryProvider, serviceRepositoryProvider, 4);
        mergedInteractorProvider = dagger.internal.DoubleCheck.provider(new app.account2.InteractorFactory(mergedProvider, featureSingleProvider, sourceSingleProvider, featureQueryFactory, 8));
        dagger.internal.Provider querySingleBinding = dagger.internal.SingleCheck.provider(new binding.SingleDependencyFactory(accountRepositoryProvider, 11));
        binding.SingleDependencyFactory commonLookup = new binding.SingleDependencyFactory(commonProvider, 9);
        compositeModelProvider = dagger.internal.DoubleCheck.provider(new composition.CompositeModelFactory(storageBindingProvider, dispatchedContextProvider, featureFactory, querySingleBinding, commonLookup));
        pairSingleProvider = dagger.internal.SingleCheck.provider(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 23));
        optionFactory = new options.OptionFactory(dispatchStorageFactory, 0);
        commonQueryFactory = new queries.QueryFactory(commonProvider, 4);
        dagger.internal.Provider secondaryQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 6));
        secondaryInteractorProvider = dagger.internal.DoubleCheck.provider(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, commonQueryFactory, secondaryQueryProvider, 3));
        dagger.internal.Provider commonAlias = commonProvider;
        commonInteractorFactory = new supply.PairFactory(commonAlias, secondaryInteractorProvider, 19);
        app.account2.InteractorFactory optionInteractorFactory = new app.account2.InteractorFactory(commonAlias, dispatchStorageFactory, optionFactory, commonInteractorFactory, 5);
        compositeFactoryProvider = dagger.internal.DoubleCheck.provider(new wiring.CompositeFactory(dispatchedContextProvider, featureFactory, graphDelegate, dispatchersProvider, pairSingleProvider, optionInteractorFactory, localStorageProvider, registrySourceProvider));
        secondaryOptionFactory = new options.OptionFactory(dispatchStorageFactory, 2);
        dagger.internal.Provider pairQueryProvider = dagger.internal.SingleCheck.provider(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 17));
        queries.QueryFactory commonQueryBinding = new queries.QueryFactory(commonProvider, 7);
        dispatchedScreenProvider = dagger.internal.DoubleCheck.provider(new screens.ScreenFactory(storageBindingProvider, dispatchedContextProvider, featureFactory, pairQueryProvider, commonQueryBinding, localStorageProvider));
        supply.PairFactory dispatchStorage = dispatchStorageFactory;
        dagger.internal.Provider dispatchers = dispatchersProvider;
        dagger.internal.Provider interactor = this.interactorProvider;
        // One MergeFactory instance is shared. The coordinator factory and graphProvider both
        // receive it, along with the same interactorProvider.
        mergeFactory = new MergeFactory(dispatchStorage, dispatchers, interactor);
        // One constant factory (11) is passed to the coordinator, both mapper factories and both
        // constant triples, so all of them share the same instance.
        this.constantFactory = new usecases.ConstantFactory(11);
        this.coordinatorFactory = new orchestration.CoordinatorFactory(secondaryOptionFactory, commonProvider, dispatchedScreenProvider, mergeFactory, interactor, dispatchers, dispatchStorage, localStorageProvider, this.constantFactory);
        this.coordinatorQueryProvider = dagger.internal.SingleCheck.provider(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 27));
        extraQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 19));
        dagger.internal.Provider commonRef = commonProvider;
        mapping.MapperFactory mapperFactory = new mapping.MapperFactory(dispatchedScreenProvider, this.constantFactory, dispatchStorageFactory, commonRef);
        // Needs coordinatorFactory and coordinatorQueryProvider. graphProvider on the next line
        // needs mediaProvider, so these three stay in this order.
        this.mediaProvider = dagger.internal.DoubleCheck.provider(new media.MediaFactory(storageBindingProvider, this.coordinatorFactory, mapperFactory, dispatchedContextProvider, featureFactory, commonRef, this.coordinatorQueryProvider));
        // This provider is built with its own inputs and is separate from the one bound into
        // graphDelegate.
        this.graphProvider = dagger.internal.DoubleCheck.provider(new graph.GraphFactory(storageBindingProvider, this.coordinatorFactory, dispatchedContextProvider, featureFactory, commonProvider, localStorageProvider, mergeFactory, this.interactorProvider, this.coordinatorQueryProvider, extraQueryProvider, this.mediaProvider, analyticsProvider));
        storagePairSingleProvider = dagger.internal.SingleCheck.provider(new supply.PairFactory(accountRepositoryProvider, localStorageProvider, 2));
        dagger.internal.Provider registryContextProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 12));
        registryProvider = dagger.internal.DoubleCheck.provider(new registry.RegistryFactory(storageBindingProvider, storagePairSingleProvider, registryContextProvider, localStorageProvider, 0));
        contextStoragePairProvider = dagger.internal.DoubleCheck.provider(new wiring.PairedFactory(applicationInstance, localStorageProvider, 29));
        analyticsBindingProvider = dagger.internal.DoubleCheck.provider(new binding.SingleDependencyFactory(analyticsProvider, 17));
        dagger.internal.Provider nestedQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 14));
        // Wraps the nested query provider, so this result depends on accountRepositoryProvider
        // only through it.
        nestedQueryResultProvider = dagger.internal.DoubleCheck.provider(new queries.QueryFactory(nestedQueryProvider, 13));
        analyticsScreenProvider = dagger.internal.DoubleCheck.provider(new screens.ScreenFactory(analyticsProvider, this.apiClientProvider, graphDelegate, localStorageProvider, contextLookup, repositoryProvider));
        queries.QueryFactory rootQueryFactory = new queries.QueryFactory(accountRepositoryProvider, 18);
        options.OptionFactory listOptionFactory = new options.OptionFactory(dispatchStorageFactory, 1);
        compositeTripleProvider = dagger.internal.DoubleCheck.provider(new supply.TripleFactory(rootQueryFactory, listOptionFactory, compositeFactoryProvider));
        supply.PairFactory dispatchStorageRef = dispatchStorageFactory;
        supply.TripleFactory constantTripleFactory = new supply.TripleFactory(dispatchStorageRef, dispatchedScreenProvider, this.constantFactory, 4);
        commonTripleFactory = new supply.TripleFactory(commonProvider, constantTripleFactory, dispatchStorageRef, 3);
        rootPairFactory = new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 7);
        usecases.ConstantFactory constants = this.constantFactory;
        dagger.internal.Provider commonSource = commonProvider;
        supply.TripleFactory screenConstantFactory = new supply.TripleFactory(dispatchedScreenProvider, constants, commonSource, 5);
        mapping.MapperFactory dispatchMapperFactory = new mapping.MapperFactory(dispatchStorageFactory, constants, dispatchersProvider, commonSource);
        dagger.internal.Provider root = accountRepositoryProvider;
        dagger.internal.Provider persistenceRef = serviceRepositoryProvider;
        // Both pair factories take the same two repositories and differ only in the trailing
        // number (9 and 8). screenModelProvider takes them in separate slots, so swapping them
        // changes which one each slot receives.
        supply.PairFactory primaryRootFactory = new supply.PairFactory(root, persistenceRef, 9);
        supply.PairFactory secondaryRootFactory = new supply.PairFactory(root, persistenceRef, 8);
        // Takes thirteen inputs, all assigned above. Any of them moved below this line would still
        // be null here.
        screenModelProvider = dagger.internal.DoubleCheck.provider(new assembly.ScreenModelFactory(dispatchedContextProvider, featureFactory, commonTripleFactory, commonSource, rootPairFactory, screenConstantFactory, dispatchMapperFactory, primaryRootFactory, compositeFactoryProvider, storageBindingProvider, secondaryRootFactory, localStorageProvider, graphDelegate));
        rootBindingProvider = dagger.internal.DoubleCheck.provider(new binding.SingleDependencyFactory(accountRepositoryProvider, 3));
        dagger.internal.Provider commonDependency = commonProvider;
        sourceFactory = new sources.SourceFactory(commonDependency, 0);
        dagger.internal.Provider apiClient = this.apiClientProvider;
        queries.QueryFactory apiQueryFactory = new queries.QueryFactory(apiClient, 27);
        apiTripleFactory = new supply.TripleFactory(commonDependency, apiClient, apiQueryFactory, 13);
        rootSourceProvider = dagger.internal.DoubleCheck.provider(new sources.SourceFactory(accountRepositoryProvider, 1));
        // Uses graphProvider and mediaProvider rather than the delegates, so it must follow both.
        mediaViewModelProvider = dagger.internal.DoubleCheck.provider(new media.MediaViewModelFactory(dispatchedContextProvider, featureFactory, this.coordinatorFactory, rootBindingProvider, this.graphProvider, this.mediaProvider, sourceFactory, apiTripleFactory, contextServiceProvider, rootSourceProvider, analyticsProvider));
        apiPairFactory = new supply.PairFactory(commonProvider, this.apiClientProvider, 15);
        dagger.internal.Provider rootQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 0));
        apiInteractorProvider = dagger.internal.DoubleCheck.provider(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, apiPairFactory, rootQueryProvider, 2));
        apiInteractorTripleFactory = new supply.TripleFactory(commonProvider, apiPairFactory, apiInteractorProvider, 7);
        dagger.internal.Provider alternateQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 2));
        apiScreenProvider = dagger.internal.DoubleCheck.provider(new screens.ScreenFactory(dispatchedContextProvider, featureFactory, apiInteractorTripleFactory, alternateQueryProvider, storageBindingProvider, graphDelegate));
        contextHelperProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 6));
        queries.QueryFactory commonQueryLookup = new queries.QueryFactory(commonProvider, 29);
        sourceTripleProvider = dagger.internal.DoubleCheck.provider(new supply.TripleFactory(rootSourceProvider, commonQueryLookup, contextServiceProvider, 12));
        rootSingleProvider = dagger.internal.SingleCheck.provider(new binding.SingleDependencyFactory(accountRepositoryProvider, 0));
        dagger.internal.Provider qualifierContextProvider = dagger.internal.DoubleCheck.provider(new assembly.ContextFactory(applicationInstance, 9));
        qualifiedProvider = dagger.internal.DoubleCheck.provider(new qualifiers.QualifiedFactory(rootSingleProvider, qualifierContextProvider, registrySourceProvider, localStorageProvider, registryStateProvider, 1));
        contextFactoryBinding = new assembly.ContextFactory(applicationInstance, 7);
        rootPairSingleProvider = dagger.internal.SingleCheck.provider(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 20));
        commonInteractorProvider = dagger.internal.DoubleCheck.provider(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, rootPairSingleProvider, commonInteractorFactory, 4));
        commonBindingFactory = new binding.SingleDependencyFactory(commonProvider, 28);
        dagger.internal.Provider screenQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 3));
        commonScreenProvider = dagger.internal.DoubleCheck.provider(new screens.ScreenFactory(dispatchedContextProvider, commonBindingFactory, screenQueryProvider, storageBindingProvider, featureFactory, graphDelegate, 5));
        commonDependencyFactory = new binding.SingleDependencyFactory(commonProvider, 27);
        dagger.internal.Provider alternateScreenQueryProvider = dagger.internal.SingleCheck.provider(new queries.QueryFactory(accountRepositoryProvider, 1));
        alternateScreenProvider = dagger.internal.DoubleCheck.provider(new screens.ScreenFactory(dispatchedContextProvider, commonDependencyFactory, alternateScreenQueryProvider, storageBindingProvider, featureFactory, graphDelegate, 3));
        dagger.internal.Provider rootDependencyProvider = dagger.internal.SingleCheck.provider(new binding.SingleDependencyFactory(accountRepositoryProvider, 29));
        dagger.internal.Provider commonInstance = commonProvider;
        binding.SingleDependencyFactory commonInputFactory = new binding.SingleDependencyFactory(commonInstance, 26);
        binding.SingleDependencyFactory commonOutputFactory = new binding.SingleDependencyFactory(commonInstance, 25);
        mediaCompositeProvider = dagger.internal.DoubleCheck.provider(new media.MediaFactory(rootDependencyProvider, storageBindingProvider, graphDelegate, commonInputFactory, commonOutputFactory, featureFactory, dispatchedContextProvider));
        // Takes mediaDelegate directly, which is bound by this point.
        serviceInteractorProvider = dagger.internal.SingleCheck.provider(new app.account2.InteractorFactory(mediaDelegate, applicationInstance, servicePairFactory, serviceRepositoryProvider));
        dagger.internal.Provider rootLookupProvider = dagger.internal.SingleCheck.provider(new binding.SingleDependencyFactory(accountRepositoryProvider, 19));
        apiLookupProvider = dagger.internal.DoubleCheck.provider(new supply.PairFactory(rootLookupProvider, this.apiClientProvider, 12));
        dagger.internal.Provider commonValue = commonProvider;
        supply.DualFactory commonDualFactory = new supply.DualFactory(commonValue, dispatchStorageFactory);
        supply.PairFactory persistencePairFactory = new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 3);
        dualModelProvider = dagger.internal.DoubleCheck.provider(new composition.CompositeModelFactory(dispatchedContextProvider, commonDualFactory, commonValue, persistencePairFactory, featureFactory));
        // Exposes graphDelegate itself through a provider, so its callers share whatever the
        // delegate was bound to.
        graphDelegateProvider = dagger.internal.DoubleCheck.provider(new accounts.DelegatingFactory(graphDelegate, 1));
        dagger.internal.Provider persistenceSingleProvider = dagger.internal.SingleCheck.provider(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 22));
        persistenceQueryProvider = dagger.internal.DoubleCheck.provider(new queries.QueryFactory(persistenceSingleProvider, 9));
        // This is the last assignment. It needs generalServiceProvider and
        // compositionBridgeProvider.
        contextStorageFactory = new assembly.ContextStorageFactory(applicationInstance, localStorageProvider, generalServiceProvider, compositionBridgeProvider, storageBindingProvider, 6);
    }

    /**
     * Builds a new repository on every call. Only the dispatchers and local storage come from the
     * shared providers.
     */
    public repositories.StorageRepository storageRepository() {
        return new repositories.StorageRepository((dispatch.AppDispatchers) dispatchersProvider.get(), (storage.LocalStorage) localStorageProvider.get());
    }

    /**
     * Each call builds a new table of fifteen screen classes mapped to their injector factories.
     * The 15 passed in matches the number of entries below. A new screen needs its field, a free
     * number in the constructor, an entry here, and this count updated.
     */
    public DispatchingAndroidInjector<Object> createActivityInjector() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
        builder.put(SplashActivity.class, splashActivityInjector);
        builder.put(AppLinkFirebaseMessagingService.class, messagingServiceInjector);
        builder.put(HardKillSwitchActivity.class, hardKillSwitchInjector);
        builder.put(LoginActivity.class, loginActivityInjector);
        builder.put(LogoutActivity.class, logoutActivityInjector);
        builder.put(HomeActivity.class, homeActivityInjector);
        builder.put(AdminActivity.class, adminActivityInjector);
        builder.put(MyGroupsActivity.class, myGroupsActivityInjector);
        builder.put(CreateGroupActivity.class, createGroupActivityInjector);
        builder.put(GroupSettingActivity.class, groupSettingActivityInjector);
        builder.put(GroupMemberActivity.class, groupMemberActivityInjector);
        builder.put(WelcomeActivity.class, welcomeActivityInjector);
        builder.put(CreateAccountExplanationActivity.class, createAccountExplanationInjector);
        builder.put(OnboardingActivity.class, onboardingActivityInjector);
        builder.put(AutoLoginScanActivity.class, autoLoginScanInjector);
        ImmutableMap injectors = builder.build();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, ImmutableMap.of());
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks callbacks) {
        // Only an AppLinkApplication can be injected. Any other ComponentCallbacks fails this cast
        // with ClassCastException before a field is set.
        AppLinkApplication application = (AppLinkApplication) callbacks;
        application.localStorage = (storage.LocalStorage) localStorageProvider.get();
        // Each call builds a fresh activity injector table rather than reusing an earlier one.
        application.activityInjector = createActivityInjector();
        application.appObserver = (observers.AppObserver) appObserverProvider.get();
        application.apiClient = (clients.ApiClient) apiClientProvider.get();
        // Resolved for their construction side effects only.
        entries.EntryRegistry entryRegistry = (entries.EntryRegistry) entryRegistryProvider.get();
        application.appHooks = (hooks.AppHooks) appHooksProvider.get();
        application.insightsTracker = (insights.InsightsTracker) insightsTrackerProvider.get();
        general.GeneralService generalService = (general.GeneralService) generalServiceProvider.get();
        storage.StorageWatcher storageWatcher = (storage.StorageWatcher) storageWatcherProvider.get();
        gateways.Gateway gatewayService = (gateways.Gateway) gatewayProvider.get();
        maintenance.MaintenanceManager maintenanceManager = (maintenance.MaintenanceManager) maintenanceManagerProvider.get();
        // Every call wraps the same assisted factory instance, built in the constructor, in a new
        // holder.
        application.assistedFactoryHolder = new assisted.AssistedFactoryHolder((assisted.AssistedFactory) assistedFactoryInstance.get());
    }
}
