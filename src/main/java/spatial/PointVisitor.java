/*
 * Receives each tree node that SpatialTree.query finds inside its box.
 */
package spatial;

import com.google.firebase.messaging.p;

public interface PointVisitor {
   void visit(p node);
}
