/*
 * Builds one helper per get() from the value of a single provider, choosing the helper's class by
 * kind. The provider's value is cast to that constructor's parameter type, so a kind and a
 * provider must be paired to match; a mismatched pair fails with ClassCastException only when
 * get() runs.
 */
package app.lines.network;

import app.banner3.AccessibilityBannerHelper;
import app.base.BaseActivity;
import app.camera.banner.BannerViewHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;
import app.emptystate.FiltersModelMapper;
import app.json.MoshiConverter;
import app.cameralist.CameraOnDemandSheet;
import app.cameralist.CameraSheetContent;
import app.camera.banner.SnackbarHelper;
import app.locale.StringProvider;
import app.photoviewer.FullscreenPhotoItemAssembler;
import app.applink.prefs.DeveloperPropertiesService;
import app.serial.SerialValidator;
import app.ui.lambdas.DialogController;
import filters.repository.FiltersRepository;

/**
 * Builds one helper from the value of a single provider; the kind says which helper. Each get()
 * builds a new one.
 */
public class ServiceFactory implements dagger.internal.Factory<Object>, modules.ModuleProvider {
    public final javax.inject.Provider<?> dependency;
    /**
     * The kinds handled are 4, 8, 10, 15, 16, 17, 20, 21, 22 and 23. Kinds 8, 10, 21 and 22 all
     * take a StringProvider.
     */
    public final int kind;

    public ServiceFactory(javax.inject.Provider<?> dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4:
                // dependency.get() is called anew on each get(), so each helper receives whatever
                // the provider yields at that moment.
                return new FiltersModelMapper((MoshiConverter) dependency.get());
            case 15:
                return new CameraSheetContent((CameraViewModel) dependency.get());
            case 16:
                return new CameraOnDemandSheet((CameraOnDemandBottomSheetViewModel) dependency.get());
            case 20:
                return new LoadingOverlayHelper((BaseActivity) dependency.get());
            case 10:
                return new AccessibilityBannerHelper((StringProvider) dependency.get());
            case 21:
                return new SnackbarHelper((StringProvider) dependency.get());
            case 8:
                return new DialogController((StringProvider) dependency.get());
            case 22:
                return new BannerViewHelper((StringProvider) dependency.get());
            case 23:
                return new FullscreenPhotoItemAssembler((FiltersRepository) dependency.get());
            case 17:
                // The device identification screen's serial-number check (ViewModelFactory 5).
                return new SerialValidator((DeveloperPropertiesService) dependency.get());
            default:
                // A kind without a case, such as 5, fails here with an AssertionError carrying the
                // kind.
                throw new AssertionError(kind);
        }
    }
}
