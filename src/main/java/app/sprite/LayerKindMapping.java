/*
 * Maps each MaskLayerKind ordinal to a fixed case number for switch statements: LAND to 1, WATER
 * to 2 and NONE to 3. Any other constant keeps 0.
 */
package app.sprite;

import com.jalrinex.mapsgl.layers.spec.MaskLayerKind;

public abstract class LayerKindMapping {
  public static final int[] $SwitchMap$com$jalrinex$mapsgl$layers$spec$MaskLayerKind;

  static {
    int[] ordinals = new int[MaskLayerKind.values().length];
    // If a constant is missing at runtime, NoSuchFieldError is swallowed, its entry stays 0 and
    // the other entries still map.
    try {
      ordinals[MaskLayerKind.LAND.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[MaskLayerKind.WATER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[MaskLayerKind.NONE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$jalrinex$mapsgl$layers$spec$MaskLayerKind = ordinals;
  }
}
