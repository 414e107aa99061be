/*
 * Expected action that forwards a None result, with the LayerNode given at construction, to one of
 * two static callbacks picked by branch.
 */
package com.mapbox.maps.extension.compose.style.layers.internal;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

public final class LayerAddLayerNoneAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final LayerNode node;

  public LayerAddLayerNoneAction(LayerNode layerNode, int i) {
    this.branch = i;
    this.node = layerNode;
  }

  @Override
  public final void run(Object obj) {
    switch (this.branch) {
      case 0:
        // The argument is cast to None, so any other type throws ClassCastException before the
        // callback runs.
        LayerNode$addLayer$1.a(this.node, (None) obj);
        break;
      default:
        LayerNode.b(this.node, (None) obj);
        break;
    }
  }
}
