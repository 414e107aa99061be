package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.exitreason.ApplicationNavigationDirector;
import app.killswitch.KillSwitchController;
import app.locale.StringProvider;
import dalritor.applink.base.killswitch.HardKillSwitchActivity;

/**
 * Injects the hard kill-switch screen: its activity injector, and its controller on the strings
 * and the application's navigation director.
 */
public final class HardKillSwitchActivityInjector implements ComponentCallbacksRegistrar {
    public final AppComponent component;
    public final HardKillSwitchActivity activity;

    public HardKillSwitchActivityInjector(AppComponent component, HardKillSwitchActivity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        HardKillSwitchActivity target = (HardKillSwitchActivity) instance;
        target.androidInjector = component.createActivityInjector();
        StringProvider stringProvider = (StringProvider) component.stringProviderProvider.get();
        // The director is the one the notification receiver gets as its navigation delegate.
        ApplicationNavigationDirector director =
                (ApplicationNavigationDirector) component.notificationNavigationDelegateProvider.get();
        new KillSwitchController(target, stringProvider, director);
    }
}
