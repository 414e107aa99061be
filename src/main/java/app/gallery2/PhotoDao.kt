/*
 * Declares the gallery photo store's operations: blocking inserts, deletes and state updates, a
 * suspending lookup and repo reassignment, and a Flow that re-emits the photo list.
 */
package app.gallery2

import app.gallery3.GalleryPhoto
import app.model.PhotoId
import kotlinx.coroutines.flow.Flow

interface PhotoDao {
    fun insertPhoto(entity: GalleryPhoto)

    fun insertPhotos(entities: List<GalleryPhoto>)

    fun clear()

    fun deletePhoto(photoId: String)
    fun deleteRepos(repos: List<String>)

    suspend fun findPhoto(photoId: String): GalleryPhoto?

    /** Reactive stream of all gallery photos. */
    fun observePhotos(): Flow<List<GalleryPhoto>>

    suspend fun updateRepoPhotos(photoId: String, repos: List<String>)
    fun updatePhotoState(photoId: PhotoId, isSelected: Boolean)

}
