package app.presenters;

/**
 * The map's controller (kind 5) and marker creation helper (kind 6) (admin.ProviderFactory, same
 * kinds and slots), under the name the map screen's injector builds them by.
 */
public final class PresenterFactory implements dagger.internal.Factory {
    private final admin.ProviderFactory factory;

    public PresenterFactory(dagger.internal.Provider first, dagger.internal.InstanceFactory owner, dagger.internal.Provider second, dagger.internal.Provider third, int kind) {
        this.factory = new admin.ProviderFactory(first, owner, second, third, kind);
    }

    public PresenterFactory(dagger.internal.InstanceFactory owner, dagger.internal.Provider first, dagger.internal.Provider second, dagger.internal.Provider third, int kind) {
        this.factory = new admin.ProviderFactory(owner, first, second, third, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
