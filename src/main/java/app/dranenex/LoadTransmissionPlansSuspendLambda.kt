/*
 * Hands the loaded plans to the presenter first, then refreshes the presenter's billing type.
 */
package app.dranenex

import app.telritro.DraneNexListModel

internal class LoadTransmissionPlansSuspendLambda(
    private val viewModel: DraneNexPresenter,
    private val plans: DraneNexListModel
) {
     fun load() {
        viewModel.updateTransmissionPlans(plans)
        viewModel.refreshBillingType()
    }
}
