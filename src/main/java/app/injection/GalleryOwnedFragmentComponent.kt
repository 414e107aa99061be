/*
 * Builds and holds the object graph for one GalleryOwnedFragment on top of an AppComponent and a
 * HomeActivityInjector, then hands the finished objects to the fragment. Most entries are Dagger
 * factories wrapped in DoubleCheck.provider, so each is created on its first get() and the same
 * instance is returned afterwards. Four DelegateFactory placeholders (stateDelegate,
 * sharedStateDelegate, adapterFactory, contentProvider) close dependency loops. They are handed
 * out empty and filled by the three init blocks. Nothing in the constructor calls get(). Objects
 * are created when unregisterCallbacks pulls them and assigns them to the fragment's fields.
 */
package app.injection

import android.content.ComponentCallbacks
import androidx.media3.exoplayer.ExoPlayer
import connectivity.ServiceFactory as BundleFactory
import cache.VideoCache
import app.callbacks2.ComponentCallbacksRegistrar
import dagger.internal.Preconditions
import gallery.species.ServiceProvider
import app.home.wiring.FeatureProvider
import app.factories.ProviderFactory
import app.factories.ScopedProviderFactory
import app.factories.UseCaseFactory
import app.injection.GalleryPositionHelperFactory
import app.fragments.FragmentModelProvider
import app.ondemand.StorageFactory
import app.account.wiring.DependencyProvider
import app.choreo.HomeProviderFactory
import dagger.internal.DelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.DoubleCheck
import app.injection.HomeActivityInjector
import app.profile.modification2.LoaderFactory
import app.dialog.actions.ModuleFactory
import app.permission.camera.PermissionFragmentProvider
import app.callbacks.GalleryOwnedFilterViewModel
import app.callbacks.GalleryOwnedFragmentController
import app.callbacks.GalleryOwnedProvider
import app.injection.GalleryToolbarControllerFactory
import app.gallery.photodelete.GalleryAdapter
import app.gallery.photodelete.PhotoDeleteHelper
import app.photoviewer.PhotoViewerController
import app.injection2.FragmentDependencyProvider
import app.provider.SelectionFactory
import app.injection.TagCorrectionViewModelFactory
import app.injection.PhotoViewerPresenterFactory
import app.injection.GalleryLayoutChangeHelperFactory
import app.welcome.ProviderFactory as ResourceFactory
import di.providers.RepositoryProvider
import app.lines.network.ServiceFactory
import app.camera.settings.FragmentProviders
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import app.map.ui.MapScreenProvider
import app.injection.GallerySelectionHelperFactory
import app.gallery.toolbar.GalleryToolbarController
import app.weather.ViewModelFactory
import app.work.WorkManagerHolderProvider

/**
 * Holds the graph for one GalleryOwnedFragment. Kotlin runs the property initializers and init
 * blocks in the order they appear. Three DelegateFactory cycles are therefore created empty,
 * passed around, and only given a target in a later init block. Moving a property above the
 * delegate it reads, or calling get() during construction, changes what it sees.
 */
class GalleryOwnedFragmentComponent(
    val appComponent: AppComponent,
    val activityComponent: HomeActivityInjector,
    fragment: GalleryOwnedFragment,
) : ComponentCallbacksRegistrar {
    /**
     * Wraps the constructor's fragment as a Provider so factories can take it like any other
     * dependency; every get() returns that same fragment object.
     */
    val fragmentInstance = InstanceFactory.create(fragment) as InstanceFactory<GalleryOwnedFragment>
    /**
     * Left empty until the second init block. MapScreenProvider and PresenterProvider consume it before
     * that, so they may only keep the reference, not call get() while being constructed.
     */
    val sharedStateDelegate = DelegateFactory<Any?>()
    /**
     * Left empty until the first init block, yet viewModelProvider, playbackProvider,
     * presenterProvider and selectionProvider take it first. This breaks the loop in which
     * MapScreenProvider needs presenterProvider and presenterProvider needs stateDelegate.
     */
    val stateDelegate = DelegateFactory<Any?>()
    /**
     * Only stores stateDelegate, which has no target yet. Besides the delegate it reads, the final
     * 2 is what sets it apart from helperProvider's ProviderFactory(sharedStateDelegate, 0).
     */
    val viewModelProvider = DoubleCheck.provider(ProviderFactory(stateDelegate, 2))
    /**
     * The inner HomeProviderFactory (final argument 1) gets its own DoubleCheck on the spot, so
     * its instance belongs to this entry alone and is not shared with cacheProvider, which uses
     * the same class and arguments but a final 2.
     */
    val playbackProvider = DoubleCheck.provider(
        FragmentDependencyProvider(
            activityComponent.activityInstance,
            stateDelegate,
            viewModelProvider,
            activityComponent.playerProvider,
            DoubleCheck.provider(HomeProviderFactory(activityComponent.activityInstance, stateDelegate, 1)),
        )
    )
    /**
     * Shared by loaderProvider, the ScopedProviderFactory inside commandProvider, and
     * adapterFactory's target, so all three reach one instance once it exists.
     */
    val cacheProvider = DoubleCheck.provider(HomeProviderFactory(activityComponent.activityInstance, stateDelegate, 2))
    /**
     * Built from the fragment and cacheProvider. It reaches MapScreenProvider, both
     * ScopedProviderFactory wrappers and PhotoViewerControllerFactory, all through this one
     * memoized wrapper.
     */
    val loaderProvider = DoubleCheck.provider(LoaderFactory(fragmentInstance, cacheProvider, 13))
    /**
     * LoaderFactory with the activity and user settings appears with final arguments 10, 9, 11 and
     * 8. Each has its own DoubleCheck, so they never share an instance. This one feeds both
     * gridProvider and fragmentProvider.
     */
    val mediaSourceProvider = DoubleCheck.provider(LoaderFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, 10))
    /**
     * Only presenterProvider consumes this. Its inner LoaderFactory (final argument 9) is wrapped
     * inline and cannot be reached from anywhere else.
     */
    val gridProvider = DoubleCheck.provider(
        DependencyProvider(
            fragmentInstance,
            appComponent.idGenerator,
            activityComponent.analyticsTracker,
            mediaSourceProvider,
            DoubleCheck.provider(LoaderFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, 9)),
            activityComponent.preferenceStore,
            2,
        )
    )
    /**
     * Passed to both presenterProvider and interactorProvider, which therefore receive the same
     * memoized instance.
     */
    val paginationProvider = DoubleCheck.provider(ModuleFactory(fragmentInstance, appComponent.idGenerator, activityComponent.analyticsTracker, 13))
    /** The tag editor's snackbar helper, built from the string provider (the graph's SnackbarHelper factory, kind 21). */
    val defaultsProvider = DoubleCheck.provider(ServiceFactory(appComponent.userSettingsProvider, 21))
    /**
     * Shared by lazyBundle, controllerProvider and detailProvider.
     */
    val filterManagerProvider = DoubleCheck.provider(ServiceFactory(appComponent.userSettingsProvider, 8))
    /**
     * Not wrapped in DoubleCheck.provider, unlike most entries. TagCorrectionViewModelFactory receives the
     * factory itself.
     */
    private val lazyBundle = BundleFactory(defaultsProvider, filterManagerProvider, appComponent.userSettingsProvider, 6)
    /**
     * Reaches controllerProvider, presenterProvider, MapScreenProvider and detailProvider.
     * detailProvider also builds a second, unwrapped ServiceProvider from the same six app
     * providers in a different order with a final 1, and that one is a separate object.
     */
    val downloadProvider = DoubleCheck.provider(
        ServiceProvider(
            appComponent.locationProvider,
            appComponent.userSettingsProvider,
            appComponent.mapProvider,
            appComponent.filterProvider,
            appComponent.accountProvider,
            appComponent.alarmProvider,
            0,
        )
    )
    /**
     * Memoized, so presenterProvider, MapScreenProvider, PhotoViewerControllerFactory and
     * galleryOwnedProvider all get one instance.
     */
    val controllerProvider = DoubleCheck.provider(
        TagCorrectionViewModelFactory(
            activityComponent.activityInstance,
            appComponent.userSettingsProvider,
            activityComponent.analyticsTracker,
            appComponent.filterProvider,
            activityComponent.preferenceStore,
            activityComponent.userRepository,
            activityComponent.accountRepository,
            lazyBundle,
            downloadProvider,
            appComponent.mapProvider,
            filterManagerProvider,
        )
    )
    /**
     * Takes both stateDelegate and sharedStateDelegate while neither has a target. Dagger's
     * DelegateFactory throws IllegalStateException on get() before setDelegate, so nothing may
     * build this value before the first two init blocks have run. It is also passed into
     * MapScreenProvider, stateDelegate's own target.
     */
    val presenterProvider = DoubleCheck.provider(
        FragmentModelProvider(
            activityComponent.activityInstance,
            gridProvider,
            appComponent.routerHolder,
            paginationProvider,
            stateDelegate,
            appComponent.userSettingsProvider,
            appComponent.tokenProvider,
            appComponent.accountProvider,
            activityComponent.accountRepository,
            controllerProvider,
            playbackProvider,
            appComponent.filterProvider,
            downloadProvider,
            sharedStateDelegate,
        )
    )
    /**
     * A plain factory with no DoubleCheck, and only interactorProvider receives it. Whether each
     * get() builds a new object is left to FeatureProvider.
     */
    val eventBus = FeatureProvider(activityComponent.activityInstance, appComponent.userSettingsProvider, appComponent.routerHolder, 3)
    /**
     * Same class and arguments as sortProvider except the final 12 versus 10, and each has its own
     * DoubleCheck.
     */
    val mapperProvider = DoubleCheck.provider(ModuleFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, activityComponent.accountRepository, 12))
    /**
     * Its PhotoViewerPresenterFactory is wrapped inline, so that instance belongs to this
     * interactor alone. interactorProvider itself is handed to both MapScreenProvider and
     * PhotoViewerControllerFactory.
     */
    val interactorProvider = DoubleCheck.provider(
        InteractorFactory(
            eventBus,
            mapperProvider,
            DoubleCheck.provider(
                PhotoViewerPresenterFactory(
                    activityComponent.activityInstance,
                    fragmentInstance,
                    activityComponent.analyticsTracker,
                    activityComponent.userRepository,
                    activityComponent.preferenceStore,
                )
            ),
            paginationProvider,
            activityComponent.preferenceStore,
            appComponent.routerHolder,
        )
    )

    // The delegates are filled in once the providers that depend on them exist.
    init {
        // Runs before sharedStateDelegate has a target. MapScreenProvider receives it still empty, and
        // the target is set further down.
        DelegateFactory.setDelegate(
            stateDelegate,
            DoubleCheck.provider(
                MapScreenProvider(
                    sharedStateDelegate,
                    activityComponent.activityInstance,
                    appComponent.routerHolder,
                    appComponent.mediaRepository,
                    appComponent.userSettingsProvider,
                    appComponent.mapProvider,
                    playbackProvider,
                    loaderProvider,
                    appComponent.tokenProvider,
                    presenterProvider,
                    activityComponent.timelineProvider,
                    interactorProvider,
                    appComponent.fileLoggerProvider,
                    WorkManagerHolderProvider(appComponent.resourceFactory, 3),
                    activityComponent.playerProvider,
                    appComponent.accountProvider,
                    activityComponent.accountRepository,
                    controllerProvider,
                    downloadProvider,
                    appComponent.filterProvider,
                    activityComponent.preferenceStore,
                )
            ),
        )
    }

    /**
     * Memoized and handed to both ScopedProviderFactory wrappers, which therefore share one
     * helper.
     */
    val helperProvider = DoubleCheck.provider(ProviderFactory(sharedStateDelegate, 0))
    /**
     * Needed by commandProvider right away. Its target, a ScopedProviderFactory over
     * sharedStateDelegate, is set only in the second init block. The fragment later receives it as
     * a Lazy.
     */
    val adapterFactory = DelegateFactory<Any?>()
    /**
     * commandProvider reads sharedStateDelegate but is itself passed into sharedStateDelegate's
     * target, so this loop too runs only through the delegate. The cast hands over the same
     * DelegateFactory object, unchanged.
     */
    val commandProvider = DoubleCheck.provider(
        UseCaseFactory(
            sharedStateDelegate,
            DoubleCheck.provider(
                ScopedProviderFactory(
                    sharedStateDelegate,
                    loaderProvider,
                    cacheProvider,
                    stateDelegate,
                    helperProvider,
                )
            ),
            adapterFactory as dagger.internal.Provider<*>,
        )
    )
    /**
     * Not memoized, and only PhotoViewerControllerFactory receives it.
     */
    val analyticsProvider = ServiceFactory(appComponent.locationProvider, 23)
    /**
     * Takes both the activity and the fragment. Only PhotoViewerControllerFactory consumes it.
     */
    val networkProvider = DoubleCheck.provider(
        PermissionFragmentProvider(
            activityComponent.activityInstance,
            fragmentInstance,
            appComponent.userSettingsProvider,
            appComponent.fileLoggerProvider,
            1,
        )
    )
    val sessionProvider = DoubleCheck.provider(ModuleFactory(activityComponent.activityInstance, activityComponent.messageCenterFactory, appComponent.fileLoggerProvider, 14))
    /**
     * One memoized instance, passed only to PhotoViewerControllerFactory.
     */
    val repositoryProvider = DoubleCheck.provider(
        ViewModelFactory(
            activityComponent.activityInstance,
            fragmentInstance,
            appComponent.userSettingsProvider,
            activityComponent.preferenceStore,
            activityComponent.accountRepository,
            activityComponent.userRepository,
            activityComponent.analyticsTracker,
            appComponent.mapProvider,
        )
    )
    /**
     * filterProvider, sortProvider, searchProvider and pagerProvider exist only to feed
     * fragmentProvider. pagerProvider also reaches it a second time through the inline
     * InteractorFactory.
     */
    val filterProvider = DoubleCheck.provider(ModuleFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, appComponent.storageRepository, 11))
    val sortProvider = DoubleCheck.provider(ModuleFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, activityComponent.accountRepository, 10))
    val searchProvider = DoubleCheck.provider(LoaderFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, 11))
    val pagerProvider = DoubleCheck.provider(LoaderFactory(activityComponent.activityInstance, appComponent.userSettingsProvider, 8))
    /**
     * pagerProvider arrives both directly and through the inner InteractorFactory. Since it is one
     * DoubleCheck, both paths see the same instance.
     */
    val fragmentProvider = DoubleCheck.provider(
        FragmentProviders(
            fragmentInstance,
            filterProvider,
            sortProvider,
            searchProvider,
            mediaSourceProvider,
            pagerProvider,
            DoubleCheck.provider(
                InteractorFactory(
                    activityComponent.activityInstance,
                    fragmentInstance,
                    activityComponent.analyticsTracker,
                    pagerProvider,
                    activityComponent.userRepository,
                    activityComponent.preferenceStore,
                )
            ),
            activityComponent.preferenceStore,
            appComponent.cameraStreamProvider,
            appComponent.storageRepository,
        )
    )
    /**
     * Declared after the first init block, so stateDelegate already has its target when it is
     * passed in here.
     */
    val selectionProvider = DoubleCheck.provider(
        SelectionFactory(
            activityComponent.activityInstance,
            fragmentInstance,
            stateDelegate,
            activityComponent.preferenceStore,
            activityComponent.userRepository,
            activityComponent.analyticsTracker,
            appComponent.userSettingsProvider,
        )
    )

    /**
     * Must follow every property it passes in and precede any get() on sharedStateDelegate or
     * adapterFactory.
     */
    init {
        // Once this target is set, MapScreenProvider, presenterProvider, helperProvider,
        // commandProvider and GalleryAdapterFactory can resolve sharedStateDelegate. Dagger allows
        // setDelegate only once per DelegateFactory. The inline BundleFactory and its
        // ResourceFactory (activity, 27) are private to this target.
        DelegateFactory.setDelegate(
            sharedStateDelegate,
            DoubleCheck.provider(
                PhotoViewerControllerFactory(
                    activityComponent.activityInstance,
                    fragmentInstance,
                    stateDelegate,
                    appComponent.userSettingsProvider,
                    commandProvider,
                    loaderProvider,
                    analyticsProvider,
                    networkProvider,
                    sessionProvider,
                    playbackProvider,
                    repositoryProvider,
                    activityComponent.preferenceStore,
                    fragmentProvider,
                    interactorProvider,
                    selectionProvider,
                    DoubleCheck.provider(
                        BundleFactory(
                            appComponent.userSettingsProvider,
                            DoubleCheck.provider(ResourceFactory(activityComponent.activityInstance, 27)),
                            appComponent.tokenProvider,
                            5,
                        )
                    ),
                    appComponent.tokenProvider,
                    presenterProvider,
                    activityComponent.playerProvider,
                    controllerProvider,
                    appComponent.accountProvider,
                    appComponent.cameraStreamProvider,
                    activityComponent.shareManager,
                    activityComponent.exportManager,
                )
            ),
        )
        // This is a separate DoubleCheck.provider call from the ScopedProviderFactory nested in
        // commandProvider. The two are distinct wrapper objects even though they share the same
        // five dependencies. Their argument order also differs.
        DelegateFactory.setDelegate(
            adapterFactory,
            DoubleCheck.provider(ScopedProviderFactory(sharedStateDelegate, stateDelegate, loaderProvider, cacheProvider, helperProvider)),
        )
    }

    /**
     * Built from the fragment with a final 23, and kept apart from the activity-based
     * ResourceFactory with 27 used inside the second init block.
     */
    val resourceProvider = DoubleCheck.provider(ResourceFactory(fragmentInstance, 23))
    /**
     * Not memoized, and only galleryOwnedProvider receives it.
     */
    val sectionProvider = RepositoryProvider(
        appComponent.sessionStore,
        resourceProvider,
        appComponent.idGenerator,
        appComponent.userSettingsProvider,
        3,
    )
    /**
     * The inner ServiceFactory (final argument 22) is wrapped inline. headerProvider itself is
     * shared by galleryOwnedProvider and menuProvider.
     */
    val headerProvider = DoubleCheck.provider(
        LoaderFactory(fragmentInstance, DoubleCheck.provider(ServiceFactory(appComponent.userSettingsProvider, 22)), 12)
    )
    /**
     * Memoizes a factory reached through a single INSTANCE. Only GalleryAdapterFactory receives
     * it.
     */
    val formatterProvider = DoubleCheck.provider(GalleryPositionHelperFactory.INSTANCE)
    /**
     * Needed because titleProvider takes the adapter through contentProvider, while the adapter
     * factory takes titleProvider.
     */
    val contentProvider = DelegateFactory<Any?>()
    /**
     * Receives contentProvider before it has a target, so building this value must wait until the
     * third init block has run.
     */
    val titleProvider = DoubleCheck.provider(GallerySelectionHelperFactory(resourceProvider, contentProvider))

    init {
        // galleryOwnedProvider and menuProvider are declared below, so they receive
        // contentProvider with its target already set.
        DelegateFactory.setDelegate(
            contentProvider,
            DoubleCheck.provider(
                GalleryAdapterFactory(
                    appComponent.routerHolder,
                    activityComponent.activityInstance,
                    fragmentInstance,
                    appComponent.mediaRepository,
                    appComponent.userSettingsProvider,
                    sharedStateDelegate,
                    formatterProvider,
                    titleProvider,
                    appComponent.sessionStore,
                    appComponent.alarmProvider,
                    activityComponent.accountRepository,
                )
            ),
        )
    }

    /**
     * GalleryLayoutChangeHelperFactory and StorageFactory are passed unwrapped. This entry creates
     * no memoized instance of them.
     */
    val galleryOwnedProvider = DoubleCheck.provider(
        GalleryOwnedProvider(
            activityComponent.analyticsTracker,
            fragmentInstance,
            sectionProvider,
            headerProvider,
            activityComponent.deferredRepositories,
            contentProvider,
            activityComponent.accountRepository,
            appComponent.sessionStore,
            appComponent.mapProvider,
            appComponent.cameraStreamProvider,
            appComponent.userSettingsProvider,
            appComponent.accountProvider,
            GalleryLayoutChangeHelperFactory(appComponent.sessionStore, 3),
            controllerProvider,
            StorageFactory(
                appComponent.applicationInstance,
                appComponent.userSettingsProvider,
                activityComponent.accountRepository,
                appComponent.cameraStreamProvider,
                activityComponent.subscriptionProvider,
                activityComponent.planProvider,
                appComponent.downloadProvider,
                activityComponent.messageCenterFactory,
                activityComponent.preferenceStore,
                0,
            ),
        )
    )
    /**
     * Shares contentProvider and headerProvider with galleryOwnedProvider, so the controller and
     * the toolbar work on the same adapter and header objects.
     */
    val menuProvider = DoubleCheck.provider(
        GalleryToolbarControllerFactory(
            fragmentInstance,
            appComponent.userSettingsProvider,
            contentProvider,
            appComponent.mapProvider,
            appComponent.measureProvider,
            appComponent.routerHolder,
            headerProvider,
            appComponent.storageRepository,
            appComponent.sessionStore,
        )
    )
    /**
     * downloadProvider and filterManagerProvider are the shared memoized ones, while the nested
     * ServiceProvider with a final 1 is a fresh, unwrapped factory.
     */
    val detailProvider = DoubleCheck.provider(
        GalleryOwnedFilterViewModelFactory(
            appComponent.cameraStreamProvider,
            appComponent.userSettingsProvider,
            appComponent.mapProvider,
            appComponent.sessionStore,
            activityComponent.accountRepository,
            ServiceProvider(
                appComponent.userSettingsProvider,
                appComponent.locationProvider,
                appComponent.accountProvider,
                appComponent.mapProvider,
                appComponent.filterProvider,
                appComponent.alarmProvider,
                1,
            ),
            downloadProvider,
            filterManagerProvider,
            appComponent.alarmProvider,
        )
    )

    /**
     * Assigns the fragment's fields from this graph. Because it can only run after construction,
     * every delegate already has its target. The target must be a GalleryOwnedFragment, or the
     * cast throws ClassCastException.
     */
    override fun unregisterCallbacks(target: ComponentCallbacks) {
        val fragment = target as GalleryOwnedFragment
        // DoubleCheck.lazy creates nothing now. The first get() on the fragment's Lazy resolves
        // adapterFactory, and that Lazy returns the same value after that.
        fragment.factory = DoubleCheck.lazy(adapterFactory)
        // galleryOwnedProvider is memoized, so calling this method again hands the same controller
        // to each fragment passed in.
        fragment.galleryOwnedFragmentController = galleryOwnedProvider.get() as GalleryOwnedFragmentController
        fragment.galleryToolbarController = menuProvider.get() as GalleryToolbarController
        // Returns the one PhotoViewerController that MapScreenProvider, presenterProvider and the
        // other consumers of sharedStateDelegate also reach, since its target is a DoubleCheck.
        fragment.photoViewerController = sharedStateDelegate.get() as PhotoViewerController
        val app = appComponent
        // fileLoggerProvider must yield a VideoCache. Its cache data source factory feeds the media source
        // factory below.
        val videoCache = app.fileLoggerProvider.get() as VideoCache
        // The player is built and checked here but not kept, so it is released at once.
        val player: ExoPlayer = ExoPlayer.Builder(app.application)
            .setMediaSourceFactory(androidx.media3.exoplayer.source.DefaultMediaSourceFactory(videoCache.cacheDataSourceFactory)).build()
        // Throws NullPointerException if build() gave back null.
        Preconditions.checkNotNullFromProvides(player)
        player.release()
        app.fileLoggerProvider.get() as VideoCache
        // Thanks to contentProvider's DoubleCheck target, this is the same adapter that
        // titleProvider, galleryOwnedProvider and menuProvider were given access to.
        fragment.galleryAdapter = contentProvider.get() as GalleryAdapter
        // resourceProvider is also passed to RepositoryProvider and GallerySelectionHelperFactory. All three share this
        // one provider object.
        fragment.galleryPhotoDeleteHelper = resourceProvider.get() as PhotoDeleteHelper
        // Same memoized filter view model on every call.
        fragment.galleryOwnedFilterViewModel = detailProvider.get() as GalleryOwnedFilterViewModel
    }
}
