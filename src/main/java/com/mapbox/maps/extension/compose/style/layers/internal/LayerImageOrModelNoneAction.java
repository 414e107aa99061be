/*
 * Expected action for a None result that carries a LayerNode and an untyped target. Branch 0
 * passes the node and a StyleImage target to the addImage callback. Any other branch passes a Pair
 * target to the addModel callback.
 */
package com.mapbox.maps.extension.compose.style.layers.internal;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.maps.extension.compose.style.StyleImage;

import kotlin.Pair;

public final class LayerImageOrModelNoneAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final LayerNode node;
  /**
   * Cast in run to StyleImage or Pair according to branch, so it must be built with the type that
   * branch expects.
   */
  public final Object target;

  public LayerImageOrModelNoneAction(LayerNode layerNode, Object obj, int i) {
    this.branch = i;
    this.node = layerNode;
    this.target = obj;
  }

  @Override
  public final void run(Object obj) {
    Object target = this.target;
    LayerNode layerNode = this.node;
    switch (this.branch) {
      case 0:
        LayerNode$addImage$1.a(layerNode, (StyleImage) target, (None) obj);
        break;
      // Reached by every non-zero branch, so the target must then be a Pair.
      default:
        LayerNode$addModel$1.a(layerNode, (Pair) target, (None) obj);
        break;
    }
  }
}
