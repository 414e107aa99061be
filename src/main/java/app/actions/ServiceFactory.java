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

import androidx.startup.AppInitializer;

import storage.StorageHelper;

import sync.SyncManager;

import tracking.TrackingService;

import uploads.UploadManager;

import applink.ValueMapper;

import app.di.ProviderWrapperT;

/**
 * Field names do not match roles. Each constructor stores its arguments into the five slots in its
 * own order, and get() reads them back by kind. A slot's content and type therefore depend on
 * which constructor ran.
 */
public final class ServiceFactory implements dagger.internal.Factory {
    // selects which object get() builds
    public final int kind;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider fifthProvider;
    public final dagger.internal.Provider secondProvider;

    /**
     * Kind 4: third is an dagger.internal.InstanceFactory whose field a is read as the Context, and fourth is a
     * ProviderWrapperB.
     */
    public ServiceFactory(dagger.internal.InstanceFactory instanceFactory, dagger.internal.Provider provider, ProviderWrapperB providerWrapperB, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        this.kind = 4;
        this.thirdProvider = instanceFactory;
        this.firstProvider = provider;
        this.fourthProvider = providerWrapperB;
        this.secondProvider = provider2;
        this.fifthProvider = provider3;
    }

    /**
     * Kind 7 has no case of its own and falls to default. There third and fourth are dagger.internal.InstanceFactory
     * holding the activity and fragment, and fifth is a com.lines.network.ServiceFactory.
     */
    public ServiceFactory(dagger.internal.InstanceFactory instanceFactory, dagger.internal.InstanceFactory instanceFactory2, dagger.internal.Provider provider, com.lines.network.ServiceFactory serviceFactory, dagger.internal.Provider provider2) {
        this.kind = 7;
        this.thirdProvider = instanceFactory;
        this.fourthProvider = instanceFactory2;
        this.firstProvider = provider;
        this.fifthProvider = serviceFactory;
        this.secondProvider = provider2;
    }

    /**
     * Kind 1: third is an dagger.internal.InstanceFactory read as the Application, and fourth is a SessionManagerProvider.
     */
    public ServiceFactory(dagger.internal.InstanceFactory instanceFactory, dagger.internal.Provider provider, dagger.internal.Provider provider2, SessionManagerProvider sessionManagerProvider, dagger.internal.Provider provider3) {
        this.kind = 1;
        this.thirdProvider = instanceFactory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.fourthProvider = sessionManagerProvider;
        this.fifthProvider = provider3;
    }

    /**
     * Kind 2: fourth is the imported com.customtags.ProviderFactory, not
     * app.network.ProviderFactory, and fifth is a ProviderWrapperT.
     */
    public ServiceFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, ProviderWrapperT providerWrapperT, dagger.internal.Provider provider3, ProviderFactory providerFactory) {
        this.kind = 2;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.fifthProvider = providerWrapperT;
        this.thirdProvider = provider3;
        this.fourthProvider = providerFactory;
    }

    /**
     * Caller-chosen kind, intended for 3, 5 and 6. Their casts still apply: 3 needs a
     * BindingProvider in fourth, 5 a ProviderWrapperB in third, and 6 an dagger.internal.DelegateFactory in fourth. A kind
     * outside 0 to 6 takes the default branch and needs dagger.internal.InstanceFactory in third and fourth. A wrong type
     * fails only when get() runs.
     */
    public ServiceFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    /**
     * Kind 0: third is a ProviderWrapperG, fourth a ProviderWrapperB, fifth a ProviderWrapperT.
     */
    public ServiceFactory(dagger.internal.Provider provider, ProviderWrapperG providerWrapperG, dagger.internal.Provider provider2, ProviderWrapperB providerWrapperB, ProviderWrapperT providerWrapperT) {
        this.kind = 0;
        this.firstProvider = provider;
        this.thirdProvider = providerWrapperG;
        this.secondProvider = provider2;
        this.fourthProvider = providerWrapperB;
        this.fifthProvider = providerWrapperT;
    }

    @Override
    public final Object get() {
        // Each call constructs a new instance; nothing is kept between calls in this class.
        switch (this.kind) {
            case 0:
                {
                    // The dispatcher always comes from DispatcherFactory.instance, never from a
                    // slot.
                    u_2 dispatcher = (u_2) DispatcherFactory.instance.get();
                    LocalCacheDao localCacheDao = (LocalCacheDao) this.firstProvider.get();
                    EntryRepository entryRepository = (EntryRepository) ((ProviderWrapperG) this.thirdProvider).get();
                    TrackingService trackingService = (TrackingService) this.secondProvider.get();
                    // The fourth slot is passed through dagger.internal.DoubleCheck.a, not resolved with get() here.
                    dagger.Lazy lazyDependency = dagger.internal.DoubleCheck.lazy((ProviderWrapperB) this.fourthProvider);
                    LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) this.fifthProvider).get();
                    return new CacheSyncService(dispatcher, localCacheDao, entryRepository, trackingService, lazyDependency, entityFactory);
                }
            case 1:
                {
                    // Field a of the dagger.internal.InstanceFactory is read directly, with no get() call.
                    Application application = (Application) ((dagger.internal.InstanceFactory) this.thirdProvider).get();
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
                    // CacheEntryMapper, ListingConverter and ItemAdapter are built here with
                    // argument 9 on every call rather than taken from a slot.
                    CacheEntryMapper cacheEntryMapper = new CacheEntryMapper(9);
                    LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) this.fifthProvider).get();
                    ListingDataSource listingDataSource = (ListingDataSource) this.thirdProvider.get();
                    ListingConverter listingConverter = new ListingConverter(9);
                    ItemDataSource itemDataSource = (ItemDataSource) ((ProviderFactory) this.fourthProvider).get();
                    ItemAdapter itemAdapter = new ItemAdapter(9);
                    return new CatalogRepository(accountRepository, dispatcher, localCacheDao, cacheEntryMapper, entityFactory, listingDataSource, listingConverter, itemDataSource, itemAdapter);
                }
            case 3:
                {
                    // Kind 3 calls get() on no slot. All five go through dagger.internal.DoubleCheck.a.
                    dagger.Lazy lazyFirst = dagger.internal.DoubleCheck.lazy(this.firstProvider);
                    dagger.Lazy lazySecond = dagger.internal.DoubleCheck.lazy(this.secondProvider);
                    dagger.Lazy lazyThird = dagger.internal.DoubleCheck.lazy(this.thirdProvider);
                    dagger.Lazy lazyFourth = dagger.internal.DoubleCheck.lazy((BindingProvider) this.fourthProvider);
                    dagger.Lazy lazyFifth = dagger.internal.DoubleCheck.lazy(this.fifthProvider);
                    return new DependencyBundle(lazyFirst, lazySecond, lazyThird, lazyFourth, lazyFifth);
                }
            case 4:
                {
                    Context context = (Context) ((dagger.internal.InstanceFactory) this.thirdProvider).get();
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
                    // ValueMapper is constructed here with 25 on every call.
                    ValueMapper valueMapper = new ValueMapper(25);
                    EventBus eventBus = (EventBus) ((dagger.internal.DelegateFactory) this.fourthProvider).get();
                    FeatureFlags featureFlags = (FeatureFlags) this.fifthProvider.get();
                    return new ModuleRegistry(jobScheduler, historyRepository, accountRepository, valueMapper, eventBus, featureFlags);
                }
            // Reached by kind 7 and by any kind no case lists.
            default:
                {
                    BaseActivity activity = (BaseActivity) ((dagger.internal.InstanceFactory) this.thirdProvider).get();
                    GalleryFragment2 fragment = (GalleryFragment2) ((dagger.internal.InstanceFactory) this.fourthProvider).get();
                    NavigationController navigationController = (NavigationController) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) ((com.lines.network.ServiceFactory) this.fifthProvider).get();
                    DateStringHelper dateStringHelper = (DateStringHelper) this.secondProvider.get();
                    return new PhotoViewerPresenter(activity, fragment, navigationController, loadingOverlayHelper, dateStringHelper);
                }
        }
    }
}
