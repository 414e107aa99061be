/*
 * Marker subclass of ResultBase adding no fields or behavior.
 */
package app.account.result;

public final class CameraIdleState extends ResultBase {
}
