/*
 * Binds one entity's fields to the positional parameters of an insert statement and supplies that
 * statement's SQL, for notifications, log items, gallery photos or cached pages depending on kind.
 * Room's EntityInsertAdapter prepares the statement from createQuery and then calls bind for each
 * entity, so for every kind the order of bind positions must match the column list in the matching
 * createQuery branch. The owner supplies converters for dates, JSON and statuses, and each branch
 * casts both owner and entity to the types it needs, so a wrong owner or entity throws
 * ClassCastException at bind time.
 */
package app.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.gallery2.PhotoDaoImpl
import app.gallery3.GalleryPhoto
import app.injection3.SpyLogDao
import app.injection3.SpyLogItemEntity
import app.logging.LogLevel
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntity
import app.gallery2.GalleryPhotoDao
import app.notification.NotificationEntity
import scan.converters.GalleryConverters

// Insert adapter shared by several DAOs; [kind] selects the entity type and the query.
class MultiInsertAdapter(val owner: Any?, val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Positions start at 1, and every branch fills all placeholders of its query; a nullable field
     * is bound with bindNull rather than skipped, so each position gets a value for this entity.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Kinds 0 to 5 each have a branch; any other value, negative included, falls to the
        // LocalCacheEntity branch, which matches the else of createQuery.
        when (kind) {
        // Ten positions in the order of the notifications column list, id through targetId; id is
        // the only text field bound without a null check.
        0 -> {
            (entity as NotificationEntity).run {
                statement.bindText(1, id)
                if (title == null) statement.bindNull(2)
                else statement.bindText(2, title)
                if (content == null) statement.bindNull(3)
                else statement.bindText(3, content)
                if (category == null) statement.bindNull(4)
                else statement.bindText(4, category)
                if (createdAt == null) statement.bindNull(5)
                else statement.bindText(5, createdAt)
                // read is stored as an integer flag, true as 1 and false as 0; the reader in
                // MultiActionFunction kind 0 turns any nonzero value back into true.
                statement.bindLong(6, if (read) 1L else 0L)
                if (level == null) statement.bindNull(7)
                else statement.bindText(7, level)
                if (icon == null) statement.bindNull(8)
                else statement.bindText(8, icon)
                if (targetKind == null) statement.bindNull(9)
                else statement.bindText(9, targetKind)
                // targetId is stored as its text value, the form the notification reader parses back.
                // A null id binds NULL.
                targetId.run {
                    // On the way back, kind 0 of MultiActionFunction rebuilds the id from this
                    // stored text with CameraIds.fromString.
                    val text = this?.value
                    if (text == null) statement.bindNull(10)
                    else statement.bindText(10, text)
                }
            }
        }

        // Kind 1 needs a SpyLogDao as owner. Its dao converts the date.
        1 -> {
            (entity as SpyLogItemEntity).run {
                // A null uid binds NULL; priority is widened with toLong because integers are
                // bound as Long.
                if (uid == null) statement.bindNull(1)
                else statement.bindLong(1, uid)
                statement.bindLong(2, priority.toLong())
                // The category is written as the constant's name, so LogLevel.NETWORK is stored as
                // the text NETWORK; because the when is an expression over the enum, adding a
                // LogLevel constant stops compilation until it gets a branch here.
                statement.bindText(
                    3, when (category) {
                        LogLevel.NONE -> "NONE"
                        LogLevel.TOUCH -> "TOUCH"
                        LogLevel.ANALYTICS -> "ANALYTICS"
                        LogLevel.LIFECYCLE -> "LIFECYCLE"
                        LogLevel.NETWORK -> "NETWORK"
                        LogLevel.LOGIN -> "LOGIN"
                        LogLevel.NOTIFICATION -> "NOTIFICATION"
                        LogLevel.CLEANUP -> "CLEANUP"
                        LogLevel.AD -> "AD"
                        LogLevel.SCAN -> "SCAN"
                        LogLevel.ESPRESSO -> "ESPRESSO"
                        LogLevel.CUSTOM_TAGS -> "CUSTOM_TAGS"
                    }
                )
                (owner as SpyLogDao).converters.fromZonedDateTime(date).run {
                    // The owner's converter turns date into a Long, and a null result binds NULL
                    // at position 4; the owner is cast on every call, so an owner that is not a
                    // SpyLogDao fails as soon as the first entity is bound.
                    if (this == null) statement.bindNull(4)
                    else statement.bindLong(4, this)
                }
                // thread and message are bound as text without a null check.
                statement.bindText(5, thread)
                statement.bindText(6, message)
            }
        }

        // Kinds 2 to 5 write the same sixteen positions from a GalleryPhoto; 2 and 3 take a
        // PhotoDaoImpl owner and differ only in the status encoder, while 4 and 5 take a
        // GalleryPhotoDao owner and differ in the date converter getter and the status encoder.
        2 -> {
            (entity as GalleryPhoto).run {
                (owner as PhotoDaoImpl).run {
                    run {
                        // photoId and cameraId are turned into text through GalleryConverters.
                        statement.bindText(
                            1, GalleryConverters.photoIdToString(photoId)
                        )
                        statement.bindText(
                            2, GalleryConverters.cameraIdToString(cameraId)
                        )
                        statement.bindText(
                            3, mediumThumbnailUrl
                        )
                        statement.bindText(
                            4, largeThumbnailUrl
                        )
                        statement.bindText(
                            5, fullscreenUrl
                        )
                        // statusLazy is a Lazy, so the first bind through this owner creates its
                        // converter; a dateTaken that converts to null is stored as NULL.
                        statusLazy.value.fromZonedDateTime(dateTaken).run {
                            if (this == null) statement.bindNull(6)
                            else statement.bindLong(6, this)

                        }
                        // Boolean fields such as isVideo and isSelected are stored as 1 or 0.
                        statement.bindLong(
                            7, if (isVideo) 1L else 0L
                        )
                        // species and videoPreviewUrls are serialized to JSON text and bound
                        // without a null check, while customTags may serialize to null and then
                        // binds NULL.
                        photoIdConverter.speciesToJson(species).run {
                            statement.bindText(8, this)
                        }
                        tagsConverter.customTagsToJson(customTags).run {
                            if (this == null) statement.bindNull(9)
                            else statement.bindText(9, this)
                        }
                        // The photo status and the video status go through the same encoder, so
                        // positions 10 and 12 use one text form.
                        statement.bindText(
                            10, PhotoDaoImpl.encodeStatus(this, hdStatus)
                        )
                        previewUrlsConverter.videoPreviewUrlsToJson(videoPreviewUrls).run {
                            statement.bindText(11, this)
                        }
                        statement.bindText(
                            12, PhotoDaoImpl.encodeStatus(this, hdVideoStatus)
                        )
                        statement.bindText(13, hdVideoUrl)
                        statement.bindLong(
                            14, if (isSelected) 1L else 0L
                        )
                        // durationSeconds is widened to Long for bindLong.
                        statement.bindLong(
                            15, durationSeconds.toLong()
                        )
                        statement.bindText(16, streamVideoUrl)
                    }
                }
            }
        }

        3 -> {
            (entity as GalleryPhoto).run {
                (owner as PhotoDaoImpl).run {
                    run {
                        statement.bindText(
                            1, GalleryConverters.photoIdToString(photoId)
                        )
                        statement.bindText(
                            2, GalleryConverters.cameraIdToString(cameraId)
                        )
                        statement.bindText(
                            3, mediumThumbnailUrl
                        )
                        statement.bindText(
                            4, largeThumbnailUrl
                        )
                        statement.bindText(
                            5, fullscreenUrl
                        )
                        statusLazy.value.fromZonedDateTime(dateTaken).run {
                            if (this == null) statement.bindNull(6)
                            else statement.bindLong(6, this)

                        }
                        statement.bindLong(
                            7, if (isVideo) 1L else 0L
                        )
                        photoIdConverter.speciesToJson(species).run {
                            statement.bindText(8, this)
                        }
                        tagsConverter.customTagsToJson(customTags).run {
                            if (this == null) statement.bindNull(9)
                            else statement.bindText(9, this)
                        }
                        // encodeStatusAlt takes the place of encodeStatus here, the only
                        // difference from kind 2.
                        statement.bindText(
                            10, PhotoDaoImpl.encodeStatusAlt(this, hdStatus)
                        )
                        previewUrlsConverter.videoPreviewUrlsToJson(videoPreviewUrls).run {
                            statement.bindText(11, this)
                        }
                        statement.bindText(
                            12, PhotoDaoImpl.encodeStatusAlt(this, hdVideoStatus)
                        )
                        statement.bindText(13, hdVideoUrl)
                        statement.bindLong(
                            14, if (isSelected) 1L else 0L
                        )
                        statement.bindLong(
                            15, durationSeconds.toLong()
                        )
                        statement.bindText(16, streamVideoUrl)
                    }
                }
            }
        }

        // The block runs with the GalleryPhotoDao owner and its __converters as implicit
        // receivers, which supply the converters used below.
        4 -> {
            (entity as GalleryPhoto).run {
                (owner as GalleryPhotoDao).run {
                    __converters.run {
                        statement.bindText(
                            1, photoIdToString(photoId)
                        )
                        statement.bindText(
                            2, cameraIdToString(cameraId)
                        )
                        statement.bindText(
                            3, mediumThumbnailUrl
                        )
                        statement.bindText(
                            4, largeThumbnailUrl
                        )
                        statement.bindText(
                            5, fullscreenUrl
                        )
                        // dateTaken goes through getTimeConverter().timestamp, and a null
                        // timestamp binds NULL.
                        getTimeConverter().timestamp(dateTaken).run {
                            if (this == null) statement.bindNull(6)
                            else statement.bindLong(6, this)
                        }
                        statement.bindLong(
                            7, if (isVideo) 1L else 0L
                        )
                        speciesConverter.speciesToJson(species).run {
                            statement.bindText(8, this)
                        }
                        customTagConverter.customTagsToJson(customTags).run {
                            if (this == null) statement.bindNull(9)
                            else statement.bindText(9, this)
                        }
                        // Statuses are encoded with GalleryPhotoDao.statusToString here, which
                        // kind 5 replaces with statusToKey.
                        statement.bindText(
                            10, GalleryPhotoDao.statusToString(hdStatus)
                        )
                        videoUrlConverter.videoPreviewUrlsToJson(videoPreviewUrls).run {
                            statement.bindText(11, this)
                        }
                        statement.bindText(
                            12, GalleryPhotoDao.statusToString(hdVideoStatus)
                        )
                        statement.bindText(13, hdVideoUrl)
                        statement.bindLong(
                            14, if (isSelected) 1L else 0L
                        )
                        statement.bindLong(
                            15, durationSeconds.toLong()
                        )
                        statement.bindText(16, streamVideoUrl)
                    }
                }
            }
        }

        // Same as kind 4, except that the date goes through getDateTimeConverter and both statuses
        // go through statusToKey.
        5 -> {
            (entity as GalleryPhoto).run {
                (owner as GalleryPhotoDao).run {
                    __converters.run {
                        statement.bindText(
                            1, photoIdToString(photoId)
                        )
                        statement.bindText(
                            2, cameraIdToString(cameraId)
                        )
                        statement.bindText(
                            3, mediumThumbnailUrl
                        )
                        statement.bindText(
                            4, largeThumbnailUrl
                        )
                        statement.bindText(
                            5, fullscreenUrl
                        )
                        getDateTimeConverter().timestamp(dateTaken).run {
                            if (this == null) statement.bindNull(6)
                            else statement.bindLong(6, this)
                        }
                        statement.bindLong(
                            7, if (isVideo) 1L else 0L
                        )
                        speciesConverter.speciesToJson(species).run {
                            statement.bindText(8, this)
                        }
                        customTagConverter.customTagsToJson(customTags).run {
                            if (this == null) statement.bindNull(9)
                            else statement.bindText(9, this)
                        }
                        statement.bindText(
                            10, GalleryPhotoDao.statusToKey(hdStatus)
                        )
                        videoUrlConverter.videoPreviewUrlsToJson(videoPreviewUrls).run {
                            statement.bindText(11, this)
                        }
                        statement.bindText(
                            12, GalleryPhotoDao.statusToKey(hdVideoStatus)
                        )
                        statement.bindText(13, hdVideoUrl)
                        statement.bindLong(
                            14, if (isSelected) 1L else 0L
                        )
                        statement.bindLong(
                            15, durationSeconds.toLong()
                        )
                        statement.bindText(16, streamVideoUrl)
                    }
                }
            }
        }

        else -> {
            (entity as LocalCacheEntity).run {
                // Five positions for a LocalCacheEntity; both timestamps go through the
                // LocalCacheDao owner's converter and bind NULL when it returns null, and after
                // the first as-cast owner is smart-cast to LocalCacheDao for the second
                // conversion.
                statement.bindText(1, url)
                (owner as LocalCacheDao).converter.fromZonedDateTime(lastQueried).run {
                    if (this == null) statement.bindNull(2)
                    else statement.bindLong(2, this)
                }
                (owner).converter.fromZonedDateTime(updatedOn).run {
                    if (this == null) statement.bindNull(3)
                    else statement.bindLong(3, this)
                }
                statement.bindText(4, json)
                // obsolete becomes 1 or 0.
                statement.bindLong(5, if (obsolete) 1L else 0L)
            }
        }
    }
    }

    /**
     * Each kind returns a fixed statement whose column list sets the order bind must follow; kinds
     * 2 to 5 share one identical statement.
     */
    override fun createQuery(): String = when (kind) {
        // OR REPLACE: a row that conflicts on a key is replaced by the new one, so saving a
        // notification again overwrites its stored fields, read flag included.
        0 ->
            "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`content`,`category`,`createdAt`,`read`,`level`,`icon`,`targetKind`,`targetId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // OR ABORT: a key conflict stops the statement with an error instead of replacing the
        // existing log item.
        1 ->
            "INSERT OR ABORT INTO `SpyLogItemEntity` (`uid`,`priority`,`category`,`date`,`thread`,`message`) VALUES (?,?,?,?,?,?)"

        2 ->
            "INSERT OR REPLACE INTO `GalleryPhotoEntity` (`photoId`,`cameraId`,`mediumThumbnailUrl`,`largeThumbnailUrl`,`fullscreenUrl`,`dateTaken`,`isFavorite`,`species`,`customTags`,`hdStatus`,`videoPreviewUrls`,`hdVideoStatus`,`hdVideoUrl`,`isStreamVideo`,`streamVideoDuration`,`streamVideoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        3 ->
            "INSERT OR REPLACE INTO `GalleryPhotoEntity` (`photoId`,`cameraId`,`mediumThumbnailUrl`,`largeThumbnailUrl`,`fullscreenUrl`,`dateTaken`,`isFavorite`,`species`,`customTags`,`hdStatus`,`videoPreviewUrls`,`hdVideoStatus`,`hdVideoUrl`,`isStreamVideo`,`streamVideoDuration`,`streamVideoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        4 ->
            "INSERT OR REPLACE INTO `GalleryPhotoEntity` (`photoId`,`cameraId`,`mediumThumbnailUrl`,`largeThumbnailUrl`,`fullscreenUrl`,`dateTaken`,`isFavorite`,`species`,`customTags`,`hdStatus`,`videoPreviewUrls`,`hdVideoStatus`,`hdVideoUrl`,`isStreamVideo`,`streamVideoDuration`,`streamVideoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        5 ->
            "INSERT OR REPLACE INTO `GalleryPhotoEntity` (`photoId`,`cameraId`,`mediumThumbnailUrl`,`largeThumbnailUrl`,`fullscreenUrl`,`dateTaken`,`isFavorite`,`species`,`customTags`,`hdStatus`,`videoPreviewUrls`,`hdVideoStatus`,`hdVideoUrl`,`isStreamVideo`,`streamVideoDuration`,`streamVideoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        else ->
            "INSERT OR REPLACE INTO `LocalCacheEntity` (`url`,`lastQueried`,`updatedOn`,`json`,`obsolete`) VALUES (?,?,?,?,?)"
    }
}
