package app.map.advanced;

import app.account.AccountRepository;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.controller.CameraListRepository;
import app.json.MoshiConverter;
import app.location.UserLocationHelper;
import app.maps.repository.MapGroupRepository;
import app.maps.repository.MarkerTypeRepository;
import app.maps.repository.UserLineRepository;
import app.maps.repository.UserMarkerRepository;
import app.maps.repository.UserShapeRepository;
import app.maps.restore.MapsRestoreHelper;
import app.map.ui.EvleRenViewModel;
import app.map.ui.EvleRenLineDisplayController;
import app.map.ui.EvleRenLineController;
import app.map.ui.EvleRenShapeDisplayController;
import app.map.ui.MapsMarkerDisplayController;
import app.map.ui.ShapeFormController;
import app.profile.base.NavigationDelegate;
import connectivity.ConnectivityState;
import subscription.storage.StorageSubscriptionsRepository;
import dalritor.applink.maps.mapbox.EvleRenFragment;

/**
 * Builds an EvleRenViewHelper from 36 injected sources. Each call to get constructs a new
 * helper; whether the dependencies inside it are shared depends on each provider.
 */
public final class ViewModelFactory implements R8.c_2 {
    /**
     * Held as R8.d_2 and read through its field a, not through get like the other sources.
     */
    public final R8.d_2 fragmentProvider;
    public final R8.e_2 userLocationHelperProvider;
    public final R8.e_2 viewModelProvider;
    public final R8.e_2 markerCreationHelperProvider;
    public final R8.e_2 markerEditHelperProvider;
    public final R8.e_2 shapeFormDisplayHelperProvider;
    public final R8.e_2 lineFormDisplayHelperProvider;
    public final R8.e_2 cameraListRepositoryProvider;
    public final R8.e_2 restoreHelperProvider;
    public final R8.e_2 userMarkerRepositoryProvider;
    public final R8.e_2 markerTypeRepositoryProvider;
    public final R8.e_2 userShapeRepositoryProvider;
    public final R8.e_2 userLineRepositoryProvider;
    public final R8.e_2 connectivityStateProvider;
    public final R8.e_2 loadingOverlayHelperProvider;
    public final R8.e_2 markerTypeHelperProvider;
    public final R8.e_2 markerDisplayControllerProvider;
    public final R8.e_2 shapeFormControllerProvider;
    public final R8.e_2 shapeDisplayControllerProvider;
    public final R8.e_2 lineDisplayControllerProvider;
    public final R8.e_2 lineControllerProvider;
    public final R8.e_2 preferenceServiceProvider;
    public final R8.e_2 moshiConverterProvider;
    public final R8.e_2 storageSubscriptionsRepositoryProvider;
    public final R8.e_2 navigationDelegateProvider;
    public final R8.e_2 weatherHelperProvider;
    /**
     * The only R8.a_2 in the list; every other source except the fragment is an R8.e_2.
     */
    public final R8.a_2 accountRepositoryProvider;
    public final R8.e_2 mapGroupRepositoryProvider;
    public final R8.e_2 launchDarklyServiceProvider;
    public final R8.e_2 markerSaveHelperProvider;
    public final R8.e_2 shapeActionHelperProvider;
    public final R8.e_2 parcelPanelPresenterProvider;
    public final R8.e_2 styleHelperProvider;
    public final R8.e_2 markerDisplayHelperProvider;
    public final R8.e_2 measurementHelperProvider;
    public final R8.e_2 shapeLayerHelperProvider;

    /**
     * Almost every parameter has the same declared type, so the compiler cannot catch two
     * providers swapped at the call site. A mix-up shows only as a ClassCastException when get
     * runs.
     */
    public ViewModelFactory(R8.d_2 fragmentFactory, R8.e_2 userLocationHelperProvider, R8.e_2 viewModelProvider, R8.e_2 markerCreationHelperProvider, R8.e_2 markerEditHelperProvider, R8.e_2 shapeFormDisplayHelperProvider, R8.e_2 lineFormDisplayHelperProvider, R8.e_2 cameraListRepositoryProvider, R8.e_2 restoreHelperProvider, R8.e_2 userMarkerRepositoryProvider, R8.e_2 markerTypeRepositoryProvider, R8.e_2 userShapeRepositoryProvider, R8.e_2 userLineRepositoryProvider, R8.e_2 connectivityStateProvider, R8.e_2 loadingOverlayHelperProvider, R8.e_2 markerTypeHelperProvider, R8.e_2 markerDisplayControllerProvider, R8.e_2 shapeFormControllerProvider, R8.e_2 shapeDisplayControllerProvider, R8.e_2 lineDisplayControllerProvider, R8.e_2 lineControllerProvider, R8.e_2 preferenceServiceProvider, R8.e_2 moshiConverterProvider, R8.e_2 storageSubscriptionsRepositoryProvider, R8.e_2 navigationDelegateProvider, R8.e_2 weatherHelperProvider, R8.a_2 accountRepositoryProvider, R8.e_2 mapGroupRepositoryProvider, R8.e_2 launchDarklyServiceProvider, R8.e_2 markerSaveHelperProvider, R8.e_2 shapeActionHelperProvider, R8.e_2 parcelPanelPresenterProvider, R8.e_2 styleHelperProvider, R8.e_2 markerDisplayHelperProvider, R8.e_2 measurementHelperProvider, R8.e_2 shapeLayerHelperProvider) {
        // Fields mirror the parameters one to one; the fragment parameter is named fragmentFactory
        // but stored as fragmentProvider.
        this.fragmentProvider = fragmentFactory;
        this.userLocationHelperProvider = userLocationHelperProvider;
        this.viewModelProvider = viewModelProvider;
        this.markerCreationHelperProvider = markerCreationHelperProvider;
        this.markerEditHelperProvider = markerEditHelperProvider;
        this.shapeFormDisplayHelperProvider = shapeFormDisplayHelperProvider;
        this.lineFormDisplayHelperProvider = lineFormDisplayHelperProvider;
        this.cameraListRepositoryProvider = cameraListRepositoryProvider;
        this.restoreHelperProvider = restoreHelperProvider;
        this.userMarkerRepositoryProvider = userMarkerRepositoryProvider;
        this.markerTypeRepositoryProvider = markerTypeRepositoryProvider;
        this.userShapeRepositoryProvider = userShapeRepositoryProvider;
        this.userLineRepositoryProvider = userLineRepositoryProvider;
        this.connectivityStateProvider = connectivityStateProvider;
        this.loadingOverlayHelperProvider = loadingOverlayHelperProvider;
        this.markerTypeHelperProvider = markerTypeHelperProvider;
        this.markerDisplayControllerProvider = markerDisplayControllerProvider;
        this.shapeFormControllerProvider = shapeFormControllerProvider;
        this.shapeDisplayControllerProvider = shapeDisplayControllerProvider;
        this.lineDisplayControllerProvider = lineDisplayControllerProvider;
        this.lineControllerProvider = lineControllerProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.moshiConverterProvider = moshiConverterProvider;
        this.storageSubscriptionsRepositoryProvider = storageSubscriptionsRepositoryProvider;
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.weatherHelperProvider = weatherHelperProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.mapGroupRepositoryProvider = mapGroupRepositoryProvider;
        this.launchDarklyServiceProvider = launchDarklyServiceProvider;
        this.markerSaveHelperProvider = markerSaveHelperProvider;
        this.shapeActionHelperProvider = shapeActionHelperProvider;
        this.parcelPanelPresenterProvider = parcelPanelPresenterProvider;
        this.styleHelperProvider = styleHelperProvider;
        this.markerDisplayHelperProvider = markerDisplayHelperProvider;
        this.measurementHelperProvider = measurementHelperProvider;
        this.shapeLayerHelperProvider = shapeLayerHelperProvider;
    }

    @Override
    public final Object get() {
        // Read on every call, so each helper gets whatever fragment the provider holds at that
        // moment.
        EvleRenFragment evleRenFragment = (EvleRenFragment) this.fragmentProvider.a;
        // Arguments are resolved and cast left to right in the constructor's parameter order.
        // Adding, removing or reordering a dependency means changing the constructor, this call,
        // the fields and the factory's call site together. If a provider throws, no helper is
        // built and the providers after it are not asked.
        return new EvleRenViewHelper(evleRenFragment, (UserLocationHelper) this.userLocationHelperProvider.get(), (EvleRenViewModel) this.viewModelProvider.get(), (MarkerCreationHelper) this.markerCreationHelperProvider.get(), (MapsMarkerEditHelper) this.markerEditHelperProvider.get(), (EvleRenShapeFormDisplayHelper) this.shapeFormDisplayHelperProvider.get(), (EvleRenLineFormDisplayHelper) this.lineFormDisplayHelperProvider.get(), (CameraListRepository) this.cameraListRepositoryProvider.get(), (MapsRestoreHelper) this.restoreHelperProvider.get(), (UserMarkerRepository) this.userMarkerRepositoryProvider.get(), (MarkerTypeRepository) this.markerTypeRepositoryProvider.get(), (UserShapeRepository) this.userShapeRepositoryProvider.get(), (UserLineRepository) this.userLineRepositoryProvider.get(), (ConnectivityState) this.connectivityStateProvider.get(), (LoadingOverlayHelper) this.loadingOverlayHelperProvider.get(), (MapsMarkerTypeHelper) this.markerTypeHelperProvider.get(), (MapsMarkerDisplayController) this.markerDisplayControllerProvider.get(), (ShapeFormController) this.shapeFormControllerProvider.get(), (EvleRenShapeDisplayController) this.shapeDisplayControllerProvider.get(), (EvleRenLineDisplayController) this.lineDisplayControllerProvider.get(), (EvleRenLineController) this.lineControllerProvider.get(), (PreferenceService) this.preferenceServiceProvider.get(), (MoshiConverter) this.moshiConverterProvider.get(), (StorageSubscriptionsRepository) this.storageSubscriptionsRepositoryProvider.get(), (NavigationDelegate) this.navigationDelegateProvider.get(), (WeatherHelper) this.weatherHelperProvider.get(), (AccountRepository) this.accountRepositoryProvider.get(), (MapGroupRepository) this.mapGroupRepositoryProvider.get(), (LaunchDarklyServiceImpl) this.launchDarklyServiceProvider.get(), (MapsMarkerSaveHelper) this.markerSaveHelperProvider.get(), (EvleRenShapeActionHelper) this.shapeActionHelperProvider.get(), (ParcelPanelPresenter) this.parcelPanelPresenterProvider.get(), (EvleRenStyleHelper) this.styleHelperProvider.get(), (MapMarkerDisplayHelper) this.markerDisplayHelperProvider.get(), (MeasurementHelper) this.measurementHelperProvider.get(), (ShapeLayerHelper) this.shapeLayerHelperProvider.get());
    }
}
