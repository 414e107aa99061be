/*
 * Protobuf-lite style message holding configuration values, several of them with non-zero
 * defaults. Its schema is served to the runtime by m, and all instances start from the defaults
 * set in the constructor.
 */
package messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ConfigMessage extends i0_2 implements z0_2 {
  /**
   * The defaults are level 1, threshold 0.75 and enabled true, and format starts as U_2.e;
   * DEFAULT_INSTANCE is built by this constructor, so it carries these values too.
   */
  public ConfigMessage() {
    this.format_ = U_2.e;
    this.level_ = 1;
    this.threshold_ = 0.75F;
    this.enabled_ = true;
  }

  private int bitField0_;

  /**
   * Not set by the constructor, so it stays null until the runtime or a builder assigns it.
   */
  private Y0_2 config_;

  private U_2 format_;

  private int level_;

  private float threshold_;

  private boolean enabled_;

  // Per-message operations requested by the lite runtime.
  @Override
  public final Object m(int method, i0_2 arg0) {
    // Same dispatch as the other messages: codes 1 and 3 to 6 are answered, and every other code
    // returns null.
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
        };
        String info =
            "";
        return new G0_2(
            DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return new ConfigMessage();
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

  private static final ConfigMessage DEFAULT_INSTANCE;
  static {
    // Built and registered once, when the class is loaded, so that cases 3, 5 and 6 always find a
    // default instance.
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    i0_2.h(
      ConfigMessage.class, defaultInstance);
  }

}
