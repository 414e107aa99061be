/*
 * Supplies a screen's controller from a provider, with the target type chosen by kind.
 * unregisterCallbacks casts the instance and calls provider.get(). Kinds 0, 1 and 2 store the
 * result in a field of the account fragment, the create-account activity or the web fragment,
 * while kind 3 and the default only resolve it. ComponentInjectorFactory uses kind 1 for the
 * create-account activity, with a DoubleCheck provider bound to that activity.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.account.wiring.AccountSectionSwitcher;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.createaccount.explanation.CreateAccountExplanationDependencies;
import app.navigation.WebPresenter;
import app.onboarding.selectdevice.SelectDeviceFragmentController;
import app.referral.ui.RedeemController;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.profile.account.AccountFragment;
import dalritor.applink.referral.ReferralFragment;

public final class ComponentMembersInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    /**
     * The constructor leaves this unset, so a call before it is assigned throws
     * NullPointerException at provider.get().
     */
    public dagger.internal.Provider provider;

    public ComponentMembersInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        switch (kind) {
            case 0:
                ((AccountFragment) instance).viewModel = (AccountSectionSwitcher) provider.get();
                break;
            case 1:
                ((CreateAccountExplanationActivity) instance).createAccountActivityController = (CreateAccountExplanationDependencies) provider.get();
                break;
            case 2:
                ((BaseWebFragment) instance).controller = (WebPresenter) provider.get();
                break;
            case 3: {
                // resolved only, not stored
                SelectDeviceFragment selectDeviceFragment = (SelectDeviceFragment) instance;
                SelectDeviceFragmentController selectDeviceFragmentController = (SelectDeviceFragmentController) provider.get();
                break;
            }
            // Every kind other than 0 to 3 reaches this branch and expects a ReferralFragment, so
            // any other instance throws ClassCastException.
            default: {
                // resolved only, not stored
                ReferralFragment referralFragment = (ReferralFragment) instance;
                RedeemController redeemController = (RedeemController) provider.get();
                break;
            }
        }
    }
}
