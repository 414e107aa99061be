/*
 * Builds a feature-flag controller for the screen handed to injection. The preference service and
 * the flag service are pulled from the application component at the moment of each call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.admin.featureflags.FeatureFlagsController;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.callbacks2.ComponentCallbacksRegistrar;
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment;

/**
 * Injects the feature-flag screen: its controller on the preferences and the flag service, both
 * fetched from the component's providers on every call.
 */
public final class FeatureFlagsFragmentInjector implements ComponentCallbacksRegistrar {
    public final AppComponent component;
    public final FeatureFlagsFragment fragment;

    public FeatureFlagsFragmentInjector(AppComponent component, FeatureFlagsFragment fragment) {
        this.component = component;
        this.fragment = fragment;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        FeatureFlagsFragment target = (FeatureFlagsFragment) instance;
        PreferenceService preferenceService = (PreferenceService) component.preferenceServiceProvider.get();
        LaunchDarklyServiceImpl flagService = (LaunchDarklyServiceImpl) component.launchDarklyServiceProvider.get();
        // The controller is not kept here, so each call builds a new one over the passed instance.
        // An instance that is not a FeatureFlagsFragment fails the cast before any service is
        // fetched.
        new FeatureFlagsController(target, preferenceService, flagService);
    }
}
