/*
 * Holds one CameraDO exactly like CameraOwnedItem; the two differ only by class.
 */
package app.account.result;

import dalritor.applink.cameralist.data.CameraDO;

public final class CameraSharedItem extends ApiRequestOptions {

    public final CameraDO camera;


    public CameraSharedItem(CameraDO camera) {

        this.camera = camera;

    }
}
