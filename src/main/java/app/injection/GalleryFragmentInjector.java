package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import dalritor.applink.gallery.GalleryFragment;
import gallery.GalleryFragmentController;

/**
 * Injector for one GalleryFragment: FragmentFactory2 fills its fields (d: the update banner's
 * helper, e: the controller); injecting hands the fragment its controller.
 */
public final class GalleryFragmentInjector implements ComponentCallbacksRegistrar {
    public Object d;
    public dagger.internal.Provider e;

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        GalleryFragment fragment = (GalleryFragment) instance;
        fragment.galleryFragmentController = (GalleryFragmentController) e.get();
    }
}
