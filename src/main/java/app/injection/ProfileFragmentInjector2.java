/*
 * Pulls one object from the shared provider field for whichever fragment $$index names. Index 0
 * expects a DeviceRegistrationOutcomeFragment and a DeviceRegistrationOutcomeController, and 1 a
 * ProfileModificationLanguageFragment and its presenter. Any other index expects a
 * ProfilePreferencesFragment and a ProfileModificationController.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.onboarding.outcome.DeviceRegistrationOutcomeController;
import app.profile.modification2.ProfileModificationController;
import profile.language.ProfileModificationLanguagePresenter;

import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.profile.language.ProfileModificationLanguageFragment;
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment;

/**
 * provider is public and set from outside. If it is null when unregisterCallbacks
 * runs, get() throws NullPointerException.
 */
public final class ProfileFragmentInjector2 implements ComponentCallbacksRegistrar {
  public dagger.internal.InstanceFactory fragmentHolder;

  public dagger.internal.Provider provider;

  public final int $$index;

  /**
   * The index is stored unchecked, so values such as 2, 5 or -1 all take the default branch.
   */
  public ProfileFragmentInjector2(int index) {
    this.$$index = index;
  }

  @Override
  public void unregisterCallbacks(ComponentCallbacks componentCallbacks) {
    // One provider serves all three branches, so it must yield the type the index expects. A
    // mismatch, or a fragment of another type, throws ClassCastException at the cast.
    switch ($$index) {
      case 0: {
        DeviceRegistrationOutcomeFragment instance = (DeviceRegistrationOutcomeFragment) componentCallbacks;

        final DeviceRegistrationOutcomeController arg0Injection = (DeviceRegistrationOutcomeController) provider.get();

        return;
      }
      case 1: {
        ProfileModificationLanguageFragment instance = (ProfileModificationLanguageFragment) componentCallbacks;

        final ProfileModificationLanguagePresenter arg0Injection = (ProfileModificationLanguagePresenter) provider.get();

        return;
      }
      default: {
        ProfilePreferencesFragment instance = (ProfilePreferencesFragment) componentCallbacks;

        final ProfileModificationController arg0Injection = (ProfileModificationController) provider.get();

        return;
      }
    }
  }
}
