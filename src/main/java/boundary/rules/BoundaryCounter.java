/*
 * Locates a coordinate against a geometry and returns one of the three result codes. s_2 and z_2
 * geometries are evaluated directly. Other geometries are walked recursively, with each part's
 * result fed to recordResult. classifyNode then turns the tally into a code: an odd count of 1
 * results gives 1, any other hit gives 0, and no hit gives 2. The tally lives in two mutable
 * fields reset by classifyNode, so calls on one instance must not overlap.
 */
package boundary.rules;

import F5.c7_2;

import O9.j_2;
import O9.k_2;
import O9.l_2;
import O9.s_2;
import O9.u_2;
import O9.v_2;
import O9.x_2;
import O9.y_2;
import O9.z_2;

// Result codes: 0 = on the geometry, 1 = on its boundary, 2 = off the geometry.
public final class BoundaryCounter {

    /**
     * Number of parts that reported 1 during the current walk.
     */
    public int oddCount;
    /**
     * Set once any part reports 0; never cleared during a walk.
     */
    public boolean hasZeroHit;

    public final int classifyNode(O9.a_2 coord, j_2 geometry) {
        // B() true returns 2 before any counting.
        if (geometry.B()) return 2;
        if (geometry instanceof s_2) return evaluateEdgeSide(coord, (s_2) geometry);
        if (geometry instanceof z_2) return evaluateRingSide(coord, (z_2) geometry);
        // Reset before each walk, since the fields still hold the previous call's tally.
        this.hasZeroHit = false;
        this.oddCount = 0;
        this.walkBoundary(coord, geometry);
        int count = this.oddCount;
        // Example: three parts reporting 1 give count 3 and result 1. Two parts reporting 1 give
        // count 2 and result 0.
        if (count % 2 == 1) return 1;
        if (count > 0 || this.hasZeroHit) return 0;
        return 2;
    }

    /**
     * Results of 2 change nothing.
     */
    public final void recordResult(int loc) {
        if (loc == 0) this.hasZeroHit = true;
        if (loc == 1) this.oddCount++;
    }

    public final void walkBoundary(O9.a_2 coord, j_2 geometry) {
        if (geometry.B()) return;
        // This check stands apart from the chain below, and its result is only ever 0 or 2,
        // decided by d on n().
        if (geometry instanceof y_2) this.recordResult(((y_2) geometry).n().d(coord) ? 0 : 2);
        if (geometry instanceof s_2) this.recordResult(evaluateEdgeSide(coord, (s_2) geometry));
        else if (geometry instanceof z_2) this.recordResult(evaluateRingSide(coord, (z_2) geometry));
        else if (geometry instanceof v_2) {
            v_2 multi = (v_2) geometry;
            for (int i = 0; i < multi.h.length; i++) {
                this.recordResult(evaluateEdgeSide(coord, (s_2) multi.h[i]));
            }
        } else if (geometry instanceof x_2) {
            x_2 multi = (x_2) geometry;
            for (int i = 0; i < multi.h.length; i++) {
                this.recordResult(evaluateRingSide(coord, (z_2) multi.h[i]));
            }
        } else if (geometry instanceof k_2) {
            k_2 collection = (k_2) geometry;
            // walks the collection itself first, then its members, descending into nested collections
            l_2 it = new l_2(collection);
            while (it.hasNext()) {
                j_2 child = (j_2) it.next();
                // Skipping the collection itself keeps the walk from recursing into the same
                // geometry forever.
                if (child == geometry) continue;
                this.walkBoundary(coord, child);
            }
        }
    }

    public static int evaluateEdgeSide(O9.a_2 coord, s_2 ls) {
        // When q().k rejects the coordinate, it returns 2 without scanning the points.
        if (!ls.q().k(coord)) return 2;

        // Only the first and last points count as endpoints; other coordinates go to c7_2.a, which
        // yields 0 or 2.
        boolean atEndpoint = coord.equals(ls.h.f[0]) ||
                coord.equals(ls.h.f[ls.h.f.length - 1]);
        if (!atEndpoint) {
            if (c7_2.a(coord, ls.h)) return 0;
            return 2;
        }

        boolean ended = !ls.J();
        // J() false gives 1 % 2 == 1, so 1. J() true gives 2 % 2 = 0, so 0.
        return (ended ? 1 : 2) % 2 == 1 ? 1 : 0;
    }

    public static int evaluateRingSide(O9.a_2 coord, z_2 poly) {
        if (poly.h.B()) return 2;
        u_2 rng = poly.h;
        int pointLocator;
        // Only a shell result of 0 goes on to the hole checks.
        if (!rng.q().k(coord)) pointLocator = 2;
        else pointLocator = c7_2.c(coord, rng.h.f);
        if (pointLocator == 2) return 2;
        if (pointLocator == 1) return 1;
        for (int j = 0; j < poly.i.length; j++) {
            u_2 hole = poly.i[j];
            int holeLocator;
            if (!hole.q().k(coord)) holeLocator = 2;
            else holeLocator = c7_2.c(coord, hole.h.f);
            // Hole result 0 becomes 2, and hole result 1 stays 1; the first hole reporting either
            // decides, and with none the result is 0.
            if (holeLocator == 0) return 2;
            if (holeLocator == 1) return 1;
        }
        return 0;
    }
}
