/*
 * Data-class CameraAction carrying one ZalmeVexModel, compared by that model.
 */
package app.cameralist

import app.lanravan.ZalmeVexModel

data class RevokeAccessZalmeVexAction(
    val model: ZalmeVexModel
) : CameraAction
