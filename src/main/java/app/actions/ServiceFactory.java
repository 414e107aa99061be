/*
 * Builds one of eight objects on each get() call, chosen by kind. Five constructors fix the kind
 * themselves (4, 7, 1, 2, 0) and put their arguments into the five provider fields in an order of
 * their own. The six-argument constructor takes the kind from the caller and fills the fields in
 * argument order. The get() branch for a kind then casts each field back to the type that kind
 * stored there. Every call constructs a new object, calling get() on providers. Some branches
 * instead read a stored value through field a, or pass a slot through R8.b_2.a.
 */
package app.actions;

import app.account.AccountRepository;

import adapters.ItemAdapter;

import android.app.Application;
import android.content.Context;

import app.base.BaseActivity;
import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;
import app.camera.banner.DateStringHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.banner.SnackbarHelper;
import app.di.ProviderWrapperB;
import app.di.ProviderWrapperG;
import app.gallery.viewer.PhotoViewerPresenter;
import app.gallery5.GalleryFragment2;

import binding.BindingProvider;

import bundle.DependencyBundle;

import c9.u_2;

import catalog.CatalogRepository;

import com.customtags.ProviderFactory;

import common.EventBus;

import converters.ListingConverter;

import dispatch.DispatcherFactory;

import entries.EntryRepository;

import features.FeatureFlags;

import history.HistoryRepository;

import images.ImageLoader;

import items.ItemDataSource;

import jobs.JobScheduler;

import listing.ListingDataSource;

import mappers.CacheEntryMapper;

import nav.NavigationController;

import providers.SessionManagerProvider;

import registry.ModuleRegistry;

import remote.RemoteService;

import session.SessionManager;

import settings.SettingsStore;

import startup.AppInitializer;

import storage.StorageHelper;

import sync.SyncManager;

import tracking.TrackingService;

import uploads.UploadManager;

import applink.ValueMapper;

import wrappers.ProviderWrapperT;

/**
 * No case matches kind 7, so it reaches default, as would any kind above 6 passed to the
 * six-argument constructor.
 */
public final class ServiceFactory implements R8.c_2 {
    // selects which object get() builds
    public final int kind;
    /**
     * The field names do not follow argument position. Each constructor decides which argument
     * goes into which field, and the matching case reads them by that same mapping, so a
     * constructor and its case must change together.
     */
    public final R8.e_2 thirdProvider;
    public final R8.e_2 fourthProvider;
    public final R8.e_2 firstProvider;
    public final R8.e_2 fifthProvider;
    public final R8.e_2 secondProvider;

    /**
     * Kind 4: thirdProvider holds an R8.d_2 whose field a is read directly as the Context.
     * fourthProvider is cast back to ProviderWrapperB for the SnackbarHelper.
     */
    public ServiceFactory(R8.d_2 instanceFactory, R8.e_2 provider, ProviderWrapperB providerWrapperB, R8.e_2 provider2, R8.e_2 provider3) {
        this.kind = 4;
        this.thirdProvider = instanceFactory;
        this.firstProvider = provider;
        this.fourthProvider = providerWrapperB;
        this.secondProvider = provider2;
        this.fifthProvider = provider3;
    }

    /**
     * Kind 7, handled by default: the two R8.d_2 holders carry the activity and the fragment. The
     * network ServiceFactory in fifthProvider is cast back to yield the LoadingOverlayHelper.
     */
    public ServiceFactory(R8.d_2 instanceFactory, R8.d_2 instanceFactory2, R8.e_2 provider, com.lines.network.ServiceFactory serviceFactory, R8.e_2 provider2) {
        this.kind = 7;
        this.thirdProvider = instanceFactory;
        this.fourthProvider = instanceFactory2;
        this.firstProvider = provider;
        this.fifthProvider = serviceFactory;
        this.secondProvider = provider2;
    }

    /**
     * Kind 1: the Application comes from thirdProvider's field a, and fourthProvider is cast back
     * to SessionManagerProvider.
     */
    public ServiceFactory(R8.d_2 instanceFactory, R8.e_2 provider, R8.e_2 provider2, SessionManagerProvider sessionManagerProvider, R8.e_2 provider3) {
        this.kind = 1;
        this.thirdProvider = instanceFactory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.fourthProvider = sessionManagerProvider;
        this.fifthProvider = provider3;
    }

    /**
     * Kind 2: fifthProvider must be a ProviderWrapperT and fourthProvider a ProviderFactory,
     * because case 2 casts both back.
     */
    public ServiceFactory(R8.e_2 provider, R8.e_2 provider2, ProviderWrapperT providerWrapperT, R8.e_2 provider3, ProviderFactory providerFactory) {
        this.kind = 2;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.fifthProvider = providerWrapperT;
        this.thirdProvider = provider3;
        this.fourthProvider = providerFactory;
    }

    /**
     * Kinds 3, 5 and 6 can only be made here. Their cases cast fourthProvider to BindingProvider
     * (3), thirdProvider to ProviderWrapperB (5) or fourthProvider to R8.a_2 (6). The caller must
     * put those types in those positions, or get() throws ClassCastException.
     */
    public ServiceFactory(R8.e_2 provider, R8.e_2 provider2, R8.e_2 provider3, R8.e_2 provider4, R8.e_2 provider5, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public ServiceFactory(R8.e_2 provider, ProviderWrapperG providerWrapperG, R8.e_2 provider2, ProviderWrapperB providerWrapperB, ProviderWrapperT providerWrapperT) {
        this.kind = 0;
        this.firstProvider = provider;
        this.thirdProvider = providerWrapperG;
        this.secondProvider = provider2;
        this.fourthProvider = providerWrapperB;
        this.fifthProvider = providerWrapperT;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    // The dispatcher comes from the static DispatcherFactory.instance, not from a
                    // field, so every kind that uses it shares the same source.
                    u_2 dispatcher = (u_2) DispatcherFactory.instance.get();
                    LocalCacheDao localCacheDao = (LocalCacheDao) this.firstProvider.get();
                    EntryRepository entryRepository = (EntryRepository) ((ProviderWrapperG) this.thirdProvider).get();
                    TrackingService trackingService = (TrackingService) this.secondProvider.get();
                    // Unlike the other slots, the fourth is passed through R8.b_2.a rather than
                    // resolved with get(). The result goes to the service in place of a value.
                    O8.a_2 lazyDependency = R8.b_2.a((ProviderWrapperB) this.fourthProvider);
                    LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) this.fifthProvider).get();
                    return new CacheSyncService(dispatcher, localCacheDao, entryRepository, trackingService, lazyDependency, entityFactory);
                }
            case 1:
                {
                    // Field a is read as is, so whatever object the R8.d_2 was built with becomes
                    // the Application. No provider call is made for it.
                    Application application = (Application) ((R8.d_2) this.thirdProvider).a;
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    RemoteService remoteService = (RemoteService) this.secondProvider.get();
                    SessionManager sessionManager = (SessionManager) ((SessionManagerProvider) this.fourthProvider).get();
                    SettingsStore settingsStore = (SettingsStore) this.fifthProvider.get();
                    return new AppInitializer(application, accountRepository, remoteService, sessionManager, settingsStore);
                }
            case 2:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    u_2 dispatcher = (u_2) DispatcherFactory.instance.get();
                    LocalCacheDao localCacheDao = (LocalCacheDao) this.secondProvider.get();
                    // The three helpers built with new here, including the two below, are created
                    // on every call rather than taken from providers, so each CatalogRepository
                    // gets its own.
                    CacheEntryMapper cacheEntryMapper = new CacheEntryMapper(9);
                    LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) this.fifthProvider).get();
                    // All providers are resolved in this order before the repository is
                    // constructed. If one of them throws, no repository is returned.
                    ListingDataSource listingDataSource = (ListingDataSource) this.thirdProvider.get();
                    ListingConverter listingConverter = new ListingConverter(9);
                    ItemDataSource itemDataSource = (ItemDataSource) ((ProviderFactory) this.fourthProvider).get();
                    ItemAdapter itemAdapter = new ItemAdapter(9);
                    return new CatalogRepository(accountRepository, dispatcher, localCacheDao, cacheEntryMapper, entityFactory, listingDataSource, listingConverter, itemDataSource, itemAdapter);
                }
            case 3:
                {
                    // Kind 3 calls get() on none of its five providers. Each one is passed through
                    // R8.b_2.a and handed to the bundle.
                    O8.a_2 lazyFirst = R8.b_2.a(this.firstProvider);
                    O8.a_2 lazySecond = R8.b_2.a(this.secondProvider);
                    O8.a_2 lazyThird = R8.b_2.a(this.thirdProvider);
                    O8.a_2 lazyFourth = R8.b_2.a((BindingProvider) this.fourthProvider);
                    O8.a_2 lazyFifth = R8.b_2.a(this.fifthProvider);
                    return new DependencyBundle(lazyFirst, lazySecond, lazyThird, lazyFourth, lazyFifth);
                }
            case 4:
                {
                    Context context = (Context) ((R8.d_2) this.thirdProvider).a;
                    RemoteService remoteService = (RemoteService) this.firstProvider.get();
                    SnackbarHelper snackbarHelper = (SnackbarHelper) ((ProviderWrapperB) this.fourthProvider).get();
                    ImageLoader imageLoader = (ImageLoader) this.secondProvider.get();
                    StorageHelper storageHelper = (StorageHelper) this.fifthProvider.get();
                    return new SyncManager(context, remoteService, snackbarHelper, imageLoader, storageHelper);
                }
            case 5:
                {
                    JobScheduler jobScheduler = (JobScheduler) this.firstProvider.get();
                    RemoteService remoteService = (RemoteService) this.secondProvider.get();
                    // Kind 5 reads the SnackbarHelper from thirdProvider, while kind 4 reads it
                    // from fourthProvider. The same type sits in different slots per kind.
                    SnackbarHelper snackbarHelper = (SnackbarHelper) ((ProviderWrapperB) this.thirdProvider).get();
                    ImageLoader imageLoader = (ImageLoader) this.fourthProvider.get();
                    StorageHelper storageHelper = (StorageHelper) this.fifthProvider.get();
                    return new UploadManager(jobScheduler, remoteService, snackbarHelper, imageLoader, storageHelper);
                }
            case 6:
                {
                    JobScheduler jobScheduler = (JobScheduler) this.firstProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) this.secondProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.thirdProvider.get();
                    // The ValueMapper is built inline on each call, like the helpers in kind 2.
                    ValueMapper valueMapper = new ValueMapper(25);
                    EventBus eventBus = (EventBus) ((R8.a_2) this.fourthProvider).get();
                    FeatureFlags featureFlags = (FeatureFlags) this.fifthProvider.get();
                    return new ModuleRegistry(jobScheduler, historyRepository, accountRepository, valueMapper, eventBus, featureFlags);
                }
            default:
                {
                    // In default, the activity and the fragment come from stored fields, and only
                    // the other three values come from get() calls.
                    BaseActivity activity = (BaseActivity) ((R8.d_2) this.thirdProvider).a;
                    GalleryFragment2 fragment = (GalleryFragment2) ((R8.d_2) this.fourthProvider).a;
                    NavigationController navigationController = (NavigationController) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) ((com.lines.network.ServiceFactory) this.fifthProvider).get();
                    DateStringHelper dateStringHelper = (DateStringHelper) this.secondProvider.get();
                    return new PhotoViewerPresenter(activity, fragment, navigationController, loadingOverlayHelper, dateStringHelper);
                }
        }
    }
}
