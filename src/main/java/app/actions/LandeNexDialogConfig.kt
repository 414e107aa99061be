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
    /** Plan codes are checked only when plan selection is enabled (ActionLambda kind 0). */
    val isEligible: Boolean get() = isInsidersClub
    val currentPlan: String? get() = currentCameraPlan
    /** A free camera's code is checked against the basic plan, any other against the free plan. */
    val checksBasicPlan: Boolean get() = isFree
}
