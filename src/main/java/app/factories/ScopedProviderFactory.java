/*
 * Dagger provider that builds either a GalleryToPhotoViewerAnimation (type 0) or a
 * PhotoViewerToGalleryAnimation (type 1) from the same five sources. Both branches resolve a
 * controller, a pager adapter, a view holder locator, an image tracker and an
 * AnimationCommonHelper. They pass these to the constructor in the same order, so only the class
 * built differs. Each get call resolves every source again and returns a new animation.
 */
package app.factories;

import dagger.internal.DelegateFactory;
import app.photoviewer.PhotoViewerController;
import app.photoviewer.PhotoViewerPagerAdapter;
import app.photoviewer4.GalleryImageTracker;
import app.photoviewer4.PhotoViewerViewHolderLocator;

/**
 * Which constructor is called fixes the type. The two differ only in parameter order: type 0 takes
 * DelegateFactory, dagger.internal.Provider, dagger.internal.Provider, DelegateFactory, dagger.internal.Provider, and type 1 takes
 * DelegateFactory, DelegateFactory, dagger.internal.Provider, dagger.internal.Provider, dagger.internal.Provider. Reordering arguments at a
 * call site therefore selects the other animation.
 */
public final class ScopedProviderFactory implements dagger.internal.Provider {

    /**
     * Read as the AnimationCommonHelper in both branches.
     */
    public final dagger.internal.Provider preferenceSource;
    /**
     * Read as the GalleryImageTracker in both branches.
     */
    public final dagger.internal.Provider sessionSource;
    /**
     * Read as the PhotoViewerViewHolderLocator in both branches.
     */
    public final dagger.internal.Provider flagSource;
    /**
     * Read as the PhotoViewerPagerAdapter; as a Dagger DelegateFactory it throws on get until its
     * delegate has been set.
     */
    public final DelegateFactory settingsSource;
    /**
     * Read as the PhotoViewerController, and also a DelegateFactory, so the same rule about its
     * delegate applies.
     */
    public final DelegateFactory userSource;
    /**
     * Only ever set to 0 or 1, by the two constructors.
     */
    public final int type;

    // Type 0 Constructor
    public ScopedProviderFactory(DelegateFactory userSource, dagger.internal.Provider sessionSource, dagger.internal.Provider flagSource, DelegateFactory settingsSource, dagger.internal.Provider preferenceSource) {
        this.type = 0;
        this.userSource = userSource;
        this.flagSource = flagSource;
        this.sessionSource = sessionSource;
        this.settingsSource = settingsSource;
        this.preferenceSource = preferenceSource;
    }

    // Type 1 Constructor
    public ScopedProviderFactory(DelegateFactory userSource, DelegateFactory settingsSource, dagger.internal.Provider sessionSource, dagger.internal.Provider flagSource, dagger.internal.Provider preferenceSource) {
        this.type = 1;
        this.userSource = userSource;
        this.settingsSource = settingsSource;
        this.flagSource = flagSource;
        this.sessionSource = sessionSource;
        this.preferenceSource = preferenceSource;
    }

    @Override
    public final Object get() {
        // Any type other than 0 takes the else branch.
        if (type == 0) {
            PhotoViewerController controller = (PhotoViewerController) userSource.get();
            PhotoViewerViewHolderLocator locator = (PhotoViewerViewHolderLocator) flagSource.get();
            GalleryImageTracker tracker = (GalleryImageTracker) sessionSource.get();
            PhotoViewerPagerAdapter adapter = (PhotoViewerPagerAdapter) settingsSource.get();
            AnimationCommonHelper helper = (AnimationCommonHelper) preferenceSource.get();

            // The sources are fetched in one order and passed in another: the helper goes first,
            // then the controller, adapter, locator and tracker.
            return new GalleryToPhotoViewerAnimation(helper, controller, adapter, locator, tracker);
        } else {
            PhotoViewerController controller = (PhotoViewerController) userSource.get();
            PhotoViewerPagerAdapter adapter = (PhotoViewerPagerAdapter) settingsSource.get();
            PhotoViewerViewHolderLocator locator = (PhotoViewerViewHolderLocator) flagSource.get();
            GalleryImageTracker tracker = (GalleryImageTracker) sessionSource.get();
            AnimationCommonHelper helper = (AnimationCommonHelper) preferenceSource.get();

            // Same argument order as the type 0 branch, so the two animations share a constructor
            // shape.
            return new PhotoViewerToGalleryAnimation(helper, controller, adapter, locator, tracker);
        }
    }
}
