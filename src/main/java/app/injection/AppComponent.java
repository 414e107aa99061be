/*
 * Builds the application's object graph once, in the constructor, as a chain of provider and
 * factory objects. Each one is created from objects assigned earlier and stored in a public final
 * field. Two delegates, mediaDelegate and graphDelegate, are handed out before they are bound, so
 * objects that depend on each other in a cycle can still be wired in one pass. Afterwards, l
 * copies resolved objects into an AppLinkApplication and installs an activity injector from
 * createActivityInjector, which pairs fifteen activity and service classes with their
 * UseCaseFactory. storageRepository builds a new StorageRepository from the shared dispatchers and
 * local storage on each call.
 */
package app.injection;

import J6.c0_2;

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
 * Its only overridden method is l. Every field is public and final, so code holding this component
 * reads the graph straight from the fields.
 */
public final class AppComponent implements P8.b_2 {
    public final AppComponent self = this;
    /**
     * Kept exactly as passed in. The constructor never hands this field to a factory; providers
     * receive the application only through applicationInstance.
     */
    public final AppLinkApplication application;
    public final R8.d_2 applicationInstance;
    public final R8.e_2 dispatchersProvider;
    public final R8.e_2 localStorageProvider;
    /**
     * Fifteen injectors, one for each class registered in createActivityInjector. Each is a
     * UseCaseFactory given this component and a distinct integer.
     */
    public final UseCaseFactory splashActivityInjector;
    public final UseCaseFactory messagingServiceInjector;
    public final UseCaseFactory hardKillSwitchInjector;
    public final UseCaseFactory loginActivityInjector;
    public final UseCaseFactory logoutActivityInjector;
    public final UseCaseFactory homeActivityInjector;
    public final UseCaseFactory adminActivityInjector;
    public final UseCaseFactory myGroupsActivityInjector;
    public final UseCaseFactory createGroupActivityInjector;
    public final UseCaseFactory groupSettingActivityInjector;
    public final UseCaseFactory groupMemberActivityInjector;
    public final UseCaseFactory welcomeActivityInjector;
    public final UseCaseFactory createAccountExplanationInjector;
    public final UseCaseFactory onboardingActivityInjector;
    public final UseCaseFactory autoLoginScanInjector;
    public final R8.e_2 dispatchedSourceProvider;
    public final R8.e_2 appObserverProvider;
    public final R8.e_2 apiClientProvider;
    public final assembly.ContextFactory contextDependency;
    public final R8.e_2 contextStorageProvider;
    public final R8.e_2 storageBindingProvider;
    public final assembly.ContextFactory contextLookup;
    public final R8.e_2 maintenanceManagerProvider;
    public final R8.e_2 compositionProvider;
    public final R8.e_2 compositionBridgeProvider;
    public final R8.e_2 contextSingletonProvider;
    public final R8.e_2 dispatchedContextProvider;
    public final R8.e_2 registrySourceProvider;
    public final R8.e_2 registryTargetProvider;
    public final R8.e_2 registryStateProvider;
    public final R8.e_2 registryEventProvider;
    public final registry.RegistryFactory registryFactory;
    public final R8.e_2 commonProvider;
    public final features.FeatureFactory featureFactory;
    public final R8.e_2 repositoryProvider;
    public final R8.a_2 mediaDelegate;
    public final R8.e_2 accountStoreProvider;
    public final accounts.AccountFactory accountFactory;
    public final supply.DualFactory contextDualFactory;
    public final R8.e_2 contextServiceProvider;
    public final R8.e_2 cacheProvider;
    public final R8.e_2 serviceRepositoryProvider;
    public final supply.PairFactory servicePairFactory;
    public final R8.e_2 accountRepositoryProvider;
    public final R8.e_2 querySingleProvider;
    public final binding.SingleDependencyFactory commonBinding;
    public final R8.e_2 interactorProvider;
    public final R8.a_2 graphDelegate;
    public final R8.e_2 screenProvider;
    public final binding.SingleDependencyFactory apiClientBinding;
    public final R8.e_2 insightsTrackerProvider;
    public final R8.e_2 analyticsProvider;
    public final R8.e_2 entryRegistryProvider;
    public final R8.e_2 hooksSourceProvider;
    public final R8.e_2 appHooksProvider;
    public final R8.e_2 compositionQueryProvider;
    public final R8.e_2 generalServiceProvider;
    public final R8.e_2 storageWatcherProvider;
    public final R8.e_2 gatewayProvider;
    public final R8.e_2 assistedDependencyProvider;
    public final R8.d_2 assistedFactoryInstance;
    public final multibind.SetElementFactory setElementFactory;
    public final R8.e_2 setProvider;
    public final R8.e_2 storageDispatchProvider;
    public final supply.PairFactory dispatchStorageFactory;
    public final R8.e_2 mergedProvider;
    public final R8.e_2 featureSingleProvider;
    public final R8.e_2 mergedInteractorProvider;
    public final R8.e_2 compositeModelProvider;
    public final R8.e_2 pairSingleProvider;
    public final options.OptionFactory optionFactory;
    public final queries.QueryFactory commonQueryFactory;
    public final R8.e_2 secondaryInteractorProvider;
    public final supply.PairFactory commonInteractorFactory;
    public final R8.e_2 compositeFactoryProvider;
    public final options.OptionFactory secondaryOptionFactory;
    public final R8.e_2 dispatchedScreenProvider;
    public final MergeFactory mergeFactory;
    public final usecases.ConstantFactory constantFactory;
    public final orchestration.CoordinatorFactory coordinatorFactory;
    public final R8.e_2 coordinatorQueryProvider;
    public final R8.e_2 extraQueryProvider;
    public final R8.e_2 mediaProvider;
    public final R8.e_2 graphProvider;
    public final R8.e_2 storagePairSingleProvider;
    public final R8.e_2 registryProvider;
    public final R8.e_2 contextStoragePairProvider;
    public final R8.e_2 analyticsBindingProvider;
    public final R8.e_2 nestedQueryResultProvider;
    public final R8.e_2 analyticsScreenProvider;
    public final R8.e_2 compositeTripleProvider;
    public final supply.TripleFactory commonTripleFactory;
    public final supply.PairFactory rootPairFactory;
    public final R8.e_2 screenModelProvider;
    public final R8.e_2 rootBindingProvider;
    public final sources.SourceFactory sourceFactory;
    public final supply.TripleFactory apiTripleFactory;
    public final R8.e_2 rootSourceProvider;
    public final R8.e_2 mediaViewModelProvider;
    public final supply.PairFactory apiPairFactory;
    public final R8.e_2 apiInteractorProvider;
    public final supply.TripleFactory apiInteractorTripleFactory;
    public final R8.e_2 apiScreenProvider;
    public final R8.e_2 contextHelperProvider;
    public final R8.e_2 sourceTripleProvider;
    public final R8.e_2 rootSingleProvider;
    public final R8.e_2 qualifiedProvider;
    public final assembly.ContextFactory contextFactoryBinding;
    public final R8.e_2 rootPairSingleProvider;
    public final R8.e_2 commonInteractorProvider;
    public final binding.SingleDependencyFactory commonBindingFactory;
    public final R8.e_2 commonScreenProvider;
    public final binding.SingleDependencyFactory commonDependencyFactory;
    public final R8.e_2 alternateScreenProvider;
    public final R8.e_2 mediaCompositeProvider;
    public final R8.e_2 serviceInteractorProvider;
    public final R8.e_2 apiLookupProvider;
    public final R8.e_2 dualModelProvider;
    public final R8.e_2 graphDelegateProvider;
    public final R8.e_2 persistenceQueryProvider;
    public final assembly.ContextStorageFactory contextStorageFactory;

    /**
     * Assignments follow dependency order: a line may only pass fields and locals assigned above
     * it. Java rejects reading a blank final field by simple name before it is assigned, and a
     * this-qualified read would see null. contextModule is used only once, as the first input of
     * hooksSourceProvider.
     */
    public AppComponent(Q7.a_2 contextModule, AppLinkApplication application) {
        this.application = application;
        // Every provider that needs the application receives this wrapper, or its aliases
        // contextInstance and contextRef, and never the raw field.
        applicationInstance = R8.d_2.a(application);
        // dispatchersProvider and localStorageProvider on the next line are read again by
        // storageRepository, and localStorageProvider is also read by l.
        dispatchersProvider = R8.b_2.b(dispatch.DispatcherModule.instance);
        localStorageProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 4));
        // The fifteen injectors take the integers 6 to 14 and then 0 to 5, so each value from 0 to
        // 14 is used exactly once. createActivityInjector pairs each field with its class, so an
        // injector's integer stays tied to that field. They receive this component while most
        // fields below are still unassigned.
        splashActivityInjector = new UseCaseFactory(this, 6);
        messagingServiceInjector = new UseCaseFactory(this, 7);
        hardKillSwitchInjector = new UseCaseFactory(this, 8);
        loginActivityInjector = new UseCaseFactory(this, 9);
        logoutActivityInjector = new UseCaseFactory(this, 10);
        homeActivityInjector = new UseCaseFactory(this, 11);
        adminActivityInjector = new UseCaseFactory(this, 12);
        myGroupsActivityInjector = new UseCaseFactory(this, 13);
        createGroupActivityInjector = new UseCaseFactory(this, 14);
        groupSettingActivityInjector = new UseCaseFactory(this, 0);
        groupMemberActivityInjector = new UseCaseFactory(this, 1);
        welcomeActivityInjector = new UseCaseFactory(this, 2);
        createAccountExplanationInjector = new UseCaseFactory(this, 3);
        onboardingActivityInjector = new UseCaseFactory(this, 4);
        autoLoginScanInjector = new UseCaseFactory(this, 5);
        dispatchedSourceProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 9));
        appObserverProvider = R8.b_2.b(new binding.SingleDependencyFactory(dispatchedSourceProvider, 16));
        // clientConfigProvider exists only to feed clientConfigFactory, which is the third input
        // of apiClientProvider.
        R8.e_2 clientConfigProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 11));
        binding.SingleDependencyFactory clientConfigFactory = new binding.SingleDependencyFactory(clientConfigProvider, 10);
        // apiClientProvider combines local storage, the application and the client configuration.
        // It later feeds repositoryProvider, compositionProvider and several screen factories, and
        // l hands it to the application.
        this.apiClientProvider = R8.b_2.b(new supply.TripleFactory(localStorageProvider, applicationInstance, clientConfigFactory));
        // contextInstance and contextRef are plain aliases of applicationInstance, so the
        // providers built from them get the same object.
        R8.d_2 contextInstance = applicationInstance;
        contextDependency = new assembly.ContextFactory(contextInstance, 8);
        // contextStorageProvider depends on contextDependency and localStorageProvider.
        // storageBindingProvider then joins it with localStorageProvider and feeds most of the
        // screen, graph and media factories below.
        contextStorageProvider = R8.b_2.b(new supply.TripleFactory(contextDependency, localStorageProvider, contextInstance, 0));
        storageBindingProvider = R8.b_2.b(new supply.PairFactory(localStorageProvider, contextStorageProvider, 10));
        R8.d_2 contextRef = applicationInstance;
        contextLookup = new assembly.ContextFactory(contextRef, 16);
        maintenanceManagerProvider = R8.b_2.b(new wiring.PairedFactory(contextRef, localStorageProvider, 12));
        // compositionProvider gathers the application, the storage binding, the API client,
        // contextLookup and the maintenance manager. compositionBridgeProvider pairs it with the
        // application, and that bridge later feeds entryRegistryProvider and
        // contextStorageFactory.
        compositionProvider = R8.b_2.b(new composition.CompositeModelFactory(applicationInstance, storageBindingProvider, this.apiClientProvider, contextLookup, maintenanceManagerProvider));
        compositionBridgeProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, compositionProvider, 27));
        // Wrapped with R8.g_2.a rather than R8.b_2.b. This is the same wrapper that most providers
        // built directly on accountRepositoryProvider use further down.
        contextSingletonProvider = R8.g_2.a(new assembly.ContextFactory(applicationInstance, 5));
        // These four providers, like localStorageProvider (4) and dispatchedSourceProvider (9),
        // pair applicationInstance with dispatchersProvider. They differ only in the integer
        // passed (8, 6, 10, 7, 11), so that integer alone tells them apart.
        dispatchedContextProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 8));
        registrySourceProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 6));
        registryTargetProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 10));
        registryStateProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 7));
        registryEventProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, dispatchersProvider, 11));
        // registryFactory is left unwrapped and combines the four registry providers.
        // registrySourceProvider and registryStateProvider are also reused directly by
        // compositeFactoryProvider and qualifiedProvider.
        registryFactory = new registry.RegistryFactory(registrySourceProvider, registryTargetProvider, registryStateProvider, registryEventProvider, 4);
        // commonProvider is one of the most widely shared inputs. The locals commonAlias,
        // commonRef, commonSource, commonDependency, commonInstance and commonValue below are all
        // aliases of it.
        commonProvider = R8.b_2.b(common.CommonModule.instance);
        // featureFactory, built from common and dispatchers, is passed unwrapped to most of the
        // interactor, screen and media factories below.
        featureFactory = new features.FeatureFactory(commonProvider, dispatchersProvider, 5);
        repositoryProvider = R8.b_2.b(new persistence.RepositoryFactory(localStorageProvider, this.apiClientProvider, contextSingletonProvider, 8));
        // mediaDelegate is created empty and passed to accountStoreProvider, accountFactory and
        // cacheProvider before it is bound. The MediaFactory later bound into it takes
        // accountFactory and servicePairFactory, and those reach back to mediaDelegate. Media and
        // accounts therefore depend on each other.
        mediaDelegate = new R8.a_2();
        accountStoreProvider = R8.b_2.b(new accounts.AccountFactory(commonProvider, mediaDelegate, repositoryProvider, 2));
        // Uses the three-argument AccountFactory constructor with no integer, unlike
        // accountStoreProvider and accountRepositoryProvider.
        accountFactory = new accounts.AccountFactory(localStorageProvider, accountStoreProvider, mediaDelegate);
        contextDualFactory = new supply.DualFactory(contextDependency, compositionProvider, 0);
        contextServiceProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 4));
        cacheProvider = R8.b_2.b(new caching.CacheFactory(mediaDelegate, repositoryProvider));
        R8.e_2 pairedContextProvider = R8.b_2.b(new wiring.PairedFactory(contextServiceProvider, applicationInstance, 1));
        // serviceRepositoryProvider is built from the context service, the cache and the
        // paired-context providers. Together with accountRepositoryProvider it forms the input
        // pair of many PairFactory and FeatureFactory instances below, which differ only by their
        // trailing integer.
        serviceRepositoryProvider = R8.b_2.b(new persistence.RepositoryFactory(contextServiceProvider, cacheProvider, pairedContextProvider, 0));
        servicePairFactory = new supply.PairFactory(contextServiceProvider, serviceRepositoryProvider, 0);
        // The delegate was handed out above; it is bound here once its target can be built.
        R8.a_2.a(mediaDelegate, R8.b_2.b(new media.MediaFactory(contextDependency, applicationInstance, localStorageProvider, accountFactory, contextDualFactory, servicePairFactory, contextSingletonProvider)));
        // Created after mediaDelegate has been bound. It becomes the root of most query, source
        // and single-dependency providers below.
        accountRepositoryProvider = R8.b_2.b(new accounts.AccountFactory(repositoryProvider, mediaDelegate, commonProvider, 3));
        querySingleProvider = R8.g_2.a(new binding.SingleDependencyFactory(accountRepositoryProvider, 2));
        commonBinding = new binding.SingleDependencyFactory(commonProvider, 1);
        R8.e_2 queryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 28));
        features.FeatureFactory featureApiFactory = new features.FeatureFactory(commonProvider, this.apiClientProvider, 1);
        // interactorProvider draws on dispatchedContextProvider, featureFactory, the local
        // queryProvider and an API-backed feature factory. It is also an input of the GraphFactory
        // bound into graphDelegate, of mergeFactory, of coordinatorFactory and of graphProvider.
        this.interactorProvider = R8.b_2.b(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, queryProvider, featureApiFactory, 7));
        // The GraphFactory later bound into graphDelegate takes screenProvider, and screenProvider
        // takes graphDelegate, so graph and screen depend on each other. Many later screen, media
        // and composition factories also receive graphDelegate instead of a direct graph provider.
        graphDelegate = new R8.a_2();
        screenProvider = R8.b_2.b(new screens.ScreenFactory(storageBindingProvider, graphDelegate, querySingleProvider, commonBinding, featureFactory, dispatchedContextProvider));
        apiClientBinding = new binding.SingleDependencyFactory(this.apiClientProvider, 21);
        insightsTrackerProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 22));
        // analyticsProvider, built from local storage, the application and the insights tracker,
        // is shared by the graph, hooks, screen and media-view-model factories. l reads
        // insightsTrackerProvider on its own.
        analyticsProvider = R8.b_2.b(new analytics.AnalyticsFactory(localStorageProvider, applicationInstance, insightsTrackerProvider));
        // Same pattern: the graph delegate is used by screenProvider before it is bound.
        R8.a_2.a(graphDelegate, R8.b_2.b(new graph.GraphFactory(localStorageProvider, dispatchedContextProvider, registryFactory, featureFactory, querySingleProvider, commonBinding, this.interactorProvider, storageBindingProvider, screenProvider, mediaDelegate, apiClientBinding, analyticsProvider)));
        // Unlike screenProvider, entryRegistryProvider receives graphDelegate after it has been
        // bound.
        entryRegistryProvider = R8.b_2.b(new lifecycle.LifecycleFactory(applicationInstance, compositionBridgeProvider, localStorageProvider, contextSingletonProvider, graphDelegate));
        wiring.PairedFactory storageContextFactory = new wiring.PairedFactory(applicationInstance, localStorageProvider, 3);
        binding.SingleDependencyFactory entryRegistryBinding = new binding.SingleDependencyFactory(entryRegistryProvider, 6);
        binding.SingleDependencyFactory analyticsBinding = new binding.SingleDependencyFactory(analyticsProvider, 5);
        // The hooks chain runs from hooksSourceProvider to hooksBindingProvider to
        // appHooksProvider. appHooksProvider also takes hooksSourceProvider directly, alongside
        // analytics and local storage.
        hooksSourceProvider = R8.b_2.b(new supply.TripleFactory(contextModule, storageContextFactory, entryRegistryBinding, analyticsBinding));
        R8.e_2 hooksBindingProvider = R8.b_2.b(new binding.SingleDependencyFactory(hooksSourceProvider, 4));
        appHooksProvider = R8.b_2.b(new registry.RegistryFactory(hooksBindingProvider, analyticsProvider, localStorageProvider, hooksSourceProvider, 1));
        compositionQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 12));
        R8.e_2 contextApiProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, this.apiClientProvider, 28));
        // generalServiceProvider uses compositionQueryProvider, the storage binding, graphDelegate
        // and a provider pairing the application with the API client. l resolves it, and it also
        // feeds contextStorageFactory at the end.
        generalServiceProvider = R8.b_2.b(new composition.CompositeModelFactory(localStorageProvider, compositionQueryProvider, storageBindingProvider, graphDelegate, contextApiProvider, 6));
        storageWatcherProvider = R8.b_2.b(new wiring.PairedFactory(localStorageProvider, applicationInstance, 5));
        // gatewayProvider is built on storageWatcherProvider, and l resolves both.
        gatewayProvider = R8.b_2.b(new queries.QueryFactory(storageWatcherProvider, 11));
        assistedDependencyProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 10));
        // The AssistedFactory is built here around an AssistedDelegate holding
        // assistedDependencyProvider, and stored in assistedFactoryInstance.
        AssistedDelegate assistedDelegate = new AssistedDelegate(assistedDependencyProvider);
        assistedFactoryInstance = R8.d_2.a(new assisted.AssistedFactory(assistedDelegate));
        // The ArrayList has capacity 1 and receives exactly one element, setElementFactory, while
        // collectionProviders stays empty. Any further element has to be added to
        // individualProviders before the R8.f_2 is constructed.
        supply.PairFactory setSourceFactory = new supply.PairFactory(dispatchedSourceProvider, dispatchersProvider, 5);
        setElementFactory = new multibind.SetElementFactory(setSourceFactory, 1);
        int setFactoryConstant = R8.f_2.c;
        List individualProviders = new ArrayList<>(1);
        List collectionProviders = Collections.emptyList();
        individualProviders.add(setElementFactory);
        R8.f_2 setFactory = new R8.f_2(individualProviders, collectionProviders);
        setProvider = R8.b_2.b(new multibind.SetElementFactory(setFactory, 0));
        // storageDispatchProvider and dispatchStorageFactory take the same two inputs in opposite
        // order with different integers, so they are not interchangeable. dispatchStorageFactory
        // stays unwrapped and is shared by mergedProvider, optionFactory, mergeFactory, both
        // mapper factories and several triple factories.
        storageDispatchProvider = R8.b_2.b(new supply.PairFactory(localStorageProvider, dispatchersProvider, 16));
        dispatchStorageFactory = new supply.PairFactory(dispatchersProvider, localStorageProvider, 28);
        mergedProvider = R8.g_2.a(new MergeFactory(accountRepositoryProvider, dispatchStorageFactory, serviceRepositoryProvider));
        featureSingleProvider = R8.g_2.a(new features.FeatureFactory(accountRepositoryProvider, serviceRepositoryProvider, 3));
        R8.e_2 sourceSingleProvider = R8.g_2.a(new sources.SourceFactory(accountRepositoryProvider, 2));
        features.FeatureFactory featureQueryFactory = new features.FeatureFactory(accountRepositoryProvider, serviceRepositoryProvider, 4);
        // Combines four inputs built on accountRepositoryProvider. featureSingleProvider and
        // featureQueryFactory share the same inputs and differ only by 3 versus 4.
        mergedInteractorProvider = R8.b_2.b(new app.account2.InteractorFactory(mergedProvider, featureSingleProvider, sourceSingleProvider, featureQueryFactory, 8));
        R8.e_2 querySingleBinding = R8.g_2.a(new binding.SingleDependencyFactory(accountRepositoryProvider, 11));
        binding.SingleDependencyFactory commonLookup = new binding.SingleDependencyFactory(commonProvider, 9);
        compositeModelProvider = R8.b_2.b(new composition.CompositeModelFactory(storageBindingProvider, dispatchedContextProvider, featureFactory, querySingleBinding, commonLookup));
        pairSingleProvider = R8.g_2.a(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 23));
        optionFactory = new options.OptionFactory(dispatchStorageFactory, 0);
        commonQueryFactory = new queries.QueryFactory(commonProvider, 4);
        R8.e_2 secondaryQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 6));
        // secondaryInteractorProvider feeds commonInteractorFactory. That factory is reused both
        // by optionInteractorFactory just below and later by commonInteractorProvider.
        secondaryInteractorProvider = R8.b_2.b(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, commonQueryFactory, secondaryQueryProvider, 3));
        R8.e_2 commonAlias = commonProvider;
        commonInteractorFactory = new supply.PairFactory(commonAlias, secondaryInteractorProvider, 19);
        app.account2.InteractorFactory optionInteractorFactory = new app.account2.InteractorFactory(commonAlias, dispatchStorageFactory, optionFactory, commonInteractorFactory, 5);
        // compositeFactoryProvider takes eight inputs and is reused by compositeTripleProvider and
        // screenModelProvider.
        compositeFactoryProvider = R8.b_2.b(new wiring.CompositeFactory(dispatchedContextProvider, featureFactory, graphDelegate, dispatchersProvider, pairSingleProvider, optionInteractorFactory, localStorageProvider, registrySourceProvider));
        secondaryOptionFactory = new options.OptionFactory(dispatchStorageFactory, 2);
        R8.e_2 pairQueryProvider = R8.g_2.a(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 17));
        queries.QueryFactory commonQueryBinding = new queries.QueryFactory(commonProvider, 7);
        // dispatchedScreenProvider is an input of coordinatorFactory, mapperFactory,
        // constantTripleFactory and screenConstantFactory.
        dispatchedScreenProvider = R8.b_2.b(new screens.ScreenFactory(storageBindingProvider, dispatchedContextProvider, featureFactory, pairQueryProvider, commonQueryBinding, localStorageProvider));
        supply.PairFactory dispatchStorage = dispatchStorageFactory;
        R8.e_2 dispatchers = dispatchersProvider;
        R8.e_2 interactor = this.interactorProvider;
        mergeFactory = new MergeFactory(dispatchStorage, dispatchers, interactor);
        this.constantFactory = new usecases.ConstantFactory(11);
        // coordinatorFactory takes nine positional inputs, including mergeFactory and
        // constantFactory (integer 11). It is shared by mediaProvider, graphProvider and
        // mediaViewModelProvider, so a change to its inputs reaches all three.
        this.coordinatorFactory = new orchestration.CoordinatorFactory(secondaryOptionFactory, commonProvider, dispatchedScreenProvider, mergeFactory, interactor, dispatchers, dispatchStorage, localStorageProvider, this.constantFactory);
        this.coordinatorQueryProvider = R8.g_2.a(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 27));
        extraQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 19));
        R8.e_2 commonRef = commonProvider;
        mapping.MapperFactory mapperFactory = new mapping.MapperFactory(dispatchedScreenProvider, this.constantFactory, dispatchStorageFactory, commonRef);
        // mediaProvider and graphProvider are separate MediaFactory and GraphFactory instances
        // with their own inputs, distinct from the objects bound into mediaDelegate and
        // graphDelegate. graphProvider takes mediaProvider, and both then feed
        // mediaViewModelProvider.
        this.mediaProvider = R8.b_2.b(new media.MediaFactory(storageBindingProvider, this.coordinatorFactory, mapperFactory, dispatchedContextProvider, featureFactory, commonRef, this.coordinatorQueryProvider));
        this.graphProvider = R8.b_2.b(new graph.GraphFactory(storageBindingProvider, this.coordinatorFactory, dispatchedContextProvider, featureFactory, commonProvider, localStorageProvider, mergeFactory, this.interactorProvider, this.coordinatorQueryProvider, extraQueryProvider, this.mediaProvider, analyticsProvider));
        storagePairSingleProvider = R8.g_2.a(new supply.PairFactory(accountRepositoryProvider, localStorageProvider, 2));
        R8.e_2 registryContextProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 12));
        registryProvider = R8.b_2.b(new registry.RegistryFactory(storageBindingProvider, storagePairSingleProvider, registryContextProvider, localStorageProvider, 0));
        contextStoragePairProvider = R8.b_2.b(new wiring.PairedFactory(applicationInstance, localStorageProvider, 29));
        analyticsBindingProvider = R8.b_2.b(new binding.SingleDependencyFactory(analyticsProvider, 17));
        R8.e_2 nestedQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 14));
        // Two QueryFactory layers: nestedQueryProvider is built on accountRepositoryProvider with
        // 14, and this one wraps it with 13.
        nestedQueryResultProvider = R8.b_2.b(new queries.QueryFactory(nestedQueryProvider, 13));
        analyticsScreenProvider = R8.b_2.b(new screens.ScreenFactory(analyticsProvider, this.apiClientProvider, graphDelegate, localStorageProvider, contextLookup, repositoryProvider));
        queries.QueryFactory rootQueryFactory = new queries.QueryFactory(accountRepositoryProvider, 18);
        options.OptionFactory listOptionFactory = new options.OptionFactory(dispatchStorageFactory, 1);
        compositeTripleProvider = R8.b_2.b(new supply.TripleFactory(rootQueryFactory, listOptionFactory, compositeFactoryProvider));
        supply.PairFactory dispatchStorageRef = dispatchStorageFactory;
        // constantTripleFactory is only a component of commonTripleFactory, which
        // screenModelProvider consumes.
        supply.TripleFactory constantTripleFactory = new supply.TripleFactory(dispatchStorageRef, dispatchedScreenProvider, this.constantFactory, 4);
        commonTripleFactory = new supply.TripleFactory(commonProvider, constantTripleFactory, dispatchStorageRef, 3);
        rootPairFactory = new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 7);
        usecases.ConstantFactory constants = this.constantFactory;
        R8.e_2 commonSource = commonProvider;
        supply.TripleFactory screenConstantFactory = new supply.TripleFactory(dispatchedScreenProvider, constants, commonSource, 5);
        mapping.MapperFactory dispatchMapperFactory = new mapping.MapperFactory(dispatchStorageFactory, constants, dispatchersProvider, commonSource);
        R8.e_2 root = accountRepositoryProvider;
        R8.e_2 persistenceRef = serviceRepositoryProvider;
        // primaryRootFactory and secondaryRootFactory share both repositories and differ only by 9
        // versus 8. ScreenModelFactory takes them at separate positions.
        supply.PairFactory primaryRootFactory = new supply.PairFactory(root, persistenceRef, 9);
        supply.PairFactory secondaryRootFactory = new supply.PairFactory(root, persistenceRef, 8);
        // Thirteen positional inputs. Three of them (rootPairFactory, primaryRootFactory,
        // secondaryRootFactory) are PairFactory values, so swapping any two of them would still
        // compile.
        screenModelProvider = R8.b_2.b(new assembly.ScreenModelFactory(dispatchedContextProvider, featureFactory, commonTripleFactory, commonSource, rootPairFactory, screenConstantFactory, dispatchMapperFactory, primaryRootFactory, compositeFactoryProvider, storageBindingProvider, secondaryRootFactory, localStorageProvider, graphDelegate));
        rootBindingProvider = R8.b_2.b(new binding.SingleDependencyFactory(accountRepositoryProvider, 3));
        R8.e_2 commonDependency = commonProvider;
        sourceFactory = new sources.SourceFactory(commonDependency, 0);
        R8.e_2 apiClient = this.apiClientProvider;
        queries.QueryFactory apiQueryFactory = new queries.QueryFactory(apiClient, 27);
        apiTripleFactory = new supply.TripleFactory(commonDependency, apiClient, apiQueryFactory, 13);
        rootSourceProvider = R8.b_2.b(new sources.SourceFactory(accountRepositoryProvider, 1));
        // Eleven inputs, including coordinatorFactory, graphProvider, mediaProvider and
        // analyticsProvider. This places it at the end of the coordinator and media chain.
        mediaViewModelProvider = R8.b_2.b(new media.MediaViewModelFactory(dispatchedContextProvider, featureFactory, this.coordinatorFactory, rootBindingProvider, this.graphProvider, this.mediaProvider, sourceFactory, apiTripleFactory, contextServiceProvider, rootSourceProvider, analyticsProvider));
        // apiPairFactory feeds apiInteractorProvider. apiInteractorTripleFactory then receives
        // both the pair and the interactor built from that same pair.
        apiPairFactory = new supply.PairFactory(commonProvider, this.apiClientProvider, 15);
        R8.e_2 rootQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 0));
        apiInteractorProvider = R8.b_2.b(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, apiPairFactory, rootQueryProvider, 2));
        apiInteractorTripleFactory = new supply.TripleFactory(commonProvider, apiPairFactory, apiInteractorProvider, 7);
        R8.e_2 alternateQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 2));
        apiScreenProvider = R8.b_2.b(new screens.ScreenFactory(dispatchedContextProvider, featureFactory, apiInteractorTripleFactory, alternateQueryProvider, storageBindingProvider, graphDelegate));
        contextHelperProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 6));
        queries.QueryFactory commonQueryLookup = new queries.QueryFactory(commonProvider, 29);
        sourceTripleProvider = R8.b_2.b(new supply.TripleFactory(rootSourceProvider, commonQueryLookup, contextServiceProvider, 12));
        rootSingleProvider = R8.g_2.a(new binding.SingleDependencyFactory(accountRepositoryProvider, 0));
        R8.e_2 qualifierContextProvider = R8.b_2.b(new assembly.ContextFactory(applicationInstance, 9));
        // Reuses registrySourceProvider and registryStateProvider from the registry group,
        // alongside a new context provider made with integer 9.
        qualifiedProvider = R8.b_2.b(new qualifiers.QualifiedFactory(rootSingleProvider, qualifierContextProvider, registrySourceProvider, localStorageProvider, registryStateProvider, 1));
        contextFactoryBinding = new assembly.ContextFactory(applicationInstance, 7);
        rootPairSingleProvider = R8.g_2.a(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 20));
        commonInteractorProvider = R8.b_2.b(new app.account2.InteractorFactory(dispatchedContextProvider, featureFactory, rootPairSingleProvider, commonInteractorFactory, 4));
        commonBindingFactory = new binding.SingleDependencyFactory(commonProvider, 28);
        R8.e_2 screenQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 3));
        // commonScreenProvider and alternateScreenProvider have the same argument shape. They
        // differ in the common binding (28 vs 27), the query provider integer (3 vs 1) and the
        // ScreenFactory integer (5 vs 3).
        commonScreenProvider = R8.b_2.b(new screens.ScreenFactory(dispatchedContextProvider, commonBindingFactory, screenQueryProvider, storageBindingProvider, featureFactory, graphDelegate, 5));
        commonDependencyFactory = new binding.SingleDependencyFactory(commonProvider, 27);
        R8.e_2 alternateScreenQueryProvider = R8.g_2.a(new queries.QueryFactory(accountRepositoryProvider, 1));
        alternateScreenProvider = R8.b_2.b(new screens.ScreenFactory(dispatchedContextProvider, commonDependencyFactory, alternateScreenQueryProvider, storageBindingProvider, featureFactory, graphDelegate, 3));
        R8.e_2 rootDependencyProvider = R8.g_2.a(new binding.SingleDependencyFactory(accountRepositoryProvider, 29));
        R8.e_2 commonInstance = commonProvider;
        binding.SingleDependencyFactory commonInputFactory = new binding.SingleDependencyFactory(commonInstance, 26);
        binding.SingleDependencyFactory commonOutputFactory = new binding.SingleDependencyFactory(commonInstance, 25);
        // A third MediaFactory, built separately from mediaProvider and from mediaDelegate's
        // target. Its two common bindings differ only by 26 versus 25.
        mediaCompositeProvider = R8.b_2.b(new media.MediaFactory(rootDependencyProvider, storageBindingProvider, graphDelegate, commonInputFactory, commonOutputFactory, featureFactory, dispatchedContextProvider));
        // Reads mediaDelegate, which was bound earlier in the constructor.
        serviceInteractorProvider = R8.g_2.a(new app.account2.InteractorFactory(mediaDelegate, applicationInstance, servicePairFactory, serviceRepositoryProvider));
        R8.e_2 rootLookupProvider = R8.g_2.a(new binding.SingleDependencyFactory(accountRepositoryProvider, 19));
        apiLookupProvider = R8.b_2.b(new supply.PairFactory(rootLookupProvider, this.apiClientProvider, 12));
        R8.e_2 commonValue = commonProvider;
        supply.DualFactory commonDualFactory = new supply.DualFactory(commonValue, dispatchStorageFactory);
        supply.PairFactory persistencePairFactory = new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 3);
        dualModelProvider = R8.b_2.b(new composition.CompositeModelFactory(dispatchedContextProvider, commonDualFactory, commonValue, persistencePairFactory, featureFactory));
        graphDelegateProvider = R8.b_2.b(new accounts.DelegatingFactory(graphDelegate, 1));
        R8.e_2 persistenceSingleProvider = R8.g_2.a(new supply.PairFactory(accountRepositoryProvider, serviceRepositoryProvider, 22));
        persistenceQueryProvider = R8.b_2.b(new queries.QueryFactory(persistenceSingleProvider, 9));
        // The last assignment. It takes generalServiceProvider and compositionBridgeProvider, so
        // it has to stay below both.
        contextStorageFactory = new assembly.ContextStorageFactory(applicationInstance, localStorageProvider, generalServiceProvider, compositionBridgeProvider, storageBindingProvider, 6);
    }

    /**
     * Builds a new StorageRepository on every call rather than keeping one. Each call runs get()
     * on both providers and casts the results; a provider yielding another type throws
     * ClassCastException.
     */
    public final repositories.StorageRepository storageRepository() {
        return new repositories.StorageRepository((dispatch.AppDispatchers) dispatchersProvider.get(), (storage.LocalStorage) localStorageProvider.get());
    }

    /**
     * Each call builds a new set of pairs and a new C7.c_2, and l calls it once per run. The 15
     * passed to J6.I_2.b equals the number of pairs added below.
     */
    public final C7.c_2 createActivityInjector() {
        J6.H_2 builder = J6.I_2.b(15);
        // Each class is paired with the injector field named after it.
        // AppLinkFirebaseMessagingService is a service, not an activity.
        builder.b(SplashActivity.class, splashActivityInjector);
        builder.b(AppLinkFirebaseMessagingService.class, messagingServiceInjector);
        builder.b(HardKillSwitchActivity.class, hardKillSwitchInjector);
        builder.b(LoginActivity.class, loginActivityInjector);
        builder.b(LogoutActivity.class, logoutActivityInjector);
        builder.b(HomeActivity.class, homeActivityInjector);
        builder.b(AdminActivity.class, adminActivityInjector);
        builder.b(MyGroupsActivity.class, myGroupsActivityInjector);
        builder.b(CreateGroupActivity.class, createGroupActivityInjector);
        builder.b(GroupSettingActivity.class, groupSettingActivityInjector);
        builder.b(GroupMemberActivity.class, groupMemberActivityInjector);
        builder.b(WelcomeActivity.class, welcomeActivityInjector);
        builder.b(CreateAccountExplanationActivity.class, createAccountExplanationInjector);
        builder.b(OnboardingActivity.class, onboardingActivityInjector);
        builder.b(AutoLoginScanActivity.class, autoLoginScanInjector);
        c0_2 injectors = builder.a();
        return new C7.c_2(injectors);
    }

    @Override
    public final void l(ComponentCallbacks callbacks) {
        AppLinkApplication application = (AppLinkApplication) callbacks;
        application.localStorage = (storage.LocalStorage) localStorageProvider.get();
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
        // The AssistedFactory is taken from the a field of assistedFactoryInstance and cast, not
        // fetched with get().
        application.assistedFactoryHolder = new assisted.AssistedFactoryHolder((assisted.AssistedFactory) assistedFactoryInstance.a);
    }
}
