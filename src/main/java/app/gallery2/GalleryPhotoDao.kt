/*
 * Reads and writes gallery photo rows in the GalleryPhotoEntity table through Room connections, in
 * one of two variants chosen by the constructor's type. Most public methods branch on type and
 * hand a case-numbered helper (DispatchingLambda, ConnectionAction, MultiCaseFunction,
 * UpdatePhotoStateTask), usually together with this DAO, to DatabaseTransactions or Room's
 * createFlow, so the work for each case is done inside those helpers. Rows come back through
 * readPhoto or readPhotoCompat, which map one statement row to a GalleryPhoto and reject missing
 * required columns. The companion object converts DownloadStatus to and from its stored text.
 */
package app.gallery2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converters.DateTimeConverter
import app.cameralist.DispatchingLambda
import app.data.local.ConnectionAction
import app.gallery.MultiCaseFunction
import app.gallery.UpdatePhotoStateTask
import androidx.room.RoomDatabase
import app.gallery3.DownloadStatus
import app.gallery3.GalleryPhoto
import app.model.CameraId
import app.model.PhotoId
import app.room.dao.MultiInsertAdapter
import app.settings.ui.CursorColumnUtils
import app.settings.ui.DatabaseTransactions
import kotlinx.coroutines.flow.Flow
import scan.converters.GalleryConverters
import java.time.ZonedDateTime

/**
 * Implements PhotoDao; an instance with type 0 takes the first branch of each when, and any other
 * type value takes the else branch.
 */
class GalleryPhotoDao(
    val __db: RoomDatabase,
    // Selects which of the two DAO variants this instance serves; every member dispatches on it.
    val type: Int
) : PhotoDao {
    val __converters: GalleryConverters = GalleryConverters()
    /**
     * Room resolves the converter from the database on first access and lazy caches it, so every
     * later call sees the same instance; it is typed Any?, so each accessor below casts it, and a
     * wrong type surfaces there as ClassCastException.
     */
    val timeConverter: Lazy<Any?> = lazy { __db.getTypeConverter(DateTimeConverter::class) }

    /**
     * Each list column in readPhoto goes through its own GalleryConverters instance: species via
     * splitToIdList, customTags via parseJsonList and videoPreviewUrls via splitToStrings.
     */
    val speciesConverter: GalleryConverters = GalleryConverters()
    val customTagConverter: GalleryConverters = GalleryConverters()
    val videoUrlConverter: GalleryConverters = GalleryConverters()

    /**
     * The second argument is a case number chosen from type: type 1 gives 5, and every other
     * value, including 0, gives 4. insertPhotos and the photoAdapter and entityAdapter getters all
     * share this one instance.
     */
    val __insertAdapter: EntityInsertAdapter<Any> = MultiInsertAdapter(this, if (type == 1) 5 else 4)
    /**
     * Same scheme as the insert adapter: type 1 gives case 3, any other type gives case 2.
     */
    val __updateAdapter: EntityDeleteOrUpdateAdapter<GalleryPhoto> = PhotoInsertAdapter(this, if (type == 1) 3 else 2)

    /**
     * Wraps the flag, this DAO and the id in an UpdatePhotoStateTask (case 4 for type 0, 5
     * otherwise) and runs it with the same false, true flag pair that every write in this class
     * passes.
     */
    override fun updatePhotoState(photoId: PhotoId, time: Boolean) {
        when (type) {
            0 -> {
                val updateStateTask = UpdatePhotoStateTask(time, this, photoId, 4)
                DatabaseTransactions.runInTransaction(__db, false, true, updateStateTask)
            }
            else -> {
                val updateStateTask = UpdatePhotoStateTask(time, this, photoId, 5)
                DatabaseTransactions.runInTransaction(__db, false, true, updateStateTask)
            }
        }
    }

    /**
     * The entity travels inside the lambda (case 12 or 15), so nothing is written until
     * runInTransaction invokes it.
     */
    override fun insertPhoto(entity: GalleryPhoto) {
        when (type) {
            0 -> {
                val adapter = DispatchingLambda(12, this, entity)
                DatabaseTransactions.runInTransaction(__db, false, true, adapter)
            }
            else -> {
                val snapshotAdapter = DispatchingLambda(15, this, entity)
                DatabaseTransactions.runInTransaction(__db, false, true, snapshotAdapter)
            }
        }
    }

    /**
     * Does not branch on type, because the shared adapter already holds the case picked at
     * construction; the whole list goes through one insert call inside one runInTransaction.
     */
    override fun insertPhotos(entities: List<GalleryPhoto>) {
        DatabaseTransactions.runInTransaction(__db, false, true) { c -> __insertAdapter.insert(c, entities) }
    }

    /** Runs a query built at run time (the offline cache's filter) and reads each row. */
    fun fetch(query: RoomRawQuery): List<GalleryPhoto> =
        performBlocking(__db, true, false) { c ->
            c.prepare(query.sql).use { stmt ->
                query.getBindingFunction().invoke(stmt)
                // The bindings must be applied before the first step, since step executes the
                // statement; each true step yields one row, so no matches give an empty list, and
                // use closes the statement even if readPhoto throws. performBlocking runs this
                // read-only and outside a transaction.
                buildList { while (stmt.step()) add(readPhoto(stmt)) }
            }
        }

    /**
     * Reads pass true, false where writes pass false, true. The untyped result is cast to
     * GalleryPhoto?, so null passes through as null and any other type fails with
     * ClassCastException. Unlike the write lambdas, cases 14 and 17 take the id before the DAO.
     */
    override suspend fun findPhoto(photoId: String): GalleryPhoto? {
        return when (type) {
            0 -> {
                val queryAdapter = DispatchingLambda(14, photoId, this)
                DatabaseTransactions.runInTransactionSuspend(queryAdapter, __db, true, false) as GalleryPhoto?
            }
            else -> {
                val findOneAdapter = DispatchingLambda(17, photoId, this)
                DatabaseTransactions.runInTransactionSuspend(findOneAdapter, __db, true, false) as GalleryPhoto?
            }
        }
    }

    /**
     * Both branches run the same DELETE with no WHERE clause, removing every row; a single step
     * executes it.
     */
    override fun clear() {
        when (type) {
            0 -> {
                val deleteAdapter = { c: SQLiteConnection -> c.prepare("DELETE FROM GalleryPhotoEntity").use { it.step() } }
                DatabaseTransactions.runInTransaction(__db, false, true, deleteAdapter)
            }
            else -> {
                val deleteAllAdapter = { c: SQLiteConnection -> c.prepare("DELETE FROM GalleryPhotoEntity").use { it.step() } }
                DatabaseTransactions.runInTransaction(__db, false, true, deleteAllAdapter)
            }
        }
    }

    /**
     * createFlow watches GalleryPhotoEntity and reruns the handler (case 27 or 28) after each
     * change to that table. The cast to List<GalleryPhoto> is unchecked for elements, so a wrong
     * element type only fails when a collector reads one.
     */
    override fun observePhotos(): Flow<List<GalleryPhoto>> {
        return when (type) {
            0 -> {
                val flowHandler = MultiCaseFunction(this, 27)
                createFlow(__db, false, arrayOf("GalleryPhotoEntity")) { flowHandler(it) as List<GalleryPhoto> }
            }
            else -> {
                val updatesHandler = MultiCaseFunction(this, 28)
                createFlow(__db, false, arrayOf("GalleryPhotoEntity")) { updatesHandler(it) as List<GalleryPhoto> }
            }
        }
    }

    /**
     * ConnectionAction gets only the id and a case number (12 or 13), not the DAO.
     */
    override fun deletePhoto(photoId: String) {
        when (type) {
            0 -> {
                val adapter = ConnectionAction(photoId, 12)
                DatabaseTransactions.runInTransaction(__db, false, true, adapter)
            }
            else -> {
                val removeAdapter = ConnectionAction(photoId, 13)
                DatabaseTransactions.runInTransaction(__db, false, true, removeAdapter)
            }
        }
    }

    /**
     * Suspends like findPhoto but with the write flag pair; DispatchLambda, not DispatchingLambda,
     * receives the DAO, the list and the id, with case 0 or 2.
     */
    override suspend fun updateRepoPhotos(photoId: String, data: List<String>) {
        when (type) {
            0 -> {
                val updateHandler = DispatchLambda(this, data, photoId, 0)
                DatabaseTransactions.runInTransactionSuspend(updateHandler, __db, false, true)
            }
            else -> {
                val mergeHandler = DispatchLambda(this, data, photoId, 2)
                DatabaseTransactions.runInTransactionSuspend(mergeHandler, __db, false, true)
            }
        }
    }

    /**
     * The whole list goes to one DispatchingLambda (case 13 or 16) inside a single
     * runInTransaction.
     */
    override fun deleteRepos(repos: List<String>) {
        when (type) {
            0 -> {
                val deleteAdapter = DispatchingLambda(13, this, repos)
                DatabaseTransactions.runInTransaction(__db, false, true, deleteAdapter)
            }
            else -> {
                val removeAdapter = DispatchingLambda(16, this, repos)
                DatabaseTransactions.runInTransaction(__db, false, true, removeAdapter)
            }
        }
    }

    /**
     * Every read of the lazy converter ends in this cast; getDateTimeConverter, getDateConverter,
     * dateConverter and timestampConverter all return this same instance.
     */
    fun getTimeConverter(): DateTimeConverter {
        return timeConverter.value as DateTimeConverter
    }

    fun getDateTimeConverter(): DateTimeConverter = timeConverter.value as DateTimeConverter
    fun getDateConverter(): DateTimeConverter = getDateTimeConverter()

    // The names the row readers and inserts in the camera list's dispatcher use.
    val photoAdapter: EntityInsertAdapter<Any> get() = __insertAdapter
    val entityAdapter: EntityInsertAdapter<Any> get() = __insertAdapter
    fun dateConverter(): DateTimeConverter = getDateTimeConverter()
    fun timestampConverter(): DateTimeConverter = getDateTimeConverter()

    /**
     * Looks up all sixteen column indexes on each call, so fetch repeats them for every row; the
     * code treats -1 as an absent column. Thirteen columns fail with IllegalStateException when
     * absent, while isFavorite, isStreamVideo and streamVideoDuration fall back to false, false
     * and 0.
     */
    fun readPhoto(cursor: SQLiteStatement): GalleryPhoto {
        val photoIdIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "photoId")
        val cameraIdIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "cameraId")
        val mediumThumbnailIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "mediumThumbnailUrl")
        val largeThumbnailIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "largeThumbnailUrl")
        val fullscreenIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "fullscreenUrl")
        val dateTakenIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "dateTaken")
        val isFavoriteIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "isFavorite")
        val speciesIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "species")
        val customTagsIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "customTags")
        val hdStatusIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "hdStatus")
        val videoPreviewUrlsIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "videoPreviewUrls")
        val hdVideoStatusIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "hdVideoStatus")
        val hdVideoUrlIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "hdVideoUrl")
        val isStreamVideoIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "isStreamVideo")
        val streamVideoDurationIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "streamVideoDuration")
        val streamVideoUrlIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "streamVideoUrl")

        val photoIdValue = if (photoIdIndex == -1) {
            error("Missing value for a NON-NULL column 'photoId', found NULL value instead.")
        } else {
            GalleryConverters.parsePhotoId(cursor.getText(photoIdIndex))
        }

        val cameraIdValue = if (cameraIdIndex == -1) {
            error("Missing value for a NON-NULL column 'cameraId', found NULL value instead.")
        } else {
            GalleryConverters.parseCameraId(cursor.getText(cameraIdIndex))
        }

        val mediumThumbnail = if (mediumThumbnailIndex == -1) {
            error("Missing value for a NON-NULL column 'mediumThumbnailUrl', found NULL value instead.")
        } else {
            cursor.getText(mediumThumbnailIndex)
        }

        val largeThumbnail = if (largeThumbnailIndex == -1) {
            error("Missing value for a NON-NULL column 'largeThumbnailUrl', found NULL value instead.")
        } else {
            cursor.getText(largeThumbnailIndex)
        }

        val fullscreenUrl = if (fullscreenIndex == -1) {
            error("Missing value for a NON-NULL column 'fullscreenUrl', found NULL value instead.")
        } else {
            cursor.getText(fullscreenIndex)
        }

        // An SQL NULL is handed to the converter as null instead of failing here; the row is
        // rejected only if toZonedDateTime then returns null.
        val dateTakenValue = when {
            dateTakenIndex == -1 -> error("Missing value for a NON-NULL column 'dateTaken', found NULL value instead.")
            cursor.isNull(dateTakenIndex) -> null
            else -> cursor.getLong(dateTakenIndex)
        }
        val dateTakenInstant = getTimeConverter().toZonedDateTime(dateTakenValue)
            ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")

        // Reads the integer and tests it against zero after truncation to Int: 1 and 2 read true,
        // 0 reads false, and 4_294_967_296 truncates to 0 and so also reads false.
        val isFavorite = if (isFavoriteIndex == -1) false else cursor.getLong(isFavoriteIndex).toInt() != 0

        val species = if (speciesIndex == -1) {
            error("Missing value for a NON-NULL column 'species', found NULL value instead.")
        } else {
            speciesConverter.splitToIdList(cursor.getText(speciesIndex))
        }

        val customTags = if (customTagsIndex == -1) {
            error("Missing value for a NON-NULL column 'customTags', found NULL value instead.")
        } else {
            // NULL is checked before getText so that parseJsonList receives null; the parsed list
            // is required, so a NULL column passes only if parseJsonList turns null into a list.
            val rawTags = if (cursor.isNull(customTagsIndex)) null else cursor.getText(customTagsIndex)
            customTagConverter.parseJsonList(rawTags)
                ?: error("Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL.")
        }

        val hdStatus = if (hdStatusIndex == -1) {
            error("Missing value for a NON-NULL column 'hdStatus', found NULL value instead.")
        } else {
            // The stored text must match one of the five status names exactly; anything else
            // throws IllegalArgumentException and aborts the whole row.
            parseStatus(cursor.getText(hdStatusIndex))
        }

        val videoPreviewUrls = if (videoPreviewUrlsIndex == -1) {
            error("Missing value for a NON-NULL column 'videoPreviewUrls', found NULL value instead.")
        } else {
            videoUrlConverter.splitToStrings(cursor.getText(videoPreviewUrlsIndex))
        }

        val hdVideoStatus = if (hdVideoStatusIndex == -1) {
            error("Missing value for a NON-NULL column 'hdVideoStatus', found NULL value instead.")
        } else {
            parseStatus(cursor.getText(hdVideoStatusIndex))
        }

        val hdVideoUrl = if (hdVideoUrlIndex == -1) {
            error("Missing value for a NON-NULL column 'hdVideoUrl', found NULL value instead.")
        } else {
            cursor.getText(hdVideoUrlIndex)
        }

        val isStreamVideo = if (isStreamVideoIndex == -1) false else cursor.getLong(isStreamVideoIndex).toInt() != 0
        // toInt keeps only the low 32 bits: 90 stays 90, but 3_000_000_000 becomes -1_294_967_296.
        val streamVideoDuration = if (streamVideoDurationIndex == -1) 0 else cursor.getLong(streamVideoDurationIndex).toInt()
        val streamVideoUrl = if (streamVideoUrlIndex == -1) {
            error("Missing value for a NON-NULL column 'streamVideoUrl', found NULL value instead.")
        } else {
            cursor.getText(streamVideoUrlIndex)
        }

        // Arguments are passed by name, so their order here is free; a new column needs both an
        // index lookup above and an argument here.
        return GalleryPhoto(
            photoId = photoIdValue,
            cameraId = cameraIdValue,
            mediumThumbnailUrl = mediumThumbnail,
            largeThumbnailUrl = largeThumbnail,
            fullscreenUrl = fullscreenUrl,
            dateTaken = dateTakenInstant,
            isVideo = isFavorite,
            species = species,
            customTags = customTags,
            hdStatus = hdStatus,
            videoPreviewUrls = videoPreviewUrls,
            hdVideoStatus = hdVideoStatus,
            hdVideoUrl = hdVideoUrl,
            isSelected = isStreamVideo,
            durationSeconds = streamVideoDuration,
            streamVideoUrl = streamVideoUrl
        )
    }

    /**
     * Matches readPhoto step for step except that it reaches the converter through
     * getDateTimeConverter and parses statuses with parseStatusCompat; both resolve to the same
     * instance and the same mapping, so the two readers give the same field values for a row, and
     * keeping that true means editing both.
     */
    fun readPhotoCompat(cursor: SQLiteStatement): GalleryPhoto {
        val photoIdIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "photoId")
        val cameraIdIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "cameraId")
        val mediumThumbnailIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "mediumThumbnailUrl")
        val largeThumbnailIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "largeThumbnailUrl")
        val fullscreenIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "fullscreenUrl")
        val dateTakenIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "dateTaken")
        val isFavoriteIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "isFavorite")
        val speciesIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "species")
        val customTagsIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "customTags")
        val hdStatusIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "hdStatus")
        val videoPreviewUrlsIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "videoPreviewUrls")
        val hdVideoStatusIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "hdVideoStatus")
        val hdVideoUrlIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "hdVideoUrl")
        val isStreamVideoIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "isStreamVideo")
        val streamVideoDurationIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "streamVideoDuration")
        val streamVideoUrlIndex = CursorColumnUtils.findColumnIndexStrict(cursor, "streamVideoUrl")

        val photoIdValue = if (photoIdIndex == -1) {
            error("Missing value for a NON-NULL column 'photoId', found NULL value instead.")
        } else {
            GalleryConverters.parsePhotoId(cursor.getText(photoIdIndex))
        }

        val cameraIdValue = if (cameraIdIndex == -1) {
            error("Missing value for a NON-NULL column 'cameraId', found NULL value instead.")
        } else {
            GalleryConverters.parseCameraId(cursor.getText(cameraIdIndex))
        }

        val mediumThumbnail = if (mediumThumbnailIndex == -1) {
            error("Missing value for a NON-NULL column 'mediumThumbnailUrl', found NULL value instead.")
        } else {
            cursor.getText(mediumThumbnailIndex)
        }

        val largeThumbnail = if (largeThumbnailIndex == -1) {
            error("Missing value for a NON-NULL column 'largeThumbnailUrl', found NULL value instead.")
        } else {
            cursor.getText(largeThumbnailIndex)
        }

        val fullscreenUrl = if (fullscreenIndex == -1) {
            error("Missing value for a NON-NULL column 'fullscreenUrl', found NULL value instead.")
        } else {
            cursor.getText(fullscreenIndex)
        }

        val dateTakenValue = when {
            dateTakenIndex == -1 -> error("Missing value for a NON-NULL column 'dateTaken', found NULL value instead.")
            cursor.isNull(dateTakenIndex) -> null
            else -> cursor.getLong(dateTakenIndex)
        }
        // Same cached converter instance that readPhoto gets through getTimeConverter.
        val dateTakenInstant = getDateTimeConverter().toZonedDateTime(dateTakenValue)
            ?: error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")

        val isFavorite = if (isFavoriteIndex == -1) false else cursor.getLong(isFavoriteIndex).toInt() != 0

        val species = if (speciesIndex == -1) {
            error("Missing value for a NON-NULL column 'species', found NULL value instead.")
        } else {
            speciesConverter.splitToIdList(cursor.getText(speciesIndex))
        }

        val customTags = if (customTagsIndex == -1) {
            error("Missing value for a NON-NULL column 'customTags', found NULL value instead.")
        } else {
            val rawTags = if (cursor.isNull(customTagsIndex)) null else cursor.getText(customTagsIndex)
            customTagConverter.parseJsonList(rawTags)
                ?: error("Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL.")
        }

        val hdStatus = if (hdStatusIndex == -1) {
            error("Missing value for a NON-NULL column 'hdStatus', found NULL value instead.")
        } else {
            // parseStatusCompat accepts the same five names and throws on the same input as
            // parseStatus.
            parseStatusCompat(cursor.getText(hdStatusIndex))
        }

        val videoPreviewUrls = if (videoPreviewUrlsIndex == -1) {
            error("Missing value for a NON-NULL column 'videoPreviewUrls', found NULL value instead.")
        } else {
            videoUrlConverter.splitToStrings(cursor.getText(videoPreviewUrlsIndex))
        }

        val hdVideoStatus = if (hdVideoStatusIndex == -1) {
            error("Missing value for a NON-NULL column 'hdVideoStatus', found NULL value instead.")
        } else {
            parseStatusCompat(cursor.getText(hdVideoStatusIndex))
        }

        val hdVideoUrl = if (hdVideoUrlIndex == -1) {
            error("Missing value for a NON-NULL column 'hdVideoUrl', found NULL value instead.")
        } else {
            cursor.getText(hdVideoUrlIndex)
        }

        val isStreamVideo = if (isStreamVideoIndex == -1) false else cursor.getLong(isStreamVideoIndex).toInt() != 0
        // Same 32-bit truncation and absent-column default of 0 as in readPhoto.
        val streamVideoDuration = if (streamVideoDurationIndex == -1) 0 else cursor.getLong(streamVideoDurationIndex).toInt()
        val streamVideoUrl = if (streamVideoUrlIndex == -1) {
            error("Missing value for a NON-NULL column 'streamVideoUrl', found NULL value instead.")
        } else {
            cursor.getText(streamVideoUrlIndex)
        }

        return GalleryPhoto(
            photoId = photoIdValue,
            cameraId = cameraIdValue,
            mediumThumbnailUrl = mediumThumbnail,
            largeThumbnailUrl = largeThumbnail,
            fullscreenUrl = fullscreenUrl,
            dateTaken = dateTakenInstant,
            isVideo = isFavorite,
            species = species,
            customTags = customTags,
            hdStatus = hdStatus,
            videoPreviewUrls = videoPreviewUrls,
            hdVideoStatus = hdVideoStatus,
            hdVideoUrl = hdVideoUrl,
            isSelected = isStreamVideo,
            durationSeconds = streamVideoDuration,
            streamVideoUrl = streamVideoUrl
        )
    }

    /**
     * Both branches make the identical call, because this@GalleryPhotoDao and plain this name the
     * same object here; the filtering itself happens in app.camera.ui.queryPhotos, which receives
     * this DAO. highResOnly is nullable while favoritesOnly is not.
     */
    fun queryPhotos(
        endDate: ZonedDateTime,
        cameras: List<CameraId>,
        highResOnly: Boolean?,
        favoritesOnly: Boolean,
        speciesIds: List<String>
    ): List<GalleryPhoto> {
        return when (type) {
            0 -> {
                app.camera.ui.queryPhotos(this, endDate, cameras, highResOnly, favoritesOnly, speciesIds)
            }

            else -> {
                app.camera.ui.queryPhotos(this@GalleryPhotoDao, endDate, cameras, highResOnly, favoritesOnly, speciesIds)
            }
        }
    }

    /**
     * Static status helpers; the row readers call parseStatus and parseStatusCompat directly
     * rather than through the alias names.
     */
    companion object {
        /**
         * These two aliases only delegate, so each behaves exactly like the function it calls.
         */
        fun toDownloadStatus(value: String): DownloadStatus = parseStatus(value)
        fun parseDownloadStatus(value: String): DownloadStatus = parseStatusCompat(value)

        /**
         * Exact, case-sensitive match: "PENDING" gives PENDING, while "pending" or " PENDING"
         * throws IllegalArgumentException whose message includes the value.
         */
        fun parseStatus(value: String): DownloadStatus =
            when (value) {
                "ALREADY_DOWNLOADED" -> DownloadStatus.ALREADY_DOWNLOADED
                "PENDING" -> DownloadStatus.PENDING
                "ERROR" -> DownloadStatus.ERROR
                "NOT_AVAILABLE" -> DownloadStatus.NOT_AVAILABLE
                "AVAILABLE" -> DownloadStatus.AVAILABLE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }

        /**
         * Inverse of parseStatus, e.g. ERROR gives "ERROR", which parses back to ERROR. With no
         * else branch, this when stops compiling if DownloadStatus gains a value, forcing a string
         * here; parseStatus must then accept the new text too, or reading it back throws.
         */
        fun statusToString(value: DownloadStatus): String =
            when (value) {
                DownloadStatus.AVAILABLE -> "AVAILABLE"
                DownloadStatus.PENDING -> "PENDING"
                DownloadStatus.NOT_AVAILABLE -> "NOT_AVAILABLE"
                DownloadStatus.ERROR -> "ERROR"
                DownloadStatus.ALREADY_DOWNLOADED -> "ALREADY_DOWNLOADED"
            }

        /**
         * Same five mappings and the same exception as parseStatus.
         */
        fun parseStatusCompat(value: String): DownloadStatus = when (value) {
            "ALREADY_DOWNLOADED" -> DownloadStatus.ALREADY_DOWNLOADED
            "PENDING" -> DownloadStatus.PENDING
            "ERROR" -> DownloadStatus.ERROR
            "NOT_AVAILABLE" -> DownloadStatus.NOT_AVAILABLE
            "AVAILABLE" -> DownloadStatus.AVAILABLE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        /**
         * Returns the same strings as statusToString and is bound by the same exhaustiveness rule.
         */
        fun statusToKey(value: DownloadStatus): String = when (value) {
            DownloadStatus.AVAILABLE -> "AVAILABLE"
            DownloadStatus.PENDING -> "PENDING"
            DownloadStatus.NOT_AVAILABLE -> "NOT_AVAILABLE"
            DownloadStatus.ERROR -> "ERROR"
            DownloadStatus.ALREADY_DOWNLOADED -> "ALREADY_DOWNLOADED"
        }
    }
}
