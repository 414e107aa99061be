/*
 * Holds the providers that FragmentInjectorFactory wires for either the profile modification
 * fragment (variant 0) or the phone-number fragment (any other value). It resolves the main object
 * again when callbacks are unregistered.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

import profile.modification.ProfileModificationPresenter;
import profile.phonenumber.ProfileModificationPhoneNumberController;

import dalritor.applink.profile.modification.ProfileModificationFragment;
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment;

public final class FragmentMembersInjector implements ComponentCallbacksRegistrar {
    // Selects which fragment type this injector handles.
    public final int variant;
    public dagger.internal.InstanceFactory fragmentInstance;
    /**
     * FragmentInjectorFactory sets this to a DoubleCheck provider. It must be non-null before
     * unregisterCallbacks runs, since that method calls get() on it.
     */
    public dagger.internal.Provider fragmentProvider;

    public FragmentMembersInjector(int i) {
        this.variant = i;
    }

    @Override // app.callbacks2.ComponentCallbacksRegistrar
    public final void unregisterCallbacks(ComponentCallbacks componentCallbacks) {
        switch (this.variant) {
            case 0:
                ProfileModificationFragment profileModificationFragment = (ProfileModificationFragment) componentCallbacks;
                // get() builds the presenter on first use through DoubleCheck and returns the
                // cached one afterwards. A provider of another type throws ClassCastException
                // here.
                ProfileModificationPresenter presenter = (ProfileModificationPresenter) this.fragmentProvider.get();
                profileModificationFragment.getClass();
                return;
            default:
                ProfileModificationPhoneNumberFragment profileModificationPhoneNumberFragment = (ProfileModificationPhoneNumberFragment) componentCallbacks;
                // Same pattern for the phone-number controller; a non-matching fragment fails at
                // the cast above first.
                ProfileModificationPhoneNumberController controller = (ProfileModificationPhoneNumberController) this.fragmentProvider.get();
                profileModificationPhoneNumberFragment.getClass();
                return;
        }
    }
}
