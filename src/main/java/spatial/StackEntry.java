/*
 * Holds one pending node and its split axis for query's stack.
 */
package spatial;

import com.google.firebase.messaging.p;

public final class StackEntry {
   public p node;
   public boolean xAxis;
}
