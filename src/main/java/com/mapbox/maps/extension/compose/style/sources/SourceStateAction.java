/*
 * Plays two Expected roles over one SourceState. As a transformer, branch 0 maps a String and any
 * other branch maps a None, each together with the state. As an action, it hands a String to
 * SourceState.b.
 */
package com.mapbox.maps.extension.compose.style.sources;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

public final class SourceStateAction implements Expected.Transformer, Expected.Action {
  // Selects which callback the result is forwarded to.
  public final int branch;
  public final SourceState state;

  public SourceStateAction(SourceState sourceState, int i) {
    this.branch = i;
    this.state = sourceState;
  }

  @Override
  public Object invoke(Object obj) {
    int i = this.branch;
    SourceState sourceState = this.state;
    switch (i) {
      case 0:
        return SourceState$collectBuilderProperty$2.b(sourceState, (String) obj);
      default:
        // Every branch other than 0 lands here and expects a None argument.
        return SourceState.a(sourceState, (None) obj);
    }
  }

  @Override
  public void run(Object obj) {
    // run ignores branch, so any value reaches this call.
    SourceState.b(this.state, (String) obj);
  }
}
