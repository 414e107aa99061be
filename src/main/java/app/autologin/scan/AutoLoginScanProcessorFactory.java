package app.autologin.scan;

import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.camera.banner.LoadingOverlayHelper;
import app.exitreason.ApplicationNavigationDirector;
import app.json.MoshiConverter;
import app.permission.camera.ScanFlashController;
import app.profile.language.ProfileLanguageHelper;
import dalritor.applink.scan.ScanFragment;

/**
 * Builds the auto-login scan screen's AutoLoginScanCodeProcessor (WebScanInjectorFactory, variant 1)
 * from the preferences, the fragment, the account, the login navigator, the loading overlay, the
 * JSON converter and the flash controller, in the processor's parameter order; its model assembler
 * is made fresh, as it holds nothing. Each get() builds a new one.
 */
public final class AutoLoginScanProcessorFactory implements dagger.internal.Factory<Object> {
    public final dagger.internal.Provider preferences;
    public final dagger.internal.InstanceFactory fragment;
    public final dagger.internal.DelegateFactory accountRepository;
    public final dagger.internal.Provider navigationDirector;
    public final dagger.internal.Provider loadingOverlay;
    public final dagger.internal.Provider moshiConverter;
    public final dagger.internal.DelegateFactory flashController;

    public AutoLoginScanProcessorFactory(dagger.internal.Provider preferences, dagger.internal.InstanceFactory fragment,
            dagger.internal.DelegateFactory accountRepository, dagger.internal.Provider navigationDirector,
            dagger.internal.Provider loadingOverlay, dagger.internal.Provider moshiConverter,
            dagger.internal.DelegateFactory flashController) {
        this.preferences = preferences;
        this.fragment = fragment;
        this.accountRepository = accountRepository;
        this.navigationDirector = navigationDirector;
        this.loadingOverlay = loadingOverlay;
        this.moshiConverter = moshiConverter;
        this.flashController = flashController;
    }

    @Override
    public Object get() {
        return new AutoLoginScanCodeProcessor(
                (PreferenceService) preferences.get(),
                (ScanFragment) fragment.get(),
                (AccountRepository) accountRepository.get(),
                (ApplicationNavigationDirector) navigationDirector.get(),
                (LoadingOverlayHelper) loadingOverlay.get(),
                new ProfileLanguageHelper(14),
                (MoshiConverter) moshiConverter.get(),
                (ScanFlashController) flashController.get());
    }
}
