/*
 * Serves as both an Expected transformer and an Expected action over one untyped target field,
 * which each role casts differently. The transformer treats target as a PromoteId and maps a
 * string through ComposeTypeUtils.a. The action treats target as a Projection and picks a callback
 * by branch.
 */
package com.mapbox.maps.extension.compose.style.internal;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.maps.extension.compose.style.projection.generated.Projection;
import com.mapbox.maps.extension.style.types.PromoteId;

public final class ProjectionUpdateAction implements Expected.Action, Expected.Transformer {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final Object target;

  public ProjectionUpdateAction(Object obj, int i) {
    this.branch = i;
    this.target = obj;
  }

  @Override
  public Object invoke(Object obj) {
    // Ignores branch and casts target to PromoteId, so an instance built with a Projection target
    // throws ClassCastException here.
    return ComposeTypeUtils.a((PromoteId) this.target, (String) obj);
  }

  @Override
  public void run(Object obj) {
    int i = this.branch;
    // The cast runs before the switch, so every branch needs a Projection target.
    Projection projection = (Projection) this.target;
    switch (i) {
      // Branch 0 expects a None argument; any other branch value expects a String.
      case 0:
        MapStyleNode$updateProjection$1$1.b(projection, (None) obj);
        break;
      default:
        MapStyleNode$updateProjection$1$1.c(projection, (String) obj);
        break;
    }
  }
}
