/*
 * Abstract base for rollout values. When the class loads, it sets VERSION to 0 and registers
 * AccountUpdateContinuation.INSTANCE as the encoder for both this class and RolloutAssignment on a
 * local builder.
 */
package rollout;

import encoding.EncoderBuilder;

public abstract class RolloutBase {

  public static final int VERSION;
  static {
    int version;
    version = 0;
    VERSION = version;

    EncoderBuilder builder = new EncoderBuilder();
    builder.registerEncoder(RolloutBase.class, AccountUpdateContinuation.INSTANCE);
    builder.registerEncoder(RolloutAssignment.class, AccountUpdateContinuation.INSTANCE);
  }
}
