/*
 * A two-dimensional tree of p nodes, each holding a Coordinate in e with left child g and right
 * child h, whose levels alternate between x and y splits. insert returns an existing node within
 * tolerance of the new point when it finds one; with a positive tolerance it uses query with a
 * NearestVisitor for this, and otherwise it adds a leaf. query walks the tree without recursion,
 * using a stack of StackEntry records. overlayGeometries uses a local instance only to hold a
 * tolerance and a ValueHolder root while it clips two coordinate lists against each other and
 * overlays them.
 */
package spatial;

import measure.GeometryBounds;
import app.messaging2.ValueHolder;
import app.ui8.DispatchHolder;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.firebase.messaging.p;

import data.Node;

import ops.GeometryOps;

import clip.Clipper;

import geom.BoundingBox;
import geom.Coordinate;
import geom.CoordinateList;

import holder.LongBox;

import java.util.ArrayDeque;
import java.util.TreeSet;

public final class SpatialTree {
   /**
    * Null, a p node for insert and query, or a ValueHolder inside overlayGeometries. insert and
    * query cast it to p, so the two uses must not share one tree.
    */
   public Object root;
   /**
    * Snap distance used by insert; the no-argument constructor leaves it at 0.
    */
   public double tolerance;

   public SpatialTree(double tolerance) {
      this.root = null;
      this.tolerance = tolerance;
   }

   public SpatialTree() {
   }

   public static CoordinateList overlayGeometries(CoordinateList first, CoordinateList second) {
      SpatialTree tree = new SpatialTree();
      CoordinateList[] copies = new CoordinateList[2];
      CoordinateList[] inputs = new CoordinateList[]{first, second};
      // The smaller of the two inputs' tolerances is used for both clipping passes.
      tree.tolerance = Math.min(GeometryBounds.toleranceOf(first), GeometryBounds.toleranceOf(second));
      ValueHolder holder = new ValueHolder(23, false);
      H1_2 bounds = new H1_2();
      bounds.d = new LongBox();
      bounds.e = new LongBox();
      holder.filter = bounds;
      tree.root = holder;
      // Each input goes through the same H1_2 filter in turn. After each pass, the two LongBox bit
      // patterns are read back as doubles into the root's point, so the second read is taken after
      // both inputs have gone through the filter.
      inputs[0].applyFilter(bounds);
      holder.point = new Coordinate(Double.longBitsToDouble(((LongBox)bounds.d).bits), Double.longBitsToDouble(((LongBox)bounds.e).bits));
      ValueHolder current = (ValueHolder)tree.root;
      CoordinateList secondInput = inputs[1];
      H1_2 currentBounds = (H1_2)current.filter;
      secondInput.applyFilter(currentBounds);
      current.point = new Coordinate(Double.longBitsToDouble(((LongBox)currentBounds.d).bits), Double.longBitsToDouble(((LongBox)currentBounds.e).bits));
      ((ValueHolder)tree.root).apply(copies[0] = inputs[0].copy());
      ((ValueHolder)tree.root).apply(copies[1] = inputs[1].copy());
      // Later steps work on the lists returned by copy(), after the root's apply has run on them,
      // not on the inputs.
      CoordinateList firstCopy = copies[0];
      CoordinateList secondCopy = copies[1];
      double tolerance = tree.tolerance;
      // A TreeSet drops repeated coordinates and sorts them by Coordinate's natural order before
      // they become the clipper's target points.
      TreeSet set = new TreeSet();
      Coordinate[] coordinates = secondCopy.getCoordinates();

      for(int i = 0; i < coordinates.length; ++i) {
         set.add(coordinates[i]);
      }

      Coordinate[] targets = (Coordinate[])set.toArray(new Coordinate[0]);
      Clipper clipper = new Clipper(3);
      clipper.tolerance = tolerance;
      clipper.points = targets;
      // The first list is clipped against the second's points, then the second against the points
      // of the clipped first, so the second pass uses the first pass's output rather than the
      // first input.
      CoordinateList clippedFirst = clipper.clip(firstCopy);
      TreeSet clippedSet = new TreeSet();
      Coordinate[] clippedCoordinates = clippedFirst.getCoordinates();

      for(int i = 0; i < clippedCoordinates.length; ++i) {
         clippedSet.add(clippedCoordinates[i]);
      }

      Coordinate[] clippedTargets = (Coordinate[])clippedSet.toArray(new Coordinate[0]);
      CoordinateList[] clipped = new CoordinateList[2];
      clipped[0] = clippedFirst;
      Clipper secondClipper = new Clipper(3);
      secondClipper.tolerance = tolerance;
      secondClipper.points = clippedTargets;
      clipped[1] = secondClipper.clip(secondCopy);
      CoordinateList result = GeometryOps.overlay(clipped[0], clipped[1]);
      ValueHolder resultHolder = (ValueHolder)tree.root;
      // The root's point, set from both inputs earlier, is the only tree state that reaches the
      // result.
      result.applySequenceFilter(new DispatchHolder((Coordinate)resultHolder.point, 11));
      result.markChanged();
      return result;
   }

   /**
    * Returns a new root when the tree is empty, an existing node within tolerance, or a new leaf.
    * value is stored only in newly created nodes, and a returned existing node keeps its own
    * value.
    */
   public p insert(Coordinate target, Node value) {
      if ((p)this.root == null) {
         p created = new p(target, value);
         this.root = created;
         return created;
      }

      double radius = this.tolerance;
      // A box around target, widened by the radius, is searched, and the nearest node at distance
      // no more than the radius is returned. Nodes inside the box but beyond the radius are
      // ignored by NearestVisitor.
      if (radius > 0.0D) {
         NearestVisitor visitor = new NearestVisitor();
         visitor.best = null;
         visitor.bestDistance = 0.0D;
         visitor.target = target;
         visitor.radius = radius;
         BoundingBox box = new BoundingBox(0);
         double x = target.x;
         double y = target.y;
         box.init(x, x, y, y);
         box.expandBy(radius);
         this.query(box, visitor);
         p found = visitor.best;
         if (found != null) {
            return found;
         }
      }

      p node = (p)this.root;
      p parent = node;
      boolean goLeft = true;
      boolean xAxis = true;
      p next;

      // Levels alternate between splitting on x and on y.
      for(; node != null; node = next) {
         // With tolerance 0, this matches only a node at distance 0 on the search path. A negative
         // tolerance never matches here, so a new leaf is always added.
         if (target.distance((Coordinate)node.e) <= radius) {
            return node;
         }

         Coordinate point = (Coordinate)node.e;
         double split;
         if (xAxis) {
            split = point.x;
         } else {
            split = point.y;
         }

         // Ties go right: a target equal to the split value descends into h, matching query, which
         // enters the right side when split <= max.
         goLeft = xAxis ? target.x < split : target.y < split;
         next = goLeft ? (p)node.g : (p)node.h;
         xAxis ^= true;
         parent = node;
      }

      // parent is the last node visited and goLeft is the side the loop would have taken next, so
      // the new leaf fills that empty child slot.
      node = new p(target, value);
      if (goLeft) {
         parent.g = node;
      } else {
         parent.h = node;
      }

      return node;
   }

   /**
    * Calls visitor.visit for each node that box.contains accepts, in in-order sequence, and prunes
    * subtrees the box cannot reach.
    */
   public void query(BoundingBox box, PointVisitor visitor) {
      ArrayDeque stack = new ArrayDeque();
      p node = (p)this.root;
      boolean xAxis = true;

      while(true) {
         if (node != null) {
            // Each node is pushed with its axis, so the right-subtree test after popping uses the
            // axis of that node's level.
            StackEntry entry = new StackEntry();
            entry.node = node;
            entry.xAxis = xAxis;
            stack.push(entry);
            double min = xAxis ? box.minX : box.minY;
            Coordinate point = (Coordinate)node.e;
            // Descend left only while the box reaches below the split value.
            if (min < (xAxis ? point.x : point.y)) {
               node = (p)node.g;
               if (node != null) {
                  // The axis flips only when a child exists; on null, the next pop restores the
                  // axis from the stack anyway.
                  xAxis ^= true;
               }
               continue;
            }
         } else {
            if (stack.isEmpty()) {
               return;
            }

            StackEntry entry = (StackEntry)stack.pop();
            p current = entry.node;
            if (box.contains((Coordinate)current.e)) {
               visitor.visit(current);
            }

            xAxis = entry.xAxis;
            double max = xAxis ? box.maxX : box.maxY;
            Coordinate point = (Coordinate)current.e;
            // The right subtree holds values >= split, so it is skipped when the split already
            // exceeds the box maximum. For example, split 5 with maxX 4 skips it.
            if ((xAxis ? point.x : point.y) <= max) {
               node = (p)current.h;
               if (node != null) {
                  xAxis ^= true;
               }
               continue;
            }
         }

         // The left subtree was pruned or the right one not entered, so the next round pops the
         // stack.
         node = null;
      }
   }
}
