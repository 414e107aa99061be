/*
 * Keeps the activity and fragment as fixed instances and the eight bindings as providers, and
 * calls each of them only when get() runs, so the controller sees whatever the bindings return at
 * that time. Construction does no work beyond storing references.
 */
package app.onboarding.activation;

import app.applink.prefs.LaunchDarklyServiceImpl;
import app.base.BaseActivity;
import app.camera.banner.NoConnectionBanner;
import app.camera.banner.TooltipHelper;
import app.device.repository.DeviceRepository;
import app.locale.StringProvider;
import app.onboarding.referral.DeviceActivationReferralController;
import connectivity.ConnectivityState;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import onboarding.PresenterView;

/**
 * Builds the onboarding referral screen's DeviceActivationReferralController (FragmentInjectorFactory2,
 * DeviceActivationReferralFragment) from the activity, the fragment and eight bindings, in the
 * controller's parameter order. Each get() builds a new one.
 */
public final class ReferralControllerProvider implements dagger.internal.Factory<Object> {
    /**
     * The two objects known at injection time are held as instance factories; the other eight
     * fields are providers read lazily.
     */
    public final dagger.internal.InstanceFactory activity;
    public final dagger.internal.InstanceFactory fragment;
    public final dagger.internal.Provider strings;
    public final dagger.internal.Provider tooltip;
    public final dagger.internal.Provider submitHelper;
    public final dagger.internal.Provider presenterView;
    public final dagger.internal.Provider connectivity;
    public final dagger.internal.Provider banner;
    public final dagger.internal.Provider deviceRepository;
    public final dagger.internal.Provider launchDarkly;

    /**
     * All eight bindings share the raw Provider type, so the compiler accepts them in any order;
     * callers must pass them in the order the fields are declared.
     */
    public ReferralControllerProvider(dagger.internal.InstanceFactory activity, dagger.internal.InstanceFactory fragment,
            dagger.internal.Provider strings, dagger.internal.Provider tooltip, dagger.internal.Provider submitHelper,
            dagger.internal.Provider presenterView, dagger.internal.Provider connectivity, dagger.internal.Provider banner,
            dagger.internal.Provider deviceRepository, dagger.internal.Provider launchDarkly) {
        this.activity = activity;
        this.fragment = fragment;
        this.strings = strings;
        this.tooltip = tooltip;
        this.submitHelper = submitHelper;
        this.presenterView = presenterView;
        this.connectivity = connectivity;
        this.banner = banner;
        this.deviceRepository = deviceRepository;
        this.launchDarkly = launchDarkly;
    }

    @Override
    public Object get() {
        // Each get() calls all ten sources again. A provider bound to the wrong type fails on its
        // cast here, when the screen is built, not when the factory is made.
        return new DeviceActivationReferralController(
                (BaseActivity) activity.get(),
                (DeviceActivationReferralFragment) fragment.get(),
                (StringProvider) strings.get(),
                (TooltipHelper) tooltip.get(),
                (app.onboarding.referral.DeviceActivationReferralController2) submitHelper.get(),
                (PresenterView) presenterView.get(),
                (ConnectivityState) connectivity.get(),
                (NoConnectionBanner) banner.get(),
                (DeviceRepository) deviceRepository.get(),
                (LaunchDarklyServiceImpl) launchDarkly.get());
    }
}
