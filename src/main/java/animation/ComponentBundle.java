package animation;

import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.injection.AppComponent;
import app.injection.FragmentFactory;
import dagger.android.DispatchingAndroidInjector_Factory;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.login.LoginActivity;
import dalritor.applink.login.LoginFragment;

/**
 * Injector for one LoginActivity: it holds the activity and the login director that its login
 * form and web pages navigate through, and hands the activity the injectors of those fragments.
 */
public final class ComponentBundle implements ComponentCallbacksRegistrar {
    public final AppComponent component;
    public final dagger.internal.InstanceFactory activityInstance;
    /** The login director (the login form's navigator, the web pages' navigation listener). */
    public final dagger.internal.Provider provider;

    public ComponentBundle(AppComponent component, LoginActivity activity) {
        this.component = component;
        this.activityInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(activity);
        this.provider = dagger.internal.DoubleCheck.provider(
                new app.weather.ProviderFactory(activityInstance, component.networkModuleProvider, 18));
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        LoginActivity activity = (LoginActivity) instance;
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
        builder.putAll(component.activityInjectors());
        builder.put(LoginFragment.class, (javax.inject.Provider) () -> new FragmentFactory(component, this, 0));
        builder.put(BaseWebFragment.class, (javax.inject.Provider) () -> new FragmentFactory(component, this, 1));
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
    }
}
