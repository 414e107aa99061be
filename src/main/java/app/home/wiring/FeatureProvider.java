/*
 * Dagger factory that creates one of four home-screen helpers, chosen by kind, from an instance
 * factory, a provider and a delegate factory. Of its three constructors, two fix kind at 0 or 2
 * and take their arguments in different orders. The third takes kind as an argument, so wiring
 * code must match the parameter order of whichever constructor it calls. Every get() call builds a
 * new object.
 */
package app.home.wiring;

import android.content.Context;

import app.account.AccountRepository;
import app.base.BaseActivity;
import app.choreo.Level2ToolbarDelegate;
import app.gallery.viewer.ConfirmationDialogHelper;
import app.locale.StringProvider;
import app.profile.helper.Router;
import app.snackbar.HomeSnackBarHelper;

import clock.TimeProvider;

import dalritor.applink.app.home.HomeActivity;

public final class FeatureProvider implements dagger.internal.Factory {
    /**
     * Decides the branch in get(). Kind 1 and the default branch can only be reached through the
     * four-argument constructor.
     */
    public final int kind;
    public final dagger.internal.InstanceFactory appModule;
    public final dagger.internal.Provider dependency;
    public final dagger.internal.DelegateFactory factoryModule;

    public FeatureProvider(dagger.internal.DelegateFactory factoryModule, dagger.internal.Provider dependency, dagger.internal.InstanceFactory appModule) {
        this.kind = 0;
        this.factoryModule = factoryModule;
        this.dependency = dependency;
        this.appModule = appModule;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Only this branch passes dagger.internal.DoubleCheck.lazy(factoryModule) instead of calling
                // factoryModule.get().
                return new ScheduleController(dagger.internal.DoubleCheck.lazy(this.factoryModule), (TimeProvider) this.dependency.get(), (Context) this.appModule.get());
            case 1:
                return new Level2ToolbarDelegate((HomeActivity) this.appModule.get(), (StringProvider) this.dependency.get(), (AccountRepository) this.factoryModule.get());
            case 2:
                // Router reads the provider value as a HomeSnackBarHelper, while branch 1 and the
                // default branch read it as a StringProvider.
                return new Router((BaseActivity) this.appModule.get(), (AccountRepository) this.factoryModule.get(), (HomeSnackBarHelper) this.dependency.get());
            default:
                // Handles kind 3 and every other value outside 0 to 2.
                return new ConfirmationDialogHelper((BaseActivity) this.appModule.get(), (StringProvider) this.dependency.get(), (AccountRepository) this.factoryModule.get());
        }
    }

    public FeatureProvider(dagger.internal.InstanceFactory appModule, dagger.internal.Provider dependency, dagger.internal.DelegateFactory factoryModule, int kind) {
        this.kind = kind;
        this.appModule = appModule;
        this.dependency = dependency;
        this.factoryModule = factoryModule;
    }

    public FeatureProvider(dagger.internal.InstanceFactory appModule, dagger.internal.DelegateFactory factoryModule, dagger.internal.Provider dependency) {
        this.kind = 2;
        this.appModule = appModule;
        this.factoryModule = factoryModule;
        this.dependency = dependency;
    }
}
