package app.account2;

import admin.AdminActivityController;
import admin.AdminAdvancedController;
import app.applink.prefs.ImageLoaderHelper;
import app.applink.prefs.PreferenceService;
import app.di.PhotoCacheInterceptorProvider;
import app.dialog.actions.ModuleFactory;
import notification2.AppLinkMessagingController;

import dalritor.applink.app.admin.AdminAdvancedFragment;

/**
 * Builds a screen object from the fragment and the bindings, by the shape the injectors build it with: the
 * admin screen's advanced tab controller (AdminInjectorFactory: fragment, image loader helper, preferences,
 * admin activity controller, photo cache interceptor provider, push messages' controller), or one of
 * app.dialog.actions.ModuleFactory's objects from the fragment and two bindings (FragmentInjectorFactory
 * case 11, kind 9: the referral confirmation screen's set-up). Each get() builds a new one.
 */
public final class InteractorFactory implements dagger.internal.Factory {
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final dagger.internal.Provider[] providers;
    /** The ModuleFactory of the second shape; null for the admin controller. */
    public final ModuleFactory moduleFactory;

    public InteractorFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider imageLoader,
            dagger.internal.Provider preferences, dagger.internal.Provider activityController,
            dagger.internal.Provider photoCache, dagger.internal.Provider messagingController) {
        this.fragmentProvider = fragment;
        this.providers = new dagger.internal.Provider[] {imageLoader, preferences, activityController, photoCache, messagingController};
        this.moduleFactory = null;
    }

    public InteractorFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider first, dagger.internal.Provider second, int kind) {
        this.fragmentProvider = fragment;
        this.providers = new dagger.internal.Provider[] {first, second};
        this.moduleFactory = new ModuleFactory(fragment, first, second, kind);
    }

    @Override
    public Object get() {
        if (moduleFactory != null) {
            return moduleFactory.get();
        }
        dagger.internal.Provider[] p = providers;
        return new AdminAdvancedController((AdminAdvancedFragment) fragmentProvider.get(),
                (ImageLoaderHelper) p[0].get(),
                (PreferenceService) p[1].get(),
                (AdminActivityController) p[2].get(),
                (PhotoCacheInterceptorProvider) p[3].get(),
                (AppLinkMessagingController) p[4].get());
    }
}
