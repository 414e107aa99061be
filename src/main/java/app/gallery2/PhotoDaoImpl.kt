/*
 * Reads and writes gallery photo rows and their repo links over one RoomDatabase using
 * hand-written SQL. Blocking writes go through performBlocking in a write transaction, findPhoto
 * and updateRepoPhotos suspend, and observePhotos builds a Room flow that reruns its query when
 * GalleryPhotoEntity changes. Row readers map 16 columns by position into GalleryPhoto, turning
 * stored text back into ids, lists and DownloadStatus values through the GalleryConverters
 * instances and the companion's parsers. The kind value picks the adapter variants, both adapters
 * receive this object, and PhotoInsertAdapter reads its converters.
 */
package app.gallery2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.room.dao.MultiInsertAdapter
import converters.DateTimeConverter
import app.gallery3.DownloadStatus
import app.gallery3.GalleryPhoto
import app.model.CameraId
import app.model.PhotoId
import scan.converters.GalleryConverters
import kotlinx.coroutines.flow.Flow

/**
 * kind is only compared with 1 here: a value of 1 selects insert adapter variant 3 and update
 * variant 1, and any other value selects 2 and 0.
 */
class PhotoDaoImpl(
    val __db: RoomDatabase,
    val kind: Int,
) : PhotoDao {
    /**
     * Four separate GalleryConverters instances are kept, one each for ids, species, custom tags
     * and preview URLs; this one also converts camera ids.
     */
    val photoIdConverter = GalleryConverters()
    /**
     * The converter is taken from the database's registered type converters on first access rather
     * than at construction, and later accesses reuse that same instance.
     */
    val statusLazy: Lazy<DateTimeConverter> = lazy { __db.getTypeConverter(DateTimeConverter::class) }
    /**
     * An alias of statusLazy rather than a second lazy, so both names share one converter
     * instance.
     */
    val dateConverter: Lazy<DateTimeConverter> get() = statusLazy
    val entityConverter = GalleryConverters()
    val tagsConverter = GalleryConverters()
    val previewUrlsConverter = GalleryConverters()
    /**
     * Declared after the converter fields: property initializers run top to bottom, so the
     * converters already exist when this object is handed to the adapter.
     */
    val __insertAdapterOfGalleryPhotoEntity: EntityInsertAdapter<Any> =
        MultiInsertAdapter(this, if (kind == 1) 3 else 2)
    /**
     * PhotoInsertAdapter kinds 0 and 1 both cast the DAO back to PhotoDaoImpl and differ only in
     * which companion status encoder they call.
     */
    val __updateAdapterOfGalleryPhotoEntity: EntityDeleteOrUpdateAdapter<GalleryPhoto> =
        PhotoInsertAdapter(this, if (kind == 1) 1 else 0)

    // The names the row readers and inserts in the camera list's dispatcher use.
    val photoAdapter: EntityInsertAdapter<Any> get() = __insertAdapterOfGalleryPhotoEntity
    val entityAdapter: EntityInsertAdapter<Any> get() = __insertAdapterOfGalleryPhotoEntity
    /**
     * Forces the lazy value, returning the same instance as statusLazy.value.
     */
    fun dateConverter(): DateTimeConverter = statusLazy.value

    /**
     * Status text is the enum constant's exact name, e.g. PENDING is stored as "PENDING"; the two
     * parsers match each other, the two encoders match each other, and the four short wrappers
     * forward to fromStatusName or fromStatusKey.
     */
    companion object {
        fun statusFromName(value: String): DownloadStatus = fromStatusName(value)
        fun statusFromKey(value: String): DownloadStatus = fromStatusKey(value)
        fun toDownloadStatus(value: String): DownloadStatus = fromStatusName(value)
        fun parseDownloadStatus(value: String): DownloadStatus = fromStatusKey(value)

        /**
         * The when is exhaustive over DownloadStatus, so adding a constant will not compile until
         * a string is added here.
         */
        public fun encodeStatus(storage: PhotoDaoImpl, value: DownloadStatus): String = when (value) {
            DownloadStatus.AVAILABLE -> "AVAILABLE"
            DownloadStatus.PENDING -> "PENDING"
            DownloadStatus.NOT_AVAILABLE -> "NOT_AVAILABLE"
            DownloadStatus.ERROR -> "ERROR"
            DownloadStatus.ALREADY_DOWNLOADED -> "ALREADY_DOWNLOADED"
        }

        /**
         * The match is exact and case-sensitive: text such as "pending" throws
         * IllegalArgumentException, which propagates out of the row reader and fails the whole
         * query.
         */
        public fun fromStatusName(value: String): DownloadStatus = when (value) {
            "AVAILABLE" -> DownloadStatus.AVAILABLE
            "PENDING" -> DownloadStatus.PENDING
            "NOT_AVAILABLE" -> DownloadStatus.NOT_AVAILABLE
            "ERROR" -> DownloadStatus.ERROR
            "ALREADY_DOWNLOADED" -> DownloadStatus.ALREADY_DOWNLOADED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        /**
         * Same mapping as fromStatusName; the row readers use it for the hdVideoStatus column.
         */
        public fun fromStatusKey(value: String): DownloadStatus = when (value) {
            "AVAILABLE" -> DownloadStatus.AVAILABLE
            "PENDING" -> DownloadStatus.PENDING
            "NOT_AVAILABLE" -> DownloadStatus.NOT_AVAILABLE
            "ERROR" -> DownloadStatus.ERROR
            "ALREADY_DOWNLOADED" -> DownloadStatus.ALREADY_DOWNLOADED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        /**
         * Produces the same strings as encodeStatus; PhotoInsertAdapter calls this one when its
         * kind is 1.
         */
        public fun encodeStatusAlt(storage: PhotoDaoImpl, value: DownloadStatus): String = when (value) {
            DownloadStatus.AVAILABLE -> "AVAILABLE"
            DownloadStatus.PENDING -> "PENDING"
            DownloadStatus.NOT_AVAILABLE -> "NOT_AVAILABLE"
            DownloadStatus.ERROR -> "ERROR"
            DownloadStatus.ALREADY_DOWNLOADED -> "ALREADY_DOWNLOADED"
        }
    }

    /**
     * The performBlocking flags make this a write (not read-only) inside a transaction that blocks
     * the calling thread; how conflicts are handled depends on the insert adapter's SQL.
     */
    public override fun insertPhoto(entity: GalleryPhoto) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfGalleryPhotoEntity.insert(_connection, entity)
        }
    }

    /**
     * The whole list is inserted in one transaction, so an exception on any row rolls back the
     * rows already inserted by the same call.
     */
    public override fun insertPhotos(entities: List<GalleryPhoto>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfGalleryPhotoEntity.insert(_connection, entities)
        }
    }

    /**
     * Removes every GalleryPhotoEntity row but leaves GalleryPhotoRepoCrossRef untouched; after
     * commit, collectors of observePhotos receive an empty list.
     */
    public override fun clear() {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM GalleryPhotoEntity")
            // Closing in finally releases the prepared statement even when step throws; every
            // query here follows this pattern.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * photoId is raw text and is not passed through photoIdConverter, so callers must pass the
     * stored form. If no row matches, nothing changes and no error is raised.
     */
    public override fun deletePhoto(photoId: String) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM GalleryPhotoEntity WHERE photoId = ?")
            try {
                _stmt.bindText(1, photoId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteRepos(repos: List<String>) {
        val _stringBuilder = StringBuilder()
        // One "?" is written per repo, separated by commas, so three repos give "IN (?,?,?)"; an
        // empty list leaves the parentheses empty.
        appendPlaceholders(_stringBuilder, repos.size)
        val _sql = "DELETE FROM GalleryPhotoRepoCrossRef WHERE repoId IN ($_stringBuilder)"
        // The SQL text is built before the connection is taken, so only binding and stepping run
        // inside the transaction.
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // SQLite parameters are 1-based, so the first repo is bound at index 1.
                var _argIndex: Int = 1
                for (_item: String in repos) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This read is read-only and runs outside a transaction. Only the first matching row is
     * mapped, and no match returns null.
     */
    public override suspend fun findPhoto(photoId: String): GalleryPhoto? {
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM GalleryPhotoEntity WHERE photoId = ?")
            try {
                _stmt.bindText(1, photoId)
                val _result: GalleryPhoto? = if (_stmt.step()) {
                    // Columns are read by position, 0 to 15, so this depends on SELECT * returning
                    // the table's columns in this order; reordering the table shifts every field
                    // below.
                    val _tmpPhotoId: PhotoId = photoIdConverter.fromIdString(_stmt.getText(0))
                    val _tmpCameraId: CameraId = photoIdConverter.fromCameraIdString(_stmt.getText(1))
                    val _tmpMediumThumbnailUrl: String = _stmt.getText(2)
                    val _tmpLargeThumbnailUrl: String = _stmt.getText(3)
                    val _tmpFullscreenUrl: String = _stmt.getText(4)
                    // A NULL dateTaken, or a converter that returns null, throws
                    // IllegalStateException, because GalleryPhoto needs a non-null date.
                    val _tmpDateTaken = statusLazy.value.fromTimestamp(if (_stmt.isNull(5)) null else _stmt.getLong(5))
                        ?: error("Expected NON-NULL \'java.time.ZonedDateTime\', but it was NULL.")
                    // A stored 0 becomes false and any other integer becomes true.
                    val _tmpIsVideo: Boolean = _stmt.getLong(6) != 0L
                    val _tmpSpecies = entityConverter.splitSpecies(_stmt.getText(7))
                    // customTags (column 8) is the only text column read as nullable; the other
                    // columns use getText directly.
                    val _tmpCustomTags = tagsConverter.splitCustomTags(if (_stmt.isNull(8)) null else _stmt.getText(8))
                    // Unknown status text throws from the companion parser, so the lookup fails
                    // instead of returning null.
                    val _tmpHdStatus: DownloadStatus = app.gallery2.PhotoDaoImpl.fromStatusName(_stmt.getText(9))
                    val _tmpVideoPreviewUrls = previewUrlsConverter.splitVideoPreviewUrls(_stmt.getText(10))
                    val _tmpHdVideoStatus: DownloadStatus = app.gallery2.PhotoDaoImpl.fromStatusKey(_stmt.getText(11))
                    val _tmpHdVideoUrl: String = _stmt.getText(12)
                    val _tmpIsSelected: Boolean = _stmt.getLong(13) != 0L
                    // toInt keeps only the low 32 bits of the stored integer.
                    val _tmpDurationSeconds: Int = _stmt.getLong(14).toInt()
                    val _tmpStreamVideoUrl: String = _stmt.getText(15)
                    GalleryPhoto(_tmpPhotoId, _tmpCameraId, _tmpMediumThumbnailUrl, _tmpLargeThumbnailUrl, _tmpFullscreenUrl, _tmpDateTaken, _tmpIsVideo, _tmpSpecies, _tmpCustomTags, _tmpHdStatus, _tmpVideoPreviewUrls, _tmpHdVideoStatus, _tmpHdVideoUrl, _tmpIsSelected, _tmpDurationSeconds, _tmpStreamVideoUrl)
                } else {
                    null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * createFlow watches GalleryPhotoEntity: each committed change to that table reruns the query
     * and emits a new full list, and an empty table emits an empty list.
     */
    public override fun observePhotos(): Flow<List<GalleryPhoto>> {
        return createFlow(__db, false, arrayOf("GalleryPhotoEntity")) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM GalleryPhotoEntity ORDER BY photoId COLLATE BINARY ASC")
            try {
                buildList {
                    while (_stmt.step()) {
                        val _item: GalleryPhoto
                        val _tmpPhotoId: PhotoId = photoIdConverter.fromIdString(_stmt.getText(0))
                        val _tmpCameraId: CameraId = photoIdConverter.fromCameraIdString(_stmt.getText(1))
                        val _tmpMediumThumbnailUrl: String = _stmt.getText(2)
                        val _tmpLargeThumbnailUrl: String = _stmt.getText(3)
                        val _tmpFullscreenUrl: String = _stmt.getText(4)
                        val _tmpDateTaken = statusLazy.value.fromTimestamp(if (_stmt.isNull(5)) null else _stmt.getLong(5))
                        ?: error("Expected NON-NULL \'java.time.ZonedDateTime\', but it was NULL.")
                        val _tmpIsVideo: Boolean
                        val _tmp: Int
                        // Booleans are narrowed with toInt before the zero test; otherwise the
                        // mapping matches findPhoto column for column.
                        _tmp = _stmt.getLong(6).toInt()
                        _tmpIsVideo = _tmp != 0
                        val _tmpSpecies = entityConverter.splitSpecies(_stmt.getText(7))
                        val _tmpCustomTags = tagsConverter.splitCustomTags(if (_stmt.isNull(8)) null else _stmt.getText(8))
                        val _tmpHdStatus: DownloadStatus = fromStatusName(_stmt.getText(9))
                        val _tmpVideoPreviewUrls = previewUrlsConverter.splitVideoPreviewUrls(_stmt.getText(10))
                        val _tmpHdVideoStatus: DownloadStatus = fromStatusKey(_stmt.getText(11))
                        val _tmpHdVideoUrl: String = _stmt.getText(12)
                        val _tmpIsSelected: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(13).toInt()
                        _tmpIsSelected = _tmp_1 != 0
                        val _tmpDurationSeconds: Int = _stmt.getLong(14).toInt()
                        val _tmpStreamVideoUrl: String = _stmt.getText(15)
                        _item = GalleryPhoto(_tmpPhotoId,_tmpCameraId,_tmpMediumThumbnailUrl,_tmpLargeThumbnailUrl,_tmpFullscreenUrl,_tmpDateTaken,_tmpIsVideo,_tmpSpecies,_tmpCustomTags,_tmpHdStatus,_tmpVideoPreviewUrls,_tmpHdVideoStatus,_tmpHdVideoUrl,_tmpIsSelected,_tmpDurationSeconds,_tmpStreamVideoUrl)
                        add(_item)
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Points every cross-reference row of the given repos at photoId in one write transaction;
     * e.g. repos ["r1","r2"] give "SET photoId = ? WHERE repoId IN (?,?)", with photoId at 1, r1
     * at 2 and r2 at 3.
     */
    public override suspend fun updateRepoPhotos(photoId: String, repos: List<String>) {
        val _stringBuilder = StringBuilder()
        appendPlaceholders(_stringBuilder, repos.size)
        val _sql = "UPDATE GalleryPhotoRepoCrossRef SET photoId = ? WHERE repoId IN ($_stringBuilder)"
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // photoId takes index 1 because its placeholder comes before the IN list in the
                // SQL, so the repos start at index 2.
                _stmt.bindText(_argIndex, photoId)
                _argIndex++
                for (_item: String in repos) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The id is converted with photoIdToString, the same text form PhotoInsertAdapter binds, so
     * the WHERE can match; isSelected is written as 1 or 0 into the isFavorite column.
     */
    public override fun updatePhotoState(photoId: PhotoId, isSelected: Boolean) {
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE GalleryPhotoEntity SET isFavorite = ? WHERE photoId = ?")
            try {
                _stmt.bindLong(1, if (isSelected) 1L else 0L)
                _stmt.bindText(2, photoIdConverter.photoIdToString(photoId))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
