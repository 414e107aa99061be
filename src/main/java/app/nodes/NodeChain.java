/*
 * Keeps an ordered array of JTS Coordinate objects plus two numbers, degree and order, that decide
 * which Coordinate subclass new elements get. The one-argument constructor derives both numbers
 * from the elements it is given, and createNode turns them into a fresh element. copy and clone
 * use createNode, so a copy holds new elements of a single class. Reads and writes by index go
 * straight to the stored array.
 */
package app.nodes;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateXYZM;
import org.locationtech.jts.geom.CoordinateXYM;
import org.locationtech.jts.geom.CoordinateXY;

import java.io.Serializable;

public final class NodeChain implements Cloneable, Serializable {
    /**
     * Ordinates per element. 2 always makes CoordinateXY, while 3 and 4 combine with order in
     * createNode.
     */
    public int degree;
    /**
     * 1 when the elements carry a measure value, otherwise 0.
     */
    public int order;
    public Coordinate[] nodes;

    public NodeChain() {
    }

    public NodeChain(Coordinate[] vertices) {
        this(vertices, degreeFor(vertices), orderFor(vertices));
    }

    public NodeChain(Coordinate[] vertices, int dimensionHint, int orderHint) {
        this.degree = dimensionHint;
        this.order = orderHint;

        // A null array becomes an empty one, so getters and toString never meet a null nodes. A
        // non-null array is kept, not copied, so later writes by the caller show up here.
        if (vertices == null) {
            this.nodes = new Coordinate[0];
        } else {
            this.nodes = vertices;
        }
    }

    // Largest vertex dimension; 3 for a missing or empty array.
    private static int degreeFor(Coordinate[] vertices) {

        int dimension = 3;

        if (vertices != null && vertices.length != 0) {
            dimension = 0;
            for (Coordinate vertex : vertices) {
                // Element classes map to 2, 3 or 4; a plain Coordinate or a null element counts as
                // 3. Example: a CoordinateXY plus a CoordinateXYZM gives 4.
                dimension = Math.max(dimension, vertex instanceof CoordinateXY
                        ? 2
                        : (vertex instanceof CoordinateXYM || !(vertex instanceof CoordinateXYZM)
                        ? 3
                        : 4));
            }
        }
        return dimension;
    }

    // 1 if any vertex is a CoordinateXYM or CoordinateXYZM, else 0.
    private static int orderFor(Coordinate[] vertices) {

        int dimension = 0;
        if (vertices == null || vertices.length == 0) {
            return dimension;
        } else {
            dimension = 0;
            for (Coordinate vertex : vertices) {
                // Example: [CoordinateXY, CoordinateXYM] gives max(0, 1) = 1, while [CoordinateXY,
                // plain Coordinate] stays 0.
                dimension = Math.max(dimension, vertex instanceof CoordinateXY
                        ? 0
                        : ((vertex instanceof CoordinateXYM || vertex instanceof CoordinateXYZM)
                        ? 1
                        : 0));
            }
            return dimension;
        }
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public final double getX(int index) {
        return this.nodes[index].x;
    }

    public final double getY(int index) {
        return this.nodes[index].y;
    }

    public final double getCoordinate(int index, int ordinateIndex) {
        Coordinate[] source = this.nodes;
        switch (ordinateIndex) {
            case 0:
                return source[index].x;
            case 1:
                return source[index].y;
            default:
                // Ordinates past 0 and 1 go through getOrdinate, whose result depends on the
                // element's own class.
                return source[index].getOrdinate(ordinateIndex);
        }
    }

    public final Coordinate createNode() {
        if (this.degree == 2) {
            return new CoordinateXY();
        } else {
            // Degree 3 with order 0 gives Coordinate, 3 with 1 gives CoordinateXYM, and 4 with 1
            // gives CoordinateXYZM. Any other pair, such as 4 with 0, falls back to a plain
            // Coordinate.
            return this.degree == 3 && this.order == 0
                    ? new Coordinate()
                    : (this.degree == 3 && this.order == 1
                    ? new CoordinateXYM()
                    : (this.degree == 4 && this.order == 1
                    ? new CoordinateXYZM()
                    : new Coordinate()));
        }
    }

    public final NodeChain copy() {
        Coordinate[] source = this.nodes;
        Coordinate[] copies = new Coordinate[source.length];

        int index = 0;
        for (int count = source.length; index < count; ++index) {
            // Each element is a new object of the kind createNode picks, with values copied from
            // the source, so the copy shares no Coordinate with this chain. The copy also keeps
            // this chain's degree and order rather than deriving them again.
            Coordinate node = this.createNode();
            node.setCoordinate(source[index]);
            copies[index] = node;
        }
        return new NodeChain(copies, this.degree, this.order);
    }

    public final void copyNodeInto(int index, Coordinate target) {
        target.setCoordinate(this.nodes[index]);
    }

    public final void setCoordinate(double value, int index, int ordinateIndex) {
        Coordinate[] source = this.nodes;
        switch (ordinateIndex) {
            case 0:
                source[index].x = value;
                break;
            case 1:
                source[index].y = value;
                break;
            default:
                source[index].setOrdinate(ordinateIndex, value);
        }
    }

    @Override
    public final String toString() {
        Coordinate[] source = this.nodes;
        Object text;
        if (source.length > 0) {
            // 17 characters per element is only the builder's starting capacity, and it grows as
            // needed. Two elements give "(a, b)" using each element's own toString, and a null
            // element prints as null.
            StringBuilder builder = new StringBuilder(source.length * 17);
            builder.append('(');
            builder.append(source[0]);
            int index = 1;

            for (int count = source.length; index < count; ++index) {
                builder.append(", ");
                builder.append(source[index]);
            }
            builder.append(')');
            text = builder;
        } else {
            text = "()";
        }
        return text.toString();
    }
}
