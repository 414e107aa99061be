/*
 * Supplies the map fragment's central EvleRenViewHelper with everything it works with:
 * repositories for cameras, markers, marker types, shapes, lines and map groups, the marker, shape
 * and line form and display helpers and controllers, preference and subscription services,
 * connectivity, JSON conversion and navigation. The constructor only stores providers; get
 * resolves them all, one call each, casting each value to the type of the matching
 * EvleRenViewHelper constructor parameter. Several parameter types are products of other factories
 * in this package, so get succeeds only once those providers can build their objects.
 */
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
public final class ViewModelFactory implements dagger.internal.Factory {
    /**
     * Held as dagger.internal.InstanceFactory and read through its field a, not through get like the other sources.
     */
    public final dagger.internal.InstanceFactory fragmentProvider;
    /**
     * Every Provider field from here on is read once per get and cast to the type of the
     * constructor parameter at the same position; a provider returning a different type fails
     * there with ClassCastException, not at construction.
     */
    public final dagger.internal.Provider userLocationHelperProvider;
    public final dagger.internal.Provider viewModelProvider;
    /**
     * Marker creation and edit helpers, then the shape and line form display helpers; the last
     * three are the types whose dialogs FlagResetListener, DismissFlagListener and
     * FlagDismissListener dismiss and reset.
     */
    public final dagger.internal.Provider markerCreationHelperProvider;
    public final dagger.internal.Provider markerEditHelperProvider;
    public final dagger.internal.Provider shapeFormDisplayHelperProvider;
    public final dagger.internal.Provider lineFormDisplayHelperProvider;
    /**
     * Camera and user marker repositories are also the inputs that ProviderFactory passes, for its
     * default kind, to MarkerCameraHelper.
     */
    public final dagger.internal.Provider cameraListRepositoryProvider;
    public final dagger.internal.Provider restoreHelperProvider;
    public final dagger.internal.Provider userMarkerRepositoryProvider;
    public final dagger.internal.Provider markerTypeRepositoryProvider;
    public final dagger.internal.Provider userShapeRepositoryProvider;
    public final dagger.internal.Provider userLineRepositoryProvider;
    /**
     * LoadingOverlayHelper, next after connectivity, is also a ScreenFactory input for kind 0 and
     * for its default kind.
     */
    public final dagger.internal.Provider connectivityStateProvider;
    public final dagger.internal.Provider loadingOverlayHelperProvider;
    /**
     * This provider and the shape form and line controller providers below carry types that
     * ScreenFactory builds: MapsMarkerTypeHelper for its kind 1, ShapeFormController for kind 3
     * and EvleRenLineController for kind 2.
     */
    public final dagger.internal.Provider markerTypeHelperProvider;
    public final dagger.internal.Provider markerDisplayControllerProvider;
    public final dagger.internal.Provider shapeFormControllerProvider;
    public final dagger.internal.Provider shapeDisplayControllerProvider;
    public final dagger.internal.Provider lineDisplayControllerProvider;
    public final dagger.internal.Provider lineControllerProvider;
    public final dagger.internal.Provider preferenceServiceProvider;
    public final dagger.internal.Provider moshiConverterProvider;
    public final dagger.internal.Provider storageSubscriptionsRepositoryProvider;
    public final dagger.internal.Provider navigationDelegateProvider;
    /**
     * WeatherHelper holds the view model whose loading flag ResultCallback switches on and off.
     */
    public final dagger.internal.Provider weatherHelperProvider;
    /**
     * The only dagger.internal.DelegateFactory in the list; every other source except the fragment is an dagger.internal.Provider.
     */
    public final dagger.internal.DelegateFactory accountRepositoryProvider;
    public final dagger.internal.Provider mapGroupRepositoryProvider;
    /**
     * Cast to the concrete LaunchDarklyServiceImpl class rather than an interface, so the provider
     * must return that class or a subclass.
     */
    public final dagger.internal.Provider launchDarklyServiceProvider;
    public final dagger.internal.Provider markerSaveHelperProvider;
    /**
     * EvleRenShapeActionHelper is also what ScreenFactory kind 3 reads from its fifth slot.
     */
    public final dagger.internal.Provider shapeActionHelperProvider;
    public final dagger.internal.Provider parcelPanelPresenterProvider;
    public final dagger.internal.Provider styleHelperProvider;
    /**
     * MapMarkerDisplayHelper is also the state input ProviderFactory kind 0 reads for the line
     * display helper.
     */
    public final dagger.internal.Provider markerDisplayHelperProvider;
    /**
     * MeasurementHelper is also an input of EvleRenLineController in ScreenFactory kind 2.
     */
    public final dagger.internal.Provider measurementHelperProvider;
    public final dagger.internal.Provider shapeLayerHelperProvider;

    /**
     * Stores the sources without calling any of them, so building this factory creates no
     * dependency. Most parameters share the type Provider, so two swapped arguments still compile
     * and fail only when get runs, as a ClassCastException; keep the call site in this parameter
     * order.
     */
    public ViewModelFactory(dagger.internal.InstanceFactory fragmentFactory, dagger.internal.Provider userLocationHelperProvider, dagger.internal.Provider viewModelProvider, dagger.internal.Provider markerCreationHelperProvider, dagger.internal.Provider markerEditHelperProvider, dagger.internal.Provider shapeFormDisplayHelperProvider, dagger.internal.Provider lineFormDisplayHelperProvider, dagger.internal.Provider cameraListRepositoryProvider, dagger.internal.Provider restoreHelperProvider, dagger.internal.Provider userMarkerRepositoryProvider, dagger.internal.Provider markerTypeRepositoryProvider, dagger.internal.Provider userShapeRepositoryProvider, dagger.internal.Provider userLineRepositoryProvider, dagger.internal.Provider connectivityStateProvider, dagger.internal.Provider loadingOverlayHelperProvider, dagger.internal.Provider markerTypeHelperProvider, dagger.internal.Provider markerDisplayControllerProvider, dagger.internal.Provider shapeFormControllerProvider, dagger.internal.Provider shapeDisplayControllerProvider, dagger.internal.Provider lineDisplayControllerProvider, dagger.internal.Provider lineControllerProvider, dagger.internal.Provider preferenceServiceProvider, dagger.internal.Provider moshiConverterProvider, dagger.internal.Provider storageSubscriptionsRepositoryProvider, dagger.internal.Provider navigationDelegateProvider, dagger.internal.Provider weatherHelperProvider, dagger.internal.DelegateFactory accountRepositoryProvider, dagger.internal.Provider mapGroupRepositoryProvider, dagger.internal.Provider launchDarklyServiceProvider, dagger.internal.Provider markerSaveHelperProvider, dagger.internal.Provider shapeActionHelperProvider, dagger.internal.Provider parcelPanelPresenterProvider, dagger.internal.Provider styleHelperProvider, dagger.internal.Provider markerDisplayHelperProvider, dagger.internal.Provider measurementHelperProvider, dagger.internal.Provider shapeLayerHelperProvider) {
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
        // A Dagger DelegateFactory throws from get until its delegate has been set, so get on this
        // factory must run only after that delegate is set.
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
        // The fragment is resolved first, outside the constructor call; Java then evaluates the
        // other arguments left to right, so providers are called in parameter order and an
        // exception from one leaves all later providers uncalled.
        EvleRenFragment evleRenFragment = (EvleRenFragment) this.fragmentProvider.get();
        // Returns a new EvleRenViewHelper on every call, even when each dependency is shared;
        // ResetAction calls renderMarkers(null) on a helper of this type.
        return new EvleRenViewHelper(evleRenFragment, (UserLocationHelper) this.userLocationHelperProvider.get(), (EvleRenViewModel) this.viewModelProvider.get(), (MarkerCreationHelper) this.markerCreationHelperProvider.get(), (MapsMarkerEditHelper) this.markerEditHelperProvider.get(), (EvleRenShapeFormDisplayHelper) this.shapeFormDisplayHelperProvider.get(), (EvleRenLineFormDisplayHelper) this.lineFormDisplayHelperProvider.get(), (CameraListRepository) this.cameraListRepositoryProvider.get(), (MapsRestoreHelper) this.restoreHelperProvider.get(), (UserMarkerRepository) this.userMarkerRepositoryProvider.get(), (MarkerTypeRepository) this.markerTypeRepositoryProvider.get(), (UserShapeRepository) this.userShapeRepositoryProvider.get(), (UserLineRepository) this.userLineRepositoryProvider.get(), (ConnectivityState) this.connectivityStateProvider.get(), (LoadingOverlayHelper) this.loadingOverlayHelperProvider.get(), (MapsMarkerTypeHelper) this.markerTypeHelperProvider.get(), (MapsMarkerDisplayController) this.markerDisplayControllerProvider.get(), (ShapeFormController) this.shapeFormControllerProvider.get(), (EvleRenShapeDisplayController) this.shapeDisplayControllerProvider.get(), (EvleRenLineDisplayController) this.lineDisplayControllerProvider.get(), (EvleRenLineController) this.lineControllerProvider.get(), (PreferenceService) this.preferenceServiceProvider.get(), (MoshiConverter) this.moshiConverterProvider.get(), (StorageSubscriptionsRepository) this.storageSubscriptionsRepositoryProvider.get(), (NavigationDelegate) this.navigationDelegateProvider.get(), (WeatherHelper) this.weatherHelperProvider.get(), (AccountRepository) this.accountRepositoryProvider.get(), (MapGroupRepository) this.mapGroupRepositoryProvider.get(), (LaunchDarklyServiceImpl) this.launchDarklyServiceProvider.get(), (MapsMarkerSaveHelper) this.markerSaveHelperProvider.get(), (EvleRenShapeActionHelper) this.shapeActionHelperProvider.get(), (ParcelPanelPresenter) this.parcelPanelPresenterProvider.get(), (EvleRenStyleHelper) this.styleHelperProvider.get(), (MapMarkerDisplayHelper) this.markerDisplayHelperProvider.get(), (MeasurementHelper) this.measurementHelperProvider.get(), (ShapeLayerHelper) this.shapeLayerHelperProvider.get());
    }
}
