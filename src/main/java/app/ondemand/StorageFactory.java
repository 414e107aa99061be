/*
 * Dagger provider that builds a new object on every get call, choosing one of three constructors
 * by the variant fixed when the provider is created. Each branch reads host and all eight Provider
 * slots exactly once, casts every result to the type its constructor parameter needs, and passes
 * them in slot order. The slots mean different things in each branch, so the wiring code must pair
 * the variant with the right providers. A mismatch shows up only as a ClassCastException when get
 * runs, not when the provider is constructed.
 */
package app.ondemand;

import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.CameraLevelBinder;
import app.cameralist.CameraStatusViewHelper;
import app.cameralist.controller.CameraListRepository;
import app.camerasettings.data.CameraSettingsRepository;
import app.locale.StringProvider;
import app.map.advanced.EvleRenShapeActionHelper;
import app.map.advanced.EvleRenShapeFormDisplayHelper;
import app.map.advanced.EvleRenShapeFormDisplayHelper2;
import app.map.advanced.MapsShapeCustomLabelHelper;
import app.map.ui.EvleRenViewModel;
import app.maps.repository.UserShapeRepository;
import app.plans.PlansPresenter;
import app.profile.base.NavigationDelegate;
import app.snackbar.HomeSnackBarHelper;
import subscription.storage.StorageSubscriptionsRepository;
import membership.adapter.MembershipPlanAdapter;
import connectivity.ConnectivityState;
import gallery.GalleryNavigationDelegate;
import plans.PlanAdapter;

import android.app.Application;

import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment;

public final class StorageFactory implements dagger.internal.Provider {
    /**
     * Holds a bound instance rather than building one; get casts it to the Application, the
     * EvleRenFragment or the PlansAndSubscriptionFragment, depending on variant.
     */
    public final dagger.internal.InstanceFactory host;
    public final dagger.internal.Provider repository;
    public final dagger.internal.Provider dispatcher;
    public final dagger.internal.Provider session;
    public final dagger.internal.Provider settings;
    public final dagger.internal.Provider client;
    public final dagger.internal.Provider store;
    public final dagger.internal.Provider tracker;
    public final dagger.internal.Provider config;
    public final int variant;

    /**
     * Only stores its arguments and calls no provider, so nothing is resolved until get.
     */
    public StorageFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider dispatcher, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, dagger.internal.Provider tracker, dagger.internal.Provider config, int variant) {
        this.variant = variant;
        this.host = host;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.session = session;
        this.settings = settings;
        this.client = client;
        this.store = store;
        this.tracker = tracker;
        this.config = config;
    }

    @Override
    public final Object get() {
        // Variant 0 builds an InstantRequestViewModel and variant 1 an
        // EvleRenShapeActionHelper. Any other value builds a PlansPresenter.
        switch(this.variant) {
            case 0:
                // Variant 0 binds the Application, and the eight slots follow in the order
                // repository, dispatcher, session, settings, client, store, tracker, config, which
                // is also the view model's parameter order after the Application. Go by the casts,
                // not the local names, for what each slot carries.
                Application application = (Application) this.host.get();

                StringProvider stringProvider = (StringProvider)this.repository.get();
                GalleryNavigationDelegate cameraClickEvents = (GalleryNavigationDelegate)this.dispatcher.get();
                CameraListRepository cameraListClick = (CameraListRepository)this.session.get();
                CameraStatusViewHelper cameraSideButtonClick = (CameraStatusViewHelper)this.settings.get();

                CameraLevelBinder networkErrors = (CameraLevelBinder)this.client.get();
                CameraSettingsRepository cameraStates = (CameraSettingsRepository)this.store.get();
                HomeSnackBarHelper instantRequestHideToastEvent = (HomeSnackBarHelper)this.tracker.get();
                LoadingOverlayHelper instantRequestStartedLoadingOverlayHelper = (LoadingOverlayHelper)this.config.get();

                return new InstantRequestViewModel(application, stringProvider, cameraClickEvents,
                        cameraListClick, cameraSideButtonClick, networkErrors,
                        cameraStates, instantRequestHideToastEvent, instantRequestStartedLoadingOverlayHelper);
            case 1:
                // For variant 1, host must hold the EvleRenFragment or the cast fails.
                EvleRenFragment evleRenFragment = (EvleRenFragment) this.host.get();

                // Same read order as variant 0, but the slots now carry map-shape helpers:
                // dispatcher gives the LoadingOverlayHelper that config gave in variant 0, and
                // session and settings give the two shape-form display helpers.
                StringProvider stringProvider2 = (StringProvider)this.repository.get();
                LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper)this.dispatcher.get();
                EvleRenShapeFormDisplayHelper2 shapesForm = (EvleRenShapeFormDisplayHelper2)this.session.get();
                EvleRenShapeFormDisplayHelper snackbarViewModel = (EvleRenShapeFormDisplayHelper)this.settings.get();


                // client and config both supply an EvleRenViewModel here, and they fill two
                // separate constructor parameters.
                EvleRenViewModel mapsMarkerEditHelper = (EvleRenViewModel)this.client.get();
                // store carries a MapsShapeCustomLabelHelper here although variant 0 reads a
                // CameraSettingsRepository from it, so a slot name says nothing about its type
                // across variants.
                MapsShapeCustomLabelHelper evleRenViewModel = (MapsShapeCustomLabelHelper)this.store.get();
                UserShapeRepository mapGroupRetrievalDelegate = (UserShapeRepository)this.tracker.get();
                EvleRenViewModel initializeUserMarkers = (EvleRenViewModel)this.config.get();

                return new EvleRenShapeActionHelper(evleRenFragment, stringProvider2, loadingOverlayHelper, shapesForm, snackbarViewModel,
                        mapsMarkerEditHelper, evleRenViewModel, mapGroupRetrievalDelegate, initializeUserMarkers);
            default:
                // Reached for every variant other than 0 and 1, negative values included; host
                // must then hold the PlansAndSubscriptionFragment.
                PlansAndSubscriptionFragment plansAndSubscriptionFragment = (PlansAndSubscriptionFragment) this.host.get();


                StringProvider stringProvider3 = (StringProvider)this.repository.get();
                PlanAdapter planAdapter = (PlanAdapter)this.dispatcher.get();
                MembershipPlanAdapter membershipPlanAdapter = (MembershipPlanAdapter)this.session.get();
                NavigationDelegate navigationDelegate = (NavigationDelegate)this.settings.get();

                // The CameraListRepository that variant 0 takes from session comes from tracker in
                // this branch.
                StorageSubscriptionsRepository subscriptionRepository = (StorageSubscriptionsRepository)this.client.get();
                LoadingOverlayHelper loadingOverlayHelper2 = (LoadingOverlayHelper)this.store.get();
                CameraListRepository main = (CameraListRepository)this.tracker.get();
                ConnectivityState connectivityState = (ConnectivityState)this.config.get();

                // The fragment goes first, then the eight values in slot order, as in the other
                // two branches.
                return new PlansPresenter(plansAndSubscriptionFragment, stringProvider3, planAdapter, membershipPlanAdapter,
                        navigationDelegate, subscriptionRepository, loadingOverlayHelper2, main,
                        connectivityState);
        }
    }
}
