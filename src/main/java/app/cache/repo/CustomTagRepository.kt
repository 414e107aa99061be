/*
 * Keeps the user's custom tag list and each media item's tags in step between the remote tag
 * service, the local tag cache, the gallery photo databases and the starred universal filters in
 * preferences. Tag list fetches and updates go through the service first. On success they sort the
 * tags by name, rename or drop starred filter names, and only then replace the cached rows.
 * Per-media reads fall back to the tag ids stored on the owned photo record when the network
 * fails. The last per-media result is also held in a state flow.
 */
package app.cache.repo

import app.emptystate.SpeciesId
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.applink.prefs.PreferenceService
import app.customtags.CustomTagService
import app.data.local.CustomTagEntity
import app.emptystate.CustomTagId
import app.emptystate.CustomTagModel
import app.gallery.model.GalleryMediaTagUpdateAccessData
import app.gallery.model.MediaTagsUpdateStatus
import app.logging.LogLevel
import app.logging.Logger2
import app.media.tag.CustomTagsStatus
import app.media.tag.MediaCustomTagData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.component.customtags.data.CustomTagDO
import dalritor.applink.component.customtags.data.MediaCustomTagsDO
import dalritor.applink.component.customtags.db.CustomTagDatabase
import dalritor.applink.gallery.db.GalleryPhotoDatabase
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase

class CustomTagRepository(
    val service: CustomTagService,
    val customTagDatabase: CustomTagDatabase,
    val galleryPhotoDatabase: GalleryPhotoDatabase,
    val preferenceService: PreferenceService,
    val gallerySharedPhotoDatabase: GallerySharedPhotoDatabase
) {
    /**
     * Holds the last per-media tag result. It starts as INITIALIZING with no tags and is
     * overwritten by each getMediaCustomTags call, on both success and error.
     */
    private val state = MutableStateFlow(
        MediaCustomTagData(
            CustomTagsStatus.INITIALIZING,
            false,
            listOf()
        )
    )
    private val logger = Logger2(LogLevel.CUSTOM_TAGS, false, 0)


    /**
     * Sends the whole tag list to the service and, on success, replaces the local cache with the
     * returned list sorted by name. Every network failure is returned as ERROR_HTTP, whatever
     * state the service reported.
     */
    suspend fun updateUserCustomTags(data: ArrayList<CustomTagDO>): NetworkResult<List<CustomTagEntity>> {
        logger.debug("CustomTagRepository updateUserCustomTags START")

        return when (val networkData = service.updateCustomTags(data)) {
            is NetworkSuccessData -> {
                @Suppress("UNCHECKED_CAST")
                val tags = (networkData.data as List<CustomTagDO>).map { CustomTagEntity(id = it.id, name = it.name) }
                // sortedBy places entries whose name is null first, so names [b, null, a] become
                // [null, a, b].
                val sortedTags = tags.sortedBy { it.name }
                // Must run before deleteCustomTags, because it reads the old cached names to
                // detect renames. After the delete, there is nothing left to compare against.
                updateUniversalFilterTagNames(sortedTags)
                val dao = customTagDatabase.customTagDao()
                dao.deleteCustomTags()
                dao.saveCustomTags(sortedTags)
                logger.debug("CustomTagRepository updateUserCustomTags update success: ${sortedTags.size} tags")
                NetworkSuccessData(sortedTags)
            }

            is NetworkErrorData -> {
                logger.error("CustomTagRepository updateUserCustomTags update error: ${networkData.message}")
                NetworkErrorData(state = ErrorType.ERROR_HTTP)
            }
        }

    }


    /**
     * Reads species from the owned-photo database. It returns null when no photo matches the id or
     * the photo has no species list.
     */
    suspend fun getGalleryOwnedMediaSpeciesById(mediaId: String): List<SpeciesId>? {
        logger.debug("CustomTagRepository getGalleryOwnedMediaSpeciesByIDFromBD")
        val galleryDao = galleryPhotoDatabase.getPhotoDao()
        val result = galleryDao.findPhoto(mediaId)
        return result?.species?.map { SpeciesId(it) }
    }


    /**
     * Same lookup as the owned variant, but against the shared-photo database, so a shared item is
     * found only here.
     */
    suspend fun getGallerySharedMediaSpeciesById(mediaId: String): List<SpeciesId>? {
        logger.debug("CustomTagRepository getGallerySharedMediaSpeciesByIDFromBD")
        val galleryDao = gallerySharedPhotoDatabase.getSharedPhotoDao()
        val result = galleryDao.findPhoto(mediaId)
        return result?.species?.map { SpeciesId(it) }
    }

    /**
     * Only the owned-photo database is consulted. A missing photo or a null tag list both yield an
     * empty list rather than null.
     */
    suspend fun getMediaCustomTagsByIdFromDb(mediaId: String): List<String> {
        logger.debug("CustomTagRepository getMediaCustomTagsByIDFromBD")
        val result = galleryPhotoDatabase.getPhotoDao().findPhoto(mediaId)
        return result?.customTags ?: listOf()
    }


    /**
     * Cache-first read of the user's tag list. A network or unexpected failure still reports
     * success whenever the cache has rows.
     */
    suspend fun getAllUserCustomTags(refresh: Boolean): NetworkResult<List<CustomTagEntity>> {
        logger.debug("CustomTagRepository getAllUserCustomTags START forceRefresh=$refresh")
        try {
            val dao = customTagDatabase.customTagDao()

            // Check if we should use cached data first
            if (!refresh) {
                val cachedTags = dao.fetchCustomTags()
                // An empty cache is treated as "not cached", so a user with zero tags reaches the
                // network on every call even when refresh is false.
                if (cachedTags.isNotEmpty()) {
                    logger.debug("CustomTagRepository getAllUserCustomTags returning cached data: ${cachedTags.size} tags")
                    return NetworkSuccessData(cachedTags)
                }
            }

            // Network call
            return when (val networkData = service.getUserCustomTags()) {
                is NetworkSuccessData -> {
                    @Suppress("UNCHECKED_CAST")
                    val tags = (networkData.data as List<CustomTagDO>).map { CustomTagEntity(id = it.id, name = it.name) }
                    val sortedTags = tags.sortedBy { it.name }
                    updateUniversalFilterTagNames(sortedTags)
                    dao.deleteCustomTags()
                    dao.saveCustomTags(sortedTags)
                    logger.debug("CustomTagRepository getAllUserCustomTags network success: ${sortedTags.size} tags cached")
                    NetworkSuccessData(sortedTags)
                }

                is NetworkErrorData -> {
                    logger.error("CustomTagRepository getAllUserCustomTags network error: ${networkData.message}")

                    // Return cached data if available as fallback
                    val cachedTags = dao.fetchCustomTags()
                    if (cachedTags.isNotEmpty()) {
                        logger.debug("CustomTagRepository getAllUserCustomTags returning cached data on network error: ${cachedTags.size} tags")
                        NetworkSuccessData(cachedTags)
                    } else {
                        // With no cache, a network failure returns an empty success. Callers
                        // cannot tell it apart from a user who really has no tags.
                        NetworkSuccessData(listOf()) // Return empty list instead of error
                    }
                }
            }

        } catch (e: CancellationException) {
            // Rethrown before the generic handler, so coroutine cancellation is not turned into a
            // cached or error result.
            throw e
        } catch (e: Exception) {
            logger.error("CustomTagRepository getAllUserCustomTags unexpected error", e)

            // Try to return cached data on any exception
            val cachedTags = customTagDatabase.customTagDao().fetchCustomTags()
            if (cachedTags.isNotEmpty()) {
                logger.debug("CustomTagRepository getAllUserCustomTags returning cached data on exception: ${cachedTags.size} tags")
                return NetworkSuccessData(cachedTags)
            }

            // Reached only when an unexpected exception occurs and the cache is empty. This is the
            // only path that returns an error.
            return NetworkErrorData(state = ErrorType.INVALID_JSON)
        } finally {
            logger.debug("CustomTagRepository getAllUserCustomTags END")
        }
    }

    /**
     * Fetches one media item's tags. On success it writes their ids onto the owned photo record.
     * On failure it rebuilds the tags from those stored ids.
     */
    suspend fun getMediaCustomTags(mediaId: String): MediaCustomTagData {
        logger.debug("CustomTagRepository getMediaCustomTags photoId $mediaId START")
        val currentState = state.value
        return when (val result = service.getMediaCustomTags(mediaId)) {
            is NetworkSuccessData -> {
                @Suppress("UNCHECKED_CAST")
                val customTags = (result.data as List<CustomTagDO>)
                    .map { CustomTagModel(customTagId = CustomTagId(it.id), customTagName = it.name) }
                    .sortedBy { it.customTagName }

                logger.debug("CustomTagRepository getMediaCustomTags customTags $customTags")

                // Update local database with fresh data
                val galleryDao = galleryPhotoDatabase.getPhotoDao()
                // The ids are written in the same order as customTags, so a later offline fallback
                // returns them in that order too.
                galleryDao.updateRepoPhotos(mediaId, customTags.map { it.customTagId.value })

                MediaCustomTagData(
                    CustomTagsStatus.SUCCESS,
                    true,
                    customTags
                ).apply {
                    logger.debug("CustomTagRepository network success: ${customTags.size} customTagIds cached")
                    state.value = this
                }
            }

            is NetworkErrorData -> {
                logger.error("CustomTagRepository network error: ${result.message}")
                val fallbackIds = getMediaCustomTagsByIdFromDb(mediaId)
                // Each stored id takes its name from the tag cache; an id no longer cached has none.
                val customTagDao = customTagDatabase.customTagDao()
                // The available flag is false and status is ERROR even when fallback ids exist. An
                // id whose tag is missing from the cache shows an empty name.
                MediaCustomTagData(
                    CustomTagsStatus.ERROR,
                    false,
                    fallbackIds.map { CustomTagModel(CustomTagId(it), customTagDao.getCustomTag(id = it)?.name ?: "") }
                ).apply {
                    state.value = this
                }
            }
        }
    }


    /**
     * Pushes new tags for one media item and converts the outcome into an update status. When
     * isFileExist is false, no request is sent and SUCCESS is returned directly.
     */
    suspend fun updateMediaCustomTags(
        mediaId: String,
        customTags: MediaCustomTagsDO,
        isFileExist: Boolean
    ): GalleryMediaTagUpdateAccessData {
        logger.debug("CustomTagRepository updateMediaCustomTags photoId=$mediaId  mediaCustomTags $customTags START")
        val mediaCustomTagAccess = if (isFileExist) {
            try {
                val result =
                    service.updateMediaCustomTags(mediaId, customTags)
                logger.debug("CustomTagRepository updateMediaCustomTags results $result")
                when (result) {
                    is NetworkSuccessData -> GalleryMediaTagUpdateAccessData(
                        status = MediaTagsUpdateStatus.SUCCESS,
                        request = null
                    )

                    is NetworkErrorData -> {
                        // As an expression, this when must cover every ErrorType value to compile.
                        // Adding an ErrorType entry therefore needs a branch here, and each branch
                        // copies the error type into request.
                        when (result.state) {
                            ErrorType.CONNECTION_FAIL -> GalleryMediaTagUpdateAccessData(
                                status = MediaTagsUpdateStatus.ERROR,
                                request = ErrorType.CONNECTION_FAIL
                            )

                            ErrorType.INVALID_JSON -> GalleryMediaTagUpdateAccessData(
                                status = MediaTagsUpdateStatus.ERROR,
                                request = ErrorType.INVALID_JSON
                            )

                            ErrorType.ERROR_HTTP -> GalleryMediaTagUpdateAccessData(
                                status = MediaTagsUpdateStatus.ERROR,
                                request = ErrorType.ERROR_HTTP
                            )
                        }
                    }
                }
            } catch (e: InvalidDataException) {
                logger.debug("CustomTagRepository updateMediaTags InvalidDataException: ${e.message}")
                // Invalid data is reported as ERROR with no error type, unlike the network failure
                // branches.
                GalleryMediaTagUpdateAccessData(status = MediaTagsUpdateStatus.ERROR, null)
            }
        } else {
            GalleryMediaTagUpdateAccessData(status = MediaTagsUpdateStatus.SUCCESS, request = null)
        }
        logger.debug("CustomTagRepository updateMediaTags END result: $mediaCustomTagAccess")
        return mediaCustomTagAccess
    }

    /**
     * Deletes a tag on the server and, only after success, removes it from the starred filters and
     * the local cache. On failure, both are left untouched.
     */
    suspend fun deleteUserCustomTag(customTagId: String): NetworkResult<*> {
        logger.debug("CustomTagRepository deleteUserCustomTag START tagId=$customTagId")
        val result = service.deleteCustomTag(customTagId)

        return when (result) {
            is NetworkSuccessData<*> -> {
                logger.debug("CustomTagRepository deleteUserCustomTag delete success for tagId=$customTagId")

                // Find the deleted tag's name to unstar it
                val customTagDao = customTagDatabase.customTagDao()
                // The cached row is read before deleteCustomTag runs, since starred filters are
                // keyed by name and the name is lost once the row is gone.
                val deletedTag = customTagDao.getCustomTag(id = customTagId)

                if (deletedTag != null) {
                    val tagName = deletedTag.name ?: ""
                    val currentFilters = preferenceService.getGalleryUniversalFilters()
                    @Suppress("UNCHECKED_CAST")
                    val starredCustomTags = currentFilters.get("CUSTOM_TAG") as Set<String>?
                    if (starredCustomTags != null && tagName in starredCustomTags) {
                        // Example: starred {Birds, Trees}, deleting the tag named Birds, stores
                        // {Trees}.
                        preferenceService.setUniversalFilter("CUSTOM_TAG", starredCustomTags - tagName)
                        logger.debug("CustomTagRepository removed tag '$tagName' from universal filters")
                    }
                }

                // Runs even when the tag was not cached, so the local delete is attempted for
                // every successful server delete.
                customTagDao.deleteCustomTag(tagId = customTagId)
                logger.debug("CustomTagRepository deleteUserCustomTag END tagId=$customTagId")
                result
            }

            is NetworkErrorData -> {
                logger.error("CustomTagRepository deleteUserCustomTag delete error for tagId=$customTagId: ${result.message}")
                logger.debug("CustomTagRepository deleteUserCustomTag END tagId=$customTagId")
                result
            }
        }
    }

    /**
     * Detects tag name changes between cached and fresh data, then updates
     * preferences to keep starred filters in sync. Tags that no longer exist
     * on the server are removed from the starred filters.
     */
    private suspend fun updateUniversalFilterTagNames(freshTags: List<CustomTagEntity>) {
        val cachedTags = customTagDatabase.customTagDao().fetchCustomTags()
        val currentFilters = preferenceService.getGalleryUniversalFilters()

        @Suppress("UNCHECKED_CAST")
        val starredCustomTags = currentFilters.get("CUSTOM_TAG") as Set<String>?
        if (starredCustomTags.isNullOrEmpty()) return

        val nameChanges = mutableMapOf<String, String>()
        val freshNamesSet = freshTags.mapNotNull { it.name }.toSet()

        // Renames are matched by id through a linear search of freshTags for each cached tag. A
        // tag with a null name on either side is skipped.
        for (cached in cachedTags) {
            val fresh = freshTags.find { it.id == cached.id }
            val cachedName = cached.name ?: continue
            val freshName = fresh?.name ?: continue

            if (freshName != cachedName) {
                nameChanges[cachedName] = freshName
            }
        }

        // Example: cached {1: Bird}, fresh {1: Birds, 2: Fish}, starred {Bird, Old}. Bird maps to
        // Birds and Old is absent from the fresh names, so the result is {Birds}.
        val updatedStarred = starredCustomTags.mapNotNull { starredName ->
            nameChanges[starredName] ?: starredName
        }.filter { freshNamesSet.contains(it) }.toSet()

        // Preferences are written only when the set actually changed, so repeated refreshes with
        // the same tags cause no writes.
        if (updatedStarred != starredCustomTags) {
            preferenceService.setUniversalFilter("CUSTOM_TAG", updatedStarred)
            logger.debug("CustomTagRepository updated preferences: ${nameChanges.size} tag names changed. Removed unknown tags.")
        }
    }


}
