/*
 * Builds a CameraStatusFragmentController from one fragment instance and seventeen bindings. The
 * constructor keeps the fragment apart and packs the seventeen providers into an array in the
 * order they are passed. get() then reads that array by index, casting each value to the type of
 * the matching controller parameter. Only order connects a provider to its parameter; the names
 * play no part.
 */
package app.cameralist.controller2;

import app.account.AccountRepository;
import app.applink.prefs.ImageLoaderHelper;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.camera.banner.DateStringHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.BatteryStatusBinder;
import app.cameralist.CameraAlertHelper;
import app.cameralist.CameraLevelBinder;
import app.cameralist.CameraListNavigationAdapter;
import app.cameralist.controller.CameraListNavigationDelegate;
import app.cameralist.controller.CameraListRepository;
import app.locale.StringProvider;
import app.maps.repository.UserMarkerRepository;
import app.snackbar.HomeSnackBarHelper;
import app.talronix.TalroNixRepository;
import app.zalmevex.ZalmeVexRepository;

import dalritor.applink.cameralist.status.CameraStatusFragment;

import toolbar.ToolbarManager;

/**
 * Builds the camera status screen's controller for StatusFragmentInjector, from the fragment and the
 * bindings in the controller's own parameter order. A new controller on every get().
 */
public final class CameraStatusControllerProvider implements dagger.internal.Factory {
    /**
     * Gives the CameraStatusFragment, which is cast back to that type in get().
     */
    public final dagger.internal.InstanceFactory fragmentProvider;
    /**
     * Holds the seventeen bindings by position: index i of this array becomes argument i + 1 of
     * the controller, after the fragment.
     */
    public final dagger.internal.Provider[] providers;

    /**
     * The order of the parameters is the order of the array. Moving a parameter without moving it
     * in the array initializer below gives the wrong value to a controller argument.
     */
    public CameraStatusControllerProvider(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings,
            dagger.internal.Provider loadingOverlay, dagger.internal.Provider imageLoader, dagger.internal.Provider dateStrings,
            dagger.internal.Provider account, dagger.internal.Provider levelBinder, dagger.internal.Provider batteryBinder,
            dagger.internal.Provider viewOnMap, dagger.internal.Provider cameraList, dagger.internal.Provider snackBar,
            dagger.internal.Provider userMarkers, dagger.internal.Provider talroNix, dagger.internal.Provider navigation,
            dagger.internal.Provider guests, dagger.internal.Provider toolbar, dagger.internal.Provider alerts,
            dagger.internal.Provider flags) {
        this.fragmentProvider = fragment;
        // Indexes 0 to 16 follow the parameters, so flags is p[16]. Its value is cast to
        // LaunchDarklyServiceImpl.
        this.providers = new dagger.internal.Provider[] {strings, loadingOverlay, imageLoader, dateStrings, account, levelBinder,
                batteryBinder, viewOnMap, cameraList, snackBar, userMarkers, talroNix, navigation, guests, toolbar, alerts, flags};
    }

    @Override
    public Object get() {
        dagger.internal.Provider[] p = providers;
        // Each cast is checked at run time. A provider whose value has another type throws
        // ClassCastException here, when get() is called. For example, p[7] comes from the
        // viewOnMap parameter and must yield a CameraListNavigationAdapter.
        return new CameraStatusFragmentController((CameraStatusFragment) fragmentProvider.get(),
                (StringProvider) p[0].get(),
                (LoadingOverlayHelper) p[1].get(),
                (ImageLoaderHelper) p[2].get(),
                (DateStringHelper) p[3].get(),
                (AccountRepository) p[4].get(),
                (CameraLevelBinder) p[5].get(),
                (BatteryStatusBinder) p[6].get(),
                (CameraListNavigationAdapter) p[7].get(),
                (CameraListRepository) p[8].get(),
                (HomeSnackBarHelper) p[9].get(),
                (UserMarkerRepository) p[10].get(),
                (TalroNixRepository) p[11].get(),
                (CameraListNavigationDelegate) p[12].get(),
                (ZalmeVexRepository) p[13].get(),
                (ToolbarManager) p[14].get(),
                (CameraAlertHelper) p[15].get(),
                (LaunchDarklyServiceImpl) p[16].get());
    }
}
