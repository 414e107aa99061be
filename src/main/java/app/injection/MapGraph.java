package app.injection;

import app.camera.banner.DateStringHelper;
import app.di.ProviderWrapperB;

/**
 * The app graph's bindings under the names that the map screen's injector (MapFragmentComponent)
 * reads them by. Several of those names stand in the app graph for other bindings (groupProvider
 * is the marker types there, deviceProvider the notification registration, timeProvider the date
 * formatter's factory ...), so the map screen's injector reads the app graph through this class.
 */
public final class MapGraph {
    /** The image loader helper (the markers' photos). */
    public final dagger.internal.Provider mapProvider;
    /** The strings. */
    public final dagger.internal.Provider groupProvider;
    /** The preferences. */
    public final dagger.internal.Provider dateProvider;
    /** The cameras' repository. */
    public final dagger.internal.Provider connectionProvider;
    /** The user's markers. */
    public final dagger.internal.Provider requestProvider;
    /** The marker types. */
    public final dagger.internal.Provider deviceProvider;
    /** The account repository. */
    public final dagger.internal.DelegateFactory frameProvider;
    /** The cameras' commands. */
    public final dagger.internal.Provider connectionRepository;
    /** A new date formatter on each get. */
    public final ProviderWrapperB requestExecutor;
    /** The flag service. */
    public final dagger.internal.Provider dataProvider;
    /** The user's shapes. */
    public final dagger.internal.Provider weatherProvider;
    /** The user's lines. */
    public final dagger.internal.Provider timeProvider;
    /** The session state. */
    public final dagger.internal.Provider usageController;
    /** The update banner's state. */
    public final dagger.internal.Provider billingProvider;
    /** The navigation director. */
    public final dagger.internal.Provider authProvider;
    /** The free-trial offer. */
    public final dagger.internal.Provider permissionsProvider;
    /** The connection state. */
    public final dagger.internal.Provider apiProvider;
    /** The JSON converter. */
    public final dagger.internal.Provider sessionProvider;
    /** The storage plans' repository. */
    public final dagger.internal.Provider frameBufferController;
    /** The map groups. */
    public final dagger.internal.Provider accountProvider;
    private final AppComponent graph;

    public MapGraph(AppComponent graph) {
        this.graph = graph;
        this.mapProvider = graph.shareProvider;
        this.groupProvider = graph.stringProviderProvider;
        this.dateProvider = graph.preferenceServiceProvider;
        this.connectionProvider = graph.cameraStreamProvider;
        this.requestProvider = graph.inviteProvider;
        this.deviceProvider = graph.groupProvider;
        this.frameProvider = graph.routerHolder;
        this.connectionRepository = graph.notifyProvider;
        this.requestExecutor = graph.timeProvider;
        this.dataProvider = graph.launchDarklyServiceProvider;
        this.weatherProvider = graph.userShapeRepositoryProvider;
        this.timeProvider = graph.userLineRepositoryProvider;
        this.usageController = graph.applicationContextProviderProvider;
        this.billingProvider = graph.usageProvider;
        this.authProvider = graph.networkModuleProvider;
        this.permissionsProvider = graph.alarmProvider;
        this.apiProvider = graph.tokenProvider;
        this.sessionProvider = graph.moshiConverterProvider;
        this.frameBufferController = graph.mapProvider;
        this.accountProvider = graph.trailProvider;
    }

    /** The date helper that the map fragment keeps. */
    public DateStringHelper deviceRepository() {
        return (DateStringHelper) graph.dateStringHelperProvider.get();
    }
}
