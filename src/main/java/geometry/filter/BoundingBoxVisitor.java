package geometry.filter;

import geom.BoundingBox;
import geom.CoordinateList;

import traversal.Visitor;

/**
 * Matches a geometry whose bounds are covered by the given bounds, fully or along one axis.
 */
public final class BoundingBoxVisitor extends Visitor {
    public BoundingBox bounds;
    /**
     * Only ever set to true here and never reset, so a reused visitor stays matched.
     */
    public boolean matched;

    @Override public boolean isMatched() {
        return this.matched;
    }

    @Override public void visit(CoordinateList address) {
        BoundingBox initialBounds = address.getBoundingBox();
        BoundingBox b = this.bounds;

        // Disjoint boxes never match, even when one axis range alone would be covered.
        if (!b.intersects(initialBounds)) return;

        if (b.contains(initialBounds)) {
            this.matched = true;
            return;
        }

        // The geometry lies within the bounds along the X axis.
        if (initialBounds.minX >= b.minX && (initialBounds.maxX <= b.maxX)) {
            this.matched = true;
            return;
        }

        // The geometry lies within the bounds along the Y axis.
        if (initialBounds.minY >= b.minY && (initialBounds.maxY <= b.maxY)) {
            this.matched = true;
        }
    }
}
