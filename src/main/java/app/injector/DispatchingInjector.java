package app.injector;

import com.google.common.collect.ImmutableMap;

import app.map.StateFlowHolder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * An activity's injector over a table of injector factories by class: it injects each fragment
 * with the factory that the table holds for the fragment's class (dagger-android's dispatching
 * injector does the lookup).
 */
public final class DispatchingInjector implements AndroidInjector<Object> {
    private final DispatchingAndroidInjector<Object> dispatcher;

    public DispatchingInjector(StateFlowHolder table) {
        this.dispatcher = DispatchingAndroidInjector_Factory.newInstance(table.injectorFactories, ImmutableMap.of());
    }

    @Override
    public void inject(Object instance) {
        dispatcher.inject(instance);
    }
}
