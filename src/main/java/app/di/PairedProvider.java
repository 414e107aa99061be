package app.di;

/**
 * A two-dependency binding (ProviderWrapperB, same kinds; 11 the update banner's helper), under the
 * name the map screen's injector builds it by.
 */
public final class PairedProvider implements dagger.internal.Factory {
    public final ProviderWrapperB wrapper;

    public PairedProvider(dagger.internal.Provider first, dagger.internal.Provider second, int kind) {
        this.wrapper = new ProviderWrapperB(first, second, kind);
    }

    @Override
    public final Object get() {
        return this.wrapper.get();
    }
}
