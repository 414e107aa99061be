/*
 * Graph node that keeps a Coordinate and a NodePosition and sets the inherited slots to a
 * DualSlots whose slot 0 holds -1 at entry 0. toString prints only the coordinate, as Node(x, y).
 */
package app.pathing;

import app.geometry.Coordinate;
import app.positioning.NodePosition;

/**
 * A graph node holding its coordinate and position data.
 */
public class GraphNode extends BaseNode {
    public final Coordinate data;
    public final NodePosition position;

    public GraphNode(Coordinate coordinate, NodePosition cachedPosition) {
        this.data = coordinate;
        this.position = cachedPosition;
        this.slots = new DualSlots(0, -1);
    }

    @Override
    public final String toString() {
        return "Node(" + this.data.x + ", " + this.data.y + ")";
    }
}
