/*
 * A provider that builds a new callbacks factory on each get() from the SwitchInjector's component
 * and owner fields, with nothing cached between calls. caseId chooses the factory class and its
 * case. Values 0 and 2 give AdminInjectorFactory cases 1 and 0, while 1 and any other value give
 * ComponentInjectorFactory cases 1 and 6.
 */
package app.injection;

public final class ComponentProviderFactory implements dagger.internal.Provider {
    public final int caseId;
    public final SwitchInjector moduleFactory;

    public ComponentProviderFactory(SwitchInjector moduleFactory, int caseId) {
        this.caseId = caseId;
        this.moduleFactory = moduleFactory;
    }

    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                return new AdminInjectorFactory((AppComponent) moduleFactory.component,
                        (SwitchInjector) moduleFactory.owner, 1);
            case 1:
                return new ComponentInjectorFactory((AppComponent) moduleFactory.component,
                        (SwitchInjector) moduleFactory.owner, 1);
            case 2:
                return new AdminInjectorFactory((AppComponent) moduleFactory.component,
                        (SwitchInjector) moduleFactory.owner, 0);
            default:
                return new ComponentInjectorFactory((AppComponent) moduleFactory.component,
                        (SwitchInjector) moduleFactory.owner, 6);
        }
    }
}
