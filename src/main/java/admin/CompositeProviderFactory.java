package admin;

/**
 * The name under which the group screens' injector (GroupActivityInjector) builds admin.ProviderFactory's
 * group objects: kind 1 the create-group screen's dependencies, 2 the member screen's result helper, 3 the
 * create-group result handler. Each get() is the ProviderFactory's.
 */
public final class CompositeProviderFactory implements dagger.internal.Factory {
    public final ProviderFactory factory;

    public CompositeProviderFactory(dagger.internal.InstanceFactory instanceHolder, dagger.internal.Provider provider2, dagger.internal.Provider provider3,
            dagger.internal.Provider provider4, int kind) {
        this.factory = new ProviderFactory(instanceHolder, provider2, provider3, provider4, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
