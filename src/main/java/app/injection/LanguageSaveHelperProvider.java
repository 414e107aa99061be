package app.injection;

import app.account.AccountRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.profile.base.NavigationDelegate;

import dalritor.applink.profile.language.ProfileModificationLanguageFragment;

import profile.language.ProfileModificationLanguageSaveHelper;

/**
 * Builds the account language screen's save helper for FragmentInjectorFactory (the language fragment's
 * injector), from the bindings in the order that injector passes them: the account repository, the loading
 * overlay, the fragment, the home director (its navigation), then the router (which the save helper does not
 * use), the activity (recreated once the language is saved) and the preference service. A new helper on
 * every get().
 */
public final class LanguageSaveHelperProvider implements dagger.internal.Factory {
    public final dagger.internal.DelegateFactory accountProvider;
    public final dagger.internal.Provider loadingOverlayProvider;
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final dagger.internal.Provider navigationProvider;
    public final dagger.internal.Provider activityProvider;

    public LanguageSaveHelperProvider(dagger.internal.DelegateFactory accountProvider, dagger.internal.Provider loadingOverlayProvider,
            dagger.internal.InstanceFactory fragmentProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider routerProvider,
            dagger.internal.Provider activityProvider, dagger.internal.Provider sessionProvider) {
        this.accountProvider = accountProvider;
        this.loadingOverlayProvider = loadingOverlayProvider;
        this.fragmentProvider = fragmentProvider;
        this.navigationProvider = navigationProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public final Object get() {
        return new ProfileModificationLanguageSaveHelper((AccountRepository) accountProvider.get(),
                (LoadingOverlayHelper) loadingOverlayProvider.get(),
                (ProfileModificationLanguageFragment) fragmentProvider.get(),
                (NavigationDelegate) navigationProvider.get(),
                (android.app.Activity) activityProvider.get());
    }
}
