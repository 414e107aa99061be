package app.di;

import app.cache.local.LocalCacheEntityFactory;
import app.json.MoshiConverter;
import app.locale.StringProvider;
import app.telritro.DraneNexModelMapper;
import clock.TimeProvider;

/**
 * Builds one cache or mapping helper from the values of two providers, the first being the JSON
 * converter; the kind says which helper. Each get() builds a new one.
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
            default:
                throw new AssertionError(kind);
        }
    }
}
