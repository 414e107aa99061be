/*
 * Expected action that routes a result to one of four light-binding callbacks by branch; it holds
 * no other state.
 */
package com.mapbox.maps.extension.compose.style.lights.internal;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

public final class MapboxLightBindAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;

  public MapboxLightBindAction(int i) {
    this.branch = i;
  }

  @Override
  public final void run(Object obj) {
    // Only branch 1 expects a None. Branches 0 and 2 expect a String, and so does any other value,
    // including negatives. The result type must therefore match the branch chosen at construction.
    switch (this.branch) {
      case 0:
        MapboxLight$Default$BindToMap$1.e((String) obj);
        break;
      case 1:
        MapboxLight$Default$BindToMap$1.c((None) obj);
        break;
      case 2:
        MapboxLight$DynamicLight$BindToMap$1.e((String) obj);
        break;
      default:
        MapboxLight$FlatLight$BindToMap$1.c((String) obj);
        break;
    }
  }
}
