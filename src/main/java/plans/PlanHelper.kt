/*
 * Derives display data for one camera's transmission plan. It exposes the plan model, a string key
 * for its label, and an upgrade label and flag. The flag is fixed when the helper is built.
 */
package plans

import dalritor.applink.R
import app.camera.CameraModel
import app.camera.banner.DateStringHelper
import app.consent3.TextBuilders
import app.locale.CurrentLanguage
import app.locale.StringKey
import app.locale.StringProvider
import app.telritro.DraneNexModel
import factories.StorageSubscription
import java.util.Locale

class PlanHelper(
    val model: CameraModel,
    currentLanguage: CurrentLanguage,
    stringProvider: StringProvider,
    dateStringHelper: DateStringHelper,
    storageSubscription: StorageSubscription?
) {
    val upgradeLabel = stringProvider.getString(R.string.upgrade_plan)
    /**
     * Null when the camera has no plan, which callers treat as not upgradable.
     */
    val showUpgrade = this.getPlan()?.isUpgradable

    fun getPlan(): DraneNexModel? {
        return model.transmissionSubscriptionModel.draneNexModel
    }

    /**
     * The key is the "profile_account_plan_" prefix joined with the plan id lowercased in the root
     * locale.
     */
    fun getPlanLabel(): StringKey {
        return StringKey(TextBuilders.concatPair("profile_account_plan_", this.getPlan()?.id?.value?.lowercase(
            Locale.ROOT)))
    }

    companion object {
        private val dateFormatter = DateStringHelper.dateSlashDmyFormatter
    }
}
