package schedule

import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.freetrial.popup.FreeTrialPopupViewModel
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import dagger.internal.Factory
import promotion.PromotionRepository
import subscription.storage.StorageSubscriptionsRepository

/**
 * Builds the home screen's free-trial popup model from its bindings, given in the order
 * of its constructor (each get() builds a new one).
 */
class ScheduleRepositoryFactory(private vararg val bindings: javax.inject.Provider<*>) : Factory<FreeTrialPopupViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): FreeTrialPopupViewModel = FreeTrialPopupViewModel(
            bindings[0].get() as PreferenceService,
            bindings[1].get() as FreeInsidersClubTrialHelper,
            bindings[2].get() as StringProvider,
            bindings[3].get() as PromotionRepository,
            bindings[4].get() as AccountRepository,
            bindings[5].get() as StorageSubscriptionsRepository
    )
}
