package app.gallery

import androidx.sqlite.SQLiteConnection
import app.gallery2.GalleryPhotoDao
import app.model.PhotoId

/**
 * The cache DAO's favourite write, run on the connection that its transaction hands in: sets the
 * photo's favourite flag. [kind] only tells the two cache variants apart.
 */
class UpdatePhotoStateTask(
    private val isFavorite: Boolean,
    private val dao: GalleryPhotoDao,
    private val photoId: PhotoId,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE GalleryPhotoEntity SET isFavorite = ? WHERE photoId = ?").use { stmt ->
            stmt.bindLong(1, if (isFavorite) 1L else 0L)
            stmt.bindText(2, dao.__converters.photoIdToString(photoId))
            stmt.step()
        }
    }
}
