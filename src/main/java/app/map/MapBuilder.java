package app.map;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;

/**
 * Collects the injector factories' providers by the class of the activity, fragment or service
 * that each one injects; {@link #build()} freezes them into the table.
 */
public final class MapBuilder {
    private final ImmutableMap.Builder<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> builder;

    public MapBuilder(int size) {
        this.builder = ImmutableMap.builderWithExpectedSize(size);
    }

    @SuppressWarnings("unchecked")
    public MapBuilder put(Class<?> type, javax.inject.Provider<?> injectorFactory) {
        builder.put(type, (javax.inject.Provider<AndroidInjector.Factory<?>>) injectorFactory);
        return this;
    }

    public StateFlowHolder build() {
        return new StateFlowHolder(builder.build());
    }
}
