package app.map.ui;

public final class MapStateProvider implements R8.c_2 {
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
