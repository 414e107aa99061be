/*
 * Stateless Expected action that casts its argument to String and forwards it to one static
 * callback.
 */
package com.mapbox.maps.extension.compose.style.imports;

import com.mapbox.bindgen.Expected;

public final class StyleImportAction implements Expected.Action {
  @Override
  public final void run(Object obj) {
    // A non-String argument throws ClassCastException here.
    StyleImportNode$addStyleImport$1.c((String) obj);
  }
}
