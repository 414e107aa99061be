/*
 * Builds a new GalleryOwnedFragmentController on every get() from fifteen providers, one per
 * field, fetched in field order and passed in that order. Unlike the variant-switching providers,
 * each field has one fixed role and most are typed as their specific factory kind, so only the
 * returned values are cast. Field names do not describe what they supply: galleryList yields the
 * GalleryRepository, galleryHost the GalleryOwnedFragment, and galleryFlow the
 * GalleryItemAssembler. Likewise cacheA and cacheB yield the ToolbarManager and GalleryAdapter,
 * and imageLoader the InstantRequestViewModel.
 */
package app.callbacks;

import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;

import app.cameralist.controller.CameraListRepository;

import app.gallery5.GalleryFragmentContentHelper;
import app.gallery5.GalleryLayoutChangeHelper;

import app.gallery.photodelete.GalleryAdapter;

import app.locale.StringProvider;

import di.providers.RepositoryProvider;

import gallery.GalleryNavigationDelegate;
import gallery.GalleryRepository;
import app.camera.photos.GalleryItemAssembler;

import app.ondemand.InstantRequestViewModel;
import app.ondemand.StorageFactory;

import subscription.storage.StorageSubscriptionsRepository;

import app.gallery.tagcorrection.TagCorrectionViewModel;

import app.injection.GalleryLayoutChangeHelperFactory;

import toolbar.ToolbarManager;

import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment;

public final class GalleryOwnedProvider implements dagger.internal.Provider {

    /**
     * The fields are declared in the order get() reads them and the controller takes them.
     */
    public final dagger.internal.Provider galleryList;
    public final dagger.internal.InstanceFactory galleryHost;
    public final RepositoryProvider galleryFlow;
    public final dagger.internal.Provider photoStore;
    /**
     * cacheA and cacheB are DelegateFactory instances, so their delegates must be set before get()
     * runs; otherwise Dagger's DelegateFactory throws rather than returning the toolbar manager or
     * adapter.
     */
    public final dagger.internal.DelegateFactory cacheA;
    public final dagger.internal.DelegateFactory cacheB;
    public final dagger.internal.Provider ownerState;
    public final dagger.internal.Provider userSession;
    public final dagger.internal.Provider settings;
    public final dagger.internal.Provider resources;
    public final dagger.internal.Provider navigation;
    public final dagger.internal.Provider analytics;
    /**
     * Its get() is typed, so its GalleryLayoutChangeHelper is the one result get() takes without a
     * cast.
     */
    public final GalleryLayoutChangeHelperFactory mapDataSource;
    public final dagger.internal.Provider preferences;
    public final StorageFactory imageLoader;

    /**
     * Stores each argument as given, without null checks, so a missing binding surfaces only when
     * get() dereferences it.
     */
    public GalleryOwnedProvider(
            dagger.internal.Provider galleryList,
            dagger.internal.InstanceFactory galleryHost,
            RepositoryProvider galleryFlow,
            dagger.internal.Provider photoStore,
            dagger.internal.DelegateFactory cacheA,
            dagger.internal.DelegateFactory cacheB,
            dagger.internal.Provider ownerState,
            dagger.internal.Provider userSession,
            dagger.internal.Provider settings,
            dagger.internal.Provider resources,
            dagger.internal.Provider navigation,
            dagger.internal.Provider analytics,
            GalleryLayoutChangeHelperFactory mapDataSource,
            dagger.internal.Provider preferences,
            StorageFactory imageLoader
    ) {
        this.galleryList = galleryList;
        this.galleryHost = galleryHost;
        this.galleryFlow = galleryFlow;
        this.photoStore = photoStore;
        this.cacheA = cacheA;
        this.cacheB = cacheB;
        this.ownerState = ownerState;
        this.userSession = userSession;
        this.settings = settings;
        this.resources = resources;
        this.navigation = navigation;
        this.analytics = analytics;
        this.mapDataSource = mapDataSource;
        this.preferences = preferences;
        this.imageLoader = imageLoader;
    }

    /**
     * Resolves all fifteen dependencies before constructing, so a provider that throws or returns
     * the wrong type (ClassCastException) stops the call before any controller exists.
     */
    @Override
    public Object get() {

        GalleryRepository repository = (GalleryRepository) galleryList.get();
        GalleryOwnedFragment view = (GalleryOwnedFragment) galleryHost.get();

        GalleryItemAssembler assembler = (GalleryItemAssembler) galleryFlow.get();
        GalleryFragmentContentHelper navigator = (GalleryFragmentContentHelper) photoStore.get();
        ToolbarManager floatingToolbar = (ToolbarManager) cacheA.get();
        GalleryAdapter adapter = (GalleryAdapter) cacheB.get();

        GalleryNavigationDelegate delegate = (GalleryNavigationDelegate) ownerState.get();
        PreferenceService prefs = (PreferenceService) userSession.get();
        StorageSubscriptionsRepository helper = (StorageSubscriptionsRepository) settings.get();

        CameraListRepository comp = (CameraListRepository) resources.get();
        StringProvider bindingHelper = (StringProvider) navigation.get();
        LaunchDarklyServiceImpl analyticHelper = (LaunchDarklyServiceImpl) analytics.get();

        GalleryLayoutChangeHelper layoutChangeHelper = mapDataSource.get();
        TagCorrectionViewModel tagCorrectionViewModel = (TagCorrectionViewModel) preferences.get();
        InstantRequestViewModel instantRequestViewModel = (InstantRequestViewModel) imageLoader.get();

        // The local names, like the field names, do not describe their types, so only position
        // ties each value to the controller's parameter; any reordering here must follow its
        // constructor.
        return new GalleryOwnedFragmentController(
                repository,
                view,
                assembler,
                navigator,
                floatingToolbar,
                adapter,
                delegate,
                prefs,
                helper,
                comp,
                bindingHelper,
                analyticHelper,
                layoutChangeHelper,
                tagCorrectionViewModel,
                instantRequestViewModel
        );

    }
}
