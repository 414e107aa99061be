/*
 * Builds the gallery filter dialog items from FiltersRepository state, string lookups and the
 * active storage subscription, and decides which filter sections appear. The build methods read
 * the repository's state values as they stand at call time, so the lists reflect whatever the
 * repository holds then. refreshSubscriptions refreshes custom tags, filters and storage
 * subscriptions in turn. Media-type and time-of-day items each map one repository entry to a
 * NamedItem with a localized title and an icon chosen by id.
 */
package app.filters2

import app.R
import androidx.annotation.DrawableRes
import app.applink.prefs.LaunchDarklyServiceImpl
import app.cache.repo.CustomTagRepository
import app.camera.ui.StorageSubscriptionUtils
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import filters.repository.FiltersRepository
import flags.FeatureFlag
import soldavik.SoldaVikUtils
import subscription.storage.StorageSubscriptionsRepository
import ui.model.DateRangeItem
import ui.model.DialogItem
import ui.model.NamedItem
import ui.model.TextWithButtonItem

class FilterHelper(
    private val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val stringProvider: StringProvider,
    private val filtersRepository: FiltersRepository,
    val storageSubscriptionsRepository: StorageSubscriptionsRepository,
    private val customTagRepository: CustomTagRepository,
) {

    private val state: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Always starts with the time-frame date range item. A TextWithButtonItem is added only when
     * the section is requested and the active storage model counts as an active subscription.
     * Example: shouldShowSubscriptionFilters true with no active subscription gives a one-item
     * list.
     */
    fun buildSubscriptionFilters(shouldShowSubscriptionFilters: Boolean): List<DialogItem> {
        val dateRange = DateRangeItem(stringProvider.getString2(R.string.app_time_frame), stringProvider.getString2(2131952666))
        if (!shouldShowSubscriptionFilters) return listOf(dateRange)
        val isActive = StorageSubscriptionUtils.isSubscriptionActive(storageSubscriptionsRepository.getActiveModel())
        return if (isActive) {
            val offerActive = freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()
            // With a free trial offer, the button uses the free-trial string and the item's third
            // argument is true. Otherwise the text comes from the trial helper's banner text and
            // the flag is false.
            val buttonText = if (offerActive) {
                stringProvider.getString2(R.string.gallery_watch_free_trial)
            } else freeInsidersClubTrialHelper.getBannerText()
            listOf(dateRange, TextWithButtonItem(stringProvider.getString2(R.string.app_added_words), buttonText, offerActive))
        } else listOf(dateRange)
    }

    /**
     * Takes the current value of mediaTypesState and makes one NamedItem per media type, in
     * repository order. Each title is resolved through its string key, and the third value is
     * null. An empty state gives an empty list.
     */
    fun buildMediaTypeFilters(): ArrayList<NamedItem> {
        val mediaTypes = filtersRepository.mediaTypesState.value
        val displayModifications = ArrayList<NamedItem>()
        for (mediaType in mediaTypes) {
            displayModifications.add(NamedItem(
                mediaType.mediaTypeId, stringProvider.getByStringKey(mediaType.title), null, getImageRes(mediaType.mediaTypeId)
            ))
        }
        return displayModifications
    }

    /**
     * Unrecognized ids fall back to the play arrow icon, so every media type item gets an icon.
     */
    private fun getImageRes(type: String): Int {
        return when (type) {
            "preview" -> R.drawable.image
            "livestream" -> R.drawable.ic_livestream
            else -> R.drawable.play_arrow
        }
    }

    /**
     * Same mapping as buildMediaTypeFilters, but over timesOfDayState, and the icon may be null.
     */
    fun buildTimeOfDayFilters(): ArrayList<NamedItem> {
        val timesOfDay = filtersRepository.timesOfDayState.value
        val cdisplayModifications = ArrayList<NamedItem>()
        for (timeOfDay in timesOfDay) {
            cdisplayModifications.add(NamedItem(
                timeOfDay.timeOfDayId, stringProvider.getByStringKey(timeOfDay.title), null, getTodImageRes(timeOfDay.timeOfDayId)
            ))
        }
        return cdisplayModifications
    }

    /**
     * Only "day" and "night" have icons; any other id yields null, unlike getImageRes, which
     * always returns a drawable.
     */
    @DrawableRes
    private fun getTodImageRes(type: String): Int? {
        return when (type) {
            "day" -> R.drawable.day
            "night" -> R.drawable.night
            else -> null
        }
    }

    /**
     * Runs four repository calls one after another in the order written: all user custom tags with
     * true passed, refreshSync and then ensureLoaded on filters, and refreshIfEmpty on storage
     * subscriptions.
     */
    suspend fun refreshSubscriptions() {
        customTagRepository.getAllUserCustomTags(true)
        filtersRepository.refreshSync()
        filtersRepository.ensureLoaded()
        storageSubscriptionsRepository.refreshIfEmpty()
    }

    /**
     * The custom tag section shows only when the plan allows custom tags and their feature flag is
     * on, the same rule by which tag correction sends custom tags.
     */
    fun shouldDisplayCustomTagsFilter(): Boolean =
        SoldaVikUtils.isPurchasable(storageSubscriptionsRepository.getActiveModel().plan) &&
            launchDarklyService.isFeatureEnabled(FeatureFlag.MEDIA_CUSTOM_METADATA)

    /**
     * True for any non-empty list, whatever its element type, and it logs the size first. Example:
     * a list of two time-of-day items gives true; an empty list gives false.
     */
    fun shouldDisplayTimeOfDayFilter(filterList: ArrayList<*>): Boolean {
        state.debug("FilterHelper shouldDisplayTimeOfDayFilter filterList size: " + filterList.size)
        return !filterList.isEmpty()
    }
}
