package app.map;

import java.util.Map;

import dagger.android.AndroidInjector;

/** The frozen table of injector factories by class that MapBuilder builds. */
public final class StateFlowHolder {
    public final Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories;

    public StateFlowHolder(Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }
}
