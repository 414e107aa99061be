package app.screen.level6;

import app.di.ProviderWrapperB;

/**
 * ProviderWrapperB under the name that the onboarding fragments' injector (FragmentInjectorFactory2)
 * builds it by: one helper from the values of two providers, the kind saying which (14 the web
 * page's BaseWebHelper, 18 the referral screen's promo service).
 */
public final class PairedServiceProvider extends ProviderWrapperB {
    public PairedServiceProvider(javax.inject.Provider<?> first, javax.inject.Provider<?> second, int kind) {
        super(first, second, kind);
    }
}
