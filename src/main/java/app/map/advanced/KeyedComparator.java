package app.map.advanced;


import app.camera.CameraModel;
import app.pagerender.LambdaDispatcher;

import java.text.Collator;
import java.util.Comparator;

/**
 * One comparator class for several orderings. Kind fixes both the comparison and the type target
 * must have, or compare throws ClassCastException.
 * Kinds 1 and 2 (media3 internals: library code that nothing constructs) and the default that named
 * app.sorting.Comparison (another version's code, which nothing constructs) were dropped; kind 3 became
 * the default.
 */
public final class KeyedComparator implements Comparator {
   public final int kind;
   public final Object target;

   public KeyedComparator(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(final Object obj, final Object obj2) {
      switch(this.kind) {
      case 0:
         // The callback must return a Number; a non-integer value is truncated by intValue.
         return ((Number)((LambdaDispatcher)this.target).invoke(obj, obj2)).intValue();
      default:
         final CameraModel model1 = (CameraModel)obj;
         final CameraModel model2 = (CameraModel)obj2;
         // Orders cameras by title with the Collator's locale rules rather than plain string
         // order.
         return ((Collator)this.target).compare(model1.title, model2.title);
      }
   }
}
