package app.spatial;

import app.geometry.BoundingBox;
import app.search.ResultSink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Static packed tree: items are ordered by a curve key, grouped into nodes of nodeSize items, and
 * node bounds are kept per level in levelBounds as four doubles per node.
 */
public final class BoxTree {

    public ArrayList items = new ArrayList();

    public final int nodeSize;

    public int levelSize = 0;

    public final BoundingBox bounds = new BoundingBox();

    /**
     * Volatile so the unlocked check in ensureBuilt sees true only after buildIndex and flatten
     * have both finished.
     */
    public volatile boolean built = false;

    /* ---- populated once during index construction -------------------------------------- */
    public int[] levelOffsets;
    /**
     * Four doubles per item (minX, minY, maxX, maxY); item i starts at boxes[i * 4] and its
     * payload is payloads[i].
     */
    public double[] boxes;
    /**
     * Four doubles per node; level l starts at slot levelOffsets[l], so offsets count doubles, not
     * nodes.
     */
    public double[] levelBounds;
    public Object[] payloads;

    public BoxTree() {
        this.nodeSize = 16;
    }

    /**
     * Build the spatial index once; concurrent callers wait for the first build.
     */
    public final void ensureBuilt() {
        // Fast path without taking the lock once the index exists.
        if (this.built) return;
        synchronized (this) {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (this.built) return;
            buildIndex();
            // Must follow buildIndex, which reorders items; afterwards items is null, so
            // buildIndex cannot run a second time.
            flatten();
            this.built = true;
        }
    }

    public final void buildIndex() {
        int nodeSize = this.nodeSize;
        // With nodeSize items or fewer nothing is sorted and levelOffsets and levelBounds stay
        // null.
        if (items.size() <= nodeSize) return;

        // Compute a Hilbert value for each item on a 2^12-1 grid
        int hilbertMax = (int) Math.pow(2.0, 12) - 1;
        double dmin = bounds.left;
        // The step divides each axis into 4095 parts, so box centers map to cells 0..4095; a width
        // of 8190 gives dStep 2.
        double dStep = bounds.getWidth() / (double) hilbertMax;
        double vmin = bounds.top;
        double vStep = bounds.getHeight() / (double) hilbertMax;
        int[] hilbertValues = new int[items.size()];
        int n = 0;
        for (Iterator ordinal = items.iterator(); ordinal.hasNext(); ) {
            BoxItem I = (BoxItem) ordinal.next();
            BoundingBox B = I.box;

            /* generate a Hilbert code for the box center */
            int h = (int) ((B.getWidth() / 2.0 + B.left - dmin) / dStep);
            int k = (int) ((B.getHeight() / 2.0 + B.top - vmin) / vStep);

            // The 12-bit cell indices are widened to 16 bits before the bit transforms below.
            int x = h << 4;
            int y = k << 4;
            long a = x ^ y;
            long b = a ^ 0xffffL;
            long c = (k | h) << 4 ^ 0xffff;
            long d = (y ^ 0xffff) & x;

            long pa = a | b >> 1;
            long pb = a >> 1 ^ a;
            long pc = c ^ (c >> 1 ^ b & d >> 1);
            long pd = d ^ (a & c >> 1 ^ d >> 1);

            long na = pa & pa >> 2 ^ pb & pb >> 2;
            long nb = pa & pb >> 2 ^ pb & (pa ^ pb) >> 2;
            long nc = pc ^ (pa & pc >> 2 ^ pb & pd >> 2);
            long nd = pd ^ (pb & pc >> 2 ^ (pa ^ pb) & pd >> 2);
            pa = na;
            pb = nb;
            pc = nc;
            pd = nd;

            na = pa & pa >> 4 ^ pb & pb >> 4;
            nb = pa & pb >> 4 ^ pb & (pa ^ pb) >> 4;
            nc = pc ^ (pa & pc >> 4 ^ pb & pd >> 4);
            nd = pd ^ (pb & pc >> 4 ^ (pa ^ pb) & pd >> 4);
            pa = na;
            pb = nb;
            pc = nc;
            pd = nd;

            nc = pc ^ (pa & pc >> 8 ^ pb & pd >> 8);
            nd = pd ^ (pb & pc >> 8 ^ (pa ^ pb) & pd >> 8);

            long high = (nc ^ nc >> 1 | a) ^ 0xffffL | nd ^ nd >> 1;

            // interleave the bits of both halves
            long low = (a << 8 | a) & 0xff00ffL;
            low = (low | low << 4) & 0xf0f0f0fL;
            low = (low | low << 2) & 0x33333333L;

            high = (high | high << 8) & 0xff00ffL;
            high = (high | high << 4) & 0xf0f0f0fL;
            high = (high | high << 2) & 0x33333333L;
            // Interleaving two 16-bit values gives 32 bits; shifting right by 8 leaves a 24-bit
            // key that fits an int without a sign bit.
            hilbertValues[n++] = (int) ((((high | high << 1) & 0x55555555L) << 1 | (low | low << 1) & 0x55555555L) >> 8);
        }

        // sort the hilbertValues and items arrays together
        sortByMorton(0, items.size() - 1, hilbertValues);

        int t, totalNodes = 0;
        int nodesPerLevel;
        // levelSize is the item count used here and as the bound in queryLeaves.
        int len = levelSize;
        // Grows by doubling if there are more than ten levels.
        int[] lvlNodes = new int[10];
        int level = 0;
        do {
            if (level + 1 > lvlNodes.length)
                lvlNodes = Arrays.copyOf(lvlNodes, Math.max(level + 1, lvlNodes.length * 2));
            lvlNodes[level] = totalNodes;
            // Ceiling division: 40 items with nodeSize 16 give 3 nodes.
            nodesPerLevel = len / nodeSize;
            if (nodesPerLevel * nodeSize != len) nodesPerLevel++;
            // Each node takes four slots for its bounds.
            totalNodes += nodesPerLevel * 4;
            len = nodesPerLevel;
        }
        while (len > 1 && ++level >= 0);

        levelOffsets = new int[level + 1];
        for (n = 0; n <= level; ++n) levelOffsets[n] = lvlNodes[n];

        // levelBounds covers every level before the last one.
        t = levelOffsets[level];
        levelBounds = new double[t];
        // Empty bounds, so the first expandBounds call on a node sets all four values.
        for (n = 0, t = t / 4; t-- != 0; n += 4) {
            levelBounds[n] = Double.MAX_VALUE;
            levelBounds[n + 1] = Double.MAX_VALUE;
            levelBounds[n + 2] = -Double.MAX_VALUE;
            levelBounds[n + 3] = -Double.MAX_VALUE;
        }

        /*
         * calculate the bounds of each node
         */

        /* step 1: do this for the base level */
        for (n = 0; n < levelOffsets[1]; n += 4) {
            // n / 4 is the leaf node index; multiplied by nodeSize it gives the node's first item.
            int node = nodeSize * n / 4;
            BoundingBox B;
            for (int m = 0; m <= nodeSize; ++m) {
                // The last leaf node may hold fewer items.
                if (node + m >= items.size()) break;
                B = ((BoxItem) items.get(node + m)).box;
                expandBounds(B.left, B.top, B.right, B.bottom, n);
            }
        }

        /* step 2: assemble all the parent levels */
        for (n = 1; n < levelOffsets.length - 1; ++n) {
            int node = levelOffsets[n];
            int offset = levelOffsets[n - 1];
            // level is reused here as this level's slot count.
            level = levelOffsets[n + 1] - node;
            for (t = 0; t < level; t += 4) {
                // Children of the node at slot t start at slot t * nodeSize in the level below.
                int m = t * nodeSize + offset;
                for (int a = 0; a <= nodeSize; ++a) {
                    // Stops at the end of the child level.
                    if (m + (a << 2) >= node) break;
                    double[] bounds = levelBounds;
                    int d = m + (a << 2);
                    expandBounds(bounds[d], bounds[d + 1], bounds[d + 2], bounds[d + 3], node + t);
                }
            }
        }
    }

    /**
     * After construction completes, the `items` list is no longer needed.
     * We flatten all box coordinates into a single double[] and build a parallel
     * Object[] of payloads, then release the List and all BoxItem wrappers.
     */
    public final void flatten() {
        // Reads items in the order left by buildIndex, so boxes and payloads keep the sorted
        // order.
        final ArrayList items = this.items;
        final int n = items.size();
        boxes = new double[n * 4];
        payloads = new Object[n];

        int bi = 0;
        int pi = 0;
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            final BoxItem ii = (BoxItem) it.next();
            final BoundingBox b = ii.box;
            // bounds are stored as minX, minY, maxX, maxY
            boxes[bi++] = b.left;
            boxes[bi++] = b.top;
            boxes[bi++] = b.right;
            boxes[bi++] = b.bottom;
            payloads[pi++] = ii.payload;
        }

        // Release the List and BoxItem wrappers — they are no longer needed.
        this.items = null;
    }

    /**
     * Invoke {@code sink.accept(payload)} for every item of the leaf node starting
     * at index {@code i} whose box intersects the query bounds.
     */
    public final void queryLeaves(final int i, final BoundingBox bounds, final ResultSink sink) {

        // i is the first item index of the leaf; at most nodeSize items are checked.
        for (int k = 0; k < this.nodeSize; ++k) {
            int pos = i + k;
            // Stops early for a partially filled last leaf.
            if (pos >= this.levelSize) break;

            if (intersects(this.boxes, pos * 4, bounds))
                sink.accept(this.payloads[pos]);
        }
    }

    /**
     * n is the start of a four-double record. Edges that only touch still count as intersecting,
     * because all comparisons are strict.
     */
    public static boolean intersects(final double[] boxes, final int n, final BoundingBox bounds) {
        return !(
                bounds.right < boxes[n + 0] ||
                        bounds.bottom < boxes[n + 1] ||
                        bounds.left > boxes[n + 2] ||
                        bounds.top > boxes[n + 3]);
    }

    /**
     * Descend from node {@code n} of level {@code l} into every child whose bounds
     * intersect {@code b}, reporting matching leaf items to the sink.
     */
    public final void queryLevel(int l, final int n, final BoundingBox b, ResultSink sink) {
        // n is a slot offset within the level, a multiple of 4, not a node index.
        int t = levelOffsets[l] + n;
        if (!BoxTree.intersects(this.levelBounds, t, b)) return;
        int nodeSize = this.nodeSize;
        if (l != 0) {
            // The first child slot in the level below is n * nodeSize.
            int offset = n * nodeSize;
            int level = l - 1;
            final int b0 = levelOffsets[level];
            final int bn = levelOffsets[l];
            for (int i = 0; i < nodeSize; i++) {
                int y = b0 + offset + i * 4;
                // Past the end of the child level, so no further children exist.
                if (y >= bn) return;
                queryLevel(level, offset + i * 4, b, sink);
            }
        } else {
            // n / 4 is the leaf node index; times nodeSize it gives the first item index.
            queryLeaves((n / 4) * nodeSize, b, sink);
        }
    }

    /**
     * Grow the node bounds stored at {@code n} so that they contain the given box.
     */
    public final void expandBounds(double minX, double minY, double maxX, double maxY, int n) {
        // Bounds only ever grow; nothing here shrinks them.
        final double[] levels = levelBounds;
        if (minX < levels[n]) levels[n] = minX;
        if (minY < levels[n + 1]) levels[n + 1] = minY;
        if (maxX > levels[n + 2]) levels[n + 2] = maxX;
        if (maxY > levels[n + 3]) levels[n + 3] = maxY;
    }

    /**
     * Hoare-style quicksort over the inclusive range [node, position], swapping items together
     * with their keys.
     */
    public final void sortByMorton(int node, int position, int[] morton) {
        // A range that lies within a single bucket of nodeSize indices is left unsorted, since
        // only node membership matters; 16..31 with nodeSize 16 returns here.
        if (node / nodeSize >= position / nodeSize) return;

        int n = (node + position) >> 1;
        int h0 = morton[n];
        int l = node - 1;
        int r = position + 1;

        for (; ; ) {
            while (morton[++l] < h0) ;
            while (morton[--r] > h0) ;
            if (l < r) {
                int v = morton[l];
                BoxItem a = (BoxItem) items.get(l);
                items.set(l, items.get(r));
                items.set(r, a);

                morton[l] = morton[r];
                morton[r] = v;
            } else break;
        }

        // Recurses on [node, r] and [r + 1, position], which together cover the whole range.
        sortByMorton(node, r, morton);
        sortByMorton(r + 1, position, morton);
    }
}
