/*
 * Copies videos and photos into the device's shared MediaStore collections and reports each
 * outcome through HomeSnackBarHelper. A stream video is first downloaded to a temporary cache
 * file. A cached video is looked up by name beside the VideoCache folder. Both video paths end in
 * saveVideoToMediaStore, which inserts a pending entry, copies the bytes, then publishes or
 * deletes that entry. A photo is compressed from a Bitmap straight into a pending image entry and
 * goes through the same publish-or-delete step.
 */
package app.photo.save

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.account.AccountHelpers
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.snackbar.HomeSnackBarHelper
import cache.VideoCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.R
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoViewerSaveHelper(
    private val baseActivity: BaseActivity,
    private val homeSnackBarHelper: HomeSnackBarHelper,
    private val cacheDataSource: VideoCache
) {

    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * Downloads videoUrl on the IO dispatcher and copies it to the gallery. The finally block
     * deletes the temp file whether the download and save succeeded or threw. A null or malformed
     * URL throws inside the try, is logged, and ends in the failure snack bar.
     */
    suspend fun downloadStreamingVideoToGallery(videoUrl: String?) {
        var isSuccess = false
        // The millisecond timestamp gives each call its own file name, such as
        // stream_<millis>.mp4, in the app's cache directory.
        val tempFile = File(baseActivity.cacheDir, "stream_${System.currentTimeMillis()}.mp4")

        try {
            // 1. Download the file manually using a standard network stream
            withContext(Dispatchers.IO) {
                val url = java.net.URL(videoUrl)
                url.openStream().use { input ->
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            // 2. Save to MediaStore
            isSuccess = saveVideoToMediaStore(tempFile.absolutePath)

        } catch (e: Exception) {
            logger.debug("PhotoViewerSaveHelper downloadStreamingVideoToGallery error: ${e.message}")
        } finally {
            // 3. Clean up temp file
            tempFile.delete()
        }

        // isSuccess is still false whenever anything threw before the assignment above, so every
        // error shows the failure message.
        val message = if (isSuccess) R.string.video_saved_to_gallery else R.string.failed_to_save_video
        homeSnackBarHelper.showSnackBarInFragment(isSuccess, message, null)
    }

    /**
     * Saves a video that is already cached. fileName is resolved against the parent of
     * VideoCache's cache folder, not inside the folder itself.
     */
    suspend fun downloadVideoToGallery(
        fileName: String?
    ) {
        logger.debug("PhotoViewerSaveHelper downloadVideoToGallery $fileName")
        // A null name shows the failure message without touching storage.
        if (fileName == null) {
            homeSnackBarHelper.showSnackBarInFragment(false, R.string.failed_to_save_video, null)
            return
        }

        var isSuccess = false
        try {

            val tempFile = withContext(Dispatchers.IO) {
                val cacheFolder = cacheDataSource.getCacheFolder()
                File(cacheFolder.parent, fileName)
            }

            // If the file does not exist, FileInputStream throws inside saveVideoToMediaStore.
            // That error is caught there, the pending entry is deleted, and false comes back here.
            isSuccess = saveVideoToMediaStore(tempFile.absolutePath)
        } catch (e: Exception) {
            // e.message can be null, in which case toString logs the text "null".
            AccountHelpers.logMessage(
                "PhotoViewerSaveHelper downloadVideoToGallery error: ",
                e.message.toString(),
                logger
            )
        }

        val message = if (isSuccess) R.string.video_saved_to_gallery else R.string.failed_to_save_video
        homeSnackBarHelper.showSnackBarInFragment(isSuccess, message, null)
    }

    /** Saves a stream video to the gallery; [media] is its address. */
    suspend fun downloadVideo(media: String) = downloadStreamingVideoToGallery(media)

    /**
     * Saves the page's photo to the device's pictures, then reports it as the video saves do.
     */
    fun downloadImageToGallery(bitmap: Bitmap) {
        // Runs on the activity's lifecycleScope, so the caller does not suspend, and the work is
        // cancelled along with that scope.
        baseActivity.lifecycleScope.launch {
            val isSuccess = withContext(Dispatchers.IO) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis())
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME,
                        "photo_${SimpleDateFormat("yyyyMMdd_hhmmss", Locale.getDefault()).format(Date())}")
                    // Pending while it is written, as the video saves do.
                    put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                }
                // The URI is declared outside the try so the cleanup below can still reach an
                // entry that was inserted before a failure.
                var uri: Uri? = null
                val written = try {
                    uri = baseActivity.contentResolver.insert(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                    // This is true only when insert returned a URI, the output stream opened and
                    // compress reported success. A null stream makes the safe call yield null, and
                    // null == true is false.
                    uri != null && baseActivity.contentResolver.openOutputStream(uri)?.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    } == true
                } catch (e: Exception) {
                    logger.debug("PhotoViewerSaveHelper downloadImageToGallery error: ${e.message}")
                    false
                }
                // A finished photo is published; a failed one leaves no empty entry behind.
                if (uri != null) {
                    if (written) {
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                        baseActivity.contentResolver.update(uri, contentValues, null, null)
                    } else {
                        baseActivity.contentResolver.delete(uri, null, null)
                    }
                }
                // This value becomes isSuccess once the IO block returns.
                written
            }
            val message = if (isSuccess) R.string.photo_saved_to_gallery else R.string.failed_to_save_photo
            homeSnackBarHelper.showSnackBarInFragment(isSuccess, message, null)
        }
    }

    /**
     * Inserts a pending video entry, copies the file at cacheFilePath into it, then either clears
     * the pending flag or deletes the entry. It returns whether the copy finished.
     */
    private suspend fun saveVideoToMediaStore(cacheFilePath: String): Boolean {
        val context = baseActivity
        val contentResolver = context.contentResolver
        val videoName = "Fieldcam_${SimpleDateFormat("yyyyMMdd_hhmmss", Locale.getDefault()).format(
            Date()
        )}"

        val contentValues = ContentValues().apply {
            put(MediaStore.Video.VideoColumns.DATE_ADDED, System.currentTimeMillis())
            put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
            // Places the video in a Fieldcam folder inside the shared Movies directory.
            put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + "Fieldcam")
            put(MediaStore.Video.VideoColumns.DISPLAY_NAME, videoName)
        }

        val imageUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        return withContext(Dispatchers.IO) {
            // While IS_PENDING is 1, MediaStore keeps the entry hidden from other apps until the
            // flag is cleared below.
            contentValues.put(MediaStore.Video.VideoColumns.IS_PENDING, 1)
            val newImageUri = contentResolver.insert(imageUri, contentValues)
            var copied = false

            if (newImageUri != null) {
                try {
                    // A null descriptor makes !! throw. The catch below handles it, and the copy
                    // counts as failed.
                    val pfd: ParcelFileDescriptor = context.contentResolver.openFileDescriptor(newImageUri, "w")!!
                    val out = FileOutputStream(pfd.fileDescriptor)
                    val inStream = FileInputStream(File(cacheFilePath))

                    val buf = ByteArray(8192)
                    var len: Int
                    // Copies in 8192-byte chunks until read returns -1 at end of stream. For
                    // example, a 20000-byte file is read as 8192, 8192 and 3616 bytes, then stops.
                    while (inStream.read(buf).also { len = it } > 0) {
                        out.write(buf, 0, len)
                    }

                    out.close()
                    inStream.close()
                    pfd.close()
                    // copied is set only after every stream is closed, so an exception earlier in
                    // the copy leaves it false.
                    copied = true

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Clearing first means the update sends only IS_PENDING = 0, not the columns that were
            // set at insert again.
            contentValues.clear()
            contentValues.put(MediaStore.Video.VideoColumns.IS_PENDING, 0)
            if (newImageUri != null) {
                if (copied) {
                    contentResolver.update(newImageUri, contentValues, null, null)
                } else {
                    // Deleting the unfinished entry keeps a failed copy from leaving an empty
                    // video in the gallery.
                    contentResolver.delete(newImageUri, null, null)
                }
            }

            // The result is true only when insert returned a URI and the copy finished.
            copied
        }
    }
}
