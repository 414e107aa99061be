/*
 * Expected action that forwards a string result to one of two static callbacks chosen by branch.
 */
package com.mapbox.maps.extension.compose.style.layers.internal;

import com.mapbox.bindgen.Expected;

public final class LayerAddLayerNameAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;

  public LayerAddLayerNameAction(int i) {
    this.branch = i;
  }

  @Override
  public final void run(Object obj) {
    switch (this.branch) {
      case 0:
        LayerNode$addLayer$1.b((String) obj);
        break;
      // Every branch value other than 0, negatives included, takes this path.
      default:
        LayerNode.a((String) obj);
        break;
    }
  }
}
