/*
 * Assembles the filter modal's sections and publishes them through the view model's state flow.
 * Camera, species and custom-tag items load concurrently in the caller's scope. Sections are then
 * added in a fixed order: cameras, species, optional custom tags, media types, HD, optional time
 * of day, and date range. The finished list replaces the sections in a copy of the current filter
 * state, so the state's other fields are kept.
 */
package app.callbacks

import ui.model.NamedItem
import ui.model.TextWithButtonItem
import filter.modal.FilterCategory
import filter.modal.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import dalritor.applink.R
import app.camera.ui.StorageSubscriptionUtils

/**
 * Holds only the view model, so each call rebuilds every section from scratch.
 */
class BuildFilterSectionsLambda(private val controller: GalleryOwnedFilterViewModel) {

    /**
     * If the camera or species load throws, await rethrows the exception here and the state flow
     * is left unchanged.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Load sections in parallel using async blocks
        val deferredCameras = coroutineScope.async {
            BuildCameraItemsLambda(controller).invoke()
        }

        val deferredSpecies = coroutineScope.async {
            LoadCurrentStateLambda(controller).invoke()
        }

        // Custom tags start loading even when their section ends up hidden; the result is awaited
        // only when the section is shown.
        val deferredCustomTags = coroutineScope
            .async { AwaitStateLambda(controller).invoke() }

        val sections = mutableListOf<Section<*>>()
        // Awaiting only after all three launches lets the loaders overlap; awaiting right after
        // each async would run them one by one.
        val cameraItems = deferredCameras.await()
        val speciesItems = deferredSpecies.await()

        // Camera section
        sections.add(
            Section(
                type = FilterCategory.CAMERAS,
                title = controller.stringProvider.getString(R.string.cameras_filter_header),
                items = cameraItems
            )
        )

        // Species section
        sections.add(
            Section(
                type = FilterCategory.SPECIES,
                title = controller.stringProvider.getString(R.string.species_filter_header),
                items = speciesItems
            )
        )

        // Custom tag section
        val filterHelper = controller.filterHelper
        if (filterHelper.shouldDisplayCustomTagsFilter()) {
            sections.add(
                Section(
                    type = FilterCategory.CUSTOM_TAG,
                    title = controller.stringProvider.getString(R.string.custom_metadata_dialog_title),
                    items = deferredCustomTags.await()
                )
            )
        }

        // Media types section
        sections.add(
            Section(
                type = FilterCategory.MEDIA_TYPES,
                title = controller.stringProvider.getString(R.string.media_filter_header),
                items = filterHelper.buildMediaTypeFilters()
            )
        )

        // HD section

        sections.add(
            Section(
                type = FilterCategory.HD,
                title = controller.stringProvider.getString(R.string.hd_filter_header),
                items = mutableListOf<Any>().apply {
                    // HD toggle (always visible)
                    add(
                        NamedItem(
                            "favorites",
                            controller.stringProvider.getString(R.string.hd_filter_header),
                            null,
                            R.drawable.ic_radio_button_checked
                        ).apply {
                            // The HD toggle starts selected when the active subscription's HD
                            // photo count is positive; a count of zero leaves it unselected.
                            selected = controller.storageSubscriptionsRepository.getActiveModel().subscription.hdPhotoCount > 0
                        }
                    )

                    // Free trial text (conditional on subscription status)
                    val isActive = StorageSubscriptionUtils.isSubscriptionActive(
                        controller.storageSubscriptionsRepository.getActiveModel()
                    )
                    // The trial row is added only for an active subscription; otherwise the HD
                    // section holds just the toggle.
                    if (isActive) {
                        val freeInsidersClubTrialHelper = controller.freeInsidersClubTrialHelper
                        // isExpired decides both the label text and the item's third argument.
                        val isExpired = freeInsidersClubTrialHelper.isFreeTrialDateExpired()

                        // Expired trials show a fixed message, others the helper's banner text
                        val label = if (isExpired) {
                            controller.stringProvider.getString(R.string.evc_introduction_free_trial_expired_body)
                        } else {
                            freeInsidersClubTrialHelper.getTrialBannerText()
                        }

                        add(
                            TextWithButtonItem(
                                controller.stringProvider.getString(R.string.free_insiders_club_trial),
                                label,
                                isExpired
                            )
                        )
                    }
                }

            )
        )


        // Time of day section (conditional visibility)
        val timeOfDayFilters = filterHelper.buildTimeOfDayFilters()
        // The time-of-day filters are built before this check because the visibility decision
        // takes them as input; when the section is hidden, the built list is discarded.
        if (filterHelper.shouldDisplayTimeOfDayFilter(timeOfDayFilters)) {
            sections.add(
                Section(
                    type = FilterCategory.TIME_OF_DAY,
                    title = controller.stringProvider.getString(R.string.time_of_day_filter_header),
                    items = timeOfDayFilters
                )
            )
        }

        // Date range section
        sections.add(
            Section(
                type = FilterCategory.DATE_RANGE,
                title = controller.stringProvider.getString(R.string.date_range_filter_header),
                items = filterHelper.buildSubscriptionFilters(true)
            )
        )

        // Update state flow with all loaded sections
        val modalState = controller.filterState.value.copy(
            sections = sections
        )
        // The state is read from filterState and written to filterStateFlow; the copy keeps every
        // other field of the state that was read.
        controller.filterStateFlow.value = modalState
    }
}
