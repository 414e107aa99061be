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
import app.menu.MenuFactory;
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
public final class MapFragmentComponent implements P8.b_2 {
    public final R8.e_2 adapterProvider;
    public final R8.e_2 alertProvider;
    public final R8.e_2 analyticsProvider;
    public final HomeActivityInjector activityComponent;
    public final R8.e_2 bindingProvider;
    public final R8.e_2 bannerProvider;
    public final R8.e_2 cameraControllerProvider;
    public final R8.e_2 cameraProvider;
    public final R8.e_2 contextProvider;
    public final R8.e_2 controllerProvider;
    public final R8.e_2 dialogProvider;
    public final R8.e_2 eventProvider;
    public final R8.d_2 fragmentModule;
    public final R8.e_2 fragmentFactoryProvider;
    public final R8.e_2 gestureProvider;
    public final R8.e_2 layerProvider;
    public final R8.e_2 locationProvider;
    public final R8.e_2 mapPresenterProvider;
    public final R8.e_2 markerProvider;
    public final R8.e_2 menuProvider;
    public final R8.e_2 overlayProvider;
    public final R8.e_2 permissionProvider;
    public final R8.e_2 presenterProvider;
    public final R8.e_2 routeProvider;
    public final R8.e_2 searchProvider;
    public final R8.e_2 settingsProvider;
    public final R8.e_2 sessionProvider;
    public final R8.e_2 sheetProvider;
    public final R8.e_2 sourceProvider;
    public final R8.e_2 stateProvider;
    public final R8.e_2 tileProvider;
    public final R8.e_2 toolbarProvider;
    public final R8.e_2 trackerProvider;
    public final R8.e_2 uiProvider;
    public final R8.e_2 viewModelProvider;
    public final R8.e_2 viewProvider;
    public final R8.e_2 zoomProvider;
    public final AppComponent appComponent;

    /**
     * Construction order follows dependencies: each provider is created after every provider
     * handed to it, so moving a line above one of its inputs would pass a field that is not yet
     * assigned. All fragment-level factories receive fragmentModule, built from the fragment given
     * here.
     */
    public MapFragmentComponent(AppComponent appComponent, HomeActivityInjector activityComponent, EvleRenFragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentModule = R8.d_2.a(fragment);
        // stateProvider is handed to many factories below, so they all share this one provider
        // object rather than each getting its own.
        this.stateProvider = R8.b_2.b(ProviderHolder.factory);
        this.viewProvider = R8.b_2.b(new FragmentHelperFactory(this.fragmentModule, appComponent.mapProvider, 21));
        this.presenterProvider = R8.b_2.b(new PresenterFactory(this.fragmentModule, this.viewProvider, appComponent.groupProvider, appComponent.dateProvider, 6));
        this.cameraProvider = R8.b_2.b(new MapDisplayHelperFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, appComponent.connectionProvider, appComponent.requestProvider, 1));
        // MapLayerFactory is used three times with the same arguments except the trailing number
        // (1 here, 2 for tileProvider, 0 for sourceProvider). That number is the only thing
        // telling these providers apart, so keep it with its field.
        this.markerProvider = R8.b_2.b(new MapLayerFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, 1));
        this.layerProvider = R8.b_2.b(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, this.cameraProvider, this.markerProvider, appComponent.deviceProvider, appComponent.dateProvider, this.stateProvider, 1));
        this.overlayProvider = R8.b_2.b(new RepositoryProvider(this.layerProvider, this.cameraProvider, this.markerProvider, appComponent.requestProvider, 2));
        this.routeProvider = R8.b_2.b(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, this.overlayProvider, this.viewProvider, appComponent.dateProvider, 3));
        this.tileProvider = R8.b_2.b(new MapLayerFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, 2));
        // Kept as a local only because it is an input to the next factory. It is not stored in a
        // field, so l cannot read it.
        R8.e_2 shadowReceiverProvider = R8.b_2.b(new ProviderAdapterFactory(this.tileProvider, 24));
        this.controllerProvider = R8.b_2.b(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, shadowReceiverProvider, this.viewProvider, appComponent.dateProvider, 5));
        this.sourceProvider = R8.b_2.b(new MapLayerFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, 0));
        R8.e_2 shadowCasterProvider = R8.b_2.b(new ProviderAdapterFactory(this.sourceProvider, 22));
        this.sessionProvider = R8.b_2.b(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, shadowCasterProvider, this.viewProvider, appComponent.dateProvider, 2));
        this.locationProvider = R8.b_2.b(new ProviderAdapterFactory(appComponent.dateProvider, 20));
        this.trackerProvider = R8.b_2.b(new MapSupportFactory(this.fragmentModule, this.viewProvider, appComponent.dateProvider, 5));
        R8.e_2 decodeCodecProvider = R8.b_2.b(new FragmentHelperFactory(this.fragmentModule, activityComponent.encodeCodecProvider, 22));
        this.mapPresenterProvider = R8.b_2.b(new MapScreenProvider(this.fragmentModule, appComponent.groupProvider, appComponent.connectionProvider, appComponent.frameProvider, activityComponent.compressorProvider, activityComponent.connectorProvider, activityComponent.presenterFactory, this.trackerProvider, decodeCodecProvider, this.routeProvider, this.layerProvider, activityComponent.groupRepository, appComponent.dateProvider, activityComponent.deviceRepository, activityComponent.userRepository, appComponent.connectionRepository, this.stateProvider, appComponent.requestExecutor, appComponent.dataProvider, activityComponent.encodeCodecProvider, activityComponent.connectionsPresenterFactory));
        this.zoomProvider = R8.b_2.b(new ControllerFactory(this.fragmentModule, appComponent.groupProvider, this.tileProvider, this.viewProvider, appComponent.dateProvider, 4));
        // stateProvider appears twice in this argument list. Arguments are positional, so keep
        // both positions when editing.
        this.gestureProvider = R8.b_2.b(new GestureFactory(this.fragmentModule, appComponent.groupProvider, activityComponent.deviceRepository, this.zoomProvider, this.controllerProvider, this.stateProvider, this.tileProvider, appComponent.weatherProvider, this.stateProvider, 1));
        this.cameraControllerProvider = R8.b_2.b(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, this.stateProvider, this.zoomProvider, this.controllerProvider, this.gestureProvider, this.tileProvider, 3));
        this.searchProvider = R8.b_2.b(new MapSupportFactory(this.fragmentModule, this.viewProvider, appComponent.dateProvider, 7));
        this.contextProvider = R8.b_2.b(new FragmentControllerFactory(this.fragmentModule, 18));
        this.menuProvider = R8.b_2.b(new MenuFactory(this.fragmentModule, appComponent.groupProvider, appComponent.frameProvider, this.stateProvider, this.searchProvider, this.controllerProvider, this.tileProvider, appComponent.dateProvider, appComponent.requestExecutor, this.contextProvider));
        R8.e_2 rateLimiterProvider = R8.b_2.b(new MapSupportFactory(this.fragmentModule, this.viewProvider, appComponent.dateProvider, 4));
        this.toolbarProvider = R8.b_2.b(new ToolbarFactory(this.fragmentModule, appComponent.groupProvider, appComponent.frameProvider, this.stateProvider, rateLimiterProvider, this.sessionProvider, this.sourceProvider, appComponent.dateProvider, appComponent.requestExecutor));
        this.bannerProvider = R8.b_2.b(new MapDisplayHelperFactory(activityComponent.applicationContext, this.fragmentModule, appComponent.groupProvider, this.viewProvider, appComponent.dateProvider, 0));
        this.dialogProvider = R8.b_2.b(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, activityComponent.deviceRepository, this.bannerProvider, this.sessionProvider, appComponent.timeProvider, this.stateProvider, 0));
        this.eventProvider = R8.b_2.b(new FragmentHelperFactory(this.fragmentModule, this.stateProvider, 23));
        this.sheetProvider = R8.b_2.b(new MapControllerFactory(this.fragmentModule, appComponent.groupProvider, this.stateProvider, this.bannerProvider, this.sessionProvider, this.dialogProvider, this.eventProvider, 2));
        this.adapterProvider = R8.b_2.b(new MapSupportFactory(this.fragmentModule, appComponent.groupProvider, this.stateProvider, 8));
        this.bindingProvider = R8.b_2.b(new CompositeControllerFactory(this.fragmentModule, appComponent.groupProvider, activityComponent.deviceRepository, this.presenterProvider, this.routeProvider, this.layerProvider, this.cameraProvider, this.overlayProvider, this.trackerProvider, this.markerProvider, appComponent.requestProvider, appComponent.usageController, this.stateProvider));
        // This local shares its name with the field. It is the inner provider that the
        // alertProvider field wraps on the next line.
        R8.e_2 alertProvider = R8.b_2.b(new FragmentHelperFactory(this.fragmentModule, this.stateProvider, 24));
        this.alertProvider = R8.b_2.b(new ProviderAdapterFactory(alertProvider, 23));
        R8.e_2 factsProvider = R8.b_2.b(new FragmentControllerFactory(this.fragmentModule, 19));
        // Taken from activityComponent as is. The same object is shared by the four factories
        // below that receive it.
        R8.e_2 permissionsProvider = activityComponent.createResolver;
        // The longest argument list in the graph. Every provider it names is assigned above, and
        // the order must match the factory's constructor, since arguments are positional.
        this.fragmentFactoryProvider = R8.b_2.b(new EvleRenViewHelperFactory(this.fragmentModule, permissionsProvider, this.stateProvider, this.presenterProvider, this.routeProvider, this.controllerProvider, this.sessionProvider, appComponent.connectionProvider, this.locationProvider, appComponent.requestProvider, appComponent.deviceProvider, appComponent.weatherProvider, appComponent.timeProvider, appComponent.apiProvider, activityComponent.deviceRepository, this.layerProvider, this.mapPresenterProvider, this.cameraControllerProvider, this.menuProvider, this.toolbarProvider, this.sheetProvider, appComponent.dateProvider, appComponent.sessionProvider, appComponent.frameBufferController, activityComponent.userRepository, this.adapterProvider, appComponent.frameProvider, appComponent.accountProvider, appComponent.dataProvider, this.bindingProvider, this.gestureProvider, this.alertProvider, factsProvider, this.viewProvider, this.eventProvider, this.contextProvider));
        // Passed directly to the next factory. Unlike the providers around it, it does not go
        // through R8.b_2.b.
        PairedProvider settingsProvider = new PairedProvider(appComponent.authProvider, appComponent.groupProvider, 11);
        // Depends on fragmentFactoryProvider, so it must stay after the line that assigns it.
        this.viewModelProvider = R8.b_2.b(new CompositeControllerFactory(this.fragmentModule, permissionsProvider, this.fragmentFactoryProvider, this.stateProvider, appComponent.groupProvider, appComponent.billingProvider, settingsProvider, this.locationProvider, appComponent.authProvider, appComponent.frameProvider, appComponent.permissionsProvider, activityComponent.userRepository, appComponent.dateProvider));
        this.settingsProvider = R8.b_2.b(new MapContextFactory(this.fragmentModule, appComponent.groupProvider, this.presenterProvider, this.routeProvider, this.layerProvider, this.markerProvider, this.bindingProvider, this.stateProvider, 1));
        // Needs fragmentFactoryProvider. permissionProvider on the next line needs this one, so
        // these three lines keep their relative order.
        R8.e_2 hooksProvider = R8.b_2.b(new PresenterFactory(permissionsProvider, this.fragmentModule, this.fragmentFactoryProvider, this.locationProvider, 5));
        this.permissionProvider = R8.b_2.b(new MapSupportFactory(this.fragmentModule, permissionsProvider, hooksProvider, 6));
        this.analyticsProvider = R8.b_2.b(new FragmentControllerFactory(this.fragmentModule, 17));
        this.uiProvider = R8.b_2.b(new TimelineFactory(this.stateProvider, 5));
    }

    @Override
    public final void l(ComponentCallbacks callbacks) {
        // Only an EvleRenFragment is accepted. Any other ComponentCallbacks fails here with
        // ClassCastException.
        EvleRenFragment fragment = (EvleRenFragment) callbacks;
        // Provider field names do not describe what they yield. For example, analyticsProvider
        // gives an EvleRenFragmentHelper and bannerProvider an EvleRenLineDisplayHelper.
        // The cast on each line is the real type, and a mismatch throws ClassCastException at
        // injection rather than at first use.
        fragment.mapBoxFragmentController = ((EvleRenNavigator) this.viewModelProvider.get());
        EvleRenContext evleRenContext = ((EvleRenContext) this.settingsProvider.get());
        fragment.evleRenViewHelper = ((EvleRenViewHelper) this.fragmentFactoryProvider.get());
        fragment.evleRenViewModel = ((EvleRenViewModel) this.stateProvider.get());
        LocationPermissionHelper locationPermissionHelper = ((LocationPermissionHelper) this.permissionProvider.get());
        fragment.evleRenMarkerDisplayHelper = ((MapMarkerDisplayHelper) this.viewProvider.get());
        fragment.evleRenShapeDisplayHelper = ((EvleRenFragmentHelper) this.analyticsProvider.get());
        fragment.evleRenLineDisplayHelper = ((EvleRenLineDisplayHelper) this.bannerProvider.get());
        fragment.evleRenWeatherHelper = ((WeatherHelper) this.adapterProvider.get());
        fragment.evleRenHelper = ((MeasurementHelper) this.eventProvider.get());
        ShapeLayerHelper shapeLayerHelper = ((ShapeLayerHelper) this.contextProvider.get());
        AppComponent appComponent = this.appComponent;
        // Comes from appComponent rather than from a provider built by this component.
        fragment.stringProvider = ((StringProvider) appComponent.groupProvider.get());
        fragment.timelinePlaybackState = ((TimelinePlayer) this.uiProvider.get());
        // Obtained through a method call on appComponent, not through a provider field's get.
        fragment.mapboxController = appComponent.deviceRepository();
    }
}
