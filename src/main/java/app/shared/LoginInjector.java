package app.shared;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.injection.AppComponent;
import app.injection.OnboardingComponent;
import app.login.LoginFragmentController;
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
        this.controllerProvider = app.messaging.client.RetrofitBuilder.controller(component, activity, fragmentInstance,
                module.flowStateProvider, module.selectionProvider, module.settingsProvider);
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        LoginFragment fragment = (LoginFragment) instance;
        fragment.loginFragmentController = (LoginFragmentController) controllerProvider.get();
    }
}
