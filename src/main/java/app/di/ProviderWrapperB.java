/*
 * Maps an integer kind to one constructor call, fed by the current values of the two stored
 * providers, and the switch in get() is the whole dispatch. Because the kind is final, a given
 * wrapper always yields the same type of object. PairedProvider passes its kind straight through,
 * so the kind must be one of the listed cases: get() has no fallback, and any other value fails
 * with an AssertionError carrying that kind. Both providers are read again on every call, first
 * before second, because Java evaluates arguments left to right.
 */
package app.di;

import app.api.provider.ApiProvider;
import app.banner2.UpdateVersionBannerHelper;
import app.exitreason.ApplicationNavigationDirector;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.camera.banner.AlertDialogHelper;
import app.camera.banner.DateStringHelper;
import app.camera.banner.SnackbarHelper;
import app.cameralist.CameraAlertHelper;
import app.cameralist.CameraListSearchAndFilterHelper;
import app.gallery.model.GalleryPhotoModelValidator;
import app.home.choreographer.HomeActivityRecreateBehavior;
import app.json.MoshiConverter;
import app.locale.StringProvider;
import app.maps.model.MarkerTypeModelAssembler;
import app.marketingconsent.MarketingConsentService;
import app.navigation.BaseWebHelper;
import app.navigation.NavigationListener;
import app.snackbar.HomeSnackBarHelper;
import clock.TimeProvider;
import connectivity.ConnectivityState;
import gallery.mapping.GalleryPhotoMapper;
import home.HomeActivityDependencies;
import home.HomeActivityRecreateDependencies;
import streaming.CameraStreamingRepository;
import streaming.StreamingViewModel;
import app.cameralist.controller.CameraListRepository;

/**
 * Builds one helper from the values of two providers; the kind says which helper. Each get()
 * builds a new one.
 */
public class ProviderWrapperB implements dagger.internal.Factory<Object> {
    /**
     * Supplies the constructor's first argument, and its value is cast to the type the kind
     * expects, so a mismatched provider fails with ClassCastException only when get() runs.
     */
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
            case 2:
                return new DateStringHelper((TimeProvider) first.get(), (PreferenceService) second.get());
            case 3:
                // Takes a DateStringHelper, the type that kind 2 builds, so a kind-2 wrapper can
                // fill this one's first slot.
                return new GalleryPhotoMapper((DateStringHelper) first.get(), (GalleryPhotoModelValidator) second.get());
            case 4:
                return new HomeSnackBarHelper((BaseActivity) first.get(), (SnackbarHelper) second.get());
            case 5:
                return new MarkerTypeModelAssembler((MoshiConverter) first.get(), (StringProvider) second.get());
            case 6:
                // Kinds 6 and 18 take the same provider types, API first and connectivity second,
                // but build different services, so changing the kind changes the result without
                // any type error.
                return new MarketingConsentService((ApiProvider) first.get(), (ConnectivityState) second.get());
            case 11:
                return new UpdateVersionBannerHelper((ApplicationNavigationDirector) first.get(), (StringProvider) second.get());
            case 13:
                return new HomeActivityRecreateDependencies((HomeActivityRecreateBehavior) first.get(), (HomeActivityDependencies) second.get());
            case 14:
                return new BaseWebHelper((NavigationListener) first.get(), (MoshiConverter) second.get());
            case 18:
                // The onboarding referral screen's promotion service (FragmentFactory2 case 18).
                return new network.PromoNetworkService((ApiProvider) first.get(), (ConnectivityState) second.get());
            case 21:
                return new StreamingViewModel((CameraStreamingRepository) first.get(), (CameraListRepository) second.get());
            case 24:
                // This is the only kind that reads neither provider, so the values of a kind-24
                // wrapper's providers are never requested.
                return new CameraAlertHelper();
            case 25:
                // The camera status screen's battery rows (HomeActivityInjector.streamingSource).
                return new app.cameralist.BatteryStatusBinder((app.cameralist.CameraStatusViewHelper) first.get(), (StringProvider) second.get());
            case 26:
                return new CameraListSearchAndFilterHelper((StringProvider) first.get(), (PreferenceService) second.get());
            case 29:
                return new AlertDialogHelper((StringProvider) first.get(), (PreferenceService) second.get());
            // Kinds skipped in the numbering, such as 0, 1 and 7 to 10, also end up here.
            default:
                throw new AssertionError(kind);
        }
    }
}
