/*
 * Builds a new FragmentInjectorFactory2 bound to an OnboardingComponent on every get, translating
 * its own index into the factory's index; nothing is cached, so two calls return two factories.
 */
package app.injection;


public final class ScopedProvider implements dagger.internal.Provider
{
    public final int index;
    public final OnboardingComponent component;

    public ScopedProvider(OnboardingComponent component, int index)
    {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        // The mapping follows OnboardingComponent's fields: createAccountProvider (1) gets factory
        // 0, loginProvider (2) gets 7, and deviceScanProvider (0) gets 9. Indices 4, 5 and 6 pass
        // through unchanged, while 9 and every other unlisted value fall to the default and get
        // factory 2.
        switch (this.index)
        {
            case 0:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 9);
            case 1:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 0);
            case 2:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 7);
            case 3:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 8);
            case 4:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 4);
            case 5:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 5);
            case 6:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 6);
            case 7:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 3);
            case 8:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 1);
            default:
                return new FragmentInjectorFactory2(this.component.component,
                        this.component.selfRef, 2);
        }
    }
}
