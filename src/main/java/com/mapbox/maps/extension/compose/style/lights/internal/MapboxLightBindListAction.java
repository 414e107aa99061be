/*
 * Expected action that passes a None result, together with the list given at construction, to a
 * light-binding callback. Branch 0 goes to the DynamicLight BindToMap callback and every other
 * branch to the FlatLight one.
 */
package com.mapbox.maps.extension.compose.style.lights.internal;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

import java.util.List;

public final class MapboxLightBindListAction implements Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  /**
   * Raw List: its element type is not checked here, and the same reference is handed to the
   * callback.
   */
  public final List items;

  public MapboxLightBindListAction(int i, List list) {
    this.branch = i;
    this.items = list;
  }

  @Override
  public final void run(Object obj) {
    int i = this.branch;
    List list = this.items;
    switch (i) {
      case 0:
        MapboxLight$DynamicLight$BindToMap$1.c(list, (None) obj);
        break;
      default:
        MapboxLight$FlatLight$BindToMap$1.e(list, (None) obj);
        break;
    }
  }
}
