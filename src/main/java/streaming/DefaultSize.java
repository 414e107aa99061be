package streaming;

public final class DefaultSize extends StreamingState {
   /**
    * Sole instance, created at class load; compare it by identity.
    */
   public static final DefaultSize INSTANCE;

   static {
      DefaultSize instance = new DefaultSize();
      INSTANCE = instance;
   }
}
