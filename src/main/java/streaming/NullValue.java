package streaming;

public final class NullValue extends StreamingState {
   /**
    * Sole instance, created at class load; compare it by identity.
    */
   public static final NullValue INSTANCE;

   static {
      NullValue instance = new NullValue();
      INSTANCE = instance;
   }
}
