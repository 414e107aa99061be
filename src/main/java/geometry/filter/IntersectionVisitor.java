/*
 * Sets hit once a visited geometry touches a query region stored in innerCoords; addressBBox must
 * be set before visit and acts as a cheap bounding-box prefilter. In mode 0, innerCoords is read
 * as a NodeChain. In other modes, it is read as a ComponentContainer that supplies a boundary box,
 * a solver and four corner points. Nothing here clears hit, so once set it stays true, and
 * isMatched returns it in every mode.
 */
package geometry.filter;

import app.media.dispatch.TaggedDelegate;

import boundary.rules.IntersectionSolver;

import intersect.ComponentContainer;

import geom.BoundingBox;
import geom.Coordinate;
import geom.CoordinateList;
import geom.JtsLineString;
import geom.JtsPolygon;

import app.nodes.NodeChain;

import traversal.Visitor;
import traversal.VisitorUtils;

import java.util.ArrayList;

public final class IntersectionVisitor extends Visitor {
    /**
     * Becomes true on the first match and is never cleared by this class.
     */
    public boolean hit;
    public BoundingBox addressBBox;
    public Object innerCoords;
    public final int mode;

    public IntersectionVisitor(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isMatched() {
        switch (mode) {
            case 0:
                return this.hit;
            default:
                return this.hit;
        }
    }

    // Mode 0 tests four stored points against polygons; other modes test line segments against a rectangle.
    @Override
    public final void visit(CoordinateList geometry) {
        switch (mode) {
            case 0:
                // Geometries that are not JtsPolygon are ignored in mode 0.
                if (geometry instanceof JtsPolygon) {
                    BoundingBox llBBox = geometry.getBoundingBox();
                    if (this.addressBBox.intersects(llBBox)) {
                        Coordinate ll = new Coordinate();
                        // Exactly four nodes are read, so the chain must hold at least four.
                        for (int i = 0; i < 4; i++) {
                            ((NodeChain) this.innerCoords).copyNodeInto(i, ll);
                            // The bounding-box check runs first, so locate is called only for
                            // points inside the polygon's box; any locate result other than 2
                            // counts as a hit.
                            if (llBBox.containsCoordinate(ll) && 2 != TaggedDelegate.locate(ll, (JtsPolygon) geometry)) {
                                this.hit = true;
                                return;
                            }
                        }
                    }
                }
                return;
            default:
                {
                    BoundingBox llBBox = geometry.getBoundingBox();
                    if (this.addressBBox.intersects(llBBox)) {
                        for (JtsLineString line : (ArrayList<JtsLineString>) VisitorUtils.getSegments(geometry)) {
                            NodeChain chain = line.nodes;
                            // The two coordinates are created once per line and refilled for each
                            // segment, so no objects are allocated inside the loop.
                            Coordinate p1 = chain.createNode();
                            Coordinate p2 = chain.createNode();
                            // iterate over the segments of this sequence
                            for (int i = 1; i < chain.points.length; i++) {
                                chain.copyNodeInto(i - 1, p1);
                                chain.copyNodeInto(i, p2);
                                ComponentContainer intersector = (ComponentContainer) this.innerCoords;
                                BoundingBox segmentBox = new BoundingBox(p1, p2);
                                BoundingBox boundary = (BoundingBox) intersector.boundary;
                                // A segment whose box misses the boundary is skipped without
                                // further tests.
                                if (boundary.intersects(segmentBox)) {
                                    // If either end point is covered by the boundary, the segment
                                    // counts as a hit without running the solver.
                                    if (!boundary.coversCoordinate(p1) && !boundary.coversCoordinate(p2)) {
                                        // neither end point is inside the boundary, so test the segment itself
                                        Coordinate high;
                                        Coordinate low;
                                        // Ordering the end points with compareTo hands the solver
                                        // the segment in one fixed direction, whichever way the
                                        // line was drawn.
                                        if (p1.compareTo(p2) > 0) {
                                            high = p1;
                                            low = p2;
                                        } else {
                                            low = p1;
                                            high = p2;
                                        }
                                        double highY = high.y;
                                        double lowY = low.y;
                                        IntersectionSolver solver = (IntersectionSolver) intersector.solver;
                                        // Rising segments are tested against the C–D pair and flat
                                        // or falling ones against A–B; for example, low.y 0 and
                                        // high.y 3 uses C–D, while low.y 3 and high.y 0 uses A–B.
                                        if (highY > lowY) {
                                            solver.calculateIntersection(low, high, (Coordinate) intersector.pointC, (Coordinate) intersector.pointD);
                                        } else {
                                            solver.calculateIntersection(low, high, (Coordinate) intersector.pointA, (Coordinate) intersector.pointB);
                                        }
                                        // A miss skips the hit assignment and moves to the next
                                        // segment.
                                        if (!solver.isFound()) {
                                            continue;
                                        }
                                    }
                                    this.hit = true;
                                    // The break leaves the segment loop, and the check after it
                                    // returns, so no further lines are examined.
                                    break;
                                }
                            }
                            if (this.hit) {
                                return;
                            }
                        }
                    }
                    return;
                }
        }
    }
}
