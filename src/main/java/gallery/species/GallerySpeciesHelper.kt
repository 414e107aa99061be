/*
 * Builds the item lists for the gallery filter dialogs for species and custom tags, and picks
 * which of the plan's species a media item is tagged with. Species come from the filters
 * repository and are ordered with buck first. Each becomes a named item marked selected, then
 * deselected where the active storage plan lacks it. Tag items come from the tag repository's
 * network result, with an action item appended. Both lists then get a paywall header card:
 * appended for an Insiders Club plan that can upgrade, omitted for one that cannot, and placed
 * ahead of the unselected items for other plans.
 */
package gallery.species

import app.R
import app.applink.prefs.LaunchDarklyServiceImpl
import app.cache.repo.CustomTagRepository
import app.data.local.CustomTagEntity
import app.emptystate.SpeciesFilter
import app.emptystate.SpeciesId
import app.insiders.FreeInsidersClubTrialHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.ui.StorageSubscriptionUtils
import ui.model.ActionItem
import ui.model.DialogItem
import ui.model.NamedItem
import ui.model.TextWithButtonItem
import filters.repository.FiltersRepository
import soldavik.SoldaVikUtils
import subscription.storage.StorageSubscriptionsRepository

class GallerySpeciesHelper(private val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
                           val launchDarklyService: LaunchDarklyServiceImpl,
                           private val stringProvider: StringProvider,
                           private val filtersRepository: FiltersRepository,
                           private val storageSubscriptionsRepository: StorageSubscriptionsRepository,
                           private val customTagRepository: CustomTagRepository) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    // Buck comes first, the remaining species follow in comparator order.
    fun orderSpeciesList(allSpeciesFromEveryStoragePlans: List<SpeciesFilter>): List<SpeciesFilter> {
        logger.debug("GalleryBottomSheetModalSpeciesHelper orderSpeciesList")
        val buckSpeciesList = ArrayList<SpeciesFilter>()
        val otherSpeciesList = ArrayList<SpeciesFilter>()
        allSpeciesFromEveryStoragePlans.forEach { species ->
            if (species.speciesId == "buck") {
                buckSpeciesList.add(species)
            } else {
                otherSpeciesList.add(species)
            }
        }
        // Buck entries keep their input order at the front, and duplicates all stay there; the
        // rest are sorted by speciesId. Example: [doe, buck, turkey] gives buck, then
        // doe and turkey in comparator order.
        val speciesList = buckSpeciesList + otherSpeciesList.sortedWith(ComparatorByKind(0))
        // The result is a new list; the input list is left unchanged.
        return speciesList.toMutableList()
    }

    /**
     * Every species starts as selected here; getSpecies later clears the flag for species outside
     * the active plan. Each display name is looked up by the species' stringKey.
     */
    fun getAllSpeciesFromEveryStoragePlans(): ArrayList<DialogItem> {
        logger.debug("GalleryBottomSheetModalSpeciesHelper getAllSpeciesFromEveryStoragePlans")
        val result = ArrayList<DialogItem>()
        // Reads the current value of speciesState, so the list reflects the repository at call
        // time.
        orderSpeciesList(filtersRepository.speciesState.value.allSpecies).forEach {
            result.add(
                NamedItem(
                    id = it.speciesId,
                    name = stringProvider.getByStringKey(it.stringKey),
                    selected = true
                )
            )
        }
        return result
    }

    fun getSpecies(): List<DialogItem> {
        logger.debug("GalleryBottomSheetModalSpeciesHelper getSpecies")
        val items = getAllSpeciesFromEveryStoragePlans()
        val currentUserActivatedSpecies = storageSubscriptionsRepository.getActiveModel().plan.speciesForFilters
        items.forEach { item ->
            if (item is NamedItem) {
                // An item stays selected only if some species in the active plan has the same id.
                // For example, plan {buck, doe} with items buck, doe and turkey leaves only turkey
                // unselected. Items are changed in place.
                if (currentUserActivatedSpecies.none { species ->
                        species.speciesId == item.id
                    }) item.selected = false
            }
        }

        // Insiders Club plans keep the species order and get the header card at the end only when
        // an upgrade is possible; otherwise the items are returned with no header.
        return if (isInsiderClub()) {
            if (StorageSubscriptionUtils.canUpgrade(storageSubscriptionsRepository.getActiveModel())) {
                val list = mutableListOf<DialogItem>()
                list.addAll(items)
                // With a free-trial offer the banner uses the fixed paywall text; without one the
                // text comes from the trial helper. Every header card below picks its text this
                // way.
                val hasFreeTrial = freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()
                val promotionText = if (hasFreeTrial) {
                    stringProvider.getString2(R.string.g_insiders_club_species_paywall_banner_text)
                } else {
                    freeInsidersClubTrialHelper.getBannerText()
                }

                val headerCard = TextWithButtonItem(
                    stringProvider.getString2(R.string.g_referral_banner_header_title),
                    promotionText,
                    hasFreeTrial,
                )
                list.add(headerCard)
                list.toList()
            } else items
        } else {
            val list = mutableListOf<DialogItem>()
            // Other plans are reordered: selected species, then the header card, then the rest.
            // For example, buck (selected), turkey (unselected), doe (selected) gives buck, doe,
            // header, turkey.
            val selectedItems = items.filter { it is NamedItem && it.selected }
            list.addAll(selectedItems)
            val hasFreeTrial = freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()
            val promotionText = if (hasFreeTrial) {
                stringProvider.getString2(R.string.g_insiders_club_species_paywall_banner_text)
            } else {
                freeInsidersClubTrialHelper.getBannerText()
            }

            val headerCard = TextWithButtonItem(
                stringProvider.getString2(R.string.g_referral_banner_header_title),
                promotionText,
                hasFreeTrial,
            )
            list.add(headerCard)
            // This filter is the exact complement of the one above, so each item appears once.
            val notSelectedItems = items.filter { !(it is NamedItem && it.selected) }
            list.addAll(notSelectedItems)
            list.toList()
        }
    }

    /**
     * Keeps the active plan's species that the media is tagged with, in plan order. A true flag
     * uses the owned-media lookup; false uses the shared-media lookup.
     */
    suspend fun getSpeciesToShow(mediaId: String, id: Boolean): List<SpeciesFilter> {
        val currentUserActivatedSpecies =
            storageSubscriptionsRepository.getActiveModel()
        logger.debug("GalleryBottomSheetModalSpeciesHelper currentUserActivatedSpecies ${currentUserActivatedSpecies.plan.speciesForFilters.size}")
        val mediaSpecies: List<SpeciesId>? =
            if (!id) customTagRepository.getGallerySharedMediaSpeciesById(mediaId)
            else customTagRepository.getGalleryOwnedMediaSpeciesById(mediaId)
        val list = ArrayList<SpeciesFilter>()
        currentUserActivatedSpecies.plan.speciesForFilters.forEach { species ->
            if (mediaSpecies?.contains(SpeciesId(species.speciesId)) == true) {
                list.add(species)
            }
        }
        logger.debug("GalleryBottomSheetModalSpeciesHelper getSpeciesToShow mediaSpecies" + list.size)
        return list
    }

    /**
     * forceRefresh is passed to the repository. showCount chooses each item's id and is forwarded
     * to the action items.
     */
    suspend fun getUserCustomTags(showCount: Boolean, forceRefresh: Boolean): List<DialogItem> {
        logger.debug("GalleryBottomSheetModalSpeciesHelper getSpecies isInsiderClub ${isInsiderClub()}")
        val customTagResponse: NetworkResult<List<CustomTagEntity>> =
            customTagRepository.getAllUserCustomTags(forceRefresh)
        logger.debug("GalleryBottomSheetModalSpeciesHelper customTagResponse $customTagResponse")
        var customTagItems = ArrayList<DialogItem>()
        // A failed request produces the same create action that an empty successful result does.
        when (customTagResponse) {
            is NetworkSuccessData -> {
                customTagItems.addAll(customTagResponse.data.map {
                    // With showCount the tag's id becomes the item id, otherwise its name does. A
                    // missing name becomes an empty string for both the id and the label.
                    val id = if (showCount) it.id else it.name ?: ""
                    NamedItem(id = id, name = it.name ?: "")
                }.toList()
                )
                // An empty tag list gets a create action with empty-state text; a non-empty list
                // gets an edit action with no text. In both cases the action item comes last.
                if (customTagItems.isEmpty()) {
                    customTagItems.add(ActionItem(stringProvider.getString2(R.string.g_gallery_filter_create_tag_empty_state_text)
                        ,stringProvider.getString2(R.string.g_gallery_filter_create_tag_button)
                        , isInsiderClub(), showCount))
                } else {
                    customTagItems.add(ActionItem(
                        null, stringProvider.getString2(R.string.g_gallery_filter_edit_tag_button),
                        isInsiderClub(), showCount))
                }
            }
            is NetworkErrorData -> customTagItems.addAll(
                listOf(
                    ActionItem(
                        stringProvider.getString2(R.string.g_gallery_filter_create_tag_empty_state_text),
                        stringProvider.getString2(R.string.g_gallery_filter_create_tag_button),
                        isInsiderClub(),
                        showCount
                    )
                )
            )
        }

        logger.debug("GalleryBottomSheetModalSpeciesHelper getUserCustomTags customTagItems ${customTagItems.size}")

        // Same header layout as the Insiders Club branch of getSpecies, but with the tag paywall
        // title.
        return if (isInsiderClub()) {
            if (StorageSubscriptionUtils.canUpgrade(storageSubscriptionsRepository.getActiveModel())) {
                val list = mutableListOf<DialogItem>()
                list.addAll(customTagItems)
                val hasFreeTrial = freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()
                val promotionText = if (hasFreeTrial) {
                    stringProvider.getString2(R.string.g_insiders_club_species_paywall_banner_text)
                } else {
                    freeInsidersClubTrialHelper.getBannerText()
                }

                val headerCard = TextWithButtonItem(
                    stringProvider.getString2(R.string.g_gallery_filter_tag_paywall_header),
                    promotionText,
                    hasFreeTrial,
                )
                list.add(headerCard)
                list.toList()
            } else customTagItems
        } else {
            // For other plans every tag is deselected first, so the filter below keeps every item,
            // the action item included, after the header.
            customTagItems.forEach { if (it is NamedItem) it.selected = false }
            val list = mutableListOf<DialogItem>()
            val hasFreeTrial = freeInsidersClubTrialHelper.hasInsidersClubFreeTrialOffer()
            val promotionText = if (hasFreeTrial) {
                stringProvider.getString2(R.string.g_insiders_club_species_paywall_banner_text)
            } else {
                freeInsidersClubTrialHelper.getBannerText()
            }

            val headerCard = TextWithButtonItem(
                stringProvider.getString2(R.string.g_gallery_filter_tag_paywall_header),
                promotionText,
                hasFreeTrial,
            )
            list.add(headerCard)
            val notSelectedItems = customTagItems.filter { !(it is NamedItem && it.selected) }
            list.addAll(notSelectedItems)
            list.toList()
        }
    }

    /**
     * Reads the active plan on each call, so the several calls in getUserCustomTags each read it
     * anew.
     */
    fun isInsiderClub(): Boolean {
        return SoldaVikUtils.isInsidersClub(storageSubscriptionsRepository.getActiveModel().plan)
    }
}
