/*
 * Resolves a controller or presenter for one of two profile fragments, chosen by the index fixed
 * at construction: 0 for login-and-security, and any other value for password modification.
 * dependency must be set before the injection call, because get() is called on it directly.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import dagger.internal.InstanceFactory;
import app.profile.modification.ProfileModificationFragmentController;
import app.profile.password.ProfileModificationPasswordUiPresenter;

import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment;
import dalritor.applink.profile.password.ProfileModificationPasswordFragment;

public final class ProfileFragmentInjector implements ComponentCallbacksRegistrar
{
    public InstanceFactory provider;
    public dagger.internal.Provider dependency;
    public final int index;

    public ProfileFragmentInjector(int index)
    {
        this.index = index;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks callbacks)
    {
        switch (this.index)
        {
            case 0:
                // The casts throw ClassCastException when the fragment or the dependency does not
                // match the index, and getClass() then rejects a null fragment.
                final ProfileLoginAndSecurityFragment securityFragment = (ProfileLoginAndSecurityFragment) callbacks;
                final ProfileModificationFragmentController controller = (ProfileModificationFragmentController) dependency.get();
                securityFragment.getClass();
                return;
            default:
                final ProfileModificationPasswordFragment passwordFragment = (ProfileModificationPasswordFragment) callbacks;
                final ProfileModificationPasswordUiPresenter presenter = (ProfileModificationPasswordUiPresenter) dependency.get();
                passwordFragment.getClass();
                return;
        }
    }
}
