/*
 * Expected action with an untyped target whose required type depends on branch. Branch 0 treats
 * target as a StyleImage and passes it to the addImage callback. Any other branch treats it as a
 * kotlin Pair for the addModel callback.
 */
package com.mapbox.maps.extension.compose.style.layers.internal;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.extension.compose.style.StyleImage;

import kotlin.Pair;

public final class LayerImageOrModelAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final Object target;

  public LayerImageOrModelAction(Object obj, int i) {
    this.branch = i;
    this.target = obj;
  }

  @Override
  public final void run(Object obj) {
    Object target = this.target;
    switch (this.branch) {
      // Target and branch must agree: a StyleImage target with a non-zero branch fails the Pair
      // cast.
      case 0:
        LayerNode$addImage$1.b((StyleImage) target, (String) obj);
        break;
      default:
        LayerNode$addModel$1.b((Pair) target, (String) obj);
        break;
    }
  }
}
