/*
 * RecyclerView adapter that shows each entry of items as a DraneNexItemHolder row. Currency and
 * language are resolved once at construction and handed to every holder it creates. The time
 * formatter, the subscribed flag and the account's readOnlyProfile are read on each bind, so
 * changing them affects only rows bound afterwards. Each row's change-plan control calls
 * DraneNexChangePlanHelper.changePlan with null.
 */
package app.dranenex.level2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.camera.CameraModel
import app.camera.CameraDefaults.createDefault
import app.camera.banner.DateStringHelper
import app.locale.CurrentLanguage
import app.locale.StringProvider
import app.profile.helper.ProfileCurrencyHelper
import app.settings.ui.setClickListener
import app.dranenex.DraneNexChangePlanHelper
import app.dranenex.ui.DraneNexItemHolder
import app.ui2.ContextUtils
import clock.TimeProvider
import java.util.Currency
import subscription.storage.StorageSubscriptionsRepository

internal class DraneNexLevel2Adapter(
	preferenceService: PreferenceService,
	private val accountRepository: AccountRepository,
	private val draneNexLevel2ChangePlanHelper: DraneNexLevel2ChangePlanHelper,
	private val dateStringHelper: DateStringHelper,
	private val timeService: TimeProvider,
	private val profileCurrencyHelper: ProfileCurrencyHelper,
	private val storageSubscriptionsRepository: StorageSubscriptionsRepository,
	private val stringProvider: StringProvider,
	private val draneNexChangePlanHelper: DraneNexChangePlanHelper
) : RecyclerView.Adapter<DraneNexItemHolder>() {
	/**
	 * Rows read this list directly in getItemCount and onBindViewHolder, so its positions must
	 * match the positions the RecyclerView asks for.
	 */
	var items: List<Any> = emptyList()
	/**
	 * Read from PreferenceService in init, once per adapter, and passed unchanged to every holder.
	 */
	private val preferences: CurrentLanguage
	/**
	 * Derived once from the current account's currency and country ISO when the adapter is built.
	 * Later account changes do not update this value.
	 */
	private val currency: Currency =
		accountRepository.currentAccountModel2().let { currentAccountModel ->
			profileCurrencyHelper.getUserCurrency2(currentAccountModel.currency,
				currentAccountModel.countryIso)
		}
	var selectedPlan: CameraModel? = null
	var isSubscribed = false
	/**
	 * Starts as the default formatter built from timeService. bind2 receives whichever formatter
	 * is current when a row binds.
	 */
	var timeFormatter = createDefault(timeService)
	// The presenter's name for the subscription the rows show their dates from.
	var selectedTimeFormatter
		get() = timeFormatter
		set(value) {
			timeFormatter = value
		}
	
	init {
		preferences = preferenceService.language2
	}
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	override fun getItemViewType(position: Int): Int {
		// Only DraneNexLevel2Item entries get type 0; anything else gets type 1.
		return when (items[position]) {
			is DraneNexItem -> 0
			else -> 1
		}
	}
	
	/**
	 * Every holder is a DraneNexItemHolder, so the entry at position is cast to DraneNexItem. The
	 * account model is fetched again on each bind rather than cached.
	 */
	override fun onBindViewHolder(holder: DraneNexItemHolder, position: Int) {
		when (holder) {
			is DraneNexItemHolder -> {
				val item = items[position] as DraneNexItem
                val accountModel = accountRepository.currentAccountModel2()
				holder.bind2(item.model, timeFormatter, isSubscribed,
                    accountModel.readOnlyProfile)
			}
		}
	}
	
	override fun onViewRecycled(holder: DraneNexItemHolder) {
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): DraneNexItemHolder {
		// viewType is not consulted, so every row inflates the same layout resource and gets the
		// same holder type.
		val view = ContextUtils.inflate(parent.context, 2131558698, parent)
		val holder = DraneNexItemHolder(
			view, stringProvider,profileCurrencyHelper, preferences, currency,
			dateStringHelper,storageSubscriptionsRepository, timeService, draneNexChangePlanHelper
		)
		
		// The click passes null rather than this row's model, so every row triggers the same
		// change-plan call.
		holder.binding.dranenexChangeplan.setClickListener {
			draneNexChangePlanHelper.changePlan(null)
		}
		
		return holder
	}
	
}
