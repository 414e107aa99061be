package app.di;

import app.home.choreographer.HomeActivityRecreateBehavior;
import home.HomeActivityDependencies;
import home.HomeActivityRecreateDependencies;

import app.applink.prefs.PreferenceService;
import app.api.provider.ApiProvider;
import app.camera.banner.AlertDialogHelper;
import app.marketingconsent.MarketingConsentService;
import connectivity.ConnectivityState;
import app.cameralist.CameraAlertHelper;
import app.json.MoshiConverter;
import app.locale.StringProvider;
import app.navigation.BaseWebHelper;
import app.navigation.NavigationListener;

/**
 * Builds one helper from the values of two providers; the kind says which helper. Each get()
 * builds a new one.
 */
public final class ProviderWrapperB implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider<?> first;
    public final javax.inject.Provider<?> second;
    public final int kind;

    public ProviderWrapperB(javax.inject.Provider<?> first, javax.inject.Provider<?> second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6:
                return new MarketingConsentService((ApiProvider) first.get(), (ConnectivityState) second.get());
            case 13:
                return new HomeActivityRecreateDependencies((HomeActivityRecreateBehavior) first.get(), (HomeActivityDependencies) second.get());
            case 14:
                return new BaseWebHelper((NavigationListener) first.get(), (MoshiConverter) second.get());
            case 24:
                return new CameraAlertHelper();
            case 26:
            case 29:
                return new AlertDialogHelper((StringProvider) first.get(), (PreferenceService) second.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
