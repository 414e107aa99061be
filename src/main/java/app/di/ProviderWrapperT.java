/*
 * Uses the same two-provider scheme as ProviderWrapperB, but with only kinds 0 to 2, each of which
 * reads first and then second on every get(). Any other kind throws an AssertionError carrying the
 * kind. It is declared as a dagger.internal.Provider rather than a Factory, yet it still builds a
 * new object per call, since nothing is cached.
 */
package app.di;

import app.api.provider.ApiProvider;
import app.cache.local.LocalCacheEntityFactory;
import app.gallery4.GalleryMediaTagsNetworkDelegate;
import app.json.MoshiConverter;
import app.locale.StringProvider;
import app.telritro.DraneNexModelMapper;
import clock.TimeProvider;
import connectivity.ConnectivityState;

/**
 * Builds one cache, mapping or network helper from the values of two providers; the kind says
 * which one. Each get() builds a new one.
 */
public final class ProviderWrapperT implements dagger.internal.Provider<Object> {
    public final javax.inject.Provider<?> first;
    public final javax.inject.Provider<?> second;
    public final int kind;

    public ProviderWrapperT(javax.inject.Provider<?> first, javax.inject.Provider<?> second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LocalCacheEntityFactory((MoshiConverter) first.get(), (TimeProvider) second.get());
            case 1:
                return new DraneNexModelMapper((MoshiConverter) first.get(), (StringProvider) second.get());
            case 2:
                return new GalleryMediaTagsNetworkDelegate((ApiProvider) first.get(), (ConnectivityState) second.get());
            // This numbering is separate from ProviderWrapperB's, so kind 2 builds different
            // objects in the two classes.
            default:
                throw new AssertionError(kind);
        }
    }
}
