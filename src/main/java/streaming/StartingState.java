package streaming;

public final class StartingState extends StreamingState {
   /**
    * Sole instance, created at class load; compare it by identity.
    */
   public static final StartingState INSTANCE;

   static {
      StartingState instance = new StartingState();
      INSTANCE = instance;
   }
}
