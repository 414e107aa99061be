package app.home.wiring;

import R8.a_2;
import R8.b_2;
import R8.c_2;
import R8.d_2;
import R8.e_2;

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

public final class FeatureProvider implements c_2 {
    public final int kind;
    public final d_2 appModule;
    public final e_2 dependency;
    public final a_2 factoryModule;

    /**
     * Fixes kind at 0, the ScheduleController branch.
     */
    public FeatureProvider(a_2 factoryModule, e_2 dependency, d_2 appModule) {
        this.kind = 0;
        this.factoryModule = factoryModule;
        this.dependency = dependency;
        this.appModule = appModule;
    }

    @Override // R8.c_2
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Only this branch passes b_2.a(factoryModule) instead of calling
                // factoryModule.get().
                return new ScheduleController(b_2.a(this.factoryModule), (TimeProvider) this.dependency.get(), (Context) this.appModule.a);
            case 1:
                return new Level2ToolbarDelegate((HomeActivity) this.appModule.a, (StringProvider) this.dependency.get(), (AccountRepository) this.factoryModule.get());
            case 2:
                return new Router((BaseActivity) this.appModule.a, (AccountRepository) this.factoryModule.get(), (HomeSnackBarHelper) this.dependency.get());
            // Kind 3, and any value outside 0 to 2, builds a ConfirmationDialogHelper.
            default:
                return new ConfirmationDialogHelper((BaseActivity) this.appModule.a, (StringProvider) this.dependency.get(), (AccountRepository) this.factoryModule.get());
        }
    }

    /**
     * Takes kind explicitly. Its parameter order differs from the other two constructors.
     */
    public FeatureProvider(d_2 appModule, e_2 dependency, a_2 factoryModule, int kind) {
        this.kind = kind;
        this.appModule = appModule;
        this.dependency = dependency;
        this.factoryModule = factoryModule;
    }

    /**
     * Fixes kind at 2, the Router branch.
     */
    public FeatureProvider(d_2 appModule, a_2 factoryModule, e_2 dependency) {
        this.kind = 2;
        this.appModule = appModule;
        this.factoryModule = factoryModule;
        this.dependency = dependency;
    }
}
