/*
 * Supplies one of several validator or holder objects, chosen by the variant fixed at
 * construction. Each is built around a DateStringHelper taken from the wrapped provider at the
 * time get() runs.
 */
package factories;

import app.camera.CameraModelValidator;
import app.camera.banner.DateStringHelper;
import app.camera.banner.DateStringHolder;
import app.di.ProviderWrapperB;
import app.gallery.model.GalleryPhotoModelValidator;
import app.storage.StorageHelpers;
import app.telritro.DraneNexModelValidator;
import app.telritro.DraneNexValidators;

/**
 * One provider class for four bindings, chosen by variant. Each get() builds a new object. Variant 1
 * (another version's validator, which nothing constructs) was dropped.
 */
public final class ProviderFactory implements dagger.internal.Provider {
    public final int variant;
    public final ProviderWrapperB provider;

    public ProviderFactory(ProviderWrapperB providerWrapperB, int variant) {
        this.variant = variant;
        this.provider = providerWrapperB;
    }

    @Override
    public final Object get() {
        // Variant 0 also gets a StorageHelpers made with 22, variant 2 also gets a
        // DraneNexModelValidator from a static provider, and variant 3 gets only the helper. Every
        // other value, including 1 and negatives, falls to the default branch and yields a
        // GalleryPhotoModelValidator.
        switch (this.variant) {
            case 0: {
                StorageHelpers helper = new StorageHelpers(22);
                // The provider result is cast without a check, so a provider returning another
                // type fails here with ClassCastException.
                DateStringHelper dateStringHelper = (DateStringHelper) this.provider.get();
                return new StorageSubscriptionsModelValidator(helper, dateStringHelper);
            }
            case 2: {
                DateStringHelper dateStringHelper = (DateStringHelper) this.provider.get();
                DraneNexModelValidator val = DraneNexValidators.provider.get();
                return new CameraModelValidator(dateStringHelper, val);
            }
            case 3: {
                DateStringHelper dateStringHelper = (DateStringHelper) this.provider.get();
                return new DateStringHolder(dateStringHelper);
            }
            default: {
                DateStringHelper dateStringHelper = (DateStringHelper) this.provider.get();
                return new GalleryPhotoModelValidator(dateStringHelper);
            }
        }
    }
}
