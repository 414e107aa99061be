/*
 * Assembles, for one GallerySharedFragment, a graph of providers that combines the fragment itself
 * with providers from the app-level and activity-level components. unregisterCallbacks then hands
 * five of the resulting objects to the fragment. Nearly every provider is wrapped by
 * DoubleCheck.provider, so its first instance is reused for this injector. Cycles run through
 * sharedDelegate, sharedState and notificationDelegate. Each is created empty, handed to the
 * factories that need it, and given its real target by setDelegate before the constructor returns;
 * that must stay true for any get on them to succeed.
 */
package app.injection;

import app.account.wiring.DependencyProvider;
import app.callbacks.FragmentProvider;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.choreo.HomeProviderFactory;
import app.work.WorkManagerHolderProvider;
import app.dialog.actions.ModuleFactory;
import app.factories.ScopedProviderFactory;
import app.factories.UseCaseFactory;
import app.fragments.FragmentModelProvider;
import app.gallery.photodelete.GalleryAdapter;
import app.gallery.toolbar.GalleryToolbarController;
import app.home.wiring.FeatureProvider;
import app.injection2.FragmentDependencyProvider;
import app.camera.settings.FragmentProviders;
import app.lines.network.ServiceFactory;
import app.map.ui.MapScreenProvider;
import app.photoviewer.PhotoViewerController;
import app.profile.modification2.LoaderFactory;
import app.provider.GalleryViewModel;
import app.provider.GallerySharedController;
import app.provider.SelectionFactory;
import di.providers.RepositoryProvider;
import app.weather.ViewModelFactory;
import gallery.species.ServiceProvider;
import app.permission.camera.PermissionFragmentProvider;

import android.content.ComponentCallbacks;

import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment;

/**
 * Builds the provider graph for one GallerySharedFragment. Every provider is kept in a final field
 * or local, so objects built here receive the same provider instances. Because fields are final, a
 * field read by simple name before its assignment does not compile. The three DelegateFactory
 * placeholders let a provider be passed along before its target exists.
 */
public final class GallerySharedFragmentInjector implements ComponentCallbacksRegistrar {
  public final AppComponent appComponent;

  public final HomeActivityInjector activityComponent;

  /**
   * Wraps the fragment instance so it can be passed to factories as a provider; many factories
   * below take it.
   */
  public final dagger.internal.InstanceFactory fragmentHolder;

  public final dagger.internal.Provider galleryRepository;

  /**
   * Not wrapped in DoubleCheck, unlike most fields. It reaches the fragment only through
   * primaryProvider.
   */
  public final RepositoryProvider mediaStore;

  /**
   * The fragment's GalleryViewModel field is filled from tertiaryProvider, not from this
   * LoaderFactory provider, which feeds primaryProvider and toolbarProvider.
   */
  public final dagger.internal.Provider galleryViewModel;

  /**
   * Placeholder whose target, a PhotoViewerControllerFactory provider, is set near the end of the
   * constructor. Its get supplies the fragment's photoViewerController.
   */
  public final dagger.internal.DelegateFactory sharedState;

  /**
   * Placeholder whose target, a MapScreenProvider provider, is set only after galleryPresenter and
   * uploadHelper exist, since that target needs both.
   */
  public final dagger.internal.DelegateFactory sharedDelegate;

  public final dagger.internal.Provider filterProvider;

  public final dagger.internal.Provider pagerProvider;

  public final dagger.internal.Provider tabProvider;

  public final dagger.internal.Provider tabSelector;

  public final dagger.internal.Provider sharingProvider;

  public final dagger.internal.Provider sharedFilterProvider;

  public final dagger.internal.Provider sharedTransitionProvider;

  public final dagger.internal.Provider cacheProvider;

  public final dagger.internal.Provider cameraProvider;

  /**
   * This is connectivity.ServiceFactory, not the app.lines.network ServiceFactory used for
   * pageSizeProvider and cameraProvider.
   */
  public final connectivity.ServiceFactory sharedCacheHolder;

  public final dagger.internal.Provider mediaFetcher;

  public final dagger.internal.Provider albumProvider;

  public final dagger.internal.Provider galleryPresenter;

  public final FeatureProvider navigationHelper;

  public final dagger.internal.Provider uploadProvider;

  public final dagger.internal.Provider uploadHelper;

  public final dagger.internal.Provider downloadProvider;

  public final dagger.internal.Provider downloadController;

  public final dagger.internal.Provider downloadPresenter;

  public final ServiceFactory pageSizeProvider;

  public final dagger.internal.Provider thumbnailProvider;

  public final dagger.internal.Provider thumbnailLoader;

  public final dagger.internal.Provider deleteProvider;

  public final dagger.internal.Provider shareProvider;

  public final dagger.internal.Provider exportProvider;

  public final dagger.internal.Provider importProvider;

  public final dagger.internal.Provider selectionProvider;

  public final dagger.internal.Provider selectionController;

  public final dagger.internal.Provider viewerProvider;

  public final dagger.internal.Provider emptyStateProvider;

  /**
   * Third placeholder, created just before its first user. Its target yields the fragment's
   * GalleryAdapter.
   */
  public final dagger.internal.DelegateFactory notificationDelegate;

  public final dagger.internal.Provider primaryProvider;

  public final dagger.internal.Provider toolbarProvider;

  public final dagger.internal.Provider tertiaryProvider;

  /**
   * The statement order is forced: each factory takes providers already assigned above it, and the
   * three placeholders stand in wherever a target is built later.
   */
  public GallerySharedFragmentInjector(final AppComponent appComponent,
      final HomeActivityInjector activityComponent, GallerySharedFragment instance) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.fragmentHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(instance);
    // Depends only on the fragment, so it comes first. mediaStore and the selection helper built
    // for the adapter reuse this cached provider.
    this.galleryRepository = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(fragmentHolder,
        23));

    final dagger.internal.Provider arg0Factory = appComponent.sessionStore;

    final dagger.internal.Provider arg1Factory = appComponent.idGenerator;

    final dagger.internal.Provider arg2Factory = appComponent.userSettingsProvider;

    this.mediaStore = new RepositoryProvider(arg0Factory,
        galleryRepository,
        arg1Factory,
        arg2Factory,
        3);

    final dagger.internal.Provider arg3Factory = appComponent.userSettingsProvider;

    // Cached locally and used only by galleryViewModel below.
    final dagger.internal.Provider arg4Factory = dagger.internal.DoubleCheck.provider(new ServiceFactory(arg3Factory,
        22));

    this.galleryViewModel = dagger.internal.DoubleCheck.provider(new LoaderFactory(fragmentHolder,
        arg4Factory,
        12));
    // Both placeholders must exist before filterProvider, because it and most later providers take
    // sharedDelegate or sharedState.
    this.sharedState = new dagger.internal.DelegateFactory();
    this.sharedDelegate = new dagger.internal.DelegateFactory();
    // Takes sharedDelegate before it has a target. pagerProvider then takes filterProvider, so
    // both sit inside the cycle that the MapScreenProvider target closes.
    this.filterProvider = dagger.internal.DoubleCheck.provider(new app.factories.ProviderFactory(sharedDelegate,
        2));

    final dagger.internal.InstanceFactory arg5Factory = activityComponent.applicationContext;

    // HomeProviderFactory with 1. tabProvider below uses the same class with 2 and is a separate
    // cached provider.
    final dagger.internal.Provider arg6Factory = dagger.internal.DoubleCheck.provider(new HomeProviderFactory(arg5Factory,
        sharedDelegate,
        1));

    final dagger.internal.InstanceFactory arg7Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg8Factory = activityComponent.streamingPlayerSource;

    // The streamingPlayerSource provider goes fourth and the local arg6Factory fifth. This
    // pagerProvider is later passed to both placeholder targets.
    this.pagerProvider = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(arg7Factory,
         sharedDelegate,
         filterProvider,
         arg8Factory,
         arg6Factory));

    final dagger.internal.InstanceFactory arg9Factory = activityComponent.applicationContext;

    this.tabProvider = dagger.internal.DoubleCheck.provider(new HomeProviderFactory(arg9Factory,
        sharedDelegate,
        2));
    // Reaches sharedDelegate through tabProvider, so it also depends on the MapScreenProvider
    // target it is passed into.
    this.tabSelector = dagger.internal.DoubleCheck.provider(new LoaderFactory(fragmentHolder,
        tabProvider,
        13));

    final dagger.internal.InstanceFactory arg10Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg11Factory = appComponent.userSettingsProvider;

    // LoaderFactory recurs with 12, 13, 10, 9, 11 and 8, and each call yields its own cached
    // provider. This one, with 10, feeds sharedFilterProvider and selectionController.
    this.sharingProvider = dagger.internal.DoubleCheck.provider(new LoaderFactory(arg10Factory,
        arg11Factory,
        10));

    final dagger.internal.InstanceFactory arg12Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg13Factory = appComponent.userSettingsProvider;

    // Same inputs as sharingProvider but with 9. Kept local because only sharedFilterProvider uses
    // it.
    final dagger.internal.Provider arg14Factory = dagger.internal.DoubleCheck.provider(new LoaderFactory(arg12Factory,
         arg13Factory,
         9));

    final dagger.internal.Provider arg15Factory = appComponent.idGenerator;

    final dagger.internal.Provider arg16Factory = activityComponent.analyticsTracker;

    final dagger.internal.Provider arg17Factory = activityComponent.preferenceStore;

    // Feeds only galleryPresenter.
    this.sharedFilterProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(fragmentHolder,
         arg15Factory,
         arg16Factory,
         sharingProvider,
         arg14Factory,
         arg17Factory,
         2));

    final dagger.internal.Provider arg18Factory = appComponent.idGenerator;

    final dagger.internal.Provider arg19Factory = activityComponent.analyticsTracker;

    // ModuleFactory also appears below with 12, 14, 11 and 10. This one, with 13, is shared by
    // galleryPresenter and uploadHelper.
    this.sharedTransitionProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(fragmentHolder,
         arg18Factory,
         arg19Factory,
         13));
    // The tag editor's snackbar helper, built from the string provider (SnackbarHelper, kind 21).
    this.cacheProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(appComponent.userSettingsProvider, 21));

    final dagger.internal.Provider arg20Factory = appComponent.userSettingsProvider;

    // One cached instance reaches sharedCacheHolder, albumProvider and tertiaryProvider, since all
    // three take this same field.
    this.cameraProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(arg20Factory,
        8));

    final dagger.internal.Provider arg21Factory = appComponent.userSettingsProvider;

    // Unlike the cacheProvider and cameraProvider it takes, this is not wrapped in
    // dagger.internal.DoubleCheck.singleton. arg21Factory is reused by mediaFetcher below.
    this.sharedCacheHolder = new connectivity.ServiceFactory(cacheProvider,
        cameraProvider,
        arg21Factory,
        6);

    final dagger.internal.Provider arg22Factory = appComponent.locationProvider;

    final dagger.internal.Provider arg23Factory = appComponent.mapProvider;

    final dagger.internal.Provider arg24Factory = appComponent.filterProvider;

    final dagger.internal.Provider arg25Factory = appComponent.accountProvider;

    final dagger.internal.Provider arg26Factory = appComponent.alarmProvider;

    // Also used by albumProvider, galleryPresenter, the MapScreenProvider target and
    // tertiaryProvider. Its argument order puts locationProvider first and userSettingsProvider
    // second with 0. The ServiceProvider built for tertiaryProvider puts userSettingsProvider
    // first and passes 1.
    this.mediaFetcher = dagger.internal.DoubleCheck.provider(new ServiceProvider(arg22Factory,
         arg21Factory,
         arg23Factory,
         arg24Factory,
         arg25Factory,
         arg26Factory,
         0));

    final dagger.internal.InstanceFactory arg27Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg28Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg29Factory = activityComponent.analyticsTracker;

    final dagger.internal.Provider arg30Factory = appComponent.filterProvider;

    final dagger.internal.Provider arg31Factory = activityComponent.preferenceStore;

    final ServiceFactory arg32Factory = activityComponent.userRepository;

    final dagger.internal.Provider arg33Factory = activityComponent.accountRepository;

    final dagger.internal.Provider arg34Factory = appComponent.mapProvider;

    // Takes eleven inputs, including the uncached sharedCacheHolder and the cached mediaFetcher
    // and cameraProvider. The result goes to galleryPresenter, the MapScreenProvider target and
    // the sharedState target.
    this.albumProvider = dagger.internal.DoubleCheck.provider(new TagCorrectionViewModelFactory(arg27Factory,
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

    final dagger.internal.InstanceFactory arg35Factory = activityComponent.applicationContext;

    final dagger.internal.DelegateFactory arg36Factory = appComponent.routerHolder;

    final dagger.internal.Provider arg37Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg38Factory = appComponent.tokenProvider;

    final dagger.internal.Provider arg39Factory = appComponent.accountProvider;

    final dagger.internal.Provider arg40Factory = activityComponent.accountRepository;

    final dagger.internal.Provider arg41Factory = appComponent.filterProvider;

    // Takes both sharedDelegate and sharedState before either has a target, and is then passed
    // into both targets, so it sits inside both cycles.
    this.galleryPresenter = dagger.internal.DoubleCheck.provider(new FragmentModelProvider(arg35Factory,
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

    final dagger.internal.InstanceFactory arg42Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg43Factory = appComponent.userSettingsProvider;

    final dagger.internal.DelegateFactory arg44Factory = appComponent.routerHolder;

    // Not cached. Its applicationContext and userSettingsProvider locals are reused by
    // uploadProvider.
    this.navigationHelper = new FeatureProvider(arg42Factory,
        arg43Factory,
        arg44Factory,
        3);

    final dagger.internal.Provider arg47Factory = activityComponent.accountRepository;

    // Reuses arg42Factory and arg43Factory from navigationHelper, with accountRepository third.
    this.uploadProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(arg42Factory,
         arg43Factory,
         arg47Factory,
         12));

    final dagger.internal.InstanceFactory arg48Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg49Factory = activityComponent.analyticsTracker;

    final ServiceFactory arg50Factory = activityComponent.userRepository;

    final dagger.internal.Provider arg51Factory = activityComponent.preferenceStore;

    // The photo viewer's presenter.
    final dagger.internal.Provider arg52Factory = dagger.internal.DoubleCheck.provider(new PhotoViewerPresenterFactory(arg48Factory,
         fragmentHolder,
         arg49Factory,
         arg50Factory,
         arg51Factory));

    final dagger.internal.Provider arg53Factory = activityComponent.preferenceStore;

    final dagger.internal.DelegateFactory arg54Factory = appComponent.routerHolder;

    // Combines navigationHelper, uploadProvider, the photo viewer presenter and
    // sharedTransitionProvider. The MapScreenProvider target and the sharedState target both take
    // it.
    this.uploadHelper = dagger.internal.DoubleCheck.provider(new InteractorFactory(navigationHelper,
         uploadProvider,
         arg52Factory,
         sharedTransitionProvider,
         arg53Factory,
         arg54Factory));

    final dagger.internal.Provider arg55Factory = appComponent.localeProvider;

    // Built from localeProvider without DoubleCheck and passed only to the MapScreenProvider
    // target.
    final WorkManagerHolderProvider arg56Factory = new WorkManagerHolderProvider(arg55Factory,
        3);

    final dagger.internal.Provider arg57Factory = appComponent.shareProvider;

    final dagger.internal.Provider arg58Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg59Factory = appComponent.mapProvider;

    final dagger.internal.Provider arg60Factory = appComponent.tokenProvider;

    final dagger.internal.Provider arg61Factory = activityComponent.streamingController;

    final dagger.internal.Provider arg62Factory = appComponent.fileLoggerProvider;

    final dagger.internal.Provider arg63Factory = activityComponent.streamingPlayerSource;

    final dagger.internal.Provider arg64Factory = appComponent.accountProvider;

    final dagger.internal.Provider arg65Factory = activityComponent.accountRepository;

    final dagger.internal.Provider arg66Factory = appComponent.filterProvider;

    final dagger.internal.Provider arg67Factory = activityComponent.preferenceStore;

    // Closes the sharedDelegate cycle: pagerProvider, tabSelector and galleryPresenter already
    // hold sharedDelegate and are passed back in here. DelegateFactory.setDelegate throws
    // IllegalStateException if a target is already set, so it must run once per placeholder. It
    // also reuses arg35Factory and arg54Factory, declared for earlier providers.
    dagger.internal.DelegateFactory.setDelegate(sharedDelegate,
        dagger.internal.DoubleCheck.provider(new MapScreenProvider(sharedState,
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

    // Reads sharedState, which still has no target. The providers from here to downloadPresenter
    // feed that target, forming its cycle.
    this.downloadProvider = dagger.internal.DoubleCheck.provider(new app.factories.ProviderFactory(sharedState,
         0));

    // Uses the same ScopedProviderFactory and the same five providers as arg71Factory below, but
    // in a different order: tabSelector is second here and sharedDelegate second there. The two
    // cached objects are therefore wired differently, so keep each order when editing.
    this.downloadController = dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(sharedState,
         tabSelector,
         tabProvider,
         sharedDelegate,
         downloadProvider));

    final dagger.internal.Provider arg71Factory = dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(sharedState,
        sharedDelegate,
        tabSelector,
        tabProvider,
        downloadProvider));

    // Combines both ScopedProviderFactory providers and goes into the sharedState target.
    this.downloadPresenter = dagger.internal.DoubleCheck.provider(new UseCaseFactory(sharedState,
        downloadController,
        arg71Factory));

    final dagger.internal.Provider arg72Factory = appComponent.locationProvider;

    // Held unwrapped, without dagger.internal.DoubleCheck.singleton, and passed to ScreenFactory.
    this.pageSizeProvider = new ServiceFactory(arg72Factory,
        23);

    final dagger.internal.InstanceFactory arg73Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg74Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg75Factory = appComponent.fileLoggerProvider;

    // Takes the fragment and fileLoggerProvider; passed only to the sharedState target.
    this.thumbnailProvider = dagger.internal.DoubleCheck.provider(new PermissionFragmentProvider(arg73Factory,
         fragmentHolder,
         arg74Factory,
         arg75Factory,
         1));

    final dagger.internal.InstanceFactory arg76Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg77Factory = activityComponent.messageCenterFactory;

    final dagger.internal.Provider arg78Factory = appComponent.fileLoggerProvider;

    // ModuleFactory with 14 over applicationContext, messageCenterFactory and fileLoggerProvider;
    // goes only to the sharedState target.
    this.thumbnailLoader = dagger.internal.DoubleCheck.provider(new ModuleFactory(arg76Factory,
         arg77Factory,
         arg78Factory,
         14));

    final dagger.internal.InstanceFactory arg79Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg80Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg81Factory = activityComponent.preferenceStore;

    final dagger.internal.Provider arg82Factory = activityComponent.accountRepository;

    final ServiceFactory arg83Factory = activityComponent.userRepository;

    final dagger.internal.Provider arg84Factory = activityComponent.analyticsTracker;

    final dagger.internal.Provider arg85Factory = appComponent.mapProvider;

    // Takes eight inputs, with the fragment second; feeds only the sharedState target.
    this.deleteProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactory(arg79Factory,
         fragmentHolder,
         arg80Factory,
         arg81Factory,
         arg82Factory,
         arg83Factory,
         arg84Factory,
         arg85Factory));

    final dagger.internal.InstanceFactory arg86Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg87Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg88Factory = appComponent.contactsProvider;

    // shareProvider and exportProvider differ in their third input (contactsProvider versus
    // accountRepository) and their number (11 versus 10). Both go to selectionController.
    this.shareProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(arg86Factory,
         arg87Factory,
         arg88Factory,
         11));

    final dagger.internal.InstanceFactory arg89Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg90Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg91Factory = activityComponent.accountRepository;

    this.exportProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(arg89Factory,
         arg90Factory,
         arg91Factory,
         10));

    final dagger.internal.InstanceFactory arg92Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg93Factory = appComponent.userSettingsProvider;

    // importProvider and selectionProvider use LoaderFactory with 11 and 8. selectionProvider also
    // feeds arg100Factory.
    this.importProvider = dagger.internal.DoubleCheck.provider(new LoaderFactory(arg92Factory,
        arg93Factory,
        11));

    final dagger.internal.InstanceFactory arg94Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg95Factory = appComponent.userSettingsProvider;

    this.selectionProvider = dagger.internal.DoubleCheck.provider(new LoaderFactory(arg94Factory,
        arg95Factory,
        8));

    final dagger.internal.InstanceFactory arg96Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg97Factory = activityComponent.analyticsTracker;

    final ServiceFactory arg98Factory = activityComponent.userRepository;

    final dagger.internal.Provider arg99Factory = activityComponent.preferenceStore;

    // InteractorFactory again, with different inputs from uploadHelper; selectionProvider goes
    // fourth.
    final dagger.internal.Provider arg100Factory = dagger.internal.DoubleCheck.provider(new InteractorFactory(arg96Factory,
         fragmentHolder,
         arg97Factory,
         selectionProvider,
         arg98Factory,
         arg99Factory));

    final dagger.internal.Provider arg101Factory = activityComponent.preferenceStore;

    final dagger.internal.Provider arg102Factory = appComponent.cameraStreamProvider;

    final dagger.internal.Provider arg103Factory = appComponent.contactsProvider;

    // Collects the share, export, import, sharing and selection providers with the fragment first.
    // The result goes to the sharedState target.
    this.selectionController = dagger.internal.DoubleCheck.provider(new FragmentProviders(fragmentHolder,
         shareProvider,
         exportProvider,
         importProvider,
         sharingProvider,
         selectionProvider,
         arg100Factory,
         arg101Factory,
         arg102Factory,
         arg103Factory));

    final dagger.internal.InstanceFactory arg104Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg105Factory = activityComponent.preferenceStore;

    final ServiceFactory arg106Factory = activityComponent.userRepository;

    final dagger.internal.Provider arg107Factory = activityComponent.analyticsTracker;

    final dagger.internal.Provider arg108Factory = appComponent.userSettingsProvider;

    // Takes the fragment and sharedDelegate. SelectionFactory is used again for tertiaryProvider
    // with a different input list.
    this.viewerProvider = dagger.internal.DoubleCheck.provider(new SelectionFactory(arg104Factory,
         fragmentHolder,
         sharedDelegate,
         arg105Factory,
         arg106Factory,
         arg107Factory,
         arg108Factory));

    final dagger.internal.InstanceFactory arg109Factory = activityComponent.applicationContext;

    // app.welcome.ProviderFactory again, here over applicationContext with 27, whereas
    // galleryRepository uses the fragment with 23.
    final dagger.internal.Provider arg110Factory = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(arg109Factory,
        27));

    final dagger.internal.Provider arg111Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg112Factory = appComponent.tokenProvider;

    // Cached, unlike sharedCacheHolder, which uses the same connectivity.ServiceFactory class with
    // 6.
    final dagger.internal.Provider arg113Factory = dagger.internal.DoubleCheck.provider(new connectivity.ServiceFactory(arg111Factory,
         arg110Factory,
         arg112Factory,
         5));

    final dagger.internal.InstanceFactory arg114Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg115Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg116Factory = activityComponent.preferenceStore;

    final dagger.internal.Provider arg117Factory = appComponent.tokenProvider;

    final dagger.internal.Provider arg118Factory = activityComponent.streamingPlayerSource;

    final dagger.internal.Provider arg119Factory = appComponent.accountProvider;

    final dagger.internal.Provider arg120Factory = appComponent.cameraStreamProvider;

    final dagger.internal.Provider arg121Factory = activityComponent.cameraPresenterFactory;

    final dagger.internal.Provider arg122Factory = activityComponent.profilePresenterFactory;

    // Closes the sharedState cycle: downloadPresenter and galleryPresenter already hold
    // sharedState. Its 24 inputs include sharedDelegate, whose target is set above, and the
    // uncached pageSizeProvider.
    dagger.internal.DelegateFactory.setDelegate(sharedState,
        dagger.internal.DoubleCheck.provider(new PhotoViewerControllerFactory(arg114Factory,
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
    // The INSTANCE factory takes no inputs, but wrapping it still gives one cached object per
    // injector.
    this.emptyStateProvider = dagger.internal.DoubleCheck.provider(GalleryPositionHelperFactory.INSTANCE);
    // Created here because nothing above needs it.
    this.notificationDelegate = new dagger.internal.DelegateFactory();

    // Takes notificationDelegate before its target exists. The adapter target then takes this
    // provider back, forming the third cycle.
    final dagger.internal.Provider arg123Factory = dagger.internal.DoubleCheck.provider(new GallerySelectionHelperFactory(galleryRepository,
        notificationDelegate));

    final dagger.internal.DelegateFactory arg124Factory = appComponent.routerHolder;

    final dagger.internal.InstanceFactory arg125Factory = activityComponent.applicationContext;

    final dagger.internal.Provider arg126Factory = appComponent.shareProvider;

    final dagger.internal.Provider arg127Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg128Factory = appComponent.sessionStore;

    final dagger.internal.Provider arg129Factory = appComponent.alarmProvider;

    final dagger.internal.Provider arg130Factory = activityComponent.accountRepository;

    // The grid's adapter.
    dagger.internal.DelegateFactory.setDelegate(notificationDelegate,
        dagger.internal.DoubleCheck.provider(new GalleryAdapterFactory(arg124Factory,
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

    // By this point all three placeholders have targets. The remaining providers only consume
    // them.
    final dagger.internal.Provider arg131Factory = appComponent.sessionStore;

    // Not cached. sessionStore reaches primaryProvider both through this helper and directly as
    // arg131Factory.
    final GalleryLayoutChangeHelperFactory arg132Factory = new GalleryLayoutChangeHelperFactory(arg131Factory,
        3);

    final dagger.internal.Provider arg133Factory = activityComponent.settingsController;

    final dagger.internal.Provider arg134Factory = activityComponent.accountRepository;

    final dagger.internal.Provider arg135Factory = appComponent.snapshotProvider;

    final dagger.internal.Provider arg136Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg137Factory = appComponent.accountProvider;

    // Its get supplies gallerySharedFragmentController. mediaStore, galleryViewModel and
    // notificationDelegate join the activity and app providers here.
    this.primaryProvider = dagger.internal.DoubleCheck.provider(new GallerySharedControllerFactory(arg133Factory,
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

    final dagger.internal.Provider arg138Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg139Factory = appComponent.mapProvider;

    final dagger.internal.Provider arg140Factory = appComponent.measureProvider;

    final dagger.internal.DelegateFactory arg141Factory = appComponent.routerHolder;

    final dagger.internal.Provider arg142Factory = appComponent.contactsProvider;

    final dagger.internal.Provider arg143Factory = appComponent.sessionStore;

    // Supplies galleryToolbarController; takes notificationDelegate and galleryViewModel, as
    // primaryProvider does.
    this.toolbarProvider = dagger.internal.DoubleCheck.provider(new GalleryToolbarControllerFactory(fragmentHolder,
         arg138Factory,
         notificationDelegate,
         arg139Factory,
         arg140Factory,
         arg141Factory,
         galleryViewModel,
         arg142Factory,
         arg143Factory));

    final dagger.internal.Provider arg144Factory = appComponent.userSettingsProvider;

    final dagger.internal.Provider arg145Factory = appComponent.locationProvider;

    final dagger.internal.Provider arg146Factory = appComponent.accountProvider;

    final dagger.internal.Provider arg147Factory = appComponent.mapProvider;

    final dagger.internal.Provider arg148Factory = appComponent.filterProvider;

    final dagger.internal.Provider arg149Factory = appComponent.alarmProvider;

    // Not cached; used only as an input to tertiaryProvider.
    final ServiceProvider arg150Factory = new ServiceProvider(arg144Factory,
        arg145Factory,
        arg146Factory,
        arg147Factory,
        arg148Factory,
        arg149Factory,
        1);

    final dagger.internal.Provider arg151Factory = appComponent.snapshotProvider;

    final dagger.internal.Provider arg152Factory = appComponent.sessionStore;

    final dagger.internal.Provider arg153Factory = activityComponent.accountRepository;

    // arg144Factory (userSettingsProvider) goes in both directly and inside arg150Factory. The
    // result becomes the fragment's GalleryViewModel.
    this.tertiaryProvider = dagger.internal.DoubleCheck.provider(new SelectionFactory(arg151Factory,
         arg144Factory,
         arg152Factory,
         arg153Factory,
         arg150Factory,
         mediaFetcher,
         cameraProvider));

  }

  /**
   * Each call casts the argument to GallerySharedFragment, throwing ClassCastException for any
   * other type, then pulls five objects and writes them to the fragment's fields. Every provider
   * used is cached or delegates to a cached one, so a second call on the same injector assigns the
   * same objects again.
   */
  @Override
  public void unregisterCallbacks(ComponentCallbacks componentCallbacks) {
      GallerySharedFragment instance = (GallerySharedFragment) componentCallbacks;

      final GallerySharedController arg0Injection = (GallerySharedController) primaryProvider.get();

      instance.gallerySharedFragmentController = arg0Injection;

      final GalleryToolbarController arg1Injection = (GalleryToolbarController) toolbarProvider.get();

      instance.galleryToolbarController = arg1Injection;

      final GalleryViewModel arg2Injection = (GalleryViewModel) tertiaryProvider.get();

      instance.gallerySharedFilterViewModel = arg2Injection;

      // Goes through the sharedState placeholder to its PhotoViewerControllerFactory target.
      final PhotoViewerController arg3Injection = (PhotoViewerController) sharedState.get();

      instance.photoViewerController = arg3Injection;

      // Goes through notificationDelegate to its GalleryAdapterFactory target.
      final GalleryAdapter arg4Injection = (GalleryAdapter) notificationDelegate.get();

      instance.galleryAdapter = arg4Injection;

  }
}
