/*
 * Protobuf-lite style message with no fields, served to the runtime through m like the other
 * message types here.
 */
package messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class SimpleMessage extends i0_2 implements z0_2 {

  // Per-message operations requested by the lite runtime.
  @Override
  public final Object m(int method, i0_2 arg0) {
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        // With no fields, the object table passed to G0_2 is null.
        Object[] objects = null;
        String info =
            "";
        return new G0_2(
            DEFAULT_INSTANCE, info, objects);
      }
      // Each request for code 4 returns a new, separate instance, while code 6 always returns the
      // one shared default.
      case 4: {
        return new SimpleMessage();
      }
      case 5: {
        return new DefaultBuilder(
            DEFAULT_INSTANCE);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  private static final SimpleMessage DEFAULT_INSTANCE;
  static {
    // Registered on class load through i0_2.h, so the runtime can resolve this class's default
    // instance.
    SimpleMessage defaultInstance = new SimpleMessage();
    DEFAULT_INSTANCE = defaultInstance;
    i0_2.h(
      SimpleMessage.class, defaultInstance);
  }

}
