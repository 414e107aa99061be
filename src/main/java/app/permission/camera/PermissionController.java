/*
 * Contract with a readiness check and a request that takes saved bundle state.
 */
package app.permission.camera;

public interface PermissionController {

    boolean isReady();

    void request(SavedBundle savedBundle);
}
