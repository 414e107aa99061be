/*
 * Single shared unit StreamingState instance, created once when the class loads.
 */
package streaming;

public final class UnitValue extends StreamingState {
   public static final UnitValue INSTANCE;

   static {
      UnitValue instance = new UnitValue();
      INSTANCE = instance;
   }
}
