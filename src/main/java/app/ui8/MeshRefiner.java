/*
 * Snaps polygon points into a shared spatial tree and records where segments cross or come within
 * the scale of each other. The two-argument constructor sets up a tree-backed refiner, and
 * buildGraph snaps every source point through that tree and wraps each source as a Triangulation.
 * It then hands these to a Generator built around a second, kind-0 refiner that shares the same
 * tree; that refiner's splitEdge snaps single crossing points through the tree onto both
 * triangulations. The collected splits become the result. Kind 3 instead keeps an
 * IntersectionSolver and a plain list of intersection points.
 */
package app.ui8;

import app.settings.ui.GeometryUtils;

import boundary.rules.IntersectionSolver;

import geometry.Coordinate;
import geometry.PointCollector;
import geometry.SpatialIndex;

import spatial.SpatialTree;

import com.google.firebase.messaging.p;

import mesh.Generator;
import mesh.PolygonSource;
import mesh.Processor;
import mesh.ResultProvider;
import mesh.Triangulation;

import sampling.RandomSource;

import nodes.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MeshRefiner implements Processor, ResultProvider {
   public final int kind;
   public double scale;
   /**
    * Holds a list for kind 3, a DispatchHolder wrapping the tree for the other two-argument kinds
    * and for the kind-0 helper, and is read directly as a SpatialTree by getOrCreateNode.
    */
   public Object index;
   /**
    * Holds the IntersectionSolver for kinds 0 and 3 and the split list once buildGraph finishes,
    * and is read as a SpatialIndex for rounding by getOrCreateNode.
    */
   public Object graph;

   /**
    * Leaves scale at zero and both slots null; the caller must fill graph, index and scale itself,
    * as buildGraph does for its helper.
    */
   public MeshRefiner(int kind) {
      this.kind = kind;
   }

   public MeshRefiner(double scale, int kind) {
      this.kind = kind;
      switch (kind) {
         case 3:
            this.scale = scale;
            this.graph = new IntersectionSolver();
            this.index = new ArrayList();
            return;
         default: {
            this.scale = scale;
            DispatchHolder holder = new DispatchHolder(0, false);
            // The tree is built with the same scale as the refiner.
            holder.target = new SpatialTree(scale);
            this.index = holder;
            return;
         }
      }
   }

   public Node getOrCreateNode(Coordinate point) {
      // Rounds a copy of the point, and both the lookup and any new node use that rounded value.
      Coordinate rounded = point.copy();
      ((SpatialIndex)this.graph).round(rounded);
      SpatialTree tree = (SpatialTree)this.index;
      p treeNode = (p)tree.root;
      Node found = null;

      // Walk the tree, alternating between x and y as the split axis
      for(boolean splitOnX = true; treeNode != null; splitOnX = !splitOnX) {
         if (((Coordinate)treeNode.e).equals2D(rounded)) {
            found = (Node)treeNode.f;
            break;
         }

         double value;
         if (splitOnX) {
            value = rounded.x;
         } else {
            value = rounded.y;
         }

         if (value < (splitOnX ? ((Coordinate)treeNode.e).x : ((Coordinate)treeNode.e).y)) {
            treeNode = (p)treeNode.g;
         } else {
            treeNode = (p)treeNode.h;
         }
      }

      // A node found for the rounded point is flagged as reused and returned before the scale is
      // checked, so a bad scale throws only when a new node has to be built.
      if (found != null) {
         found.reused = true;
         return found;
      } else {
         Node node = new Node();
         node.reused = false;
         node.point = rounded;
         double scale = this.scale;
         node.scale = scale;
         // A zero or negative scale throws here, before anything is inserted into the tree.
         if (scale <= 0.0) {
            throw new IllegalArgumentException("Scale factor must be non-zero");
         } else {
            // For example, with scale 100 and x 1.234 the result is Math.round(123.4) = 123; a
            // scale of exactly 1.0 keeps the raw coordinates.
            if (scale != 1.0) {
               node.scaledX = Math.round(rounded.x * scale);
               node.scaledY = Math.round(rounded.y * node.scale);
            } else {
               node.scaledX = rounded.x;
               node.scaledY = rounded.y;
            }

            // Only new nodes are inserted, so a later call with the same rounded point finds this
            // node.
            tree.insert(rounded, node);
            return node;
         }
      }
   }

   @Override
   public void buildGraph(Collection segments) {
      Iterator iterator = segments.iterator();

      // Seed the tree with a quasi-random sample of each source's points
      while(iterator.hasNext()) {
         Coordinate[] points = ((PolygonSource)iterator.next()).getCoordinates();
         // Integer division means 250 points give 2 samples and fewer than 100 give none; position
         // restarts at 0.0 for every source.
         double sampleCount = (double)(points.length / 100);
         double position = 0.0;

         for(int i = 0; (double)i < sampleCount; ++i) {
            position += RandomSource.STEP;
            // Dropping the whole part keeps position in [0, 1), so the index below stays inside
            // the array; for example, 250 points at position 0.6 pick index 150.
            if (!(position < 1.0)) {
               position -= Math.floor(position);
            }

            Coordinate sample = points[(int)((double)points.length * position)];
            ((SpatialTree)((DispatchHolder)this.index).target).insert(sample, (Object)null);
         }
      }

      // Second pass: every point of every source is inserted, and the coordinate on the node that
      // insert returns replaces it. Each Triangulation is therefore built from the tree's
      // coordinates rather than the raw input, and the sampled points entered the tree first.
      ArrayList sources = new ArrayList();
      Iterator sourceIterator = segments.iterator();

      while(sourceIterator.hasNext()) {
         PolygonSource source = (PolygonSource)sourceIterator.next();
         Coordinate[] points = source.getCoordinates();
         PointCollector collector = new PointCollector();

         for(int i = 0; i < points.length; ++i) {
            Coordinate point = points[i];
            collector.add((Coordinate)((SpatialTree)((DispatchHolder)this.index).target).insert(point, (Object)null).e, false);
         }

         Coordinate[] snapped = collector.toArray();
         // Each Triangulation carries its source's data along with the snapped points.
         sources.add(new Triangulation(snapped, source.getData()));
      }

      // The helper is kind 0 with a fresh solver but shares this refiner's DispatchHolder, so any
      // intersection it snaps lands in the same tree as the source points.
      MeshRefiner refiner = new MeshRefiner(0);
      refiner.graph = new IntersectionSolver();
      refiner.index = (DispatchHolder)this.index;
      double scale = refiner.scale = this.scale;
      // The generator receives twice the scale, for example 1.0 for a scale of 0.5.
      Generator generator = new Generator(refiner, scale * 2.0);
      generator.process(sources);
      // graph is replaced by the split list here, and getResult returns that list afterwards.
      this.graph = Triangulation.collectSplits(generator.output);
   }

   public void addCandidate(Coordinate vertex, PolygonSource source, int segmentIndex, Coordinate start, Coordinate end) {
      // A vertex closer than scale to either endpoint is skipped. Otherwise, if it lies within
      // scale of the segment, it is recorded in the list and as an intersection on that segment;
      // with scale 0.5, a vertex 0.3 from the segment and 2 from both ends is added.
      if (vertex.distance(start) < this.scale) {
         ;
      } else if (vertex.distance(end) < this.scale) {
         ;
      } else {
         if (GeometryUtils.pointToSegmentDistance(vertex, start, end) < this.scale) {
            ((ArrayList)this.index).add(vertex);
            ((Triangulation)source).addIntersection(segmentIndex, vertex);
         }

      }
   }

   /**
    * Uses the same distance tests as addCandidate, but a hit is added to both sources, on the
    * vertex's own segment and on the other one, and nothing goes into the list.
    */
   public void addPairCandidate(PolygonSource vertexSource, int vertexIndex, Coordinate vertex, PolygonSource source, int segmentIndex, Coordinate start, Coordinate end) {
      if (vertex.distance(start) < this.scale) {
         ;
      } else if (vertex.distance(end) < this.scale) {
         ;
      } else {
         if (GeometryUtils.pointToSegmentDistance(vertex, start, end) < this.scale) {
            ((Triangulation)source).addIntersection(segmentIndex, vertex);
            ((Triangulation)vertexSource).addIntersection(vertexIndex, vertex);
         }

      }
   }

   @Override
   public Collection getResult() {
      // Returns what buildGraph stored in graph; before that call, graph holds the solver or null.
      return (ArrayList)this.graph;
   }

   @Override
   public boolean isDone() {
      return false;
   }

   @Override
   public void splitEdge(PolygonSource first, int firstIndex, PolygonSource second, int secondIndex) {
      // Kind 0 snaps single intersection points through the tree; other kinds collect proper intersections
      switch (this.kind) {
         case 0:
            // A segment is never tested against itself.
            if (first != second || firstIndex != secondIndex) {
               // getCoordinate(index + 1) requires each index to be a segment start that has a
               // following point.
               Coordinate firstStart = first.getCoordinate(firstIndex);
               Coordinate firstEnd = first.getCoordinate(firstIndex + 1);
               Coordinate secondStart = second.getCoordinate(secondIndex);
               Coordinate secondEnd = second.getCoordinate(secondIndex + 1);
               intersect: {
                  // Neighbouring segments of one source only meet at their shared vertex
                  if (first == second) {
                     if (Math.abs(firstIndex - secondIndex) == 1) {
                        break intersect;
                     }

                     if (first.isClosed()) {
                        // On a closed source, the first segment and index size() - 1 also count as
                        // neighbours. They skip the exact crossing test but still get the
                        // near-vertex checks below.
                        int last = first.size() - 1;
                        if (firstIndex == 0 && secondIndex == last || secondIndex == 0 && firstIndex == last) {
                           break intersect;
                        }
                     }
                  }

                  IntersectionSolver solver = (IntersectionSolver)this.graph;
                  solver.computeIntersection(firstStart, firstEnd, secondStart, secondEnd);
                  // Only a single crossing point is snapped; a count other than one, such as an
                  // overlap, adds nothing here.
                  if (solver.hasIntersection() && solver.intersectionCount == 1) {
                     Coordinate hit = ((Coordinate[])solver.intersectionPoints)[0];
                     // The hit is inserted into the shared tree, and both sources record the
                     // coordinate of the node that insert returns.
                     Coordinate snapped = (Coordinate)((SpatialTree)((DispatchHolder)this.index).target).insert(hit, (Object)null).e;
                     ((Triangulation)first).addIntersection(firstIndex, snapped);
                     ((Triangulation)second).addIntersection(secondIndex, snapped);
                  }
               }

               // These checks run for neighbouring segments too, testing each endpoint of one
               // segment against the other segment.
               this.addPairCandidate(first, firstIndex, firstStart, second, secondIndex, secondStart, secondEnd);
               this.addPairCandidate(first, firstIndex, firstEnd, second, secondIndex, secondStart, secondEnd);
               this.addPairCandidate(second, secondIndex, secondStart, first, firstIndex, firstStart, firstEnd);
               this.addPairCandidate(second, secondIndex, secondEnd, first, firstIndex, firstStart, firstEnd);
            }
            return;
         default:
            if (first != second || firstIndex != secondIndex) {
               Coordinate firstStart = first.getCoordinate(firstIndex);
               Coordinate firstEnd = first.getCoordinate(firstIndex + 1);
               Coordinate secondStart = second.getCoordinate(secondIndex);
               Coordinate secondEnd = second.getCoordinate(secondIndex + 1);
               IntersectionSolver solver = (IntersectionSolver)this.graph;
               solver.computeIntersection(firstStart, firstEnd, secondStart, secondEnd);
               // Proper crossings go into the list and onto both sources; the four
               // endpoint-to-segment checks run only when there is no such crossing.
               if (solver.hasIntersection() && solver.isProper()) {
                  for(int i = 0; i < solver.intersectionCount; ++i) {
                     ((ArrayList)this.index).add(((Coordinate[])solver.intersectionPoints)[i]);
                  }

                  ((Triangulation)first).addIntersections(solver, firstIndex);
                  ((Triangulation)second).addIntersections(solver, secondIndex);
               } else {
                  this.addCandidate(firstStart, second, secondIndex, secondStart, secondEnd);
                  this.addCandidate(firstEnd, second, secondIndex, secondStart, secondEnd);
                  this.addCandidate(secondStart, first, firstIndex, firstStart, firstEnd);
                  this.addCandidate(secondEnd, first, firstIndex, firstStart, firstEnd);
               }
            }
            return;
      }
   }
}
