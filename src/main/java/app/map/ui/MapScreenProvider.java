/*
 * Builds one of two screen objects from injected providers, chosen by which constructor ran:
 * variant 0 yields a MapsMarkerDisplayController and variant 1 yields a PhotoViewerPagerAdapter.
 * Both constructors store 21 providers in the same fields. Each builder reads those fields in its
 * constructor's parameter order, so the k-th constructor argument supplies the k-th argument of
 * the built object. Field names say little about the values: settingsProvider supplies a
 * StringProvider in variant 0 and an ImageLoaderHelper in variant 1. Every get() builds a fresh
 * object and calls get() again on each provider it resolves directly.
 */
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
import app.talronix.TalroNixRepository;
import app.di.ProviderWrapperB;
import app.gallery.tagcorrection.TagCorrectionViewModel;
import app.gallery.viewer.FullHdVideoRequestHandler;
import app.locale.StringProvider;
import app.map.advanced.BottomSheetHelper;
import app.map.advanced.MapsMarkerEditHelper;
import app.map.advanced.MapsMarkerInfoDisplayHelper;
import app.map.advanced.MapsMarkerTypeHelper;
import app.photo.save.PhotoViewerLocationHelper;
import app.photo.save.PhotoViewerMenuVisibilityHelper;
import app.photo.save.PhotoViewerToolbarIconHelper;
import app.photoviewer.PhotoViewerPagerAdapter;
import app.photoviewer.fullscreen.PhotoViewerFullscreenController;
import app.work.WorkManagerHolderProvider;
import cache.VideoCache;
import cache.WorkManagerHolder;
import connectivity.ConnectivityState;
import gallery.GalleryNavigationDelegate;
import gallery.species.GallerySpeciesHelper;
import subscription.storage.StorageSubscriptionsRepository;

import dalritor.applink.maps.mapbox.EvleRenFragment;

/**
 * The variant field alone decides the product. Only the two constructors set it, so it is always 0
 * or 1.
 */
public final class MapScreenProvider implements dagger.internal.Factory {
    public final int variant;
    public final dagger.internal.Provider settingsProvider;
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final dagger.internal.Provider dispatcherProvider;
    public final dagger.internal.Provider userProvider;
    public final dagger.internal.Provider authProvider;
    /**
     * A DelegateFactory in both variants. Variant 0 resolves it directly for the
     * AccountRepository, while variant 1 wraps it in a lazy instead.
     */
    public final dagger.internal.DelegateFactory sourceProvider;
    public final dagger.internal.Provider dataSourceProvider;
    public final dagger.internal.Provider shapeProvider;
    public final dagger.internal.Provider mapStateProvider;
    public final dagger.internal.Provider measureProvider;
    public final dagger.internal.Provider cameraProvider;
    public final dagger.internal.Provider controllerProvider;
    public final dagger.internal.Provider stateProvider;
    public final dagger.internal.Provider sessionProvider;
    public final dagger.internal.Provider overlayProvider;
    public final dagger.internal.Provider networkProvider;
    public final dagger.internal.Provider classifierProvider;
    /**
     * Holds a ProviderWrapperB in variant 0 and a WorkManagerHolderProvider in variant 1, so it is
     * typed only as Factory. Each builder casts it to its own variant's type, and get() dispatches
     * on variant, which keeps those casts matched.
     */
    public final dagger.internal.Factory rootProvider;
    public final dagger.internal.Provider storageProvider;
    public final dagger.internal.Provider appProvider;
    /**
     * In variant 0 this is the last constructor argument and feeds the
     * CameraOnDemandBottomSheetViewModel. In variant 1 it is the third argument, a
     * DelegateFactory, and feeds the AccountRepository.
     */
    public final dagger.internal.Provider baseProvider;

    /**
     * Variant 0 constructor. Its parameter order is exactly the argument order of the
     * MapsMarkerDisplayController built in createDisplayController, from the fragment instance
     * first to the bottom-sheet view model last. Reordering parameters without reordering that
     * call would hand providers to the wrong slots, and the casts there would then fail when get()
     * runs.
     */
    public MapScreenProvider(dagger.internal.InstanceFactory instanceFactory, dagger.internal.Provider provider2, dagger.internal.Provider provider22,
                             dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider provider23, dagger.internal.Provider provider24,
                             dagger.internal.Provider provider25, dagger.internal.Provider provider26, dagger.internal.Provider provider27,
                             dagger.internal.Provider provider28, dagger.internal.Provider provider29, dagger.internal.Provider provider210,
                             dagger.internal.Provider provider211, dagger.internal.Provider provider212, dagger.internal.Provider provider213, dagger.internal.Provider provider214,
                             dagger.internal.Provider provider215, ProviderWrapperB providerWrapperB, dagger.internal.Provider provider216, dagger.internal.Provider provider217,
                             dagger.internal.Provider provider218) {
        // Every field is assigned in both constructors, so the choice of variant leaves no field
        // unassigned.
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
        // Stored in the Factory-typed field. createDisplayController casts it back to
        // ProviderWrapperB to read the DateStringHelper.
        this.rootProvider = providerWrapperB;
        this.storageProvider = provider216;
        this.appProvider = provider217;
        this.baseProvider = provider218;
    }

    /**
     * Variant 1 constructor, used for the photo viewer pager adapter. Here rootProvider is a
     * WorkManagerHolderProvider and baseProvider is an dagger.internal.DelegateFactory, which matches the casts in
     * createPagerAdapter.
     */
    public MapScreenProvider(dagger.internal.DelegateFactory contextProvider, dagger.internal.InstanceFactory instanceFactory, dagger.internal.DelegateFactory contextProvider2,
                             dagger.internal.Provider provider2, dagger.internal.Provider provider22, dagger.internal.Provider provider23, dagger.internal.Provider provider24,
                             dagger.internal.Provider provider25, dagger.internal.Provider provider26, dagger.internal.Provider provider27, dagger.internal.Provider provider28,
                             dagger.internal.Provider provider29, dagger.internal.Provider provider210, WorkManagerHolderProvider workManagerHolderProvider,
                             dagger.internal.Provider provider211, dagger.internal.Provider provider212, dagger.internal.Provider provider213, dagger.internal.Provider provider214,
                             dagger.internal.Provider provider215, dagger.internal.Provider provider216, dagger.internal.Provider provider217) {
        // Here the first argument goes to sourceProvider and the third to baseProvider, whereas in
        // variant 0 they sit fourth and last. The order still matches the PhotoViewerPagerAdapter
        // arguments one to one.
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
        // Assigned to the same Factory-typed field as variant 0's ProviderWrapperB, which is why
        // createPagerAdapter casts it to WorkManagerHolderProvider.
        this.rootProvider = workManagerHolderProvider;
        this.storageProvider = provider216;
        this.appProvider = provider217;
    }

    @Override
    public final Object get() {
        // Case 0 leaves the switch with no body and reaches the createDisplayController call after
        // it. Any other value, which here can only be 1, builds the pager adapter.
        switch (this.variant) {
            default:
                return this.createPagerAdapter();
            case 0:
        }
        return this.createDisplayController();
    }

    /**
     * Reads the providers in the order of the adapter's parameters, so any provider whose get()
     * has side effects runs them in that order each time a new adapter is built.
     */
    private final PhotoViewerPagerAdapter createPagerAdapter() {
        // sourceProvider and measureProvider are not resolved here. They are wrapped by dagger.internal.DoubleCheck.a
        // and passed to the adapter in that wrapped form.
        dagger.Lazy sourceLazy = dagger.internal.DoubleCheck.lazy(this.sourceProvider);
        // The instance is read from field a, not through get(). It must be a BaseActivity in this
        // variant, while variant 0 reads the same field as an EvleRenFragment.
        BaseActivity baseActivity = (BaseActivity) this.fragmentProvider.get();
        // This cast holds only for variant 1, where the constructor stored an dagger.internal.DelegateFactory in
        // baseProvider.
        AccountRepository accountRepository = (AccountRepository) ((dagger.internal.DelegateFactory) this.baseProvider).get();
        // From here on, each provider is resolved eagerly with get() and cast to the type the
        // adapter expects at that position. A provider bound to another type fails here with a
        // ClassCastException.
        ImageLoaderHelper imageLoaderHelper = (ImageLoaderHelper) this.settingsProvider.get();
        StringProvider stringProvider2 = (StringProvider) this.userProvider.get();
        StorageSubscriptionsRepository storageSubscriptionsRepository = (StorageSubscriptionsRepository) this.authProvider.get();
        PhotoViewerFullscreenController photoViewerFullscreenController = (PhotoViewerFullscreenController) this.shapeProvider.get();
        // DoubleCheck.lazy returns a dagger.Lazy that calls the provider's get() on first use and
        // reuses that result afterwards. Each adapter therefore resolves these two dependencies at
        // most once.
        dagger.Lazy measureLazy = dagger.internal.DoubleCheck.lazy(this.measureProvider);
        ConnectivityState connectivityState = (ConnectivityState) this.mapStateProvider.get();
        PhotoViewerToolbarIconHelper photoViewerToolbarIconHelper = (PhotoViewerToolbarIconHelper) this.cameraProvider.get();
        PhotoViewerLocationHelper photoViewerAdapter = (PhotoViewerLocationHelper) this.controllerProvider.get();
        FullHdVideoRequestHandler fullHdVideoRequestHandler = (FullHdVideoRequestHandler) this.dataSourceProvider.get();
        VideoCache videoCache = (VideoCache) this.sessionProvider.get();
        // Works only in variant 1, where the constructor put a WorkManagerHolderProvider into
        // rootProvider. Its get() here returns a WorkManagerHolder without a further cast.
        WorkManagerHolder workManagerHolder = ((WorkManagerHolderProvider) this.rootProvider).get();
        PhotoViewerMenuVisibilityHelper photoViewerMenuVisibilityHelper = (PhotoViewerMenuVisibilityHelper) this.networkProvider.get();
        LaunchDarklyServiceImpl launchDarklyServiceImpl = (LaunchDarklyServiceImpl) this.dispatcherProvider.get();
        GalleryNavigationDelegate galleryNavigationDelegate = (GalleryNavigationDelegate) this.overlayProvider.get();
        TagCorrectionViewModel tagCorrectionViewModel = (TagCorrectionViewModel) this.classifierProvider.get();
        GallerySpeciesHelper gallerySpeciesHelper = (GallerySpeciesHelper) this.stateProvider.get();
        CustomTagRepository customTagRepository = (CustomTagRepository) this.storageProvider.get();
        LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.appProvider.get();
        // The adapter takes the two lazies in first and eighth position and plain resolved values
        // everywhere else.
        PhotoViewerPagerAdapter photoViewerPagerAdapter = new PhotoViewerPagerAdapter(sourceLazy, baseActivity, accountRepository, imageLoaderHelper,
                stringProvider2, storageSubscriptionsRepository, photoViewerFullscreenController, measureLazy, connectivityState,
                photoViewerToolbarIconHelper, photoViewerAdapter, fullHdVideoRequestHandler, videoCache, workManagerHolder,
                photoViewerMenuVisibilityHelper, launchDarklyServiceImpl,
                galleryNavigationDelegate, tagCorrectionViewModel, gallerySpeciesHelper,
                customTagRepository, loadingOverlayHelper);
        return photoViewerPagerAdapter;
    }

    /**
     * Java evaluates these arguments left to right, so the providers are asked in constructor
     * order, from fragmentProvider to baseProvider. Each call yields a new controller built from
     * whatever the providers return at that moment.
     */
    private final MapsMarkerDisplayController createDisplayController() {
        return new MapsMarkerDisplayController(
                (EvleRenFragment)this.fragmentProvider.get(),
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
