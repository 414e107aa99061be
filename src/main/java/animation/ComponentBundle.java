package animation;

import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.injection.AppComponent;
import app.injection.FragmentFactoryProvider;
import dagger.android.DispatchingAndroidInjector_Factory;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.login.LoginActivity;
import dalritor.applink.login.LoginFragment;

/**
 * Injector for one LoginActivity: it holds the activity and the login director that its login
 * form and web pages navigate through, and hands the activity the injectors of those fragments.
 */
public final class ComponentBundle implements ComponentCallbacksRegistrar {
    public final AppComponent appComponent;
    /** This injector, as its fragment-injector providers (FragmentFactoryProvider) read it. */
    public final ComponentBundle bundle = this;
    public final dagger.internal.InstanceFactory activityInstance;
    /** The login director (the login form's navigator, the web pages' navigation listener). */
    public final dagger.internal.Provider provider;

    public ComponentBundle(AppComponent component, LoginActivity activity) {
        this.appComponent = component;
        this.activityInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(activity);
        this.provider = dagger.internal.DoubleCheck.provider(
                new app.weather.ProviderFactory(activityInstance, component.networkModuleProvider, 18));
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        LoginActivity activity = (LoginActivity) instance;
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
        builder.putAll(appComponent.activityInjectors());
        builder.put(LoginFragment.class, new FragmentFactoryProvider(this, 0));
        builder.put(BaseWebFragment.class, new FragmentFactoryProvider(this, 1));
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
    }
}
