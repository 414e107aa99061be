/*
 * Runs one of several database callbacks chosen by id, and each one takes an SQLiteConnection as
 * its argument. One group writes a single GalleryPhoto or a list through a DAO's photoAdapter or
 * entityAdapter. The other group reads one GalleryPhotoEntity row by photoId and builds a
 * GalleryPhoto from it, or returns null. The constructor fixes id, receiver and payload, and
 * invoke reads them on every call, so one instance can be invoked again with another connection.
 * Insert ids take the DAO as receiver and the entity as payload, while lookup ids swap these roles
 * and take the photoId string as receiver and the DAO as payload.
 */
package app.cameralist

import scan.converters.GalleryConverters
import androidx.room.util.getColumnIndexOrThrow
import app.gallery2.PhotoDaoImpl
import app.gallery2.GalleryPhotoDao
import app.gallery3.GalleryPhoto
import androidx.sqlite.SQLiteConnection

// The id selects which of the merged lambda bodies runs.
class DispatchingLambda(val id: Int, val receiver: Any?, val payload: Any?) : (Any?) -> Any? {

    /**
     * The id fixes what the receiver, payload and argument must be. Every branch casts them, so a
     * mismatched triple fails with ClassCastException. Id 17's lookup is the last branch, so it
     * is the else that the expression needs. Every branch returns Unit except the photo lookups,
     * which return the entity or null. (The ids of library-internal callbacks, which the libraries now
     * run themselves, are not kept.)
     * Ids 0, 25, 26, 27, 28 and the default (permission and quota) were dropped: another version's screens, which nothing constructs.
     * Id 20 (the banner fade, built only by ActionThunk kind 28) was dropped: another version's code, which nothing constructs.
     */
    override fun invoke(it: Any?): Any? = when (id) {
        // Id 6 inserts one photo. The argument must be the connection, the receiver a PhotoDaoImpl
        // and the payload a single GalleryPhoto. The payload and the connection passed in are
        // handed together to photoAdapter.insert.
        6 -> {
            val connection = it as SQLiteConnection
            (receiver as PhotoDaoImpl).photoAdapter
                .insert(connection, payload as GalleryPhoto)
            // Unit is returned explicitly so that the branch has a value for the when expression
            // whatever insert itself returns. Every insert id (6, 7, 9, 10, 12, 13, 15 and 16)
            // gives its caller Unit.
            Unit
        }
        
        // Id 7 is the list form of id 6: the whole payload goes to entityAdapter in one insert
        // call. The cast to List<*> checks only that the payload is a List and not what it holds,
        // so a list of the wrong elements gets past this line and any mismatch appears inside
        // insert.
        7 -> {
            val connection = it as SQLiteConnection
            (receiver as PhotoDaoImpl).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        // Id 8 looks up one photo by id. Unlike the insert ids, the receiver here is the photoId
        // string and the payload is the PhotoDaoImpl.
        8 -> {
            val photoId = receiver as String
            // The DAO instance is used only for its date converter. Both status columns go through
            // a PhotoDaoImpl function called on the class, not on this instance.
            val dao = payload as PhotoDaoImpl
            // All three casts run before any SQL, so a wrong receiver, payload or argument throws
            // before a statement is prepared.
            val connection = it as SQLiteConnection
            // The statement is prepared outside the try, so a failure in prepare propagates with
            // nothing to close. Every step after it is covered by the finally below.
            val statementEntity = connection
                .prepare(
                    "SELECT * FROM GalleryPhotoEntity WHERE photoId = ?"
                )
            try {
                // Parameter positions are 1-based, so 1 fills the single placeholder in the query
                // with the photoId text.
                statementEntity.bindText(1, photoId)
                // Indexes are found by column name on the prepared statement, so the code does not
                // depend on the table's column order. A name that is not in the result makes
                // getColumnIndexOrThrow throw before any row is read.
                val photoIdIndex = getColumnIndexOrThrow(statementEntity, "photoId")
                val cameraIdIndex = getColumnIndexOrThrow(statementEntity, "cameraId")
                val mediumThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "mediumThumbnailUrl")
                val largeThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "largeThumbnailUrl")
                val fullscreenUrlIndex = getColumnIndexOrThrow(statementEntity, "fullscreenUrl")
                val dateTakenIndex = getColumnIndexOrThrow(statementEntity, "dateTaken")
                val isFavoriteIndex = getColumnIndexOrThrow(statementEntity, "isFavorite")
                val speciesIndex = getColumnIndexOrThrow(statementEntity, "species")
                val customTagsIndex = getColumnIndexOrThrow(statementEntity, "customTags")
                // The column name is hdStatus, even though the variable is named for the photo
                // status. The string is what has to match the table; the variable name does not
                // matter.
                val hdPhotoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdStatus")
                val videoPreviewUrlsIndex = getColumnIndexOrThrow(statementEntity, "videoPreviewUrls")
                val hdVideoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdVideoStatus")
                val hdVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "hdVideoUrl")
                val isStreamVideoIndex = getColumnIndexOrThrow(statementEntity, "isStreamVideo")
                val streamVideoDurationIndex = getColumnIndexOrThrow(statementEntity, "streamVideoDuration")
                val streamVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "streamVideoUrl")
                // step() moves to the first result row and returns false when there is none. It is
                // called only once, so if several rows shared a photoId, only the first row the
                // engine returned would be read.
                val resultList: GalleryPhoto? = if (statementEntity.step()) {
                    val tmpPhotoId = statementEntity.getText(photoIdIndex)
                    // The raw id texts are passed through GalleryConverters before use. What these
                    // conversions accept is defined there, and any exception they throw leaves the
                    // branch with the statement still closed by the finally.
                    val _photoConverter = GalleryConverters.toPhotoId(tmpPhotoId)
                    val tmpCameraId = statementEntity.getText(cameraIdIndex)
                    val _cameraConverter = GalleryConverters.toCameraId(tmpCameraId)
                    val tmpMediumThumbnailUrl = statementEntity.getText(mediumThumbnailUrlIndex)
                    val tmpLargeThumbnailUrl = statementEntity.getText(largeThumbnailUrlIndex)
                    val tmpFullscreenUrl = statementEntity.getText(fullscreenUrlIndex)
                    // The null check comes before getLong so that a NULL column reaches
                    // fromTimestamp as null rather than as a number. Comparing the Boolean with ==
                    // true gives the same result as using it directly.
                    val dateTaken: Long? = if (statementEntity.isNull(dateTakenIndex) == true) {
                        null
                    } else {
                        statementEntity.getLong(dateTakenIndex)
                    }
                    // The converter is read through dao.dateConverter.value each time a row is
                    // built. A null result throws IllegalStateException, so a row without a usable
                    // date fails the whole lookup instead of returning null. For example, a NULL
                    // dateTaken fails it whenever the converter maps null to null.
                    val tmpDateTaken = (
                        dao.dateConverter.value.fromTimestamp(dateTaken)
                    ) ?: throw IllegalStateException(
                        "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                    )
                    // Flags are stored as integers: 0 reads as false and any other value reads as
                    // true. The Long is narrowed to Int first, so only its low 32 bits count, and
                    // a stored 4294967296 would read as false.
                    val tmpIsFavorite = statementEntity.getLong(isFavoriteIndex).toInt() != 0
                    val tmpSpecies = statementEntity.getText(speciesIndex)
                    
                    // Species text gets no null check before conversion, unlike customTags. How a
                    // NULL species column is handled is therefore up to getText and toSpeciesList.
                    val tmpSpecies_1 = GalleryConverters.toSpeciesList(tmpSpecies)
                    // A NULL customTags column is passed on as null, so toCustomTags decides what
                    // an absent value becomes.
                    val tmpCustomTags = if (statementEntity.isNull(customTagsIndex) == true) {
                        null
                    } else {
                        statementEntity.getText(customTagsIndex)
                    }
                    
                    // A null from toCustomTags throws IllegalStateException, so every GalleryPhoto
                    // built here gets a non-null tag list.
                    val tmpCustomTags_1 = GalleryConverters.toCustomTags(tmpCustomTags)
                        ?: throw IllegalStateException(
                            "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                        )
                    // The status text is read as it is stored and is only given meaning by the
                    // mapping on the next call.
                    val tmpHdPhotoStatusString = statementEntity.getText(hdPhotoStatusIndex)
                    
                    val tmpHdPhotoStatus = PhotoDaoImpl.toDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    // The preview URL column holds a single text value, which toUrlList turns into
                    // the list that GalleryPhoto receives.
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    val tmpHdVideoStatus = PhotoDaoImpl.toDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    // The duration is narrowed from Long to Int, so a stored value above
                    // Int.MAX_VALUE wraps: 3000000000 becomes -1294967296.
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    // The arguments are positional, so their order must match the GalleryPhoto
                    // constructor exactly. Swapping two String URLs would still compile and would
                    // silently put each value in the wrong field.
                    GalleryPhoto(
                        _photoConverter,
                        _cameraConverter,
                        tmpMediumThumbnailUrl,
                        tmpLargeThumbnailUrl,
                        tmpFullscreenUrl,
                        tmpDateTaken,
                        tmpIsFavorite,
                        tmpSpecies_1,
                        tmpCustomTags_1,
                        tmpHdPhotoStatus,
                        tmpVideoPreviewUrlsList,
                        tmpHdVideoStatus,
                        tmpHdVideoUrl,
                        tmpIsStreamVideo,
                        tmpStreamVideoDuration,
                        tmpStreamVideoUrl,
                    )
                } else {
                    // A photoId with no row gives null as the branch's value, not an error.
                    // Callers must therefore handle null.
                    null
                }
                // Although it is named resultList, this holds at most one photo. It is returned
                // from inside the try so that the finally still closes the statement after the
                // value is computed.
                resultList
            } finally {
                // Closing in finally releases the statement on every path: a normal return, no
                // row, a missing column, a failed conversion, or one of the IllegalStateException
                // throws above.
                statementEntity.close()
            }
        }
        
        // Id 9 makes the same casts and the same photoAdapter insert call on PhotoDaoImpl as id 6.
        9 -> {
            val connection = it as SQLiteConnection
            (receiver as PhotoDaoImpl).photoAdapter
                .insert(connection, payload as GalleryPhoto)
            Unit
        }
        
        // Id 10 makes the same casts and the same entityAdapter list insert as id 7, with the same
        // unchecked element type.
        10 -> {
            val connection = it as SQLiteConnection
            (receiver as PhotoDaoImpl).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        // Id 11 repeats id 8's roles, casts and query exactly. It differs only in how the two
        // status columns are mapped.
        11 -> {
            val photoId = receiver as String
            val dao = payload as PhotoDaoImpl
            val connection = it as SQLiteConnection
            val statementEntity = connection
                .prepare(
                    "SELECT * FROM GalleryPhotoEntity WHERE photoId = ?"
                )
            try {
                // The photoId is bound before the indexes are resolved, the same order as in id 8.
                // Name lookup does not depend on the binding.
                statementEntity.bindText(1, photoId)
                val photoIdIndex = getColumnIndexOrThrow(statementEntity, "photoId")
                val cameraIdIndex = getColumnIndexOrThrow(statementEntity, "cameraId")
                val mediumThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "mediumThumbnailUrl")
                val largeThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "largeThumbnailUrl")
                val fullscreenUrlIndex = getColumnIndexOrThrow(statementEntity, "fullscreenUrl")
                val dateTakenIndex = getColumnIndexOrThrow(statementEntity, "dateTaken")
                val isFavoriteIndex = getColumnIndexOrThrow(statementEntity, "isFavorite")
                val speciesIndex = getColumnIndexOrThrow(statementEntity, "species")
                val customTagsIndex = getColumnIndexOrThrow(statementEntity, "customTags")
                val hdPhotoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdStatus")
                val videoPreviewUrlsIndex = getColumnIndexOrThrow(statementEntity, "videoPreviewUrls")
                val hdVideoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdVideoStatus")
                val hdVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "hdVideoUrl")
                val isStreamVideoIndex = getColumnIndexOrThrow(statementEntity, "isStreamVideo")
                val streamVideoDurationIndex = getColumnIndexOrThrow(statementEntity, "streamVideoDuration")
                val streamVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "streamVideoUrl")
                // As in id 8, only the first row is read, and a missing row yields null.
                val resultList: GalleryPhoto? = if (statementEntity.step()) {
                    val tmpPhotoId = statementEntity.getText(photoIdIndex)
                    val _photoConverter = GalleryConverters.toPhotoId(tmpPhotoId)
                    val tmpCameraId = statementEntity.getText(cameraIdIndex)
                    val _cameraConverter = GalleryConverters.toCameraId(tmpCameraId)
                    val tmpMediumThumbnailUrl = statementEntity.getText(mediumThumbnailUrlIndex)
                    val tmpLargeThumbnailUrl = statementEntity.getText(largeThumbnailUrlIndex)
                    val tmpFullscreenUrl = statementEntity.getText(fullscreenUrlIndex)
                    val dateTaken: Long? = if (statementEntity.isNull(dateTakenIndex) == true) {
                        null
                    } else {
                        statementEntity.getLong(dateTakenIndex)
                    }
                    // The date comes from the same dao.dateConverter.value as id 8, and a null
                    // result throws.
                    val tmpDateTaken = (
                        dao.dateConverter.value.fromTimestamp(dateTaken)
                    ) ?: throw IllegalStateException(
                        "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                    )
                    val tmpIsFavorite = statementEntity.getLong(isFavoriteIndex).toInt() != 0
                    val tmpSpecies = statementEntity.getText(speciesIndex)
                    
                    val tmpSpecies_1 = GalleryConverters.toSpeciesList(tmpSpecies)
                    val tmpCustomTags = if (statementEntity.isNull(customTagsIndex) == true) {
                        null
                    } else {
                        statementEntity.getText(customTagsIndex)
                    }
                    
                    val tmpCustomTags_1 = GalleryConverters.toCustomTags(tmpCustomTags)
                        ?: throw IllegalStateException(
                            "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                        )
                    val tmpHdPhotoStatusString = statementEntity.getText(hdPhotoStatusIndex)
                    
                    val tmpHdPhotoStatus = PhotoDaoImpl.parseDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    // The video status uses the same parseDownloadStatus, so both status fields in
                    // this branch are mapped the same way.
                    val tmpHdVideoStatus = PhotoDaoImpl.parseDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    GalleryPhoto(
                        _photoConverter,
                        _cameraConverter,
                        tmpMediumThumbnailUrl,
                        tmpLargeThumbnailUrl,
                        tmpFullscreenUrl,
                        tmpDateTaken,
                        tmpIsFavorite,
                        tmpSpecies_1,
                        tmpCustomTags_1,
                        tmpHdPhotoStatus,
                        tmpVideoPreviewUrlsList,
                        tmpHdVideoStatus,
                        tmpHdVideoUrl,
                        tmpIsStreamVideo,
                        tmpStreamVideoDuration,
                        tmpStreamVideoUrl,
                    )
                } else {
                    null
                }
                // The photo or null is returned from the try, and the finally still runs
                // afterwards.
                resultList
            } finally {
                // The statement is closed on every path, as in id 8.
                statementEntity.close()
            }
        }
        
        // Id 12 is id 6's single-photo insert with the receiver cast to GalleryPhotoDao instead of
        // PhotoDaoImpl. Passing a PhotoDaoImpl here fails the cast unless that object is also a
        // GalleryPhotoDao.
        12 -> {
            val connection = it as SQLiteConnection
            (receiver as GalleryPhotoDao).photoAdapter
                .insert(connection, payload as GalleryPhoto)
            Unit
        }
        
        // Id 13 is the list insert on GalleryPhotoDao's entityAdapter. As in id 7, the cast checks
        // only that the payload is a List.
        13 -> {
            val connection = it as SQLiteConnection
            (receiver as GalleryPhotoDao).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        14 -> {
            val photoId = receiver as String
            // The payload must be a GalleryPhotoDao here, since the date converter and the status
            // mapping both come from that class.
            val dao = payload as GalleryPhotoDao
            val connection = it as SQLiteConnection
            // This is the same lookup as id 8 but on GalleryPhotoDao, and the date
            // converter is obtained by calling dateConverter().
            val statementEntity = connection
                .prepare(
                    "SELECT * FROM GalleryPhotoEntity WHERE photoId = ?"
                )
            try {
                statementEntity.bindText(1, photoId)
                val photoIdIndex = getColumnIndexOrThrow(statementEntity, "photoId")
                val cameraIdIndex = getColumnIndexOrThrow(statementEntity, "cameraId")
                val mediumThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "mediumThumbnailUrl")
                val largeThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "largeThumbnailUrl")
                val fullscreenUrlIndex = getColumnIndexOrThrow(statementEntity, "fullscreenUrl")
                val dateTakenIndex = getColumnIndexOrThrow(statementEntity, "dateTaken")
                val isFavoriteIndex = getColumnIndexOrThrow(statementEntity, "isFavorite")
                val speciesIndex = getColumnIndexOrThrow(statementEntity, "species")
                val customTagsIndex = getColumnIndexOrThrow(statementEntity, "customTags")
                val hdPhotoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdStatus")
                val videoPreviewUrlsIndex = getColumnIndexOrThrow(statementEntity, "videoPreviewUrls")
                val hdVideoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdVideoStatus")
                val hdVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "hdVideoUrl")
                val isStreamVideoIndex = getColumnIndexOrThrow(statementEntity, "isStreamVideo")
                val streamVideoDurationIndex = getColumnIndexOrThrow(statementEntity, "streamVideoDuration")
                val streamVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "streamVideoUrl")
                val resultList: GalleryPhoto? = if (statementEntity.step()) {
                    val tmpPhotoId = statementEntity.getText(photoIdIndex)
                    val _photoConverter = GalleryConverters.toPhotoId(tmpPhotoId)
                    val tmpCameraId = statementEntity.getText(cameraIdIndex)
                    val _cameraConverter = GalleryConverters.toCameraId(tmpCameraId)
                    val tmpMediumThumbnailUrl = statementEntity.getText(mediumThumbnailUrlIndex)
                    val tmpLargeThumbnailUrl = statementEntity.getText(largeThumbnailUrlIndex)
                    val tmpFullscreenUrl = statementEntity.getText(fullscreenUrlIndex)
                    val dateTaken: Long? = if (statementEntity.isNull(dateTakenIndex) == true) {
                        null
                    } else {
                        statementEntity.getLong(dateTakenIndex)
                    }
                    // A null from fromTimestamp throws IllegalStateException here too, so id 14
                    // never returns a photo without a date.
                    val tmpDateTaken = dao.dateConverter()
                        .fromTimestamp(dateTaken) ?: throw IllegalStateException(
                        "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                    )
                    val tmpIsFavorite = statementEntity.getLong(isFavoriteIndex).toInt() != 0
                    val tmpSpecies = statementEntity.getText(speciesIndex)
                    
                    val tmpSpecies_1 = GalleryConverters.toSpeciesList(tmpSpecies)
                    val tmpCustomTags = if (statementEntity.isNull(customTagsIndex) == true) {
                        null
                    } else {
                        statementEntity.getText(customTagsIndex)
                    }
                    
                    val tmpCustomTags_1 = GalleryConverters.toCustomTags(tmpCustomTags)
                        ?: throw IllegalStateException(
                            "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                        )
                    val tmpHdPhotoStatusString = statementEntity.getText(hdPhotoStatusIndex)
                    
                    val tmpHdPhotoStatus = GalleryPhotoDao.toDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    // The video status is mapped by the same function as the photo status above.
                    val tmpHdVideoStatus = GalleryPhotoDao.toDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    // The same sixteen positional arguments in the same order as ids 8 and 11, so
                    // a change to the GalleryPhoto constructor must be made in all four lookups.
                    GalleryPhoto(
                        _photoConverter,
                        _cameraConverter,
                        tmpMediumThumbnailUrl,
                        tmpLargeThumbnailUrl,
                        tmpFullscreenUrl,
                        tmpDateTaken,
                        tmpIsFavorite,
                        tmpSpecies_1,
                        tmpCustomTags_1,
                        tmpHdPhotoStatus,
                        tmpVideoPreviewUrlsList,
                        tmpHdVideoStatus,
                        tmpHdVideoUrl,
                        tmpIsStreamVideo,
                        tmpStreamVideoDuration,
                        tmpStreamVideoUrl,
                    )
                } else {
                    // No row again gives null, not an error.
                    null
                }
                resultList
            } finally {
                // The statement is closed in finally, whether the lookup succeeds or throws.
                statementEntity.close()
            }
        }
        
        // Id 15 makes the same casts and the same photoAdapter insert on GalleryPhotoDao as id 12.
        15 -> {
            val connection = it as SQLiteConnection
            (receiver as GalleryPhotoDao).photoAdapter
                .insert(connection, payload as GalleryPhoto)
            Unit
        }
        
        // Id 16 makes the same casts and the same entityAdapter list insert on GalleryPhotoDao as
        // id 13.
        16 -> {
            val connection = it as SQLiteConnection
            (receiver as GalleryPhotoDao).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        else -> {
            // Every id not matched above reaches this lookup, including negative ids and any id
            // above 16. Its receiver must be the photoId string and its payload a GalleryPhotoDao.
            val photoId = receiver as String
            val dao = payload as GalleryPhotoDao
            val connection = it as SQLiteConnection
            val statementEntity = connection
                .prepare(
                    "SELECT * FROM GalleryPhotoEntity WHERE photoId = ?"
                )
            try {
                // The photoId is bound to the single placeholder at position 1.
                statementEntity.bindText(1, photoId)
                val photoIdIndex = getColumnIndexOrThrow(statementEntity, "photoId")
                val cameraIdIndex = getColumnIndexOrThrow(statementEntity, "cameraId")
                val mediumThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "mediumThumbnailUrl")
                val largeThumbnailUrlIndex = getColumnIndexOrThrow(statementEntity, "largeThumbnailUrl")
                val fullscreenUrlIndex = getColumnIndexOrThrow(statementEntity, "fullscreenUrl")
                val dateTakenIndex = getColumnIndexOrThrow(statementEntity, "dateTaken")
                val isFavoriteIndex = getColumnIndexOrThrow(statementEntity, "isFavorite")
                val speciesIndex = getColumnIndexOrThrow(statementEntity, "species")
                val customTagsIndex = getColumnIndexOrThrow(statementEntity, "customTags")
                val hdPhotoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdStatus")
                val videoPreviewUrlsIndex = getColumnIndexOrThrow(statementEntity, "videoPreviewUrls")
                val hdVideoStatusIndex = getColumnIndexOrThrow(statementEntity, "hdVideoStatus")
                val hdVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "hdVideoUrl")
                val isStreamVideoIndex = getColumnIndexOrThrow(statementEntity, "isStreamVideo")
                val streamVideoDurationIndex = getColumnIndexOrThrow(statementEntity, "streamVideoDuration")
                val streamVideoUrlIndex = getColumnIndexOrThrow(statementEntity, "streamVideoUrl")
                // As in the other lookups, one step reads at most the first matching row.
                val resultList: GalleryPhoto? = if (statementEntity.step()) {
                    val tmpPhotoId = statementEntity.getText(photoIdIndex)
                    val _photoConverter = GalleryConverters.toPhotoId(tmpPhotoId)
                    val tmpCameraId = statementEntity.getText(cameraIdIndex)
                    val _cameraConverter = GalleryConverters.toCameraId(tmpCameraId)
                    val tmpMediumThumbnailUrl = statementEntity.getText(mediumThumbnailUrlIndex)
                    val tmpLargeThumbnailUrl = statementEntity.getText(largeThumbnailUrlIndex)
                    val tmpFullscreenUrl = statementEntity.getText(fullscreenUrlIndex)
                    val dateTaken: Long? = if (statementEntity.isNull(dateTakenIndex) == true) {
                        null
                    } else {
                        statementEntity.getLong(dateTakenIndex)
                    }
                    // This is the only branch that takes its date converter from
                    // timestampConverter() on GalleryPhotoDao. As in the other lookups, a null
                    // conversion throws instead of producing a photo.
                    val tmpDateTaken = dao.timestampConverter()
                        .fromTimestamp(dateTaken) ?: throw IllegalStateException(
                        "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                    )
                    val tmpIsFavorite = statementEntity.getLong(isFavoriteIndex).toInt() != 0
                    val tmpSpecies = statementEntity.getText(speciesIndex)
                    
                    val tmpSpecies_1 = GalleryConverters.toSpeciesList(tmpSpecies)
                    val tmpCustomTags = if (statementEntity.isNull(customTagsIndex) == true) {
                        null
                    } else {
                        statementEntity.getText(customTagsIndex)
                    }
                    
                    val tmpCustomTags_1 = GalleryConverters.toCustomTags(tmpCustomTags)
                        ?: throw IllegalStateException(
                            "Expected NON-NULL 'kotlin.collections.List<dalritor.applink.species.model.CustomTagModel>', but it was NULL."
                        )
                    val tmpHdPhotoStatusString = statementEntity.getText(hdPhotoStatusIndex)
                    
                    // This branch pairs timestampConverter with parseDownloadStatus, so it differs
                    // from id 14 in both the date converter and the status mapping.
                    val tmpHdPhotoStatus = GalleryPhotoDao.parseDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    // The video status uses parseDownloadStatus as well, keeping both status
                    // fields of this branch on the same mapping.
                    val tmpHdVideoStatus = GalleryPhotoDao.parseDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    // The same Long-to-Int narrowing as id 8 applies, so durations above
                    // Int.MAX_VALUE wrap here too.
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    GalleryPhoto(
                        _photoConverter,
                        _cameraConverter,
                        tmpMediumThumbnailUrl,
                        tmpLargeThumbnailUrl,
                        tmpFullscreenUrl,
                        tmpDateTaken,
                        tmpIsFavorite,
                        tmpSpecies_1,
                        tmpCustomTags_1,
                        tmpHdPhotoStatus,
                        tmpVideoPreviewUrlsList,
                        tmpHdVideoStatus,
                        tmpHdVideoUrl,
                        tmpIsStreamVideo,
                        tmpStreamVideoDuration,
                        tmpStreamVideoUrl,
                    )
                } else {
                    // No matching row makes this branch, and so invoke, return null.
                    null
                }
                // The photo or null is the value of the when, and so of invoke, for every
                // unmatched id.
                resultList
            } finally {
                // The statement is released on every path, including the throws from the
                // converters above.
                statementEntity.close()
            }
        }
    }
}
