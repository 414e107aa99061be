/*
 * Writes a GalleryPhoto back to its existing row for several DAO classes, using kind to choose
 * which DAO's converters and status encoders apply. Kinds 0 and 1 cast the dao to PhotoDaoImpl.
 * Every other kind casts it to GalleryPhotoDao, and kind 2 versus higher values also picks the
 * date converter and the status encoder. Because the id is both set and matched, the statement can
 * only change an existing row and never moves it to a new id.
 */
package app.gallery2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.gallery3.GalleryPhoto
import scan.converters.GalleryConverters

/** Binds every column of a photo row, then its photoId once more for the WHERE clause. */
class PhotoInsertAdapter(private val dao: PhotoDao, private val kind: Int) : EntityDeleteOrUpdateAdapter<GalleryPhoto>() {
    /**
     * OR ABORT makes a constraint violation abort this statement with an error instead of
     * replacing or skipping the row.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `GalleryPhotoEntity` SET `photoId` = ?,`cameraId` = ?,`mediumThumbnailUrl` = ?,`largeThumbnailUrl` = ?,`fullscreenUrl` = ?,`dateTaken` = ?,`isFavorite` = ?,`species` = ?,`customTags` = ?,`hdStatus` = ?,`videoPreviewUrls` = ?,`hdVideoStatus` = ?,`hdVideoUrl` = ?,`isStreamVideo` = ?,`streamVideoDuration` = ?,`streamVideoUrl` = ? WHERE `photoId` = ?"

    override fun bind(statement: SQLiteStatement, entity: GalleryPhoto) {
        // The cast follows kind, not the dao's actual type, so passing a dao that does not match
        // its kind throws ClassCastException on the first bind.
        val converters: GalleryConverters = when (kind) {
            0, 1 -> (dao as PhotoDaoImpl).photoIdConverter
            else -> (dao as GalleryPhotoDao).__converters
        }
        statement.bindText(1, converters.photoIdToString(entity.photoId))
        statement.bindText(2, converters.cameraIdToString(entity.cameraId))
        statement.bindText(3, entity.mediumThumbnailUrl)
        statement.bindText(4, entity.largeThumbnailUrl)
        statement.bindText(5, entity.fullscreenUrl)
        // The date converter comes from the DAO that kind selects; a null result is stored as SQL
        // NULL rather than 0.
        val dateTaken: Long? = when (kind) {
            0, 1 -> (dao as PhotoDaoImpl).statusLazy.value.toTimestamp(entity.dateTaken)
            2 -> (dao as GalleryPhotoDao).getTimeConverter().toTimestamp(entity.dateTaken)
            else -> (dao as GalleryPhotoDao).getDateTimeConverter().toTimestamp(entity.dateTaken)
        }
        if (dateTaken == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, dateTaken)
        }
        statement.bindLong(7, if (entity.isVideo) 1L else 0L)
        val species: String = when (kind) {
            0, 1 -> (dao as PhotoDaoImpl).entityConverter.joinSpecies(entity.species)
            else -> (dao as GalleryPhotoDao).speciesConverter.joinSpecies(entity.species)
        }
        statement.bindText(8, species)
        val customTags: String? = when (kind) {
            0, 1 -> (dao as PhotoDaoImpl).tagsConverter.joinCustomTags(entity.customTags)
            else -> (dao as GalleryPhotoDao).customTagConverter.joinCustomTags(entity.customTags)
        }
        if (customTags == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, customTags)
        }
        // Kinds 0 and 1 produce identical status text through two companion encoders, while kind 2
        // and higher use GalleryPhotoDao's statusToString or statusToKey.
        when (kind) {
            0 -> statement.bindText(10, PhotoDaoImpl.encodeStatus(dao as PhotoDaoImpl, entity.hdStatus))
            1 -> statement.bindText(10, PhotoDaoImpl.encodeStatusAlt(dao as PhotoDaoImpl, entity.hdStatus))
            2 -> statement.bindText(10, GalleryPhotoDao.statusToString(entity.hdStatus))
            else -> statement.bindText(10, GalleryPhotoDao.statusToKey(entity.hdStatus))
        }
        val videoPreviewUrls: String = when (kind) {
            0, 1 -> (dao as PhotoDaoImpl).previewUrlsConverter.joinVideoPreviewUrls(entity.videoPreviewUrls)
            else -> (dao as GalleryPhotoDao).videoUrlConverter.joinVideoPreviewUrls(entity.videoPreviewUrls)
        }
        statement.bindText(11, videoPreviewUrls)
        when (kind) {
            0 -> statement.bindText(12, PhotoDaoImpl.encodeStatus(dao as PhotoDaoImpl, entity.hdVideoStatus))
            1 -> statement.bindText(12, PhotoDaoImpl.encodeStatusAlt(dao as PhotoDaoImpl, entity.hdVideoStatus))
            2 -> statement.bindText(12, GalleryPhotoDao.statusToString(entity.hdVideoStatus))
            else -> statement.bindText(12, GalleryPhotoDao.statusToKey(entity.hdVideoStatus))
        }
        statement.bindText(13, entity.hdVideoUrl)
        statement.bindLong(14, if (entity.isSelected) 1L else 0L)
        statement.bindLong(15, entity.durationSeconds.toLong())
        statement.bindText(16, entity.streamVideoUrl)
        // This uses the same converter and value as parameter 1, so an entity with no stored row
        // updates nothing.
        statement.bindText(17, converters.photoIdToString(entity.photoId))
    }
}
