package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import dalritor.applink.gallery.GalleryFragment;
import gallery.GalleryFragmentController;

/**
 * Injector for one GalleryFragment: FragmentFactory2 fills its fields (the update banner's
 * helper, the controller); injecting hands the fragment its controller.
 */
public final class GalleryFragmentInjector implements ComponentCallbacksRegistrar {
    public Object updateBannerHelperProvider;
    public dagger.internal.Provider controllerProvider;

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.galleryFragmentController = (GalleryFragmentController) controllerProvider.get();
    }
}
