/*
 * Builds tables, once at class initialization, that map an enum ordinal to a dense case number so
 * a switch can branch on CameraModelConnectionState or ConnectionLevel values. An ordinal with no
 * entry keeps 0, matches no case and takes the switch's default branch. Each store has its own
 * try, so an error caught on one entry still lets the later entries be filled.
 */
package app.cameralist;

import app.camera.ConnectionLevel;

import app.cameralist.controller.CameraModelConnectionState;

public abstract class ConnectionLevelSwitchMap {
  public static final int[] $SwitchMap$app$cameralist$controller$CameraModelConnectionState;

  // Maps enum ordinals to the case numbers used by switch statements.
  static {
    // Example: state ordinal 4 gives case 3 and ordinal 3 gives case 5, while ordinal 0 is not set
    // and stays 0.
    int[] stateCases = new int[CameraModelConnectionState.values().length];
    try {
      stateCases[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[4] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[5] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      stateCases[3] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$cameralist$controller$CameraModelConnectionState = stateCases;
    int[] levelCases = new int[ConnectionLevel.values().length];
    try {
      levelCases[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      levelCases[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      levelCases[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      levelCases[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      levelCases[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      levelCases[5] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
