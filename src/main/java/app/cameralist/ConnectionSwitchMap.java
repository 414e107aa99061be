/*
 * Table, filled once when the class initializes, that maps a CameraModelConnectionState ordinal to
 * the case number a switch uses.
 */
package app.cameralist;

import app.cameralist.controller.CameraModelConnectionState;

public abstract class ConnectionSwitchMap {
  public static final int[] $SwitchMap$app$cameralist$controller$CameraModelConnectionState;

  // Maps enum ordinals to the case numbers used by switch statements.
  static {
    // Ordinal 3 maps to case 1 and ordinal 0 to case 2. Ordinal 5, if the enum has one, gets no
    // entry and stays 0, so it falls to the default branch.
    int[] stateCases = new int[CameraModelConnectionState.values().length];
    try {
      stateCases[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[0] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[4] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[2] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[6] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[1] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$cameralist$controller$CameraModelConnectionState = stateCases;
  }
}
