package app.map.ui;

public final class MapStateProvider implements dagger.internal.Factory {
    public MapStateProvider() {
    }

    /**
     * Returns a new EvleRenViewModel on every call. Nothing is cached.
     */
    @Override
    public final Object get() {
        return new EvleRenViewModel();
    }
}
