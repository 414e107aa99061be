/*
 * Keeps a single MapStateProvider, made once at class initialization, as a shared static factory.
 */
package app.map.ui;

public abstract class ProviderHolder {
    public static final MapStateProvider factory;

    static {
        MapStateProvider mapStateProvider = new MapStateProvider();
        factory = mapStateProvider;
    }
}
