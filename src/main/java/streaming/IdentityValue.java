package streaming;

public final class IdentityValue extends StreamingState {
   /**
    * Sole instance, created at class load; compare it by identity.
    */
   public static final IdentityValue INSTANCE;

   static {
      IdentityValue instance = new IdentityValue();
      INSTANCE = instance;
   }
}
