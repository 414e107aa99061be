/*
 * Builds a members injector for one of two admin fragments, chosen by the caseId fixed at
 * construction. createCallbacks casts the instance and creates the matching injector with kind 0.
 * It then gives the injector a provider graph wired from three sources: the shared AppComponent's
 * providers, the SwitchInjector module's members and the fragment itself. ComponentProviderFactory
 * creates this class with caseId 0 or 1. Each call builds a new injector and a new DoubleCheck
 * provider, so caching holds for each returned registrar and not across calls.
 */
package app.injection;

import android.content.ComponentCallbacks;

import admin.ProviderFactory;
import app.account2.InteractorFactory;
import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.provider.SelectionFactory;
import dalritor.applink.app.admin.AdminAdvancedFragment;
import dalritor.applink.app.admin.AdminGeneralFragment;

public final class AdminInjectorFactory implements ComponentCallbacksFactory {
    public final int caseId;
    public final AppComponent component;
    /**
     * Supplies module.provider to the advanced-fragment graph and module.context to the general
     * one.
     */
    public final SwitchInjector module;

    public AdminInjectorFactory(AppComponent component, SwitchInjector module, int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.module = module;
    }

    @Override
    public final ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks instance) {
        switch (caseId) {
            case 0:
                // Only caseId 0 reaches the advanced fragment. Every other caseId takes the
                // general branch, such as the 1 that ComponentProviderFactory passes.
                AdminAdvancedFragment advancedFragment = (AdminAdvancedFragment) instance;
                AdminAdvancedMembersInjector advancedMembers = new AdminAdvancedMembersInjector(0);
                // DoubleCheck makes the wrapped InteractorFactory produce a single instance, and
                // every get() on this injector's provider reuses it.
                advancedMembers.provider = dagger.internal.DoubleCheck.provider(
                        new InteractorFactory((dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(advancedFragment),
                                component.shareProvider,
                                component.sessionStore,
                                (dagger.internal.Provider) module.provider,
                                component.authInterceptorProvider,
                                component.onboardingFlowProvider));
                return advancedMembers;
            default:
                AdminGeneralFragment generalFragment = (AdminGeneralFragment) instance;
                AdminGeneralMembersInjector generalMembers = new AdminGeneralMembersInjector(0);
                // module.context goes both to SelectionFactory and to the nested ProviderFactory,
                // so both receive the same dagger.internal.InstanceFactory.
                generalMembers.provider = dagger.internal.DoubleCheck.provider(
                        new SelectionFactory(
                                (dagger.internal.InstanceFactory) module.context,
                                (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(generalFragment),
                                component.dataStoreProvider,
                                component.userSettingsProvider,
                                component.contextProvider,
                                component.sessionStore,
                                new ProviderFactory(
                                        (dagger.internal.InstanceFactory) module.context,
                                        component.idGenerator,
                                        component.deviceInfoProvider,
                                        component.sessionStore, 0)));
                return generalMembers;
        }
    }
}
