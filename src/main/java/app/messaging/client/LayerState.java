/*
 * Injects either the date and time format screen or the advanced weather screen through one
 * callback entry point. unregisterCallbacks takes the fragment, branches on its runtime type and
 * reads every binding from the two stored components at that moment, not at construction. The two
 * constructors differ only in the fragment type they accept, and neither keeps it; the instance to
 * fill comes in through the callback. No state besides the two components is shared between calls.
 */
package app.messaging.client;

import android.content.ComponentCallbacks;

import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.banner.DateStringHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.dialog.actions.ZalsaTixNavigator;
import app.location.UserLocationHelper;
import app.weather3.AdvancedWeatherObserver;
import app.weather3.WeatherRepository;
import app.camerasettings.data.CameraSettingsRepository;
import app.cameralist.controller.CameraListRepository;
import app.injection.AppComponent;
import app.injection.HomeActivityInjector;
import app.locale.StringProvider;
import app.profile.ProfileModificationDateTimeFragmentController;
import app.profile.ProfileModificationDateTimeSaveHelper;
import app.profile.base.NavigationDelegate;
import app.snackbar.HomeSnackBarHelper;

import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment;
import dalritor.applink.weather.AdvancedWeatherFragment;

/**
 * The date and time format screen's injector (FragmentInjectorFactory case 3): builds the screen's save
 * helper and controller over the application's and the home screen's bindings; the controller attaches
 * itself to the fragment, which has no injected field.
 * FragmentFactory2 case 2 builds this name for the advanced weather screen too: its fields are set from the
 * home screen's weather repository and location helper (the ones the weather tab shares), the date helper,
 * and the weather screen's navigator and observer, built for it.
 */
public final class LayerState implements ComponentCallbacksRegistrar {
    public final AppComponent appComponent;
    public final HomeActivityInjector activityComponent;

    public LayerState(AppComponent appComponent, HomeActivityInjector activityComponent, ProfileModificationDateTimeFragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    public LayerState(AppComponent appComponent, HomeActivityInjector activityComponent, AdvancedWeatherFragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        // The weather screen is tested first, and anything else falls through to the date and time
        // path.
        if (instance instanceof AdvancedWeatherFragment) {
            injectAdvancedWeather((AdvancedWeatherFragment) instance);
            return;
        }
        // Any instance that is neither fragment type fails this cast with a ClassCastException.
        ProfileModificationDateTimeFragment fragment = (ProfileModificationDateTimeFragment) instance;
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        // Account, strings, navigation and preferences are each read once into locals because both
        // the save helper and the controller take them, so the two objects get the same instances
        // from this call.
        AccountRepository account = (AccountRepository) app.routerHolder.get();
        StringProvider strings = (StringProvider) app.stringProviderProvider.get();
        NavigationDelegate navigation = (NavigationDelegate) home.accountRepository.get();
        PreferenceService preferences = (PreferenceService) app.preferenceServiceProvider.get();
        // The save helper is built first because the controller takes it as a parameter, and the
        // fragment goes into both.
        ProfileModificationDateTimeSaveHelper saveHelper = new ProfileModificationDateTimeSaveHelper(account,
                (LoadingOverlayHelper) home.preferenceStore.get(), fragment, navigation,
                (HomeSnackBarHelper) home.messageCenterFactory.get(), strings,
                (CameraListRepository) app.cameraStreamProvider.get(),
                (CameraSettingsRepository) app.downloadProvider.get(), preferences);
        // The new controller is not stored here, and nothing else in this method refers to it.
        new ProfileModificationDateTimeFragmentController(account, strings, navigation, saveHelper, preferences, fragment);
    }

    private void injectAdvancedWeather(AdvancedWeatherFragment fragment) {
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        // These are read once because the repository goes to both the fragment field and the
        // observer, and the location helper goes to both the observer and the navigator field.
        WeatherRepository weatherRepository = (WeatherRepository) home.fragmentModelProvider.get();
        UserLocationHelper locationHelper = (UserLocationHelper) home.scheduleProvider.get();
        fragment.settingsStore = (AccountRepository) app.routerHolder.get();
        fragment.stringProvider = (StringProvider) app.stringProviderProvider.get();
        fragment.weatherRepository = weatherRepository;
        // The observer is given the home activity's ActivityResultRegistry, so the activity must
        // already exist when this runs.
        fragment.locationSource = new AdvancedWeatherObserver(home.activity.getActivityResultRegistry(), fragment,
                weatherRepository, locationHelper);
        fragment.weatherMapper = (DateStringHelper) app.dateStringHelperProvider.get();
        // A ModuleFactory is built for this injection alone and read once; its result is cast to
        // ZalsaTixNavigator, and that cast fails if it yields another type.
        fragment.dispatcher = (ZalsaTixNavigator) new app.dialog.actions.ModuleFactory(home.activityInstance,
                app.stringProviderProvider, home.navigationProvider, 0).get();
        // The navigator field gets the same location helper that was passed to the observer.
        fragment.navigator = locationHelper;
    }
}
