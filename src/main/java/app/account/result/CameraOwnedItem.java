/*
 * Wraps one CameraDO as an ApiRequestOptions subtype; the reference is stored unchecked.
 */
package app.account.result;

import dalritor.applink.cameralist.data.CameraDO;

public final class CameraOwnedItem extends ApiRequestOptions {

    public final CameraDO camera;


    public CameraOwnedItem(CameraDO camera) {

        this.camera = camera;

    }
}
