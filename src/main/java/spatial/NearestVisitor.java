package spatial;

import geom.Coordinate;

import com.google.firebase.messaging.p;

/**
 * Keeps the closest visited node within radius of target. best stays null when nothing is in
 * range, so all four fields must be set before a query.
 */
public final class NearestVisitor implements PointVisitor {
   public p best;
   public double bestDistance;
   public double radius;
   public Coordinate target;

   @Override
   public final void visit(p node) {
      Coordinate point = (Coordinate)node.e;
      double distance = this.target.distance(point);
      if (distance <= this.radius) {
         p current = this.best;
         // Closer nodes win; on equal distance the node with the smaller or equal coordinate wins.
         if (current == null || distance < this.bestDistance || (distance == this.bestDistance && ((Coordinate)node.e).compareWith((Coordinate)current.e) < 1)) {
            this.best = node;
            this.bestDistance = distance;
         }
      }
   }
}
