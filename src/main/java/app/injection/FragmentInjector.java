/*
 * Fills fragment fields from a single dependency provider, with the fragment kind chosen by the
 * index given at construction. The creator must set dependency before the injection call runs, or
 * dependency.get() throws NullPointerException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import dagger.internal.InstanceFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.onboarding.outcome.DeviceRegistrationOutcomeController;
import app.profile.name.ProfileNameScreen;
import app.account.wiring.AccountSectionSwitcher;

import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.profile.name.ProfileModificationNameFragment;
import dalritor.applink.profile.account.AccountFragment;

public final class FragmentInjector implements ComponentCallbacksRegistrar
{
    public InstanceFactory provider;
    /**
     * Resolved once per injection call; its result must match the type the index expects, or the
     * cast throws ClassCastException.
     */
    public dagger.internal.Provider dependency;
    public final int index;

    public FragmentInjector(int index)
    {
        this.index = index;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks callbacks)
    {
        switch (this.index)
        {
            case 0:
                // FragmentFactory2 builds this index for the account screen: its view model is the dependency.
                if (callbacks instanceof AccountFragment) {
                    ((AccountFragment) callbacks).viewModel = (AccountSectionSwitcher) dependency.get();
                    return;
                }
                // Any fragment other than AccountFragment that reaches index 0 must be a
                // DeviceRegistrationOutcomeFragment, or this cast throws ClassCastException; a
                // null fragment passes the instanceof test and the cast, and getClass() below
                // rejects it.
                final DeviceRegistrationOutcomeFragment outcomeFragment = (DeviceRegistrationOutcomeFragment) callbacks;
                final DeviceRegistrationOutcomeController controller = (DeviceRegistrationOutcomeController) dependency.get();
                outcomeFragment.getClass();
                return;
            default:
                // Every non-zero index handles the profile name fragment.
                final ProfileModificationNameFragment profileFragment = (ProfileModificationNameFragment) callbacks;
                final ProfileNameScreen screen = (ProfileNameScreen) dependency.get();
                profileFragment.getClass();
                return;
        }
    }
}
