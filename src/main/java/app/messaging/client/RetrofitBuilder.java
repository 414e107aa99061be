/*
 * Wires the login form's controller once, when the injector is made, and hands it to the fragment
 * when the callback arrives. The constructor wraps the fragment as an instance provider, builds
 * the loading overlay and settings providers, and passes them to controller(). The DoubleCheck
 * wrapper in controller() keeps the first controller built. unregisterCallbacks then reads that
 * provider, so every call on one injector yields the same controller.
 */
package app.messaging.client;

import android.content.ComponentCallbacks;

import animation.ComponentBundle;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.di.providers.AppProviderFactory;
import app.injection.AppComponent;
import app.login.LoginFragmentController;
import app.login.LoginFragmentFactory;
import dalritor.applink.login.LoginFragment;

/**
 * Injector for one LoginFragment: builds the login form's controller over the login activity,
 * its director and the application's bindings.
 */
public final class RetrofitBuilder implements ComponentCallbacksRegistrar {
    public final dagger.internal.Provider controllerProvider;

    public RetrofitBuilder(AppComponent component, ComponentBundle bundle, LoginFragment fragment) {
        dagger.internal.InstanceFactory activity = bundle.activityInstance;
        // The fragment is wrapped so the factories below can take it as a provider like every
        // other input.
        dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
        // DoubleCheck creates the overlay lazily on first use and then reuses it for each consumer
        // of this provider.
        dagger.internal.Provider loadingOverlay = dagger.internal.DoubleCheck.provider(new app.lines.network.ServiceFactory(activity, 20));
        this.controllerProvider = controller(component, activity, fragmentInstance, bundle.provider, loadingOverlay,
                dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(activity, 26)));
    }

    /**
     * The login form's controller over the given activity and fragment, the director that navigates
     * after the login, the loading overlay and the settings, and the application's bindings.
     */
    public static dagger.internal.Provider controller(AppComponent component, dagger.internal.InstanceFactory activity,
            dagger.internal.InstanceFactory fragmentInstance, dagger.internal.Provider director,
            dagger.internal.Provider loadingOverlay, dagger.internal.Provider settings) {
        // Arguments are positional and must follow LoginFragmentFactory's parameter order, since
        // most are untyped providers the compiler cannot tell apart.
        return dagger.internal.DoubleCheck.provider(new LoginFragmentFactory(
                activity,
                fragmentInstance,
                new AppProviderFactory(10),
                director,
                component.developerPropertiesServiceProvider,
                loadingOverlay,
                settings,
                component.stringProviderProvider,
                component.preferenceServiceProvider,
                component.notificationProvider,
                component.apiClientFactoryProvider,
                component.routerHolder,
                component.tokenProvider,
                // The no-connection banner over the login form's banner view.
                dagger.internal.DoubleCheck.provider(new connectivity.ServiceFactory(component.stringProviderProvider,
                        dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(fragmentInstance, 15)), component.tokenProvider, 5)),
                component.launchDarklyServiceProvider,
                component.gsonProvider));
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        // A callback instance of any other type fails this cast.
        LoginFragment fragment = (LoginFragment) instance;
        // Because controllerProvider is a DoubleCheck, repeated callbacks on the same injector
        // assign the same controller.
        fragment.loginFragmentController = (LoginFragmentController) controllerProvider.get();
    }
}
