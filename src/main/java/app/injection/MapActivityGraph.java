package app.injection;

/**
 * The home activity's bindings under the names that the map screen's injector
 * (MapFragmentComponent) reads them by; its deviceRepository and userRepository stand in the home
 * activity's injector for other bindings.
 */
public final class MapActivityGraph {
    /** The home activity. */
    public final dagger.internal.InstanceFactory applicationContext;
    /** The loading overlay. */
    public final dagger.internal.Provider deviceRepository;
    /** The home activity's director (the screens' navigation). */
    public final dagger.internal.Provider userRepository;
    /** The camera list's adapter bindings: signal level, battery status, item binder, camera and on-demand models. */
    public final dagger.internal.Provider compressorProvider;
    public final dagger.internal.Provider connectorProvider;
    public final dagger.internal.Provider presenterFactory;
    public final dagger.internal.Provider encodeCodecProvider;
    public final dagger.internal.Provider connectionsPresenterFactory;
    /** The subscription dialogs. */
    public final dagger.internal.Provider groupRepository;
    /** The user's location. */
    public final dagger.internal.Provider createResolver;

    public MapActivityGraph(HomeActivityInjector activity) {
        this.applicationContext = activity.applicationContext;
        this.deviceRepository = activity.messageProvider;
        this.userRepository = activity.navigationProvider;
        this.compressorProvider = activity.cameraFilterProvider;
        this.connectorProvider = activity.cameraSortProvider;
        this.presenterFactory = activity.cameraStatusProvider;
        this.encodeCodecProvider = activity.cameraListProvider;
        this.connectionsPresenterFactory = activity.cameraActionProvider;
        this.groupRepository = activity.subscriptionDialogProvider;
        this.createResolver = activity.userLocationHelperProvider;
    }
}
