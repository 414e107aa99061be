package app.map.ui;

import app.account.AccountRepository;
import app.applink.prefs.ImageLoaderHelper;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.camera.banner.DateStringHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;
import app.cache.repo.CustomTagRepository;
import app.cameralist.CameraLevelBinder;
import app.cameralist.CameraListItemBinder;
import app.cameralist.CameraStatusViewHelper;
import app.cameralist.SubscriptionDialogFactory;
import app.cameralist.controller.CameraListNavigationDelegate;
import app.cameralist.controller.CameraListRepository;
import app.commands.TalroNixRepository;
import app.di.ProviderWrapperB;
import app.gallery.tagcorrection.TagCorrectionViewModel;
import app.gallery.viewer.FullHdVideoRequestHandler;
import app.locale.StringProvider;
import app.map.advanced.BottomSheetHelper;
import app.map.advanced.MapsMarkerEditHelper;
import app.map.advanced.MapsMarkerInfoDisplayHelper;
import app.map.advanced.MapsMarkerTypeHelper;
import app.photo.save.PhotoViewerAdapter;
import app.photo.save.PhotoViewerMenuVisibilityHelper;
import app.photo.save.PhotoViewerToolbarIconHelper;
import app.photoviewer.PhotoViewerPagerAdapter;
import app.viewer.PhotoViewerFullscreenController;
import app.work.WorkManagerHolderProvider;
import cache.VideoCache;
import cache.WorkManagerHolder;
import connectivity.ConnectivityState;
import gallery.GalleryNavigationDelegate;
import gallery.species.GallerySpeciesHelper;
import subscription.storage.StorageSubscriptionsRepository;

import dalritor.applink.maps.mapbox.EvleRenFragment;

/**
 * One provider class serves two object graphs. The constructor fixes variant, and get() builds a
 * MapsMarkerDisplayController for variant 0 or a PhotoViewerPagerAdapter for variant 1. The two
 * variants share the fields, so most fields hold a different dependency in each variant.
 */
public final class MapScreenProvider implements R8.c_2 {
    public final int variant;
    public final R8.e_2 settingsProvider;
    public final R8.d_2 fragmentProvider;
    public final R8.e_2 dispatcherProvider;
    public final R8.e_2 userProvider;
    public final R8.e_2 authProvider;
    public final R8.a_2 sourceProvider;
    public final R8.e_2 dataSourceProvider;
    public final R8.e_2 shapeProvider;
    public final R8.e_2 mapStateProvider;
    public final R8.e_2 measureProvider;
    public final R8.e_2 cameraProvider;
    public final R8.e_2 controllerProvider;
    public final R8.e_2 stateProvider;
    public final R8.e_2 sessionProvider;
    public final R8.e_2 overlayProvider;
    public final R8.e_2 networkProvider;
    public final R8.e_2 classifierProvider;
    public final R8.c_2 rootProvider;
    public final R8.e_2 storageProvider;
    public final R8.e_2 appProvider;
    public final R8.e_2 baseProvider;

    /**
     * Variant 0 constructor, used for the marker display controller. Each argument goes into the
     * field that createDisplayController reads for the matching constructor slot. Keep these
     * assignments paired with that method's argument order.
     */
    public MapScreenProvider(R8.d_2 instanceFactory, R8.e_2 provider2, R8.e_2 provider22,
                             R8.a_2 contextProvider, R8.e_2 provider23, R8.e_2 provider24,
                             R8.e_2 provider25, R8.e_2 provider26, R8.e_2 provider27,
                             R8.e_2 provider28, R8.e_2 provider29, R8.e_2 provider210,
                             R8.e_2 provider211, R8.e_2 provider212, R8.e_2 provider213, R8.e_2 provider214,
                             R8.e_2 provider215, ProviderWrapperB providerWrapperB, R8.e_2 provider216, R8.e_2 provider217,
                             R8.e_2 provider218) {
        this.variant = 0;
        this.fragmentProvider = instanceFactory;
        this.settingsProvider = provider2;
        this.userProvider = provider22;
        this.sourceProvider = contextProvider;
        this.authProvider = provider23;
        this.shapeProvider = provider24;
        this.measureProvider = provider25;
        this.mapStateProvider = provider26;
        this.cameraProvider = provider27;
        this.controllerProvider = provider28;
        this.dataSourceProvider = provider29;
        this.sessionProvider = provider210;
        this.networkProvider = provider211;
        this.dispatcherProvider = provider212;
        this.overlayProvider = provider213;
        this.classifierProvider = provider214;
        this.stateProvider = provider215;
        // rootProvider holds a ProviderWrapperB in this variant. createDisplayController casts it
        // back to that type.
        this.rootProvider = providerWrapperB;
        this.storageProvider = provider216;
        this.appProvider = provider217;
        this.baseProvider = provider218;
    }

    /**
     * Variant 1 constructor, used for the photo viewer pager adapter. Here rootProvider is a
     * WorkManagerHolderProvider and baseProvider is an R8.a_2, which matches the casts in
     * createPagerAdapter.
     */
    public MapScreenProvider(R8.a_2 contextProvider, R8.d_2 instanceFactory, R8.a_2 contextProvider2,
                             R8.e_2 provider2, R8.e_2 provider22, R8.e_2 provider23, R8.e_2 provider24,
                             R8.e_2 provider25, R8.e_2 provider26, R8.e_2 provider27, R8.e_2 provider28,
                             R8.e_2 provider29, R8.e_2 provider210, WorkManagerHolderProvider workManagerHolderProvider,
                             R8.e_2 provider211, R8.e_2 provider212, R8.e_2 provider213, R8.e_2 provider214,
                             R8.e_2 provider215, R8.e_2 provider216, R8.e_2 provider217) {
        this.variant = 1;
        this.sourceProvider = contextProvider;
        this.fragmentProvider = instanceFactory;
        this.baseProvider = contextProvider2;
        this.settingsProvider = provider2;
        this.userProvider = provider22;
        this.authProvider = provider23;
        this.shapeProvider = provider24;
        this.measureProvider = provider25;
        this.mapStateProvider = provider26;
        this.cameraProvider = provider27;
        this.controllerProvider = provider28;
        this.dataSourceProvider = provider29;
        this.sessionProvider = provider210;
        this.networkProvider = provider211;
        this.dispatcherProvider = provider212;
        this.overlayProvider = provider213;
        this.classifierProvider = provider214;
        this.stateProvider = provider215;
        this.rootProvider = workManagerHolderProvider;
        this.storageProvider = provider216;
        this.appProvider = provider217;
    }

    @Override
    public final Object get() {
        // variant is final and only ever set to 0 or 1. So default here means variant 1.
        switch (this.variant) {
            default:
                return this.createPagerAdapter();
            case 0:
        }
        return this.createDisplayController();
    }

    /**
     * Every call reads every provider again and returns a new adapter.
     */
    private final PhotoViewerPagerAdapter createPagerAdapter() {
        // sourceProvider and measureProvider are not resolved here. They are wrapped by R8.b_2.a
        // and passed to the adapter in that wrapped form.
        O8.a_2 sourceLazy = R8.b_2.a(this.sourceProvider);
        // The instance is read from field a, not through get(). It must be a BaseActivity in this
        // variant, while variant 0 reads the same field as an EvleRenFragment.
        BaseActivity baseActivity = (BaseActivity) this.fragmentProvider.a;
        // This cast holds only for variant 1, where the constructor stored an R8.a_2 in
        // baseProvider.
        AccountRepository accountRepository = (AccountRepository) ((R8.a_2) this.baseProvider).get();
        ImageLoaderHelper imageLoaderHelper = (ImageLoaderHelper) this.settingsProvider.get();
        StringProvider stringProvider2 = (StringProvider) this.userProvider.get();
        StorageSubscriptionsRepository storageSubscriptionsRepository = (StorageSubscriptionsRepository) this.authProvider.get();
        PhotoViewerFullscreenController photoViewerFullscreenController = (PhotoViewerFullscreenController) this.shapeProvider.get();
        O8.a_2 measureLazy = R8.b_2.a(this.measureProvider);
        ConnectivityState connectivityState = (ConnectivityState) this.mapStateProvider.get();
        PhotoViewerToolbarIconHelper photoViewerToolbarIconHelper = (PhotoViewerToolbarIconHelper) this.cameraProvider.get();
        PhotoViewerAdapter photoViewerAdapter = (PhotoViewerAdapter) this.controllerProvider.get();
        FullHdVideoRequestHandler fullHdVideoRequestHandler = (FullHdVideoRequestHandler) this.dataSourceProvider.get();
        VideoCache videoCache = (VideoCache) this.sessionProvider.get();
        // This cast is valid only because variant 1 stored a WorkManagerHolderProvider in
        // rootProvider.
        WorkManagerHolder workManagerHolder = (WorkManagerHolder) ((WorkManagerHolderProvider) this.rootProvider).get();
        PhotoViewerMenuVisibilityHelper photoViewerMenuVisibilityHelper = (PhotoViewerMenuVisibilityHelper) this.networkProvider.get();
        LaunchDarklyServiceImpl launchDarklyServiceImpl = (LaunchDarklyServiceImpl) this.dispatcherProvider.get();
        GalleryNavigationDelegate galleryNavigationDelegate = (GalleryNavigationDelegate) this.overlayProvider.get();
        TagCorrectionViewModel tagCorrectionViewModel = (TagCorrectionViewModel) this.classifierProvider.get();
        GallerySpeciesHelper gallerySpeciesHelper = (GallerySpeciesHelper) this.stateProvider.get();
        CustomTagRepository customTagRepository = (CustomTagRepository) this.storageProvider.get();
        LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.appProvider.get();
        // The argument order follows the PhotoViewerPagerAdapter constructor, and the locals above
        // are declared in that same order.
        PhotoViewerPagerAdapter photoViewerPagerAdapter = new PhotoViewerPagerAdapter(sourceLazy, baseActivity, accountRepository, imageLoaderHelper,
                stringProvider2, storageSubscriptionsRepository, photoViewerFullscreenController, measureLazy, connectivityState,
                photoViewerToolbarIconHelper, photoViewerAdapter, fullHdVideoRequestHandler, videoCache, workManagerHolder,
                photoViewerMenuVisibilityHelper, launchDarklyServiceImpl,
                galleryNavigationDelegate, tagCorrectionViewModel, gallerySpeciesHelper,
                customTagRepository, loadingOverlayHelper);
        return photoViewerPagerAdapter;
    }

    /**
     * Each cast relies on the variant 0 constructor having put the matching provider in that
     * field. A wrong pairing surfaces as a ClassCastException when get() runs, not at
     * construction.
     */
    private final MapsMarkerDisplayController createDisplayController() {
        return new MapsMarkerDisplayController(
                (EvleRenFragment)this.fragmentProvider.a,
                (StringProvider)this.settingsProvider.get(),
                (CameraListRepository)this.userProvider.get(),
                (AccountRepository)this.sourceProvider.get(),
                (CameraLevelBinder)this.authProvider.get(),
                (CameraStatusViewHelper)this.shapeProvider.get(),
                (CameraListItemBinder)this.measureProvider.get(),
                (MapsMarkerInfoDisplayHelper)this.mapStateProvider.get(),
                (BottomSheetHelper)this.cameraProvider.get(),
                (MapsMarkerEditHelper)this.controllerProvider.get(),
                (MapsMarkerTypeHelper)this.dataSourceProvider.get(),
                (SubscriptionDialogFactory)this.sessionProvider.get(),
                (PreferenceService)this.networkProvider.get(),
                (LoadingOverlayHelper)this.dispatcherProvider.get(),
                (CameraListNavigationDelegate)this.overlayProvider.get(),
                (TalroNixRepository)this.classifierProvider.get(),
                (EvleRenViewModel)this.stateProvider.get(),
                (DateStringHelper)((ProviderWrapperB)this.rootProvider).get(),
                (LaunchDarklyServiceImpl)this.storageProvider.get(),
                (CameraViewModel)this.appProvider.get(),
                (CameraOnDemandBottomSheetViewModel)this.baseProvider.get());
    }
}
