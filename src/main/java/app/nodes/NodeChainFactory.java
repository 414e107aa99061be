/*
 * Builds NodeChain objects of a given size whose elements are all fresh coordinates of one class,
 * chosen from a requested dimension and order. INSTANCE is one shared factory, made when the class
 * loads.
 */
package app.nodes;

import org.locationtech.jts.geom.Coordinate;

import java.io.Serializable;

public final class NodeChainFactory implements Serializable {
    public static final NodeChainFactory INSTANCE;

    public NodeChain create(final int size, final int dimension, final int order) {
        // The non-order part is kept within 2..3 and the order capped at 1.
        int z = dimension - order;
        int clampedOrder = order;
        if (clampedOrder > 1) {
            clampedOrder = 1;
        }
        if (z > 3) {
            z = 3;
        }
        // Example: dimension 4 with order 1 gives z 3 and degree 4, so CoordinateXYZM. Dimension 5
        // with order 0 caps z at 3 and gives degree 3, so a plain Coordinate.
        int iMax = Math.max(z, 2) + clampedOrder;

        NodeChain vertexSet = new NodeChain();
        vertexSet.degree = 3;
        vertexSet.order = 0;
        vertexSet.nodes = new Coordinate[size];
        vertexSet.degree = iMax;
        vertexSet.order = clampedOrder;
        for (int vi = 0; vi < size; vi++) {
            Coordinate node = vertexSet.createNode();

            vertexSet.nodes[vi] = node;
        }

        return vertexSet;
    }

    static {
        NodeChainFactory factory = new NodeChainFactory();
        INSTANCE = factory;
    }
}
