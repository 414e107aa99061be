/*
 * A Dagger provider that builds a new WebScanInjectorFactory on every get(), reading the owning
 * component according to its index.
 */
package app.injection;

public final class IndexedProvider2 implements dagger.internal.Provider {

    public final app.callbacks2.ComponentCallbacksRegistrar component;
    public final int index;

    public IndexedProvider2(app.callbacks2.ComponentCallbacksRegistrar component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final Object get() {
        int index = this.index;
        app.callbacks2.ComponentCallbacksRegistrar component = this.component;
        // Indexes 0 and 1 require a SwitchInjector and pass its component and owner. Any other
        // index requires a WelcomeActivityInjector and passes its identifier and self. The index
        // is also forwarded, and a mismatched registrar throws ClassCastException.
        switch (index) {
            case 0:
                SwitchInjector injectorB = (SwitchInjector) component;
                AppComponent component0 = (AppComponent) injectorB.component;
                return new WebScanInjectorFactory(component0, (SwitchInjector) injectorB.owner, 0);
            case 1:
                SwitchInjector injector = (SwitchInjector) component;
                AppComponent component1 = (AppComponent) injector.component;
                return new WebScanInjectorFactory(component1, (SwitchInjector) injector.owner, 1);
            default:
                WelcomeActivityInjector injector3 = (WelcomeActivityInjector) component;
                AppComponent component2 = (AppComponent) injector3.identifier;
                return new WebScanInjectorFactory(component2, (WelcomeActivityInjector) injector3.self, 2);
        }
    }
}
