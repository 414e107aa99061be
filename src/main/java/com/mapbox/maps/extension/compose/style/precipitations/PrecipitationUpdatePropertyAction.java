/*
 * Forwards a string result, with the layer id, Value and property name captured at construction.
 * Branch 0 goes to the rain callback; any other branch goes to the snow callback.
 */
package com.mapbox.maps.extension.compose.style.precipitations;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;

public final class PrecipitationUpdatePropertyAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final String layerId;
  public final Value value;
  public final String propertyName;

  /**
   * The constructor takes propertyName before value, while both callbacks receive value before
   * propertyName.
   */
  public PrecipitationUpdatePropertyAction(String layerId, String propertyName, Value value, int i) {
    this.branch = i;
    this.layerId = layerId;
    this.value = value;
    this.propertyName = propertyName;
  }

  @Override
  public final void run(Object obj) {
    int i = this.branch;
    // Cast before the switch, so a non-String argument fails whatever the branch.
    String str = (String) obj;
    switch (i) {
      case 0:
        RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.e(this.layerId, this.value, this.propertyName, str);
        break;
      default:
        SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.f(this.layerId, this.value, this.propertyName, str);
        break;
    }
  }
}
