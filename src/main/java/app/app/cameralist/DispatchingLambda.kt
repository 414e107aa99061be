package app.cameralist

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.camera.banner.NoConnectivityBannerHelper
import barcode.ScannedBarcode
import app.gallery.tagcorrection.MultiActionLambda
import app.camera.CameraCommandType
import app.camera.CameraModel
import camera.OnDemandRequestType
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import camerasheet.HdRequestItem
import app.dialog.actions.DialogClickDispatcher
import scan.converters.ScanConverters as GalleryConverters
import androidx.room.util.getColumnIndexOrThrow
import detection.DetectionDoneCallback
import app.device.model.DeviceId
import dialogs.AppDialogBuilder
import app.gallery2.PhotoDaoImpl as GalleryPhotoDaoImpl
import app.gallery2.GalleryPhotoDao as GalleryPhotoStoreDaoImpl
import hdphoto.FullHdPhotoController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.CameraId
import ondemand.CameraStatusViewModel
import app.gallery3.GalleryPhoto as GalleryPhotoEntity
import scanner.BarcodeDetector
import scanner.TextDetector
import app.lanravan.ZalmeVexStatusModel
import androidx.sqlite.SQLiteConnection as DbConnection
import textrecognition.RecognizedText
import java.util.Collections

// The id selects which of the merged lambda bodies runs.
class DispatchingLambda(val id: Int, val receiver: Any?, val payload: Any?) : (Any?) -> Any? {

    /**
     * The id fixes what the receiver, payload and argument must be. Every branch casts them, so a
     * mismatched triple fails with ClassCastException. Any id outside 0 to 28 runs the permission
     * and quota branch at the end. Every branch returns Unit except the photo lookups, which
     * return the entity or null. (The ids of library-internal callbacks, which the libraries now
     * run themselves, are not kept.)
     */
    override fun invoke(it: Any?): Any? = when (id) {
        0 -> {
            val self = receiver as CameraListRevokeAccessHelper
            self.logger.log("CameraListRevokeAccessZalmeVexHelper revokeAccessAccessCall ")
            // Progress is raised before the launch so that it shows while the IO work runs. The
            // lifecycle's coroutine scope cancels that work when the lifecycle is destroyed.
            self.progressStatus.set(true)
            val scope = self.lifecycleOwner.lifecycle.coroutineScope
            scope.launch(Dispatchers.IO, block = RevokeAccessCoroutine(self, payload as CameraId, null))
            Unit
        }
        
        6 -> {
            // The insert runs on the connection the caller supplies; nothing here opens or closes
            // it. Ids 9, 12 and 15 do the same single insert.
            val connection = it as DbConnection
            (receiver as GalleryPhotoDaoImpl).photoAdapter
                .insert(connection, payload as GalleryPhotoEntity)
            Unit
        }
        
        7 -> {
            // Inserts the whole payload list on the supplied connection. Ids 10, 13 and 16 do the
            // same.
            val connection = it as DbConnection
            (receiver as GalleryPhotoDaoImpl).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        8 -> {
            val photoId = receiver as String
            val dao = payload as GalleryPhotoDaoImpl
            val connection = it as DbConnection
            // The statement is closed in the finally block, so it is released even when a column
            // lookup or a conversion throws.
            val statementEntity = connection
                .prepare(
                    "SELECT * FROM GalleryPhotoEntity WHERE photoId = ?"
                )
            try {
                statementEntity.bindText(1, photoId)
                // Every listed column must exist in the result, or the lookup throws before any
                // row is read. The "hdStatus" column feeds the HD photo status.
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
                // Only the first row is read. When no row matches, the result is null.
                val resultList: GalleryPhotoEntity? = if (statementEntity.step()) {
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
                    // A null dateTaken column is passed to the converter as null. If the converter
                    // then yields null, the whole lookup throws instead of returning an entity.
                    // The customTags column is handled the same way below.
                    val tmpDateTaken = (
                        dao.dateConverter.value.fromTimestamp(dateTaken)
                    ) ?: throw IllegalStateException(
                        "Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL."
                    )
                    // Flags are stored as integers, and any non-zero value reads as true.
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
                    
                    val tmpHdPhotoStatus = GalleryPhotoDaoImpl.toDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    val tmpHdVideoStatus = GalleryPhotoDaoImpl.toDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    // The value is narrowed to Int, so a stored duration outside the Int range
                    // keeps only its low 32 bits.
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    GalleryPhotoEntity(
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
                resultList
            } finally {
                statementEntity.close()
            }
        }
        
        9 -> {
            val connection = it as DbConnection
            (receiver as GalleryPhotoDaoImpl).photoAdapter
                .insert(connection, payload as GalleryPhotoEntity)
            Unit
        }
        
        10 -> {
            val connection = it as DbConnection
            (receiver as GalleryPhotoDaoImpl).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        11 -> {
            val photoId = receiver as String
            val dao = payload as GalleryPhotoDaoImpl
            val connection = it as DbConnection
            // This is the same lookup as id 8, except that both download statuses go through
            // parseDownloadStatus.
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
                val resultList: GalleryPhotoEntity? = if (statementEntity.step()) {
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
                    
                    val tmpHdPhotoStatus = GalleryPhotoDaoImpl.parseDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    val tmpHdVideoStatus = GalleryPhotoDaoImpl.parseDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    GalleryPhotoEntity(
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
                resultList
            } finally {
                statementEntity.close()
            }
        }
        
        12 -> {
            val connection = it as DbConnection
            (receiver as GalleryPhotoStoreDaoImpl).photoAdapter
                .insert(connection, payload as GalleryPhotoEntity)
            Unit
        }
        
        13 -> {
            val connection = it as DbConnection
            (receiver as GalleryPhotoStoreDaoImpl).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        14 -> {
            val photoId = receiver as String
            val dao = payload as GalleryPhotoStoreDaoImpl
            val connection = it as DbConnection
            // This is the same lookup as id 8 but on GalleryPhotoStoreDaoImpl, and the date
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
                val resultList: GalleryPhotoEntity? = if (statementEntity.step()) {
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
                    
                    val tmpHdPhotoStatus = GalleryPhotoStoreDaoImpl.toDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    val tmpHdVideoStatus = GalleryPhotoStoreDaoImpl.toDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    GalleryPhotoEntity(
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
                resultList
            } finally {
                statementEntity.close()
            }
        }
        
        15 -> {
            val connection = it as DbConnection
            (receiver as GalleryPhotoStoreDaoImpl).photoAdapter
                .insert(connection, payload as GalleryPhotoEntity)
            Unit
        }
        
        16 -> {
            val connection = it as DbConnection
            (receiver as GalleryPhotoStoreDaoImpl).entityAdapter
                .insert(connection, payload as List<*>)
            Unit
        }
        
        17 -> {
            val photoId = receiver as String
            val dao = payload as GalleryPhotoStoreDaoImpl
            val connection = it as DbConnection
            // This is the same lookup as id 14, except that the date converter comes from
            // timestampConverter() and both statuses from parseDownloadStatus.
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
                val resultList: GalleryPhotoEntity? = if (statementEntity.step()) {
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
                    
                    val tmpHdPhotoStatus = GalleryPhotoStoreDaoImpl.parseDownloadStatus(tmpHdPhotoStatusString)
                    val tmpVideoPreviewUrls = statementEntity.getText(videoPreviewUrlsIndex)
                    
                    val tmpVideoPreviewUrlsList = GalleryConverters.toUrlList(tmpVideoPreviewUrls)
                    val tmpHdVideoStatusString = statementEntity.getText(hdVideoStatusIndex)
                    
                    val tmpHdVideoStatus = GalleryPhotoStoreDaoImpl.parseDownloadStatus(tmpHdVideoStatusString)
                    val tmpHdVideoUrl = statementEntity.getText(hdVideoUrlIndex)
                    val tmpIsStreamVideo = statementEntity.getLong(isStreamVideoIndex).toInt() != 0
                    val tmpStreamVideoDuration = statementEntity.getLong(streamVideoDurationIndex).toInt()
                    val tmpStreamVideoUrl = statementEntity.getText(streamVideoUrlIndex)
                    GalleryPhotoEntity(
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
                resultList
            } finally {
                statementEntity.close()
            }
        }
        
        20 -> {
            val isVisible = it as Boolean
            val self = payload as NoConnectivityBannerHelper
            // When showing, the view is made visible before its alpha fades to 1, so the fade can
            // be seen. When hiding, isShowing is cleared and the animation is stopped and reset
            // before hideBanner runs.
            if (isVisible) {
                val clView = receiver as ConstraintLayout
                clView.visibility = View.VISIBLE
                clView.animate()
                    .alpha(1f)
                    .withEndAction(com.google.firebase.messaging.q(self, 21))
            } else {
                self.isShowing = false
                val bannerAnimation = self.animation
                bannerAnimation.stop()
                bannerAnimation.reset()
                self.hideBanner()
            }
            Unit
        }
        
        25 -> {
            val mode = it as CameraCommandType
            val viewModel = receiver as CameraOnDemandBottomSheetViewModel
            val camera = payload as CameraModel?
            val controller = viewModel.onDemandController
            // Dispatch follows the declaration order of CameraCommandType: 0 refreshes, 1 requests
            // a photo and 2 requests a video. Reordering that enum changes which action runs, and
            // any ordinal past 2 throws. A null camera makes every mode a no-op.
            when (mode.ordinal) {
                0 ->
                    if (camera != null) {
                        controller
                            .refresh(
                                camera
                            )
                    }
                1 ->
                    if (camera != null) {
                        controller
                            .request(
                                OnDemandRequestType.TAKE_PHOTO,
                                camera
                            )
                    }
                2 ->
                    if (camera != null) {
                        controller
                            .request(
                                OnDemandRequestType.TAKE_VIDEO,
                                camera
                            )
                    }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        
        26 -> {
            val barcodeList = it as List<ScannedBarcode>
            val detector = receiver as BarcodeDetector
            detector.logger
                .log(
                    "BarcodeDetector onSuccess barcodes size:" +
                        barcodeList.size
                )
            // The payload callback runs once after this loop, even for an empty barcode list.
            for (nextElement in barcodeList) {
                detector.logger
                    .log(
                        "BarcodeDetector barcodes:" + nextElement
                            .details
                            .rawValue()
                    )
                val qrCodeValue: String? = nextElement.details.rawValue()
                if (qrCodeValue != null) {
                    detector.logger
                        .log("BarcodeDetector processBarcodeValue $qrCodeValue")
                    // A comma takes priority over a semicolon, so a value that contains both is
                    // split on commas. A value with neither is not split and is only reported
                    // whole below.
                    var delim: String? = ","
                    if (!qrCodeValue.contains(",")) {
                        delim =
                            if (!qrCodeValue.contains(";")) {
                                null
                            } else {
                                ";"
                            }
                    }
                    val handler = detector.resultHandler
                    if (delim != null &&
                        !delim.isEmpty()
                    ) {
                        // The split result is kept on the detector. Every field is reported, each
                        // paired with a DeviceId built from the fourth field when there are at
                        // least four. Example: "a,b,c,d" reports a, b, c and d, each with
                        // DeviceId("d"), while "a;b" reports a and b with no id.
                        detector.parts = qrCodeValue.split(delim)
                        for (part in detector.parts) {
                            val parts = detector.parts
                            handler.onValueDetected(part, if (parts.size >= 4) DeviceId(parts[3]) else null)
                        }
                    }
                    // The whole value is reported too, with no id, even when it was split above,
                    // so "a,b" yields three results. An empty value reports nothing at all.
                    if (!qrCodeValue.isEmpty()) {
                        handler.onValueDetected(qrCodeValue, null)
                    }
                }
            }
            (payload as MultiActionLambda).invoke()
            Unit
        }
        
        27 -> {
            val p = it as RecognizedText
            val detector = receiver as TextDetector
            val callback = payload as DetectionDoneCallback
            detector.logger.log("TextDetector onSuccess size:" + Collections.unmodifiableList(p.blocks).size + " text:" + p.text)
            val blocks = Collections.unmodifiableList(p.blocks)
            val result = ArrayList<Any?>(blocks.size)
            for (block in blocks) {
                val lines = synchronized(block) { block.lines }
                val innerResult = ArrayList<Any?>(lines.size)
                for (line in lines) {
                    val elements = synchronized(line) { line.elements }
                    val inner = ArrayList<Any?>(elements.size)
                    for (element in elements) {
                        val text = (element.a as String?) ?: ""
                        // Elements with empty or missing text are skipped. Each non-empty element
                        // is reported on its own, with no id.
                        if (text.length > 0) {
                            detector.logger.log("TextDetector text:" + text)
                            detector.resultHandler.onValueDetected(text, null)
                        }
                        inner.add(Unit)
                    }
                    innerResult.add(inner)
                }
                result.add(innerResult)
            }
            // The callback runs once after all blocks, even when no text was found.
            callback.invoke()
            Unit
        }
        
        28 -> {
            val result = it as ZalmeVexStatusModel
            val statusFlow = (receiver as CameraStatusViewModel).statusByCamera
            while (true) {
                val value = statusFlow.value
                // The swap is retried until it succeeds, so a concurrent status update for another
                // camera is not lost. Adding the pair replaces any status already stored under the
                // same camera id.
                if (statusFlow.compareAndSet(value, value + (payload as CameraId to result))) {
                    break
                }
            }
            Unit
        }
        
        else -> {
            val hasPermission = it as Boolean
            val self = receiver as FullHdPhotoController
            if (hasPermission) {
                // Any remaining quota above zero opens the request dialog, and zero or less opens
                // the none-left dialog. Without permission, only the permission prompt is shown.
                val maxUploadValue = self.hdQuota.remaining()
                
                if (maxUploadValue > 0) {
                    // Accepting runs onAccept, which carries the payload item. The negative button
                    // has no listener.
                    val onAccept = MultiActionLambda(
                        15,
                        self,
                        payload as HdRequestItem
                    )
                    val requestDialog = self.requestDialog
                    val builder = AppDialogBuilder(requestDialog.context, 2132017169)
                    val strings = requestDialog.strings
                    builder.setTitle(strings.getString(2131952802))
                    builder.setPositiveButton(strings.getString(2131952799), DialogClickDispatcher(onAccept, 16))
                    builder.setNegativeButton(strings.getString(2131952800), null)
                    val remaining = requestDialog.quota.remaining()
                    // The {hd_remaining} placeholder is filled from the request dialog's own
                    // quota, which is read separately from the count checked above. Example: with
                    // 3 remaining, the placeholder becomes "3".
                    val message = strings.getString(2131952801).replace("{hd_remaining}", remaining.toString())
                    builder.params.message = message
                    builder.create()
                    builder.show()
                } else {
                    val noneLeftDialog = self.noneLeftDialog
                    val builder = AppDialogBuilder(noneLeftDialog.context, 2132017169)
                    val strings = noneLeftDialog.strings
                    builder.setTitle(strings.getString(2131953823))
                    builder.setPositiveButton(strings.getString(2131953827), DialogClickDispatcher(noneLeftDialog, 15))
                    builder.setNegativeButton(strings.getString(2131952793), null)
                    builder.create()
                    builder.show()
                }
            } else {
                self.permissionPrompt.show()
            }
            Unit
        }
    }
}
