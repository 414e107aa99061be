/*
 * Holds one ViewModelFactory and hands every get() to it, adding no building logic of its own. The
 * constructor passes its arguments through unchanged and in the same order, so only position
 * decides which slot a provider fills. Because the parameters are raw provider types, swapping two
 * of them compiles and hands the wrong object to a slot.
 */
package app.map.advanced;

/**
 * The map's view helper (ViewModelFactory, same 36 slots in EvleRenViewHelper's parameter order),
 * under the name the map screen's injector builds it by.
 */
public final class EvleRenViewHelperFactory implements dagger.internal.Factory {
    /**
     * This factory is created once, in the constructor, and every get() goes through this same
     * instance. Whether each call builds a new view helper is up to ViewModelFactory.
     */
    private final ViewModelFactory factory;

    /**
     * fragmentFactory is an InstanceFactory, which always yields the same fragment object.
     * accountRepositoryProvider is a DelegateFactory, Dagger's means of breaking a dependency
     * cycle, so its delegate must be set before get() first reaches it. The other 34 arguments are
     * plain providers.
     */
    public EvleRenViewHelperFactory(dagger.internal.InstanceFactory fragmentFactory, dagger.internal.Provider userLocationHelperProvider, dagger.internal.Provider viewModelProvider, dagger.internal.Provider markerCreationHelperProvider, dagger.internal.Provider markerEditHelperProvider, dagger.internal.Provider shapeFormDisplayHelperProvider, dagger.internal.Provider lineFormDisplayHelperProvider, dagger.internal.Provider cameraListRepositoryProvider, dagger.internal.Provider restoreHelperProvider, dagger.internal.Provider userMarkerRepositoryProvider, dagger.internal.Provider markerTypeRepositoryProvider, dagger.internal.Provider userShapeRepositoryProvider, dagger.internal.Provider userLineRepositoryProvider, dagger.internal.Provider connectivityStateProvider, dagger.internal.Provider loadingOverlayHelperProvider, dagger.internal.Provider markerTypeHelperProvider, dagger.internal.Provider markerDisplayControllerProvider, dagger.internal.Provider shapeFormControllerProvider, dagger.internal.Provider shapeDisplayControllerProvider, dagger.internal.Provider lineDisplayControllerProvider, dagger.internal.Provider lineControllerProvider, dagger.internal.Provider preferenceServiceProvider, dagger.internal.Provider moshiConverterProvider, dagger.internal.Provider storageSubscriptionsRepositoryProvider, dagger.internal.Provider navigationDelegateProvider, dagger.internal.Provider weatherHelperProvider, dagger.internal.DelegateFactory accountRepositoryProvider, dagger.internal.Provider mapGroupRepositoryProvider, dagger.internal.Provider launchDarklyServiceProvider, dagger.internal.Provider markerSaveHelperProvider, dagger.internal.Provider shapeActionHelperProvider, dagger.internal.Provider parcelPanelPresenterProvider, dagger.internal.Provider styleHelperProvider, dagger.internal.Provider markerDisplayHelperProvider, dagger.internal.Provider measurementHelperProvider, dagger.internal.Provider shapeLayerHelperProvider) {
        // The arguments keep the order in which they were received; reordering one here without
        // reordering the other factory's parameters would send its object to a different slot.
        this.factory = new ViewModelFactory(fragmentFactory, userLocationHelperProvider, viewModelProvider, markerCreationHelperProvider, markerEditHelperProvider, shapeFormDisplayHelperProvider, lineFormDisplayHelperProvider, cameraListRepositoryProvider, restoreHelperProvider, userMarkerRepositoryProvider, markerTypeRepositoryProvider, userShapeRepositoryProvider, userLineRepositoryProvider, connectivityStateProvider, loadingOverlayHelperProvider, markerTypeHelperProvider, markerDisplayControllerProvider, shapeFormControllerProvider, shapeDisplayControllerProvider, lineDisplayControllerProvider, lineControllerProvider, preferenceServiceProvider, moshiConverterProvider, storageSubscriptionsRepositoryProvider, navigationDelegateProvider, weatherHelperProvider, accountRepositoryProvider, mapGroupRepositoryProvider, launchDarklyServiceProvider, markerSaveHelperProvider, shapeActionHelperProvider, parcelPanelPresenterProvider, styleHelperProvider, markerDisplayHelperProvider, measurementHelperProvider, shapeLayerHelperProvider);
    }

    @Override
    public final Object get() {
        // The result is an untyped Object, so the injector casts it to the view helper type.
        return this.factory.get();
    }
}
