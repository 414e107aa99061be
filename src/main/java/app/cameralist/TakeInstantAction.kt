/*
 * CameraAction pairing a camera with a nullable command type, with hand-written equality, hashing
 * and text.
 */
package app.cameralist

import app.camera.CameraCommandType
import app.camera.CameraModel

class TakeInstantAction(
    val cameraCommand: CameraCommandType?,
    val model: CameraModel): CameraAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakeInstantAction) return false
        if (model != other.model) return false
        // The model is compared with equals, but the command by reference.
        return cameraCommand === other.cameraCommand
    }

    /**
     * A null command adds 0, so a model hashing to 2 gives 62.
     */
    override fun hashCode(): Int =
        model.hashCode() * 31 + (cameraCommand?.hashCode() ?: 0)

    override fun toString(): String =
        "TakeInstantAction(model=$model, cameraCommand=$cameraCommand)"
}
