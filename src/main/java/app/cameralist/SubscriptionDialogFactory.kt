/*
 * Builds an AlertDialog that describes a camera's transmission plan: its title, photos used,
 * limit, plan name, days left and renewal date. buildPlanDetailsDialog derives each string from
 * the camera's transmissionSubscriptionModel and the date helper. getMessage then picks a template
 * and fills its placeholders. The dialog has a single positive button with no listener, so the
 * button only dismisses the dialog.
 */
package app.cameralist

import dalritor.applink.R
import app.base.BaseActivity
import app.camera.CameraModel
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import app.settings.ui.StringTemplates
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder

class SubscriptionDialogFactory(
    private val activity: BaseActivity,
    private val stringProvider: StringProvider,
    private val dateStringHelper: DateStringHelper,
) {
    fun buildPlanDetailsDialog(model: CameraModel): AlertDialog {
        // The builder is created first with its button, then receives the title and message;
        // create() is called last.
        val dialogHelper = Builder(activity, R.style.AlertDialogTheme)
            .setPositiveButton(
                stringProvider.getString2(R.string.m3_upcc_manage_subscription_button),
                null
            )

        // A free subscription whose plan is upgradable gets the change-plan title. A free one that
        // is not upgradable, or has no plan, gets current-plan. A null isFree counts as not free
        // and gets change-plan.
        val title = if (model.transmissionSubscriptionModel.isFree == true) {
            val shouldDisplayUpgradePlanTitle =
                model.transmissionSubscriptionModel.draneNexModel?.isUpgradable == true
            if (shouldDisplayUpgradePlanTitle) stringProvider.getString2(R.string.title_change_plan)
            else stringProvider.getString2(R.string.current_plan)
        } else {
            stringProvider.getString2(R.string.title_change_plan)
        }

        dialogHelper.setTitle(title)
        val transmissionSubscriptionModel = model.transmissionSubscriptionModel
        val planModel = transmissionSubscriptionModel.draneNexModel
        // The primary photo count is the number of photos used; the secondary count is the limit.
        val usedPhotos = transmissionSubscriptionModel.photoCount?.primary.toString()
        // This is true only when a plan model exists and reports isUpgradable false; a missing
        // plan gives false.
        val isFree = planModel?.isUpgradable == false
        val isFreeSubscription = transmissionSubscriptionModel.isFree == true
        // A paid subscription with a non-upgradable plan shows the unlimited text; every other
        // case shows the secondary photo count.
        val planLimit = when {
            !isFreeSubscription && isFree ->
                stringProvider.getString2(R.string.unlimited_temp)
            else -> transmissionSubscriptionModel.photoCount?.secondary.toString()
        }
        // The plan name is resolved as a string key; with no plan, the name is empty.
        val planType = if (planModel != null) stringProvider.getByStringKey(planModel.planName) else ""
        val daysLeft = transmissionSubscriptionModel.daysLeft.toString()
        // Uses the plural label only when daysLeft as an Int exceeds 1. For example, 5 takes the
        // plural label, while 1, 0 or a null value takes the singular one.
        val dayContext = stringProvider.getString2(
            if (transmissionSubscriptionModel.daysLeft?.toInt()?.let {
                    it > 1
                } == true) {
                R.string.labels_plan_days
            } else {
                R.string.labels_plan_days_singular
            }
        )
        // The billing cycle's month end is formatted as a date without time and shown as the
        // renewal date.
        val renewalDate = dateStringHelper.formatDateOnly(transmissionSubscriptionModel.monthEndBillingCycle)
        val message = getMessage(isFreeSubscription, isFree, usedPhotos, planLimit, planType, daysLeft, dayContext, renewalDate)
        dialogHelper.setMessage(message)
        return dialogHelper.create()
    }

    private fun getMessage(
        isFreeSubscription: Boolean,
        isFree: Boolean,
        usedPhotos: String,
        planLimit: String,
        planName: String,
        daysLeft: String,
        dayContext: String,
        expiryDate: String
    ): String {
        // A free subscription on a non-upgradable plan uses a short template; only the photos-used
        // placeholder is filled.
        return if (isFreeSubscription && isFree) {
            StringTemplates.replacePlaceholder(
                input = stringProvider.getString2(R.string.dailog_transmission_text),
                placeholder = "{number_of_photos_used}",
                value = usedPhotos)
        } else {
            // Otherwise, a non-upgradable plan gets the unlimited template and an upgradable or
            // missing plan gets the standard one. Each replacement below takes the previous result
            // as its input.
            var message = when {
                isFree -> stringProvider.getString2(R.string.dialog_transmission_text_unlimited)
                else -> stringProvider.getString2(R.string.dialog_transmission_text)
            }
            message = StringTemplates.replacePlaceholder(
                input = message,
                placeholder = "{number_of_photos_used}",
                value = usedPhotos
            )
            message = StringTemplates.replacePlaceholder(
                input = message,
                placeholder = "{monthly_limit}",
                value = planLimit
            )
            message = StringTemplates.replacePlaceholder(
                input = message,
                placeholder = "{plan_type}",
                value = planName)
            message = StringTemplates.replacePlaceholder(
                input = message,
                placeholder = "{number_of_days_remaining}",
                value = daysLeft
            )
            message = StringTemplates.replacePlaceholder(
                input = message,
                placeholder = "{days}",
                value = dayContext
            )
            // The last replacement fills the renewal date and is the method's result.
            StringTemplates.replacePlaceholder(
                input = message,
                placeholder = "{renewal_date}",
                value = expiryDate)
        }
    }
}
