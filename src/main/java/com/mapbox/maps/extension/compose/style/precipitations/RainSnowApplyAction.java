/*
 * Passes a String result to a rain or snow applier callback, together with the map, layer id and
 * Value captured at construction. The untyped node field holds the applier. It is cast to
 * RainStateApplier for branch 0 and to SnowStateApplier for every other branch.
 */
package com.mapbox.maps.extension.compose.style.precipitations;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

public final class RainSnowApplyAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  /**
   * Must be a RainStateApplier when branch is 0 and a SnowStateApplier otherwise, or run throws
   * ClassCastException.
   */
  public final Object node;
  public final MapboxMap map;
  public final String layerId;
  public final Value value;

  public RainSnowApplyAction(Object obj, MapboxMap mapboxMap, String str, Value value, int i) {
    this.branch = i;
    this.node = obj;
    this.map = mapboxMap;
    this.layerId = str;
    this.value = value;
  }

  @Override
  public final void run(Object obj) {
    MapboxMap mapboxMap = this.map;
    String str = this.layerId;
    int i = this.branch;
    Object applier = this.node;
    // Casting here makes a non-String argument fail before either callback runs.
    Object error = (String) obj;
    switch (i) {
      case 0:
        RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.b((RainStateApplier) applier, mapboxMap, str, this.value, (String) error);
        break;
      default:
        SnowStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1.g((SnowStateApplier) applier, mapboxMap, str, this.value, (String) error);
        break;
    }
  }
}
