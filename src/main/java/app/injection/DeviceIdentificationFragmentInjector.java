/*
 * Handles a DeviceIdentificationFragment passed in as ComponentCallbacks. unregisterCallbacks
 * casts it to that type and pulls a DeviceIdentificationController from setOfFragmentProvider,
 * whatever value $$index holds.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.lines.network.ServiceFactory;
import app.onboarding.flow.DeviceIdentificationController;

import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;

public final class DeviceIdentificationFragmentInjector implements ComponentCallbacksRegistrar {
  public dagger.internal.InstanceFactory instanceFactory;

  public ServiceFactory overviewServiceProvider;

  public dagger.internal.Provider setOfFragmentProvider;

  public final int $$index;

  public DeviceIdentificationFragmentInjector(int index) {
    this.$$index = index;
  }

  @Override
  public void unregisterCallbacks(ComponentCallbacks componentCallbacks) {
    // Case 0 and the default branch run the same steps, so the index changes nothing here.
    // setOfFragmentProvider must be assigned before the call, or get throws NullPointerException.
    // A fragment of any other type throws ClassCastException.
    switch ($$index) {
      case 0: {
        DeviceIdentificationFragment instance = (DeviceIdentificationFragment) componentCallbacks;

        final DeviceIdentificationController arg0Injection = (DeviceIdentificationController) setOfFragmentProvider.get();

        return;
      }
      default: {
        DeviceIdentificationFragment instance = (DeviceIdentificationFragment) componentCallbacks;

        final DeviceIdentificationController arg0Injection = (DeviceIdentificationController) setOfFragmentProvider.get();

        return;
      }
    }
  }
}
