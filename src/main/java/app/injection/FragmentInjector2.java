/*
 * Fills the fields of either the support screen or the weather screen, from one injector whose
 * kind is fixed at construction. Injection first fetches the home director, the trial helper and
 * the strings, which both branches use. It then casts the passed screen to the type its kind
 * expects and assigns each field. The same director object is cast to several navigation types, so
 * it must implement every one the chosen branch asks for.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.activity.ComponentActivity;

import app.account.AccountRepository;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.cameralist.controller.CameraListNavigationDelegate;
import app.di.providers.AppProviderFactory;
import app.insiders.FreeInsidersClubTrialHelper;
import app.locale.StringProvider;
import app.location.UserLocationHelper;
import app.media.dispatch.TaggedDelegate;
import app.navigation.AppNavigator;
import app.navigation.NavigationCallback;
import app.support.SupportViewModel;
import app.supportnavigation.SupportNavigationDelegate;
import app.weather3.WeatherObserver;
import app.weather3.WeatherRepository;

import dalritor.applink.support.SupportFragment;
import dalritor.applink.weather.WeatherFragment;

import toolbar.ToolbarManager;

/**
 * The home screen's injector for the support screen (FragmentInjectorFactory case 16) and the weather screen
 * (case 19): sets their injected fields from the application's and the home screen's bindings. The home
 * activity's director is the screens' navigation; the weather screen's repository and location helper are the
 * home screen's bindings, and its observer asks for the location permission through the activity's result
 * registry.
 */
public final class FragmentInjector2 implements ComponentCallbacksRegistrar {
    /** 0 the support screen, 1 the weather screen: set by the constructor. */
    public final int kind;
    public final AppComponent appComponent;
    public final HomeActivityInjector activityComponent;

    public FragmentInjector2(AppComponent appComponent, HomeActivityInjector activityComponent) {
        this.kind = 0;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Selects the weather branch; the screen that gets filled is the one later passed to
     * injection.
     */
    public FragmentInjector2(AppComponent appComponent, HomeActivityInjector activityComponent, WeatherFragment fragment) {
        this.kind = 1;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        // Read once per injection and reused for every navigation-typed field below, so all of
        // them point to one director.
        Object director = home.accountRepository.get();
        FreeInsidersClubTrialHelper trialHelper = (FreeInsidersClubTrialHelper) app.alarmProvider.get();
        StringProvider strings = (StringProvider) app.userSettingsProvider.get();
        // Kind 0 fills the support screen; any other value reaches the weather branch.
        if (kind == 0) {
            SupportFragment fragment = (SupportFragment) instance;
            fragment.navigation = (CameraListNavigationDelegate) director;
            fragment.fragmentNavigator = trialHelper;
            // The support view model gets the same director as its navigation delegate and does
            // its work on the IO dispatcher.
            fragment.supportScreenViewModel = new SupportViewModel(strings, (AccountRepository) app.routerHolder.get(),
                    (SupportNavigationDelegate) director, (ToolbarManager) home.deferredRepositories.get(),
                    AppProviderFactory.ioDispatcher(), (LaunchDarklyServiceImpl) app.launchDarklyServiceProvider.get(),
                    (NavigationCallback) app.gsonProvider.get());
            return;
        }
        WeatherFragment fragment = (WeatherFragment) instance;
        // Fetched once, so the observer and the screen's own field share one repository.
        WeatherRepository weatherRepository = (WeatherRepository) home.fragmentModelProvider.get();
        fragment.settingsStore = (AccountRepository) app.routerHolder.get();
        fragment.stringProvider = strings;
        // The home activity binding must be a ComponentActivity, or this cast throws before the
        // remaining fields are set.
        fragment.locationSource = new WeatherObserver(((ComponentActivity) home.applicationContext.get()).getActivityResultRegistry(),
                fragment, weatherRepository, (UserLocationHelper) home.scheduleProvider.get());
        fragment.weatherRepository = weatherRepository;
        fragment.navigator = (AppNavigator) director;
        // The analytics delegate wraps the same director object that was assigned as the navigator
        // just above.
        fragment.analytics = new TaggedDelegate(director);
        fragment.messageProvider = (CameraListNavigationDelegate) director;
        fragment.dispatcher = trialHelper;
    }
}
