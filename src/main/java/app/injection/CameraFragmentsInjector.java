package app.injection;

import android.content.ComponentCallbacks;

import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.banner.LoadingOverlayHelper;
import app.camerasettings.data.CameraSettingsRepository;
import app.dradetra.ScheduleController;
import app.json.MoshiConverter;
import app.locale.StringProvider;
import app.snackbar.HomeSnackBarHelper;

import dalritor.applink.cameralist.CameraListFragment;
import dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment;

import toolbar.ToolbarManager;

/**
 * The home screen's injector for the camera list screen (FragmentFactory2 case 4, which passes kind 16) and
 * the custom schedule screen (case 7). The camera list has nothing injected; the schedule screen gets its
 * ScheduleController, built from the application's and the home screen's bindings, and the strings.
 */
public final class CameraFragmentsInjector implements ComponentCallbacksRegistrar {
    /** 16: the camera list; -1: the custom schedule screen. */
    public final int kind;
    public final AppComponent appComponent;
    public final HomeActivityInjector activityComponent;

    public CameraFragmentsInjector(AppComponent appComponent, HomeActivityInjector activityComponent, CameraListFragment fragment, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    public CameraFragmentsInjector(AppComponent appComponent, HomeActivityInjector activityComponent, CameraSettingsCustomScheduleFragment fragment) {
        this.kind = -1;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        if (kind != -1) {
            ((CameraListFragment) instance).getClass();
            return;
        }
        CameraSettingsCustomScheduleFragment fragment = (CameraSettingsCustomScheduleFragment) instance;
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        StringProvider strings = (StringProvider) app.stringProviderProvider.get();
        fragment.cameraSettingsCustomScheduleController = new ScheduleController(
                (BaseActivity) home.activityInstance.get(),
                fragment,
                (CameraSettingsRepository) app.downloadProvider.get(),
                (PreferenceService) app.preferenceServiceProvider.get(),
                (MoshiConverter) app.moshiConverterProvider.get(),
                strings,
                (ToolbarManager) home.deferredRepositories.get(),
                (HomeSnackBarHelper) home.messageCenterFactory.get(),
                (LoadingOverlayHelper) home.preferenceStore.get(),
                (AccountRepository) app.routerHolder.get());
        fragment.stringProvider = strings;
    }
}
