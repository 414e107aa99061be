/*
 * Single shared zero StreamingState instance, created once when the class loads.
 */
package streaming;

public final class ZeroValue extends StreamingState {
   public static final ZeroValue INSTANCE;

   static {
      ZeroValue instance = new ZeroValue();
      INSTANCE = instance;
   }
}
