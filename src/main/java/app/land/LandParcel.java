package app.land;

import android.content.ComponentCallbacks;

import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.banner.DateStringHelper;
import app.di.ProviderWrapperB;
import app.di.ServiceProvider;
import app.dranenex.DraneNexAdapter;
import app.dranenex.DraneNexChangePlanHelper;
import app.factory.ScreenFactory;
import app.factory.ValdaRaDialogDependencies;
import app.injection.AppComponent;
import app.injection.HomeActivityInjector;
import app.locale.StringProvider;
import app.profile.helper.ProfileCurrencyHelper;
import app.welcome.WelcomeFactory;

import clock.TimeProvider;

import dalritor.applink.dranenex.DraneNexFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;

import subscription.storage.StorageSubscriptionsRepository;

/**
 * The home screen's injector for the transmission plans screen (FragmentInjectorFactory case 17) and for the
 * device scan screen (kind 2, the factory's default case, which fills the slots below while it wires the scan
 * flow: the fragment, the serial check's factory, the flash controller's delegate, the scan code processor,
 * the code readers and the preview controller).
 * The plans screen gets its strings, and its presenter (WelcomeFactory's plans screen variant: the plans'
 * adapter, the cameras, the loading overlay, the plans' repositories, the website dialog, the pre-purchased
 * plan dialog's factory and the plan change helper), which attaches itself to the fragment. The device scan
 * screen has no injected field: injecting it builds the code processor, and through it the flash controller,
 * which attach themselves to it.
 */
public final class LandParcel implements ComponentCallbacksRegistrar {
    /** 1 the transmission plans screen, 2 the device scan screen. */
    public final int kind;
    public final AppComponent appComponent;
    public final HomeActivityInjector activityComponent;
    public Object fragmentProvider;
    public Object serviceFactory;
    public Object contextProvider;
    public Object dependencyProvider;
    public Object serviceProvider;
    public Object loaderProvider;

    public LandParcel(int kind) {
        this.kind = kind;
        this.appComponent = null;
        this.activityComponent = null;
    }

    public LandParcel(AppComponent appComponent, HomeActivityInjector activityComponent, DraneNexFragment fragment) {
        this.kind = 1;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        if (kind == 1) {
            DraneNexFragment fragment = (DraneNexFragment) instance;
            AppComponent app = appComponent;
            HomeActivityInjector home = activityComponent;
            StringProvider strings = (StringProvider) app.userSettingsProvider.get();
            fragment.stringProvider = strings;
            ServiceProvider changePlanHelper = new ServiceProvider(app.notificationProvider, app.accountProvider, app.gsonProvider, 11);
            dagger.internal.Provider adapter = () -> new DraneNexAdapter((PreferenceService) app.sessionStore.get(),
                    (AccountRepository) app.routerHolder.get(), (DraneNexChangePlanHelper) changePlanHelper.get(),
                    (DateStringHelper) app.timeProvider.get(), (TimeProvider) app.timeServiceProvider.get(), new ProfileCurrencyHelper(),
                    (StorageSubscriptionsRepository) app.mapProvider.get(), strings);
            ScreenFactory planDialogs = new ScreenFactory(new ValdaRaDialogDependencies(app.userSettingsProvider, app.registrationProvider,
                    home.registrationFactory, 7));
            // resolved only, not stored
            Object presenter = new WelcomeFactory(home.applicationContext,
                    (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment), adapter,
                    app.cameraStreamProvider, home.preferenceStore, app.pushProvider, app.userSettingsProvider, app.sessionStore,
                    new ProviderWrapperB(app.userSettingsProvider, app.sessionStore, 29), app.registrationProvider, app.mapProvider,
                    (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(planDialogs), changePlanHelper).get();
            return;
        }
        DeviceScanFragment fragment = (DeviceScanFragment) instance;
        // resolved only, not stored
        Object codeProcessor = ((dagger.internal.Provider) dependencyProvider).get();
    }
}
