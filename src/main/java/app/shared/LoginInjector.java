package app.shared;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.di.providers.AppProviderFactory;
import app.injection.AppComponent;
import app.injection.OnboardingComponent;
import app.login.LoginFragmentController;
import app.login.LoginFragmentFactory;
import dalritor.applink.login.LoginFragment;

/**
 * Injector for a LoginFragment shown in the onboarding: builds the login form's controller as the
 * login activity's injector (RetrofitBuilder) does, over the onboarding activity, its loading
 * overlay and its director, which navigates after the login.
 */
public final class LoginInjector implements ComponentCallbacksRegistrar {
    public final dagger.internal.Provider controllerProvider;

    public LoginInjector(AppComponent component, OnboardingComponent module, LoginFragment fragment) {
        dagger.internal.InstanceFactory activity = module.activityHandle;
        dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
        this.controllerProvider = dagger.internal.DoubleCheck.provider(new LoginFragmentFactory(
                activity,
                fragmentInstance,
                new AppProviderFactory(10),
                module.flowStateProvider,
                component.developerPropertiesServiceProvider,
                module.selectionProvider,
                module.settingsProvider,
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
        LoginFragment fragment = (LoginFragment) instance;
        fragment.loginFragmentController = (LoginFragmentController) controllerProvider.get();
    }
}
