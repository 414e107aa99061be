/*
 * LayoutSpec whose create ignores the size, layout direction and chunk settings it receives. Each
 * call builds a new PathAlignment from the stored PathHolder.
 */
package app.ui5;

import graphics.PathHolder;
import graphics.Alignment;
import graphics.LayoutSpec;
import graphics.PathAlignment;

import density.ChunkSettings;
import density.LayoutDirection;

public final class LayoutFactory implements LayoutSpec {
    public final PathHolder source;

    public LayoutFactory(final PathHolder source) {
        this.source = source;
    }

    @Override
    public final Alignment create(final long n, final LayoutDirection layoutDirection, final ChunkSettings chunkSettings) {
        return new PathAlignment(this.source);
    }
}
