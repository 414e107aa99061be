/*
 * Produces fragment injector factories for the home activity's graph. Each get builds a new
 * factory from the HomeActivityInjector's parent component and self reference, and this provider's
 * own index picks both the factory class and the index passed to it. Nothing is cached, so two
 * calls return two distinct factories.
 */
package app.injection;


public final class ServiceProvider implements dagger.internal.Provider
{
    /**
     * Picks the branch in get; 0 to 19 have their own cases, and every other value shares the
     * default.
     */
    public final int index;
    /**
     * Its fields are read on each get rather than at construction, so get uses whatever parent
     * component and self reference the injector holds at that moment.
     */
    public final HomeActivityInjector injector;

    public ServiceProvider(HomeActivityInjector injector, int index)
    {
        this.index = index;
        this.injector = injector;
    }

    // Each index selects the fragment factory, with its own factory index, to create.
    @Override
    public final Object get()
    {
        switch (this.index)
        {
            // For example, index 0 gives FragmentFactory2 with 23 and index 19 gives it with 0;
            // the numbers on the two sides do not follow each other.
            case 0:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 23);
            case 1:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 19);
            case 2:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 6);
            case 3:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 17);
            case 4:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 18);
            case 5:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 20);
            case 6:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 21);
            case 7:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 8);
            case 8:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 9);
            case 9:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 7);
            // Indices 10, 11, 14 and 15 build FragmentInjectorFactory instead, with 2, 16, 15 and
            // 20; this 20 goes to a different class from the FragmentFactory2 20 at case 5.
            case 10:
                return new FragmentInjectorFactory(this.injector.parentComponent,
                        this.injector.self, 2);
            case 11:
                return new FragmentInjectorFactory(this.injector.parentComponent,
                        this.injector.self, 16);
            case 12:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 12);
            case 13:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 10);
            case 14:
                return new FragmentInjectorFactory(this.injector.parentComponent,
                        this.injector.self, 15);
            case 15:
                return new FragmentInjectorFactory(this.injector.parentComponent,
                        this.injector.self, 20);
            case 16:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 14);
            case 17:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 15);
            case 18:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 16);
            case 19:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 0);
            // Index 20 and any out-of-range value, including negatives, land here and get
            // FragmentFactory2 with 1.
            default:
                return new FragmentFactory2(this.injector.parentComponent,
                        this.injector.self, 1);
        }
    }
}
