/*
 * Counterpart for a None result. It forwards the captured applier, map, layer id, Value and
 * property name to the rain callback for branch 0. Any other branch goes to the snow callback.
 */
package com.mapbox.maps.extension.compose.style.precipitations;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

public final class RainSnowPropertyAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  /**
   * Cast in run to RainStateApplier for branch 0 and to SnowStateApplier for all other branches,
   * so it must be built to match.
   */
  public final Object node;
  public final MapboxMap map;
  public final String layerId;
  public final Value value;
  public final String propertyName;

  public RainSnowPropertyAction(Object obj, MapboxMap mapboxMap, String str, Value value, String propertyName, int i) {
    this.branch = i;
    this.node = obj;
    this.map = mapboxMap;
    this.layerId = str;
    this.value = value;
    this.propertyName = propertyName;
  }

  @Override
  public final void run(Object obj) {
    int i = this.branch;
    Object applier = this.node;
    // The None cast runs before the switch, so any other argument type fails whatever the branch.
    Object result = (None) obj;
    switch (i) {
      case 0:
        String str = this.layerId;
        Value value = this.value;
        RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.h((RainStateApplier) applier, this.map, str, value, this.propertyName, (None) result);
        break;
      default:
        // Both branches read the same fields; only the applier cast and the callback class differ.
        String snowLayerId = this.layerId;
        Value snowValue = this.value;
        SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.h((SnowStateApplier) applier, this.map, snowLayerId, snowValue, this.propertyName, (None) result);
        break;
    }
  }
}
