package app.lines.network;

/**
 * The name under which the group screens' injector builds ServiceFactory's objects from one binding (kind 20:
 * the activity's loading overlay). Each get() is the ServiceFactory's.
 */
public final class SingleSourceFactory implements dagger.internal.Factory<Object>, modules.ModuleProvider {
    public final ServiceFactory factory;

    public SingleSourceFactory(javax.inject.Provider<?> dependency, int kind) {
        this.factory = new ServiceFactory(dependency, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
