package app.referral;

import app.camera.banner.LoadingOverlayHelper;
import app.camera.banner.TooltipHelper;
import app.locale.StringProvider;
import app.referral.ui.RedeemController;
import app.referral.ui.ReferralNavigator;
import network.PromoNetworkService;

import dalritor.applink.referral.ReferralFragment;

/**
 * Builds the referral screen's controller for FragmentInjectorFactory case 12, from the fragment and the
 * bindings in the controller's own parameter order (strings, promotion codes' network service, loading
 * overlay, referral navigation, tooltip helper). A new controller on every get().
 */
public final class ReferralProviderFactory implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final dagger.internal.Provider[] providers;

    public ReferralProviderFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings,
            dagger.internal.Provider promoService, dagger.internal.Provider loadingOverlay, dagger.internal.Provider navigator,
            dagger.internal.Provider tooltips) {
        this.fragmentProvider = fragment;
        this.providers = new dagger.internal.Provider[] {strings, promoService, loadingOverlay, navigator, tooltips};
    }

    @Override
    public Object get() {
        dagger.internal.Provider[] p = providers;
        return new RedeemController((ReferralFragment) fragmentProvider.get(),
                (StringProvider) p[0].get(),
                (PromoNetworkService) p[1].get(),
                (LoadingOverlayHelper) p[2].get(),
                (ReferralNavigator) p[3].get(),
                (TooltipHelper) p[4].get());
    }
}
