/*
 * Routes a precipitation property result to one of six callbacks, three on the rain job class and
 * three on the snow one. Each callback receives the layer id and Value captured at construction.
 */
package com.mapbox.maps.extension.compose.style.precipitations;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;

public final class PrecipitationPropertyAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final String layerId;
  public final Value value;

  public PrecipitationPropertyAction(String str, Value value, int i) {
    this.branch = i;
    this.layerId = str;
    this.value = value;
  }

  @Override
  public final void run(Object obj) {
    // Branches 0, 1 and 3 expect a None, and so does the default. Branches 2 and 4 expect a
    // String. Callers must pair the branch with the Expected side this action runs on, or the cast
    // throws.
    switch (this.branch) {
      case 0:
        RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.f(this.layerId, this.value, (None) obj);
        break;
      case 1:
        RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.g(this.layerId, this.value, (None) obj);
        break;
      case 2:
        RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.c(this.layerId, this.value, (String) obj);
        break;
      case 3:
        SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.b(this.layerId, this.value, (None) obj);
        break;
      case 4:
        SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.e(this.layerId, this.value, (String) obj);
        break;
      // The default is reached by 5 and by any unlisted value, negatives included.
      default:
        SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.c(this.layerId, this.value, (None) obj);
        break;
    }
  }
}
