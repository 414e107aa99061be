package app.actions

import app.valdara.LandeNexModel

/**
 * Everything the pre-purchase plan dialog needs for one camera. selectedPlanId and
 * currentCameraPlan may be null.
 */
data class LandeNexDialogConfig(val cameraId: String,
                                       val cameraName: String,
                                       val plans: ArrayList<LandeNexModel>,
                                       val selectedPlanId: String?,
                                       val title: String,
                                       val cancelButtonText: String,
                                       val applyButtonText: String,
                                       val isInsidersClub : Boolean,
                                       val currentCameraPlan: String?,
                                       val isFree: Boolean) {
}
