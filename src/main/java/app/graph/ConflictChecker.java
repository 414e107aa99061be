/*
 * Holds an intersection solver and flags for conflict checks. It also offers a static test of
 * whether any node's coordinate intersects any of the solver's first count elements.
 */
package app.graph;

import app.pathing.GraphNode;

import boundary.rules.IntersectionSolver;

import geometry.Coordinate;

import java.util.Collection;
import java.util.Iterator;

public final class ConflictChecker {
    public Collection[] buckets;
    public boolean dirty = false;
    public boolean locked = false;
    public final IntersectionSolver graph;
    public final boolean strict;
    public final boolean lenient;

    public ConflictChecker(IntersectionSolver graph, boolean strict, boolean lenient) {
        this.graph = graph;
        this.strict = strict;
        this.lenient = lenient;
    }

    // true if any node's data intersects one of the graph's elements
    public static boolean anyMatch(IntersectionSolver graph, Collection nodes) {
        // An empty nodes collection returns false without reading the solver.
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
            Coordinate data = ((GraphNode) iterator.next()).data;
            // Only the first graph.count slots of elements are scanned; any entries beyond them
            // are ignored.
            for (int i = 0; i < graph.count; i++) {
                if (((Coordinate[]) graph.elements)[i].intersects(data)) {
                    return true;
                }
            }
        }
        return false;
    }
}
