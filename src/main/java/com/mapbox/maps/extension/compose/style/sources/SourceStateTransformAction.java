/*
 * Holds only branch. As a transformer, branch 0 maps a Value and other branches map a String. As
 * an action, it forwards a String to one launchCollectGeoJsonData callback.
 */
package com.mapbox.maps.extension.compose.style.sources;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;

public final class SourceStateTransformAction implements Expected.Transformer, Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;

  public SourceStateTransformAction(int i) {
    this.branch = i;
  }

  @Override
  public Object invoke(Object obj) {
    switch (this.branch) {
      case 0:
        return SourceState$collectBuilderProperty$2.c((Value) obj);
      default:
        return SourceState.c((String) obj);
    }
  }

  @Override
  public void run(Object obj) {
    // branch has no effect here; only the transformer reads it.
    SourceState$launchCollectGeoJsonData$1.c((String) obj);
  }
}
