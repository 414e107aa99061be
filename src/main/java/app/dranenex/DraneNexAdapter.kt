/*
 * Shows a list of plan items as RecyclerView rows, each inflated from one layout and filled by a
 * DraneNexItemHolder. The constructor reads the language preference and the profile currency once
 * and passes both to every holder it creates. Callers set items, currentPlan, timeFormatter and
 * isEditable, and the adapter never calls notify itself. Each row's change-plan button runs
 * DispatchingAction with this adapter and code 17.
 */
package app.dranenex

import dalritor.applink.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.camera.CameraDefaults
import app.camera.CameraModel
import app.camera.CameraTransmissionSubscriptionModel
import app.camera.banner.DateStringHelper
import app.display.DispatchingAction
import app.locale.StringProvider
import app.profile.helper.ProfileCurrencyHelper
import app.settings.ui.setClickListener
import app.dranenex.ui.DraneNexItemHolder
import app.ui2.inflateViewInto
import clock.TimeProvider
import java.util.Currency
import subscription.storage.StorageSubscriptionsRepository

class DraneNexAdapter(
    preferenceService: PreferenceService,
    private val accountRepository: AccountRepository,
    val draneNexChangePlanHelper: DraneNexChangePlanHelper,
    private val dateStringHelper: DateStringHelper,
    private val timeService: TimeProvider,
    private val profileCurrencyHelper: ProfileCurrencyHelper,
    private val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    private val stringProvider: StringProvider,
) : RecyclerView.Adapter<DraneNexItemHolder>() {

    /**
     * onBindViewHolder casts every entry to DraneNexItem, and getItemCount reports the size of
     * this list.
     */
    var items: List<Any> = emptyList()
    var currentPlan: CameraModel? = null
    /**
     * Every row's bind2 gets this as its subscription model, and it starts as a default built from
     * the time provider.
     */
    var timeFormatter: CameraTransmissionSubscriptionModel = CameraDefaults.createDefault(clock = timeService)
    /**
     * Goes to bind2 as isMonthlySubscription on each bind, so a change takes effect when rows are
     * bound again.
     */
    var isEditable = false

    // The names that the change-plan click (DispatchingAction 17) reads.
    val changePlanHelper: DraneNexChangePlanHelper get() = draneNexChangePlanHelper
    val cameraModel: CameraModel? get() = currentPlan

    private val preferences = preferenceService.getLanguage2()
    private val profileCurrency: Currency
    /**
     * The currency comes from the account's currency code and country ISO when the adapter is
     * built, and it is not worked out again if the account changes later.
     */
    init {
        val accountModel = accountRepository.currentAccountModel2()
        val accountCurrency = accountModel.currency
        val countryIso = accountModel.countryIso
        profileCurrency = profileCurrencyHelper.getUserCurrency(
            currencyCode = accountCurrency,
            countryIso = countryIso,
        )
    }

    /**
     * There is only one view type, so onCreateViewHolder never looks at viewType.
     */
    override fun getItemViewType(position: Int) = 0

    override fun getItemCount() = items.size

    /**
     * Every entry in items must be a DraneNexItem, or the cast throws ClassCastException.
     * The read-only flag is read again from the account on every bind.
     */
    override fun onBindViewHolder(holder: DraneNexItemHolder, position: Int) {
        (holder as? DraneNexItemHolder)?.let { viewHolder ->
            val item: DraneNexItem = items[position] as DraneNexItem
            viewHolder.bind2(
                draneNexModel = item.model,
                subscriptionModel = timeFormatter,
                isMonthlySubscription = isEditable,
                isReadOnlyProfile = accountRepository.currentAccountModel2().isReadOnlyProfile
            )
        }
    }

    override fun onViewRecycled(holder: DraneNexItemHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraneNexItemHolder {
        val view = inflateViewInto(parent.context, R.layout.dranenex_recyclerview_item, parent)

        val holder = DraneNexItemHolder(
            view,
            stringProvider,
            profileCurrencyHelper,
            preferences,
            profileCurrency,
            dateStringHelper,
            storageSubscriptionsRepository,
            timeService,
            draneNexChangePlanHelper
        )

        // The listener is attached once, when the holder is created, so a click reads currentPlan
        // as it stands at click time, not a value saved for that row.
        holder.binding.dranenexChangeplan.setClickListener { DispatchingAction(this, 17)() }

        return holder
    }
}
