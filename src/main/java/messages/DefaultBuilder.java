/*
 * Single builder class used by all five message types here; each passes its own default instance
 * when it creates one.
 */
package messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class DefaultBuilder extends e0_2 implements z0_2 {
  public DefaultBuilder(i0_2 defaultInstance) {
    super(defaultInstance);
  }

}
