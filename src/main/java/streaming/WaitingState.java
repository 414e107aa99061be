package streaming;

public final class WaitingState extends StreamingState {
   /**
    * Sole instance, created at class load; compare it by identity.
    */
   public static final WaitingState INSTANCE;

   static {
      WaitingState instance = new WaitingState();
      INSTANCE = instance;
   }
}
