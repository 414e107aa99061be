/*
 * Supplies ComponentInjectorFactory objects: each get() builds a new one over appComponent.self,
 * with an integer picked by the index fixed at construction.
 */
package app.injection;

public final class IndexedProvider implements javax.inject.Provider {
    public final AppComponent appComponent;
    public final int index;

    public IndexedProvider(AppComponent appComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
    }

    /**
     * Nothing is cached, so every call returns a fresh factory, and appComponent.self is read at
     * call time rather than at construction.
     */
    @Override
    public final Object get() {
        // The index is remapped, not passed through: index 0 gives 9, index 12 gives 0 and index
        // 13 gives 7. Any value above 13 or below 0 lands in default and gives 5.
        switch (index) {
            case 0: return new ComponentInjectorFactory(appComponent.self, 9);
            case 1: return new ComponentInjectorFactory(appComponent.self, 8);
            case 2: return new ComponentInjectorFactory(appComponent.self, 16);
            case 3: return new ComponentInjectorFactory(appComponent.self, 4);
            case 4: return new ComponentInjectorFactory(appComponent.self, 14);
            case 5: return new ComponentInjectorFactory(appComponent.self, 3);
            case 6: return new ComponentInjectorFactory(appComponent.self, 15);
            case 7: return new ComponentInjectorFactory(appComponent.self, 2);
            case 8: return new ComponentInjectorFactory(appComponent.self, 10);
            case 9: return new ComponentInjectorFactory(appComponent.self, 12);
            case 10: return new ComponentInjectorFactory(appComponent.self, 13);
            case 11: return new ComponentInjectorFactory(appComponent.self, 11);
            case 12: return new ComponentInjectorFactory(appComponent.self, 0);
            case 13: return new ComponentInjectorFactory(appComponent.self, 7);
            default: return new ComponentInjectorFactory(appComponent.self, 5);
        }
    }
}
