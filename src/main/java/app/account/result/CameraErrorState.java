/*
 * Marker subclass of OtherBase with no members of its own.
 */
package app.account.result;

public final class CameraErrorState extends OtherBase {
}
