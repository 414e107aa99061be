package app.injection;

import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.welcome.WelcomePresenter;
import dagger.android.DispatchingAndroidInjector_Factory;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.welcome.WelcomeActivity;

/**
 * Injector for one WelcomeActivity. ComponentInjectorFactory fills its fields one by one (the
 * welcome screen's providers over the activity); injecting hands the activity its presenter and
 * the injector of the web page that it opens.
 */
public final class WelcomeActivityInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    public Object self;
    /** The application's graph. */
    public Object identifier;
    /** The activity. */
    public Object generator;
    public Object startedAt;
    public Object duration;
    public Object signal;
    public Object signalType;
    public Object crashed;
    public Object frames;
    /** The welcome screen's presenter. */
    public Object app;
    public Object user;
    /** The web page's injector factory. */
    public Object generatorType;

    public WelcomeActivityInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        WelcomeActivity activity = (WelcomeActivity) instance;
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
        builder.putAll(((AppComponent) identifier).activityInjectors());
        builder.put(BaseWebFragment.class, generatorType);
        activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
        activity.welcomeActivityController = (WelcomePresenter) ((dagger.internal.Provider) app).get();
    }
}
