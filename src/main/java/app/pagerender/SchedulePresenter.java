/*
 * Fills a schedule fragment when unregisterCallbacks is handed it. Each dependency is pulled from
 * the application component or the home activity component and cast to the type the controller
 * takes. A time picker model and a list adapter that refer to each other are built, then passed
 * with the rest into a new CameraSettingsScheduleController. Each call builds a new model, adapter
 * and controller. The controller must be assigned before the fragment's string field.
 */
package app.pagerender;

import android.content.ComponentCallbacks;
import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.banner.LoadingOverlayHelper;
import app.camerasettings.data.CameraSettingsRepository;
import app.dradetra.CameraSettingsScheduleController;
import app.injection.AppComponent;
import app.injection.HomeActivityInjector;
import app.locale.StringProvider;
import app.settings.ScheduleModel;
import app.snackbar.HomeSnackBarHelper;
import clock.TimeProvider;
import dalritor.applink.settings.schedule.CameraSettingsScheduleFragment;
import schedule.adapter.ScheduleAdapter;
import toolbar.ToolbarManager;

/**
 * The home screen's injector for a camera's schedule screen (FragmentFactory2 case 9): its controller, over
 * the schedule's list adapter and the time picker model (each reaching the other), the application's and
 * the home screen's bindings, and the strings.
 */
public final class SchedulePresenter implements ComponentCallbacksRegistrar {
    /**
     * Read on every call, so whether a dependency is shared or new depends on that component's
     * provider.
     */
    public final AppComponent appComponent;
    public final HomeActivityInjector activityComponent;

    public SchedulePresenter(AppComponent appComponent, HomeActivityInjector activityComponent, CameraSettingsScheduleFragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        CameraSettingsScheduleFragment fragment = (CameraSettingsScheduleFragment) instance;
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        // Fetched once so that the controller and the fragment's stringProvider field hold the
        // same object.
        StringProvider strings = (StringProvider) app.stringProviderProvider.get();
        // The one-element array breaks the cycle. The model needs the adapter, and the adapter
        // needs the model. The model gets a supplier reading adapter[0], which returns null if
        // called before the next line fills it.
        ScheduleAdapter[] adapter = new ScheduleAdapter[1];
        ScheduleModel timePicker = new ScheduleModel(() -> adapter[0], (TimeProvider) app.timeServiceProvider.get());
        adapter[0] = new ScheduleAdapter(timePicker);
        // The home component's preferenceStore, messageCenterFactory and deferredRepositories
        // slots supply the loading overlay, snackbar helper and toolbar manager. A slot bound to
        // another type fails here with ClassCastException.
        fragment.cameraSettingsScheduleController = new CameraSettingsScheduleController(
                (BaseActivity) home.activityInstance.get(),
                fragment,
                strings,
                (CameraSettingsRepository) app.downloadProvider.get(),
                adapter[0],
                (PreferenceService) app.preferenceServiceProvider.get(),
                timePicker,
                (LoadingOverlayHelper) home.preferenceStore.get(),
                (HomeSnackBarHelper) home.messageCenterFactory.get(),
                (ToolbarManager) home.deferredRepositories.get(),
                (AccountRepository) app.routerHolder.get());
        fragment.stringProvider = strings;
    }
}
