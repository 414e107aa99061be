/*
 * Builds a new FragmentFactory on every get, reading the app component and bundle from the owning
 * ComponentBundle at call time.
 */
package app.injection;

import animation.ComponentBundle;


public final class FragmentFactoryProvider implements dagger.internal.Provider
{
    public final int index;
    public final ComponentBundle owner;

    public FragmentFactoryProvider(ComponentBundle bundle, int index)
    {
        this.index = index;
        this.owner = bundle;
    }

    @Override
    public final Object get()
    {
        // Index 0 yields the login factory, and every other index, not just 1, yields factory
        // index 1, which is the web-fragment path.
        switch (this.index)
        {
            case 0:
                final ComponentBundle bundle2 = this.owner;
                return new FragmentFactory(bundle2.appComponent,
                        bundle2.bundle, 0);
            default:
                final ComponentBundle bundle = this.owner;
                final int index = 1;
                return new FragmentFactory(bundle.appComponent, bundle.bundle, index);
        }
    }
}
