/*
 * Single shared idle StreamingState instance, created once when the class loads.
 */
package streaming;

public final class IdleState extends StreamingState {
   public static final IdleState INSTANCE;

   static {
      IdleState instance = new IdleState();
      INSTANCE = instance;
   }
}
