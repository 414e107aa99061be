package app.injection;

import app.account.wiring.DependencyProvider;
import app.account2.InteractorFactory;
import app.callbacks.FragmentProvider;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.choreo.HomeProviderFactory;
import app.cleanup.CleanupJobFactory;
import app.dialog.actions.ModuleFactory;
import app.factories.ScopedProviderFactory;
import app.factories.UseCaseFactory;
import app.fragments.FragmentModelProvider;
import app.gallery.photodelete.GalleryAdapter;
import app.gallery.toolbar.GalleryToolbarController;
import app.home.wiring.FeatureProvider;
import app.injection2.FragmentDependencyProvider;
import app.camera.settings.FragmentProviders;
import app.camera.settings2.ThrottleFactory;
import app.lines.network.ServiceFactory;
import app.map.ui.MapScreenProvider;
import app.photoviewer.PhotoViewerController;
import app.photoviewer.ScreenFactory;
import app.profile.modification2.LoaderFactory;
import app.provider.GalleryViewModel;
import app.provider.GallerySharedController;
import app.provider.SelectionFactory;
import app.provider.SwitchingProvider;
import app.di.runtime.ContextProvider;
import app.di.runtime.DoubleCheck;
import app.di.runtime.InstanceFactory;
import app.di.runtime.Provider2;
import di.providers.RepositoryProvider;
import app.weather.ViewModelFactory;
import cache.CacheHolderFactory;
import emptystate.EmptyStateFactory;
import gallery.species.ServiceProvider;
import thumbnail.ThumbnailFactory;

import android.content.ComponentCallbacks;

import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment;

/**
 * Builds the provider graph for one GallerySharedFragment. Every provider is kept in a final field
 * or local, so objects built here receive the same provider instances. Because fields are final, a
 * field read by simple name before its assignment does not compile. The three ContextProvider
 * placeholders let a provider be passed along before its target exists.
 */
public final class GallerySharedFragmentInjector implements ComponentCallbacksRegistrar {
  public final AppComponent appComponent;

  public final HomeActivityInjector activityComponent;

  public final InstanceFactory fragmentHolder;

  public final Provider2 galleryRepository;

  public final RepositoryProvider mediaStore;

  public final Provider2 galleryViewModel;

  public final ContextProvider sharedState;

  public final ContextProvider sharedDelegate;

  public final Provider2 filterProvider;

  public final Provider2 pagerProvider;

  public final Provider2 tabProvider;

  public final Provider2 tabSelector;

  public final Provider2 sharingProvider;

  public final Provider2 sharedFilterProvider;

  public final Provider2 sharedTransitionProvider;

  public final Provider2 cacheProvider;

  public final Provider2 cameraProvider;

  public final CacheHolderFactory sharedCacheHolder;

  public final Provider2 mediaFetcher;

  public final Provider2 albumProvider;

  public final Provider2 galleryPresenter;

  public final FeatureProvider navigationHelper;

  public final Provider2 uploadProvider;

  public final Provider2 uploadHelper;

  public final Provider2 downloadProvider;

  public final Provider2 downloadController;

  public final Provider2 downloadPresenter;

  public final ServiceFactory pageSizeProvider;

  public final Provider2 thumbnailProvider;

  public final Provider2 thumbnailLoader;

  public final Provider2 deleteProvider;

  public final Provider2 shareProvider;

  public final Provider2 exportProvider;

  public final Provider2 importProvider;

  public final Provider2 selectionProvider;

  public final Provider2 selectionController;

  public final Provider2 viewerProvider;

  public final Provider2 emptyStateProvider;

  public final ContextProvider notificationDelegate;

  public final Provider2 primaryProvider;

  public final Provider2 toolbarProvider;

  public final Provider2 tertiaryProvider;

  public GallerySharedFragmentInjector(final AppComponent appComponent,
      final HomeActivityInjector activityComponent, GallerySharedFragment instance) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    // Assigned first because most factories below take the fragment through this holder.
    this.fragmentHolder = InstanceFactory.of(instance);
    // Must precede mediaStore and arg123Factory, which both take it.
    this.galleryRepository = DoubleCheck.singleton(new app.welcome.ProviderFactory(fragmentHolder,
        23));

    final Provider2 arg0Factory = appComponent.sessionStore;

    final Provider2 arg1Factory = appComponent.idGenerator;

    final Provider2 arg2Factory = appComponent.userSettingsProvider;

    this.mediaStore = new RepositoryProvider(arg0Factory,
        galleryRepository,
        arg1Factory,
        arg2Factory,
        3);

    final Provider2 arg3Factory = appComponent.userSettingsProvider;

    final Provider2 arg4Factory = DoubleCheck.singleton(new ServiceFactory(arg3Factory,
        22));

    // galleryViewModel feeds primaryProvider and toolbarProvider.
    this.galleryViewModel = DoubleCheck.singleton(new LoaderFactory(fragmentHolder,
        arg4Factory,
        12));
    // sharedState and sharedDelegate start unbound so that factories can take them before their
    // targets are built. sharedDelegate is bound further down with MapScreenProvider, and
    // sharedState with ScreenFactory. Every factory created in between holds the placeholder
    // itself.
    this.sharedState = new ContextProvider();
    this.sharedDelegate = new ContextProvider();
    // This already receives sharedDelegate, long before the bind call.
    this.filterProvider = DoubleCheck.singleton(new app.provider.ProviderFactory(sharedDelegate,
        2));

    final InstanceFactory arg5Factory = activityComponent.applicationContext;

    final Provider2 arg6Factory = DoubleCheck.singleton(new HomeProviderFactory(arg5Factory,
        sharedDelegate,
        1));

    final InstanceFactory arg7Factory = activityComponent.applicationContext;

    final Provider2 arg8Factory = activityComponent.streamingPlayerSource;

    // pagerProvider depends on the unbound sharedDelegate and is later passed into the
    // MapScreenProvider that sharedDelegate is bound to. The placeholder is what closes this loop.
    this.pagerProvider = DoubleCheck.singleton(new FragmentDependencyProvider(arg7Factory,
         sharedDelegate,
         filterProvider,
         arg8Factory,
         arg6Factory));

    final InstanceFactory arg9Factory = activityComponent.applicationContext;

    this.tabProvider = DoubleCheck.singleton(new HomeProviderFactory(arg9Factory,
        sharedDelegate,
        2));
    this.tabSelector = DoubleCheck.singleton(new LoaderFactory(fragmentHolder,
        tabProvider,
        13));

    final InstanceFactory arg10Factory = activityComponent.applicationContext;

    final Provider2 arg11Factory = appComponent.userSettingsProvider;

    this.sharingProvider = DoubleCheck.singleton(new LoaderFactory(arg10Factory,
        arg11Factory,
        10));

    final InstanceFactory arg12Factory = activityComponent.applicationContext;

    final Provider2 arg13Factory = appComponent.userSettingsProvider;

    final Provider2 arg14Factory = DoubleCheck.singleton(new LoaderFactory(arg12Factory,
         arg13Factory,
         9));

    final Provider2 arg15Factory = appComponent.idGenerator;

    final Provider2 arg16Factory = activityComponent.analyticsTracker;

    final Provider2 arg17Factory = activityComponent.preferenceStore;

    // sharingProvider, built just above, is reused here and again in selectionController.
    this.sharedFilterProvider = DoubleCheck.singleton(new DependencyProvider(fragmentHolder,
         arg15Factory,
         arg16Factory,
         sharingProvider,
         arg14Factory,
         arg17Factory,
         2));

    final Provider2 arg18Factory = appComponent.idGenerator;

    final Provider2 arg19Factory = activityComponent.analyticsTracker;

    this.sharedTransitionProvider = DoubleCheck.singleton(new ModuleFactory(fragmentHolder,
         arg18Factory,
         arg19Factory,
         13));
    this.cacheProvider = DoubleCheck.singleton(di.providers.ClockFactory.INSTANCE);

    final Provider2 arg20Factory = appComponent.userSettingsProvider;

    this.cameraProvider = DoubleCheck.singleton(new ServiceFactory(arg20Factory,
        8));

    final Provider2 arg21Factory = appComponent.userSettingsProvider;

    // Unlike the cacheProvider and cameraProvider it takes, this is not wrapped in
    // DoubleCheck.singleton. arg21Factory is reused by mediaFetcher below.
    this.sharedCacheHolder = new CacheHolderFactory(cacheProvider,
        cameraProvider,
        arg21Factory,
        6);

    final Provider2 arg22Factory = appComponent.locationProvider;

    final Provider2 arg23Factory = appComponent.mapProvider;

    final Provider2 arg24Factory = appComponent.filterProvider;

    final Provider2 arg25Factory = appComponent.accountProvider;

    final Provider2 arg26Factory = appComponent.alarmProvider;

    // Selector 0. arg150Factory further down uses the same six inputs in another order with
    // selector 1.
    this.mediaFetcher = DoubleCheck.singleton(new ServiceProvider(arg22Factory,
         arg21Factory,
         arg23Factory,
         arg24Factory,
         arg25Factory,
         arg26Factory,
         0));

    final InstanceFactory arg27Factory = activityComponent.applicationContext;

    final Provider2 arg28Factory = appComponent.userSettingsProvider;

    final Provider2 arg29Factory = activityComponent.analyticsTracker;

    final Provider2 arg30Factory = appComponent.filterProvider;

    final Provider2 arg31Factory = activityComponent.preferenceStore;

    final ServiceFactory arg32Factory = activityComponent.userRepository;

    final Provider2 arg33Factory = activityComponent.accountRepository;

    final Provider2 arg34Factory = appComponent.mapProvider;

    this.albumProvider = DoubleCheck.singleton(new SwitchingProvider(arg27Factory,
         arg28Factory,
         arg29Factory,
         arg30Factory,
         arg31Factory,
         arg32Factory,
         arg33Factory,
         sharedCacheHolder,
         mediaFetcher,
         arg34Factory,
         cameraProvider));

    final InstanceFactory arg35Factory = activityComponent.applicationContext;

    final ContextProvider arg36Factory = appComponent.routerHolder;

    final Provider2 arg37Factory = appComponent.userSettingsProvider;

    final Provider2 arg38Factory = appComponent.tokenProvider;

    final Provider2 arg39Factory = appComponent.accountProvider;

    final Provider2 arg40Factory = activityComponent.accountRepository;

    final Provider2 arg41Factory = appComponent.filterProvider;

    // sharedState is still unbound here, and albumProvider, pagerProvider and mediaFetcher must
    // already be assigned. galleryPresenter in turn feeds both bound targets.
    this.galleryPresenter = DoubleCheck.singleton(new FragmentModelProvider(arg35Factory,
         sharedFilterProvider,
         arg36Factory,
         sharedTransitionProvider,
         sharedDelegate,
         arg37Factory,
         arg38Factory,
         arg39Factory,
         arg40Factory,
         albumProvider,
         pagerProvider,
         arg41Factory,
         mediaFetcher,
         sharedState));

    final InstanceFactory arg42Factory = activityComponent.applicationContext;

    final Provider2 arg43Factory = appComponent.userSettingsProvider;

    final ContextProvider arg44Factory = appComponent.routerHolder;

    this.navigationHelper = new FeatureProvider(arg42Factory,
        arg43Factory,
        arg44Factory,
        3);

    // Reuses arg42Factory and arg43Factory from the navigationHelper block. Moving that block
    // breaks this call.
    final Provider2 arg47Factory = activityComponent.accountRepository;

    this.uploadProvider = DoubleCheck.singleton(new ModuleFactory(arg42Factory,
         arg43Factory,
         arg47Factory,
         12));

    final InstanceFactory arg48Factory = activityComponent.applicationContext;

    final Provider2 arg49Factory = activityComponent.analyticsTracker;

    final ServiceFactory arg50Factory = activityComponent.userRepository;

    final Provider2 arg51Factory = activityComponent.preferenceStore;

    // app.actions.ServiceFactory is fully qualified because the simple name ServiceFactory already
    // refers to app.lines.network.ServiceFactory.
    final Provider2 arg52Factory = DoubleCheck.singleton(new app.actions.ServiceFactory(arg48Factory,
         fragmentHolder,
         arg49Factory,
         arg50Factory,
         arg51Factory));

    final Provider2 arg53Factory = activityComponent.preferenceStore;

    final ContextProvider arg54Factory = appComponent.routerHolder;

    // uploadHelper goes into both MapScreenProvider and ScreenFactory, so it has to exist before
    // either bind.
    this.uploadHelper = DoubleCheck.singleton(new InteractorFactory(navigationHelper,
         uploadProvider,
         arg52Factory,
         sharedTransitionProvider,
         arg53Factory,
         arg54Factory));

    final app.welcome.ProviderFactory arg55Factory = appComponent.localeProvider;

    final CleanupJobFactory arg56Factory = new CleanupJobFactory(arg55Factory,
        3);

    final Provider2 arg57Factory = appComponent.shareProvider;

    final Provider2 arg58Factory = appComponent.userSettingsProvider;

    final Provider2 arg59Factory = appComponent.mapProvider;

    final Provider2 arg60Factory = appComponent.tokenProvider;

    final Provider2 arg61Factory = activityComponent.streamingController;

    final Provider2 arg62Factory = appComponent.fileLoggerProvider;

    final Provider2 arg63Factory = activityComponent.streamingPlayerSource;

    final Provider2 arg64Factory = appComponent.accountProvider;

    final Provider2 arg65Factory = activityComponent.accountRepository;

    final Provider2 arg66Factory = appComponent.filterProvider;

    final Provider2 arg67Factory = activityComponent.preferenceStore;

    // This binds sharedDelegate. MapScreenProvider takes sharedState, which is still unbound at
    // this point, and galleryPresenter, which itself depends on sharedDelegate. arg35Factory and
    // arg54Factory come from the galleryPresenter and uploadHelper blocks.
    ContextProvider.bind(sharedDelegate,
        DoubleCheck.singleton(new MapScreenProvider(sharedState,
            arg35Factory,
            arg54Factory,
            arg57Factory,
            arg58Factory,
            arg59Factory,
            pagerProvider,
            tabSelector,
            arg60Factory,
            galleryPresenter,
            arg61Factory,
            uploadHelper,
            arg62Factory,
            arg56Factory,
            arg63Factory,
            arg64Factory,
            arg65Factory,
            albumProvider,
            mediaFetcher,
            arg66Factory,
            arg67Factory)));

    // This receives sharedState while it is still unbound. It is bound further down to
    // ScreenFactory, which takes downloadPresenter built on this.
    this.downloadProvider = DoubleCheck.singleton(new app.provider.ProviderFactory(sharedState,
         0));

    // The same five inputs as arg71Factory, but in a different order. The two are separate
    // singletons, and each order decides which parameter gets which provider, so keep them as they
    // are.
    this.downloadController = DoubleCheck.singleton(new ScopedProviderFactory(sharedState,
         tabSelector,
         tabProvider,
         sharedDelegate,
         downloadProvider));

    final Provider2 arg71Factory = DoubleCheck.singleton(new ScopedProviderFactory(sharedState,
        sharedDelegate,
        tabSelector,
        tabProvider,
        downloadProvider));

    this.downloadPresenter = DoubleCheck.singleton(new UseCaseFactory(sharedState,
        downloadController,
        arg71Factory));

    final Provider2 arg72Factory = appComponent.locationProvider;

    // Held unwrapped, without DoubleCheck.singleton, and passed to ScreenFactory.
    this.pageSizeProvider = new ServiceFactory(arg72Factory,
        23);

    final InstanceFactory arg73Factory = activityComponent.applicationContext;

    final Provider2 arg74Factory = appComponent.userSettingsProvider;

    final Provider2 arg75Factory = appComponent.fileLoggerProvider;

    this.thumbnailProvider = DoubleCheck.singleton(new ThumbnailFactory(arg73Factory,
         fragmentHolder,
         arg74Factory,
         arg75Factory,
         1));

    final InstanceFactory arg76Factory = activityComponent.applicationContext;

    final Provider2 arg77Factory = activityComponent.messageCenterFactory;

    final Provider2 arg78Factory = appComponent.fileLoggerProvider;

    this.thumbnailLoader = DoubleCheck.singleton(new ModuleFactory(arg76Factory,
         arg77Factory,
         arg78Factory,
         14));

    final InstanceFactory arg79Factory = activityComponent.applicationContext;

    final Provider2 arg80Factory = appComponent.userSettingsProvider;

    final Provider2 arg81Factory = activityComponent.preferenceStore;

    final Provider2 arg82Factory = activityComponent.accountRepository;

    final ServiceFactory arg83Factory = activityComponent.userRepository;

    final Provider2 arg84Factory = activityComponent.analyticsTracker;

    final Provider2 arg85Factory = appComponent.mapProvider;

    this.deleteProvider = DoubleCheck.singleton(new ViewModelFactory(arg79Factory,
         fragmentHolder,
         arg80Factory,
         arg81Factory,
         arg82Factory,
         arg83Factory,
         arg84Factory,
         arg85Factory));

    final InstanceFactory arg86Factory = activityComponent.applicationContext;

    final Provider2 arg87Factory = appComponent.userSettingsProvider;

    final Provider2 arg88Factory = appComponent.contactsProvider;

    this.shareProvider = DoubleCheck.singleton(new ModuleFactory(arg86Factory,
         arg87Factory,
         arg88Factory,
         11));

    final InstanceFactory arg89Factory = activityComponent.applicationContext;

    final Provider2 arg90Factory = appComponent.userSettingsProvider;

    final Provider2 arg91Factory = activityComponent.accountRepository;

    this.exportProvider = DoubleCheck.singleton(new ModuleFactory(arg89Factory,
         arg90Factory,
         arg91Factory,
         10));

    final InstanceFactory arg92Factory = activityComponent.applicationContext;

    final Provider2 arg93Factory = appComponent.userSettingsProvider;

    this.importProvider = DoubleCheck.singleton(new LoaderFactory(arg92Factory,
        arg93Factory,
        11));

    final InstanceFactory arg94Factory = activityComponent.applicationContext;

    final Provider2 arg95Factory = appComponent.userSettingsProvider;

    this.selectionProvider = DoubleCheck.singleton(new LoaderFactory(arg94Factory,
        arg95Factory,
        8));

    final InstanceFactory arg96Factory = activityComponent.applicationContext;

    final Provider2 arg97Factory = activityComponent.analyticsTracker;

    final ServiceFactory arg98Factory = activityComponent.userRepository;

    final Provider2 arg99Factory = activityComponent.preferenceStore;

    final Provider2 arg100Factory = DoubleCheck.singleton(new InteractorFactory(arg96Factory,
         fragmentHolder,
         arg97Factory,
         selectionProvider,
         arg98Factory,
         arg99Factory));

    final Provider2 arg101Factory = activityComponent.preferenceStore;

    final Provider2 arg102Factory = appComponent.cameraStreamProvider;

    final Provider2 arg103Factory = appComponent.contactsProvider;

    this.selectionController = DoubleCheck.singleton(new FragmentProviders(fragmentHolder,
         shareProvider,
         exportProvider,
         importProvider,
         sharingProvider,
         selectionProvider,
         arg100Factory,
         arg101Factory,
         arg102Factory,
         arg103Factory));

    final InstanceFactory arg104Factory = activityComponent.applicationContext;

    final Provider2 arg105Factory = activityComponent.preferenceStore;

    final ServiceFactory arg106Factory = activityComponent.userRepository;

    final Provider2 arg107Factory = activityComponent.analyticsTracker;

    final Provider2 arg108Factory = appComponent.userSettingsProvider;

    this.viewerProvider = DoubleCheck.singleton(new SelectionFactory(arg104Factory,
         fragmentHolder,
         sharedDelegate,
         arg105Factory,
         arg106Factory,
         arg107Factory,
         arg108Factory));

    final InstanceFactory arg109Factory = activityComponent.applicationContext;

    // This is app.welcome.ProviderFactory, not the imported factories.ProviderFactory. Its
    // selector is 27, and galleryRepository uses the same class with 23.
    final Provider2 arg110Factory = DoubleCheck.singleton(new app.welcome.ProviderFactory(arg109Factory,
        27));

    final Provider2 arg111Factory = appComponent.userSettingsProvider;

    final Provider2 arg112Factory = appComponent.tokenProvider;

    final Provider2 arg113Factory = DoubleCheck.singleton(new CacheHolderFactory(arg111Factory,
         arg110Factory,
         arg112Factory,
         5));

    final InstanceFactory arg114Factory = activityComponent.applicationContext;

    final Provider2 arg115Factory = appComponent.userSettingsProvider;

    final Provider2 arg116Factory = activityComponent.preferenceStore;

    final Provider2 arg117Factory = appComponent.tokenProvider;

    final Provider2 arg118Factory = activityComponent.streamingPlayerSource;

    final Provider2 arg119Factory = appComponent.accountProvider;

    final Provider2 arg120Factory = appComponent.cameraStreamProvider;

    final Provider2 arg121Factory = activityComponent.cameraPresenterFactory;

    final Provider2 arg122Factory = activityComponent.profilePresenterFactory;

    // This binds sharedState to ScreenFactory. The call takes sharedDelegate, which is already
    // bound, and downloadPresenter, which reaches back to sharedState through its placeholder.
    ContextProvider.bind(sharedState,
        DoubleCheck.singleton(new ScreenFactory(arg114Factory,
            fragmentHolder,
            sharedDelegate,
            arg115Factory,
            downloadPresenter,
            tabSelector,
            pageSizeProvider,
            thumbnailProvider,
            thumbnailLoader,
            pagerProvider,
            deleteProvider,
            arg116Factory,
            selectionController,
            uploadHelper,
            viewerProvider,
            arg113Factory,
            arg117Factory,
            galleryPresenter,
            arg118Factory,
            albumProvider,
            arg119Factory,
            arg120Factory,
            arg121Factory,
            arg122Factory)));
    this.emptyStateProvider = DoubleCheck.singleton(EmptyStateFactory.INSTANCE);
    // Created just before arg123Factory, which takes it unbound. It is bound next to a
    // SwitchingProvider that in turn takes arg123Factory.
    this.notificationDelegate = new ContextProvider();

    final Provider2 arg123Factory = DoubleCheck.singleton(new app.factories.ProviderFactory(galleryRepository,
        notificationDelegate));

    final ContextProvider arg124Factory = appComponent.routerHolder;

    final InstanceFactory arg125Factory = activityComponent.applicationContext;

    final Provider2 arg126Factory = appComponent.shareProvider;

    final Provider2 arg127Factory = appComponent.userSettingsProvider;

    final Provider2 arg128Factory = appComponent.sessionStore;

    final Provider2 arg129Factory = appComponent.alarmProvider;

    final Provider2 arg130Factory = activityComponent.accountRepository;

    // app.provider.SwitchingProvider, as imported, takes precedence over the app.injection class
    // of the same name.
    ContextProvider.bind(notificationDelegate,
        DoubleCheck.singleton(new SwitchingProvider(arg124Factory,
            arg125Factory,
            fragmentHolder,
            arg126Factory,
            arg127Factory,
            sharedState,
            emptyStateProvider,
            arg123Factory,
            arg128Factory,
            arg129Factory,
            arg130Factory)));

    final Provider2 arg131Factory = appComponent.sessionStore;

    // arg131Factory (sessionStore) goes both directly into primaryProvider and into this throttle.
    final ThrottleFactory arg132Factory = new ThrottleFactory(arg131Factory,
        3);

    final Provider2 arg133Factory = activityComponent.settingsController;

    final Provider2 arg134Factory = activityComponent.accountRepository;

    final Provider2 arg135Factory = appComponent.snapshotProvider;

    final Provider2 arg136Factory = appComponent.userSettingsProvider;

    final Provider2 arg137Factory = appComponent.accountProvider;

    // This takes notificationDelegate, which is bound only at the line above. Moving it earlier
    // still compiles but passes the placeholder before it has a target.
    this.primaryProvider = DoubleCheck.singleton(new SwitchingProvider(arg133Factory,
         fragmentHolder,
         mediaStore,
         galleryViewModel,
         notificationDelegate,
         arg134Factory,
         arg131Factory,
         arg135Factory,
         arg136Factory,
         arg137Factory,
         arg132Factory));

    final Provider2 arg138Factory = appComponent.userSettingsProvider;

    final Provider2 arg139Factory = appComponent.mapProvider;

    final Provider2 arg140Factory = appComponent.measureProvider;

    final ContextProvider arg141Factory = appComponent.routerHolder;

    final Provider2 arg142Factory = appComponent.contactsProvider;

    final Provider2 arg143Factory = appComponent.sessionStore;

    this.toolbarProvider = DoubleCheck.singleton(new FragmentProvider(fragmentHolder,
         arg138Factory,
         notificationDelegate,
         arg139Factory,
         arg140Factory,
         arg141Factory,
         galleryViewModel,
         arg142Factory,
         arg143Factory));

    final Provider2 arg144Factory = appComponent.userSettingsProvider;

    final Provider2 arg145Factory = appComponent.locationProvider;

    final Provider2 arg146Factory = appComponent.accountProvider;

    final Provider2 arg147Factory = appComponent.mapProvider;

    final Provider2 arg148Factory = appComponent.filterProvider;

    final Provider2 arg149Factory = appComponent.alarmProvider;

    // This has the same inputs as mediaFetcher but in a different order, with selector 1 and no
    // singleton wrapper.
    final ServiceProvider arg150Factory = new ServiceProvider(arg144Factory,
        arg145Factory,
        arg146Factory,
        arg147Factory,
        arg148Factory,
        arg149Factory,
        1);

    final Provider2 arg151Factory = appComponent.snapshotProvider;

    final Provider2 arg152Factory = appComponent.sessionStore;

    final Provider2 arg153Factory = activityComponent.accountRepository;

    // arg144Factory is reused from the block above.
    this.tertiaryProvider = DoubleCheck.singleton(new SelectionFactory(arg151Factory,
         arg144Factory,
         arg152Factory,
         arg153Factory,
         arg150Factory,
         mediaFetcher,
         cameraProvider));

  }

  /**
   * Any argument that is not a GallerySharedFragment throws ClassCastException. sharedState and
   * notificationDelegate are read directly, and both have been bound by the time the constructor
   * returns.
   */
  @Override
  public void unregisterCallbacks(ComponentCallbacks componentCallbacks) {
      GallerySharedFragment instance = (GallerySharedFragment) componentCallbacks;

      final GallerySharedController arg0Injection = (GallerySharedController) primaryProvider.get();

      instance.controller = arg0Injection;

      final GalleryToolbarController arg1Injection = (GalleryToolbarController) toolbarProvider.get();

      instance.galleryToolbarController = arg1Injection;

      final GalleryViewModel arg2Injection = (GalleryViewModel) tertiaryProvider.get();

      instance.gallerySharedFilterViewModel = arg2Injection;

      final PhotoViewerController arg3Injection = (PhotoViewerController) sharedState.get();

      instance.photoViewerController = arg3Injection;

      final GalleryAdapter arg4Injection = (GalleryAdapter) notificationDelegate.get();

      instance.galleryAdapter = arg4Injection;

  }
}
