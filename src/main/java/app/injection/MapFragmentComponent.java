/*
 * Wires the map screen's objects for one fragment and hands them to it. The constructor wraps the
 * app graph and the home activity in MapGraph and MapActivityGraph and puts the fragment in an
 * InstanceFactory. It then builds each factory from providers made on earlier lines, wrapping
 * nearly all of them in dagger.internal.DoubleCheck.provider, so each yields one cached instance
 * per component. DoubleCheck defers each instance to its first get. inject casts its argument to
 * EvleRenFragment, calls get on the providers and stores the results in the fragment's fields, so
 * cached instances are shared by every consumer within this component.
 */
package app.injection;

import app.adapters.ProviderAdapterFactory;
import app.context.MapContextFactory;
import app.controllers.CompositeControllerFactory;
import app.controllers.ControllerFactory;
import app.controllers.FragmentControllerFactory;
import app.di.PairedProvider;
import app.gestures.GestureFactory;
import app.helpers.FragmentHelperFactory;
import app.locale.StringProvider;
import app.map.advanced.EvleRenFragmentHelper;
import app.map.advanced.EvleRenLineDisplayHelper;
import app.map.advanced.EvleRenViewHelper;
import app.map.advanced.EvleRenViewHelperFactory;
import app.map.advanced.LocationPermissionHelper;
import app.map.advanced.MapControllerFactory;
import app.map.advanced.MapDisplayHelperFactory;
import app.map.advanced.MapLayerFactory;
import app.map.advanced.MapMarkerDisplayHelper;
import app.map.advanced.MeasurementHelper;
import app.map.advanced.ShapeLayerHelper;
import app.map.advanced.WeatherHelper;
import app.map.ui.EvleRenContext;
import app.map.ui.EvleRenNavigator;
import app.map.ui.EvleRenViewModel;
import app.map.ui.MapScreenProvider;
import app.map.ui.ProviderHolder;
import app.map.advanced.MenuFactory;
import app.presenters.PresenterFactory;
import app.support.MapSupportFactory;
import app.timeline.TimelineFactory;
import app.toolbar.ToolbarFactory;
import evleren.TimelinePlayer;
import di.providers.RepositoryProvider;

import android.content.ComponentCallbacks;

import dalritor.applink.maps.mapbox.EvleRenFragment;

/**
 * Builds the provider graph for one EvleRenFragment and injects it in l. Every provider field
 * is assigned once in the constructor and l only reads them.
 */
public final class MapFragmentComponent implements app.callbacks2.ComponentCallbacksRegistrar {
    public final dagger.internal.Provider adapterProvider;
    public final dagger.internal.Provider alertProvider;
    public final dagger.internal.Provider analyticsProvider;
    /**
     * The activity injector as passed in. The constructor's local of the same name is a
     * MapActivityGraph wrapper around it, and only that wrapper exposes the providers read there.
     */
    public final HomeActivityInjector activityComponent;
    public final dagger.internal.Provider bindingProvider;
    public final dagger.internal.Provider bannerProvider;
    public final dagger.internal.Provider cameraControllerProvider;
    public final dagger.internal.Provider cameraProvider;
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider controllerProvider;
    public final dagger.internal.Provider dialogProvider;
    public final dagger.internal.Provider eventProvider;
    /**
     * Gives back the fragment passed to the constructor on every get. It is an input to most
     * factories below, so they all act on that one fragment.
     */
    public final dagger.internal.InstanceFactory fragmentModule;
    public final dagger.internal.Provider fragmentFactoryProvider;
    public final dagger.internal.Provider gestureProvider;
    public final dagger.internal.Provider layerProvider;
    public final dagger.internal.Provider locationProvider;
    public final dagger.internal.Provider mapPresenterProvider;
    public final dagger.internal.Provider markerProvider;
    public final dagger.internal.Provider menuProvider;
    public final dagger.internal.Provider overlayProvider;
    public final dagger.internal.Provider permissionProvider;
    public final dagger.internal.Provider presenterProvider;
    public final dagger.internal.Provider routeProvider;
    public final dagger.internal.Provider searchProvider;
    public final dagger.internal.Provider settingsProvider;
    public final dagger.internal.Provider sessionProvider;
    public final dagger.internal.Provider sheetProvider;
    public final dagger.internal.Provider sourceProvider;
    public final dagger.internal.Provider stateProvider;
    public final dagger.internal.Provider tileProvider;
    public final dagger.internal.Provider toolbarProvider;
    public final dagger.internal.Provider trackerProvider;
    public final dagger.internal.Provider uiProvider;
    public final dagger.internal.Provider viewModelProvider;
    public final dagger.internal.Provider viewProvider;
    public final dagger.internal.Provider zoomProvider;
    /**
     * Kept so that inject can build a new MapGraph over it, because the MapGraph made in the
     * constructor is a local.
     */
    public final AppComponent appComponent;

    /**
     * Reading a final field through this before it is assigned does not compile, so each line can
     * use only providers assigned above it, and moving a line above one of its inputs breaks the
     * build. Each DoubleCheck wrapper is created here, but no instance is made until get.
     */
    public MapFragmentComponent(AppComponent graph, HomeActivityInjector activity, EvleRenFragment fragment) {
        // The app graph and the home activity under the names that the lines below read them by.
        MapGraph appComponent = new MapGraph(graph);
        // Shadows the activityComponent field: every activityComponent read in this constructor
        // goes through this wrapper, while the field keeps the raw injector.
        MapActivityGraph activityComponent = new MapActivityGraph(activity);
        this.appComponent = graph;
        this.activityComponent = activity;
        this.fragmentModule = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
        // A single memoized provider, so every factory given stateProvider receives the same
        // object, and that object is also the one injected as evleRenViewModel.
        this.stateProvider = dagger.internal.DoubleCheck.provider(ProviderHolder.factory);
        this.viewProvider = dagger.internal.DoubleCheck.provider(new FragmentHelperFactory(this.fragmentModule, appComponent.mapProvider, 21));
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new PresenterFactory(this.fragmentModule, this.viewProvider, appComponent.groupProvider, appComponent.dateProvider, 6));
        this.cameraProvider = dagger.internal.DoubleCheck.provider(new MapDisplayHelperFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, appComponent.connectionProvider, appComponent.requestProvider, 1));
        // MapLayerFactory is used three times with the same other arguments and trailing 1, 2 and
        // 0, for markerProvider, tileProvider and sourceProvider. Only the trailing integer tells
        // these three apart.
        this.markerProvider = dagger.internal.DoubleCheck.provider(new MapLayerFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, 1));
        // layerProvider goes on to overlayProvider, mapPresenterProvider, bindingProvider,
        // fragmentFactoryProvider and settingsProvider, and because it is memoized they all share
        // one instance.
        this.layerProvider = dagger.internal.DoubleCheck.provider(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, this.cameraProvider, this.markerProvider, appComponent.deviceProvider, appComponent.dateProvider, this.stateProvider, 1));
        this.overlayProvider = dagger.internal.DoubleCheck.provider(new RepositoryProvider(this.layerProvider, this.cameraProvider, this.markerProvider, appComponent.requestProvider, 2));
        this.routeProvider = dagger.internal.DoubleCheck.provider(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, this.overlayProvider, this.viewProvider, appComponent.dateProvider, 3));
        this.tileProvider = dagger.internal.DoubleCheck.provider(new MapLayerFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, 2));
        // A local only: it wraps tileProvider and feeds controllerProvider alone, so it is not a
        // field and inject never reads it.
        dagger.internal.Provider shadowReceiverProvider = dagger.internal.DoubleCheck.provider(new ProviderAdapterFactory(this.tileProvider, 24));
        this.controllerProvider = dagger.internal.DoubleCheck.provider(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, shadowReceiverProvider, this.viewProvider, appComponent.dateProvider, 5));
        this.sourceProvider = dagger.internal.DoubleCheck.provider(new MapLayerFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, 0));
        // Same pattern for sourceProvider: this local feeds only sessionProvider.
        dagger.internal.Provider shadowCasterProvider = dagger.internal.DoubleCheck.provider(new ProviderAdapterFactory(this.sourceProvider, 22));
        this.sessionProvider = dagger.internal.DoubleCheck.provider(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, shadowCasterProvider, this.viewProvider, appComponent.dateProvider, 2));
        // Adapts the app graph's dateProvider directly instead of a fragment-level provider. It
        // goes on to fragmentFactoryProvider, viewModelProvider and hooksProvider.
        this.locationProvider = dagger.internal.DoubleCheck.provider(new ProviderAdapterFactory(appComponent.dateProvider, 20));
        this.trackerProvider = dagger.internal.DoubleCheck.provider(new MapSupportFactory(this.fragmentModule, this.viewProvider, appComponent.dateProvider, 5));
        // Built from the activity graph's encodeCodecProvider. mapPresenterProvider receives both
        // this provider and encodeCodecProvider itself.
        dagger.internal.Provider decodeCodecProvider = dagger.internal.DoubleCheck.provider(new FragmentHelperFactory(this.fragmentModule, activityComponent.encodeCodecProvider, 22));
        // Takes inputs from the app graph, the activity graph and this component. Only
        // fragmentFactoryProvider consumes it, and inject never reads it directly.
        this.mapPresenterProvider = dagger.internal.DoubleCheck.provider(new MapScreenProvider(this.fragmentModule, appComponent.groupProvider, appComponent.connectionProvider, appComponent.frameProvider, activityComponent.compressorProvider, activityComponent.connectorProvider, activityComponent.presenterFactory, this.trackerProvider, decodeCodecProvider, this.routeProvider, this.layerProvider, activityComponent.groupRepository, appComponent.dateProvider, activityComponent.deviceRepository, activityComponent.userRepository, appComponent.connectionRepository, this.stateProvider, appComponent.requestExecutor, appComponent.dataProvider, activityComponent.encodeCodecProvider, activityComponent.connectionsPresenterFactory));
        this.zoomProvider = dagger.internal.DoubleCheck.provider(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, this.tileProvider, this.viewProvider, appComponent.dateProvider, 4));
        this.gestureProvider = dagger.internal.DoubleCheck.provider(new GestureFactory(this.fragmentModule, appComponent.groupProvider, activityComponent.deviceRepository, this.zoomProvider, this.controllerProvider, this.stateProvider, this.tileProvider, appComponent.weatherProvider, this.stateProvider, 1));
        // gestureProvider already holds zoomProvider, controllerProvider and tileProvider. Because
        // each is memoized, this provider and gestureProvider see the same three instances.
        this.cameraControllerProvider = dagger.internal.DoubleCheck.provider(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, this.stateProvider, this.zoomProvider, this.controllerProvider, this.gestureProvider, this.tileProvider, 3));
        this.searchProvider = dagger.internal.DoubleCheck.provider(new MapSupportFactory(this.fragmentModule, this.viewProvider, appComponent.dateProvider, 7));
        // FragmentControllerFactory takes only the fragment and an integer: 17, 18 and 19 give
        // analyticsProvider, contextProvider and factsProvider.
        this.contextProvider = dagger.internal.DoubleCheck.provider(new FragmentControllerFactory(this.fragmentModule, 18));
        this.menuProvider = dagger.internal.DoubleCheck.provider(new MenuFactory(this.fragmentModule, appComponent.groupProvider, appComponent.frameProvider, this.stateProvider, this.searchProvider, this.controllerProvider, this.tileProvider, appComponent.dateProvider, appComponent.requestExecutor, this.contextProvider));
        dagger.internal.Provider rateLimiterProvider = dagger.internal.DoubleCheck.provider(new MapSupportFactory(this.fragmentModule, this.viewProvider, appComponent.dateProvider, 4));
        this.toolbarProvider = dagger.internal.DoubleCheck.provider(new ToolbarFactory(this.fragmentModule, appComponent.groupProvider, appComponent.frameProvider, this.stateProvider, rateLimiterProvider, this.sessionProvider, this.sourceProvider, appComponent.dateProvider, appComponent.requestExecutor));
        this.bannerProvider = dagger.internal.DoubleCheck.provider(new MapDisplayHelperFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, this.viewProvider, appComponent.dateProvider, 0));
        // dialogProvider feeds only sheetProvider, which also takes bannerProvider and
        // sessionProvider, so all of them share those instances.
        this.dialogProvider = dagger.internal.DoubleCheck.provider(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, activityComponent.deviceRepository, this.bannerProvider, this.sessionProvider, appComponent.timeProvider, this.stateProvider, 0));
        this.eventProvider = dagger.internal.DoubleCheck.provider(new FragmentHelperFactory(this.fragmentModule, this.stateProvider, 23));
        this.sheetProvider = dagger.internal.DoubleCheck.provider(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, this.stateProvider, this.bannerProvider, this.sessionProvider, this.dialogProvider, this.eventProvider, 2));
        this.adapterProvider = dagger.internal.DoubleCheck.provider(new MapSupportFactory(this.fragmentModule, appComponent.groupProvider, this.stateProvider, 8));
        this.bindingProvider = dagger.internal.DoubleCheck.provider(new CompositeControllerFactory(this.fragmentModule, appComponent.groupProvider, activityComponent.deviceRepository, this.presenterProvider, this.routeProvider, this.layerProvider, this.cameraProvider, this.overlayProvider, this.trackerProvider, this.markerProvider, appComponent.requestProvider, appComponent.usageController, this.stateProvider));
        // A local that shadows the alertProvider field. The field built next wraps this local in
        // ProviderAdapterFactory, so the fragment helper and its adapter are two separately
        // memoized steps.
        dagger.internal.Provider alertProvider = dagger.internal.DoubleCheck.provider(new FragmentHelperFactory(this.fragmentModule, this.stateProvider, 24));
        this.alertProvider = dagger.internal.DoubleCheck.provider(new ProviderAdapterFactory(alertProvider, 23));
        dagger.internal.Provider factsProvider = dagger.internal.DoubleCheck.provider(new FragmentControllerFactory(this.fragmentModule, 19));
        // Taken from the activity graph as is, with no DoubleCheck here. The same provider object
        // goes to fragmentFactoryProvider, viewModelProvider, hooksProvider and
        // permissionProvider.
        dagger.internal.Provider permissionsProvider = activityComponent.createResolver;
        // The widest factory, fed by most providers above. mapPresenterProvider,
        // cameraControllerProvider, menuProvider, toolbarProvider and sheetProvider reach the
        // fragment only through it. Its single instance is injected as evleRenViewHelper and is
        // also passed to viewModelProvider and hooksProvider.
        this.fragmentFactoryProvider = dagger.internal.DoubleCheck.provider(new EvleRenViewHelperFactory(this.fragmentModule, permissionsProvider, this.stateProvider, this.presenterProvider, this.routeProvider, this.controllerProvider, this.sessionProvider, appComponent.connectionProvider, this.locationProvider, appComponent.requestProvider, appComponent.deviceProvider, appComponent.weatherProvider, appComponent.timeProvider, appComponent.apiProvider, activityComponent.deviceRepository, this.layerProvider, this.mapPresenterProvider, this.cameraControllerProvider, this.menuProvider, this.toolbarProvider, this.sheetProvider, appComponent.dateProvider, appComponent.sessionProvider, appComponent.frameBufferController, activityComponent.userRepository, this.adapterProvider, appComponent.frameProvider, appComponent.accountProvider, appComponent.dataProvider, this.bindingProvider, this.gestureProvider, this.alertProvider, factsProvider, this.viewProvider, this.eventProvider, this.contextProvider));
        // Passed directly to the next factory. Unlike the providers around it, it does not go
        // through dagger.internal.DoubleCheck.b.
        PairedProvider settingsProvider = new PairedProvider(appComponent.authProvider, appComponent.groupProvider, 11);
        this.viewModelProvider = dagger.internal.DoubleCheck.provider(new CompositeControllerFactory(this.fragmentModule, permissionsProvider, this.fragmentFactoryProvider, this.stateProvider, appComponent.groupProvider, appComponent.billingProvider, settingsProvider, this.locationProvider, appComponent.authProvider, appComponent.frameProvider, appComponent.permissionsProvider, activityComponent.userRepository, appComponent.dateProvider));
        // Not the PairedProvider local declared just above: this field is the MapContextFactory
        // provider, and inject reads it as EvleRenContext.
        this.settingsProvider = dagger.internal.DoubleCheck.provider(new MapContextFactory(this.fragmentModule, appComponent.groupProvider, this.presenterProvider, this.routeProvider, this.layerProvider, this.markerProvider, this.bindingProvider, this.stateProvider, 1));
        // A local feeding only permissionProvider. Unlike the PresenterFactory call for
        // presenterProvider, permissionsProvider comes first here and fragmentModule second.
        dagger.internal.Provider hooksProvider = dagger.internal.DoubleCheck.provider(new PresenterFactory(permissionsProvider, this.fragmentModule, this.fragmentFactoryProvider, this.locationProvider, 5));
        this.permissionProvider = dagger.internal.DoubleCheck.provider(new MapSupportFactory(this.fragmentModule, permissionsProvider, hooksProvider, 6));
        this.analyticsProvider = dagger.internal.DoubleCheck.provider(new FragmentControllerFactory(this.fragmentModule, 17));
        // Depends only on stateProvider. inject stores its value as timelinePlaybackState.
        this.uiProvider = dagger.internal.DoubleCheck.provider(new TimelineFactory(this.stateProvider, 5));
    }

    /**
     * Must be given the same fragment the component was built for, because fragmentModule holds
     * that instance. A different EvleRenFragment would receive objects bound to the first one.
     */
    @Override
    public final void inject(ComponentCallbacks callbacks) {
        // Only an EvleRenFragment is accepted. Any other ComponentCallbacks fails here with
        // ClassCastException.
        EvleRenFragment fragment = (EvleRenFragment) callbacks;
        // Provider field names do not describe what they yield. For example, analyticsProvider
        // gives an EvleRenFragmentHelper and bannerProvider an EvleRenLineDisplayHelper.
        // The cast on each line is the real type, and a mismatch throws ClassCastException at
        // injection rather than at first use.
        fragment.mapBoxFragmentController = ((EvleRenNavigator) this.viewModelProvider.get());
        // Held only in a local, but the get still makes DoubleCheck create and cache the context
        // during injection.
        EvleRenContext evleRenContext = ((EvleRenContext) this.settingsProvider.get());
        fragment.evleRenViewHelper = ((EvleRenViewHelper) this.fragmentFactoryProvider.get());
        // The same instance every factory taking stateProvider received, so the fragment and its
        // helpers share one view model.
        fragment.evleRenViewModel = ((EvleRenViewModel) this.stateProvider.get());
        // Like the context above, this is fetched into a local, which makes DoubleCheck create and
        // cache it now.
        LocationPermissionHelper locationPermissionHelper = ((LocationPermissionHelper) this.permissionProvider.get());
        fragment.evleRenMarkerDisplayHelper = ((MapMarkerDisplayHelper) this.viewProvider.get());
        fragment.evleRenShapeDisplayHelper = ((EvleRenFragmentHelper) this.analyticsProvider.get());
        fragment.evleRenLineDisplayHelper = ((EvleRenLineDisplayHelper) this.bannerProvider.get());
        fragment.evleRenWeatherHelper = ((WeatherHelper) this.adapterProvider.get());
        fragment.evleRenHelper = ((MeasurementHelper) this.eventProvider.get());
        // Also fetched into a local, so the instance is created and cached at injection time.
        ShapeLayerHelper shapeLayerHelper = ((ShapeLayerHelper) this.contextProvider.get());
        // A new wrapper over the stored app graph, since the constructor's MapGraph was a local.
        MapGraph appComponent = new MapGraph(this.appComponent);
        // groupProvider is read straight from the app graph rather than through a provider of this
        // component, and many factories above receive that same provider.
        fragment.stringProvider = ((StringProvider) appComponent.groupProvider.get());
        fragment.timelinePlaybackState = ((TimelinePlayer) this.uiProvider.get());
        // deviceRepository() is a method on MapGraph, not a provider field, and its result is
        // assigned without a cast.
        fragment.dateStringHelper = appComponent.deviceRepository();
    }
}
