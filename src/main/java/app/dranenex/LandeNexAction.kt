/*
 * Runs one of three presenter actions chosen by kind. Kind 0 creates the pre-purchased plan dialog
 * controller for the presenter's fragment and returns it. Kind 1 refreshes the billing type on the
 * main dispatcher in the fragment's view lifecycle scope. Any other kind builds the plan dialog
 * config and shows it. That config holds the plans that selectOnlyLandeNex keeps from the current
 * plan state, along with the current camera's id and title and texts from the string provider.
 * Every kind except 0 returns Unit.
 */
package app.dranenex

import dalritor.applink.R
import app.actions.LandeNexDialogConfig
import app.valdara.LandeNexModel
import app.settings.ui.viewLifecycleScope
import app.weather.DefaultValueProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import soldavik.SoldaVikUtils

internal class LandeNexAction(private val viewModel: DraneNexPresenter, private val kind: Int) :
    () -> Any? {
    override operator fun invoke() : Any? = when(kind){
        0 -> viewModel.prePurchasedPlanDialogControllerFactory.create(viewModel.fragment)

        1 -> {
            viewModel.fragment.viewLifecycleScope.launch(Dispatchers.Main) {
                viewModel.refreshBillingType()
            }
            Unit
        }
        else -> {
        viewModel.landeNexRepository.logger.debug("LandeNexRepository getAvailablePlansListForCurrentCamera")
        // Find only the valdaRa plans that can be applied to the current camera.
        val availableValdaRaPlansForCamera: List<LandeNexModel> =
            viewModel.landeNexRepository.selectOnlyLandeNex(
                viewModel.landeNexRepository.planState.value.list
            )

        val optionalCameraModel = viewModel.findCameraModel()

        val cameraId = optionalCameraModel?.let { it.id.value} ?: ""
        val cameratitle = optionalCameraModel?.title ?: ""

        // A plan is preselected only when exactly one fits. For example, plans [A] preselect A's
        // id, while zero plans or two or more open the dialog with nothing selected.
        val selectedLandeNex = if (availableValdaRaPlansForCamera.size == 1) {
            availableValdaRaPlansForCamera[0].id
        } else {
            null
        }

        val titleText = viewModel.stringProvider.getString2(R.string.dialog_valdara_valdara_title)
        val closeText = viewModel.stringProvider.getString2(R.string.dialog_close)
        val topMessageText = viewModel.stringProvider.getString2(R.string.dialog_valdara_editprepurchase_message)
        // This version's dialog shows no top message; its apply button takes the label that the
        // registration outcome's pre-purchase dialog gives it.
        val applyText = viewModel.stringProvider.getString2(2131952308)
        // isInsidersClub is true only when the active storage plan counts as purchasable.
        val shouldDisplaySentence = SoldaVikUtils.isPurchasable(activePlan = viewModel.storageSubscriptionsRepository.getActiveModel().activePlan)
        val rawMonthlyPlanName = viewModel.findCameraModel()?.transmissionSubscriptionModel?.draneNexModel?.name
        // isFree ends up true unless the camera's subscription has isFree exactly false. For
        // example, a null isFree makes the comparison false, so isHomeCareEnabled is false and
        // isFree is true.
        val isHomeCareEnabled = optionalCameraModel?.transmissionSubscriptionModel?.let { model -> model.isFree == false } ?: false
        val config = LandeNexDialogConfig(
            cameraId = cameraId,
            cameraName = cameratitle,
            plans = ArrayList(availableValdaRaPlansForCamera),
            selectedPlanId = selectedLandeNex,
            title = titleText,
            cancelButtonText = closeText,
            applyButtonText = applyText,
            isInsidersClub = shouldDisplaySentence,
            currentCameraPlan = rawMonthlyPlanName,
            isFree = !isHomeCareEnabled
        )

        // A new kind-1 action goes along with the dialog, so whenever the dialog calls it, the
        // billing type is refreshed through this same class.
        viewModel.billingLazy.value.showDialog(config, DefaultValueProvider(3), LandeNexAction(viewModel, 1))
        Unit
    }
    }
}
