/*
 * Turns a fragment instance into the object that injects it, using a fixed index to decide which
 * of two fragment kinds to expect. Index 0 treats the callbacks as a LoginFragment and hands it,
 * with the app component and the owning bundle, to a RetrofitBuilder. Any other index treats them
 * as a BaseWebFragment and wires a members injector around one memoized provider.
 * FragmentFactoryProvider creates these with index 0 or 1, taking the component and bundle from a
 * ComponentBundle.
 */
package app.injection;

import android.content.ComponentCallbacks;

import animation.ComponentBundle;

import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.di.ProviderWrapperB;
import app.di.ProviderWrapperG;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.messaging.client.RetrofitBuilder;

import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.login.LoginFragment;

public final class FragmentFactory implements ComponentCallbacksFactory
{
    /**
     * Fixed at construction; if the callbacks object has the wrong class for this index, the cast
     * in createCallbacks throws ClassCastException.
     */
    public final int index;
    public final AppComponent appComponent;
    public final ComponentBundle owner;

    public FragmentFactory(AppComponent component, ComponentBundle bundle, int index)
    {
        this.index = index;
        this.appComponent = component;
        this.owner = bundle;
    }

    @Override
    public final ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks callbacks)
    {
        switch (this.index)
        {
            case 0:
                final LoginFragment loginFragment = (LoginFragment) callbacks;
                final AppComponent component2 = this.appComponent;
                final ComponentBundle bundle2 = this.owner;
                // getClass() throws NullPointerException when the fragment is null, so a null
                // argument fails here instead of later inside the builder.
                loginFragment.getClass();
                return new RetrofitBuilder(component2, bundle2, loginFragment);
            default:
                final BaseWebFragment webFragment = (BaseWebFragment) callbacks;
                final AppComponent component = this.appComponent;
                final ComponentBundle bundle = this.owner;
                webFragment.getClass();
                final ComponentMembersInjector injector = new ComponentMembersInjector(2);
                // The fragment is wrapped as a provider of itself so it can feed the wrapper
                // chain: wrapperB combines the bundle's provider with the app's main dispatcher,
                // and wrapperG combines the fragment with wrapperB.
                final InstanceFactory factory = (InstanceFactory) InstanceFactory.create(webFragment);
                final dagger.internal.Provider provider = bundle.provider;
                final dagger.internal.Provider mainDispatcher = component.mainDispatcher;
                final ProviderWrapperB wrapperB = new ProviderWrapperB(provider, mainDispatcher, 14);
                final ProviderWrapperG wrapperG = new ProviderWrapperG(factory, wrapperB, 2);
                // DoubleCheck makes the chain build its value at most once per injector, so
                // repeated reads return the same object.
                injector.provider = DoubleCheck.provider(wrapperG);
                return injector;
        }
    }
}
