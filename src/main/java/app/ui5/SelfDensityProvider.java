/*
 * DensityProvider whose provide ignores its ChunkSettings argument and always returns this same
 * instance, which also carries the dispatcher given at construction.
 */
package app.ui5;

import density.ChunkSettings;
import layout.DensityProvider;
import app.callbacks.GalleryOwnedDispatcher;

public final class SelfDensityProvider implements DensityProvider {
    public final GalleryOwnedDispatcher callback;

    public SelfDensityProvider(final GalleryOwnedDispatcher callback) {
        this.callback = callback;
    }

    @Override
    public final Object provide(final ChunkSettings chunkSettings) {
        return this;
    }
}
