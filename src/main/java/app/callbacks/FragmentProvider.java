/*
 * Builds, from one Dagger provider class, whichever controller or helper its constructor selected;
 * the nine stored providers mean something different in each variant. Each constructor's parameter
 * types pick the overload, set variant and fill every field, often in an order unlike the field
 * numbering. get() casts each field back to the type that constructor declared, calls it, casts
 * the result and passes it on, creating a new object on every call with nothing cached. The
 * default branch's CameraModelAssembler is what ScreenProvider's CameraListRepository branch
 * receives through its fragmentHost.
 */
package app.callbacks;

import actions.ActionProviderFactory;

import app.account.AccountRepository;

import app.api.provider.ApiInfoProvider;

import app.applink.prefs.ApplicationVersionProvider;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;

import app.base.BaseActivity;

import app.camera.CameraModelAssembler;
import app.camera.CameraModelValidator;
import app.camera.CameraSubscriptionMapper;
import app.camera.MapsMarkerCameraHelper;

import app.camera.banner.DateStringHelper;

import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;

import app.camerasettings.data.CameraSettingsRepository;

import app.cameralist.CameraListNewTileInstantHelper;
import app.cameralist.OnDemandDialogHelper;

import app.cameralist.controller.BatteryStatusMapper;
import app.cameralist.controller.CameraListLazyRepository;
import app.cameralist.controller.CameraListRepository;

import app.di.ProviderWrapperB;

import gallery.species.GallerySpeciesHelper;


import app.gallery5.GalleryFragmentContentHelper;

import app.gallery.photodelete.GalleryAdapter;

import app.json.MoshiConverter;

import app.locale.StringProvider;

import app.map.advanced.EvleRenLineFormDisplayHelper;
import app.map.advanced.EvleRenLineInfoDisplayHelper;
import app.map.advanced.LineFormEditHelper;

import app.map.ui.EvleRenLineDisplayController;
import app.map.ui.EvleRenViewModel;

import app.profile.about.ProfileAboutController;
import app.profile.base.NavigationDelegate;

import app.di.providers.AppProviderFactory;

import app.snackbar.HomeSnackBarHelper;

import app.dranenex.DraneNexRepository;

import app.ui.lambdas.DialogController;

import clock.TimeProvider;

import connectivity.ServiceFactory;

import app.device.repository.DeviceRepository;




import gallery.GalleryNavigationDelegate;

import hd.repository.HdRepository;

import navigation.GalleryNavigationDirector;


import subscription.storage.StorageSubscriptionsRepository;

import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.profile.about.ProfileAboutFragment;

/**
 * Six-way provider in the same style as ScreenProvider. The constructor sets variant, and get()
 * builds FilterHelper (0), GalleryFragmentController (1), ProfileAboutController (2),
 * EvleRenLineDisplayController (3), CameraListNewTileInstantHelper (4) or CameraModelAssembler
 * (5, the default branch).
 * Variants 0 and 1 are dropped: they built another version's filter helper and gallery controller, whose
 * classes this version does not have, and nothing constructs them; get() throws for them.
 */
public final class FragmentProvider implements dagger.internal.Provider {

    /**
     * firstProvider to eighthProvider and dependencyJ are rebound per variant; since the
     * constructors reorder their parameters, a given argument position maps to different fields in
     * different overloads.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    /**
     * Typed as dagger.internal.Provider rather than Provider2, so it can hold the different factory and
     * wrapper types each overload passes in. get() casts it back for each variant.
     */
    public final dagger.internal.Provider dependencyJ;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    public final dagger.internal.Provider sixthProvider;
    public final dagger.internal.Provider seventhProvider;
    public final dagger.internal.Provider eighthProvider;


    /**
     * Set once per constructor, 0 to 5 in declaration order; any value outside 0 to 4 falls to the
     * default branch, and only variant 5 produces such a value.
     */
    public final int variant;


    public FragmentProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                            dagger.internal.Provider fifthProvider, dagger.internal.Provider dependencyJ, dagger.internal.Provider sixthProvider, dagger.internal.Provider seventhProvider,
                            dagger.internal.Provider eighthProvider) {
        this.variant = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependencyJ = dependencyJ;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    public FragmentProvider(dagger.internal.InstanceFactory seventhProvider, dagger.internal.Provider firstProvider, dagger.internal.DelegateFactory eighthProvider,
                            dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.DelegateFactory dependencyJ,
                            dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider) {
        this.variant = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependencyJ = dependencyJ;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;

    }

    /**
     * Variant 2, for ProfileAboutController: eighthProvider comes first as the InstanceFactory
     * holding the ProfileAboutFragment, and dependencyJ is the ActionProviderFactory yielding
     * ApplicationVersionProvider.
     */
    public FragmentProvider(dagger.internal.InstanceFactory eighthProvider, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
                            ActionProviderFactory dependencyJ, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                            dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, dagger.internal.Provider seventhProvider) {

        this.variant = 2;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependencyJ = dependencyJ;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Variant 3. seventhProvider must be bound to an EvleRenFragment.
     */
    public FragmentProvider(dagger.internal.InstanceFactory seventhProvider, dagger.internal.Provider firstProvider, dagger.internal.DelegateFactory eighthProvider,
                            dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                            dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, ProviderWrapperB dependencyJ) {

        // Here eighthProvider is the DelegateFactory yielding AccountRepository, and dependencyJ
        // is a ProviderWrapperB yielding DateStringHelper, the same wrapper kind and result
        // ScreenProvider's variant 1 uses.
        this.variant = 3;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependencyJ = dependencyJ;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;

    }

    /**
     * Variant 4, for CameraListNewTileInstantHelper: eighthProvider holds the BaseActivity, and
     * dependencyJ is the ServiceFactory yielding OnDemandDialogHelper, the same pairing
     * ScreenProvider's CameraListItemBinder variant uses.
     */
    public FragmentProvider(dagger.internal.InstanceFactory eighthProvider, ServiceFactory dependencyJ, dagger.internal.Provider firstProvider,
                            dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                            dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, dagger.internal.Provider seventhProvider) {
        this.variant = 4;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependencyJ = dependencyJ;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;

    }

    /**
     * Variant 5, for CameraModelAssembler, the only building branch that takes no activity or
     * fragment; four slots hold typed factories, for CameraModelValidator,
     * CameraSubscriptionMapper, DateStringHelper and BatteryStatusMapper.
     */
    public FragmentProvider(factories.ProviderFactory sixthProvider, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
                            MapsMarkerCameraHelper seventhProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                            ProviderWrapperB eighthProvider, dagger.internal.Provider fifthProvider, AppProviderFactory dependencyJ) {
        this.variant = 5;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependencyJ = dependencyJ;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Arguments are evaluated left to right, so providers run in argument order, and a provider
     * that throws or returns the wrong type (ClassCastException) stops construction with nothing
     * returned.
     */
    @Override
    public Object get() {
        Object instance;

        switch (variant) {
            case 0:
            case 1:
                // The int overload of AssertionError turns the variant into the message, so the
                // failure reads "0" or "1".
                throw new AssertionError(variant);

            case 2:
                // fourthProvider and sixthProvider both yield a NavigationDelegate. Since either
                // cast accepts either binding, a swap at the call site would compile and run
                // without any error, so their order must match the controller's parameters.
                instance =  new ProfileAboutController((ProfileAboutFragment) ((dagger.internal.InstanceFactory) eighthProvider).get(),
                        (StringProvider) firstProvider.get(),
                        (GalleryNavigationDirector) secondProvider.get(),
                        (ApplicationVersionProvider) ((ActionProviderFactory) dependencyJ).get(),
                        (ApiInfoProvider) thirdProvider.get(),
                        (NavigationDelegate) fourthProvider.get(),
                        (PreferenceService) fifthProvider.get(),
                        (NavigationDelegate) sixthProvider.get(),
                        (LaunchDarklyServiceImpl) seventhProvider.get());
                break;

            case 3:
                // eighthProvider is a DelegateFactory, so its delegate must be set before this
                // branch runs; otherwise Dagger's DelegateFactory throws instead of returning the
                // AccountRepository.
                instance = new EvleRenLineDisplayController((EvleRenFragment) ((dagger.internal.InstanceFactory) seventhProvider).get(),
                        (StringProvider) firstProvider.get(),
                        (AccountRepository) ((dagger.internal.DelegateFactory) eighthProvider).get(),
                        (EvleRenViewModel) secondProvider.get(),
                        (EvleRenLineInfoDisplayHelper) thirdProvider.get(),
                        (EvleRenLineFormDisplayHelper) fourthProvider.get(),
                        (LineFormEditHelper) fifthProvider.get(),
                        (PreferenceService) sixthProvider.get(),
                        (DateStringHelper) ((ProviderWrapperB) dependencyJ).get()
        );
                break;

            case 4:
                // The two camera-list repositories, the bottom-sheet view model and
                // CameraViewModel are all resolved now, before the helper's constructor runs, and
                // each call pulls them afresh from their providers.
                instance = new CameraListNewTileInstantHelper((BaseActivity) ((dagger.internal.InstanceFactory) eighthProvider).get(),
                        (OnDemandDialogHelper) ((ServiceFactory) dependencyJ).get(),
                        (CameraSettingsRepository) firstProvider.get(),
                        (CameraListLazyRepository) secondProvider.get(),
                        (CameraListRepository) thirdProvider.get(),
                        (CameraOnDemandBottomSheetViewModel) fourthProvider.get(),
                        (HomeSnackBarHelper) fifthProvider.get(),
                        (LaunchDarklyServiceImpl) sixthProvider.get(),
                        (CameraViewModel) seventhProvider.get());

                break;

            default:
                // seventhProvider is a MapsMarkerCameraHelper used as the provider of
                // CameraSubscriptionMapper, the same arrangement ScreenProvider's variant 4 uses
                // for its tenthProvider; sixthProvider is the factories.ProviderFactory, not the
                // app.customtags one.
                instance = new CameraModelAssembler((CameraModelValidator) ((factories.ProviderFactory) sixthProvider).get(),
                        (MoshiConverter) firstProvider.get(),
                        (DeviceRepository) secondProvider.get(),
                        (CameraSubscriptionMapper) ((MapsMarkerCameraHelper) seventhProvider).get(),
                        (DraneNexRepository) thirdProvider.get(),
                        (TimeProvider) fourthProvider.get(),
                        (DateStringHelper) ((ProviderWrapperB) eighthProvider).get(),
                        (PreferenceService) fifthProvider.get(),
                        (BatteryStatusMapper) ((AppProviderFactory) dependencyJ).get());

                break;
        }

        // Returned as Object because the class implements the raw provider interface; each caller
        // casts the result to its variant's type.
        return instance;
    }
}
