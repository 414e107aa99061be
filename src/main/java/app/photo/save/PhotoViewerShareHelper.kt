/*
 * Shares photos and videos from the photo viewer through the system chooser. Each path first
 * produces a File: a photo bitmap is written as a JPEG to the activity cache, a stream video is
 * downloaded there on the IO dispatcher, and a cached HD video is looked up beside the video cache
 * folder. StorageHelpers turns the file into a content URI. createChooserIntent wraps that URI in
 * an ACTION_SEND chooser and grants read access to every package that can receive it. Files the
 * helper creates go into cachedFiles, and the helper itself is handed to a CleanupObserver on the
 * activity lifecycle when it is built.
 */
package app.photo.save

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.pagerender.PlatformCompat
import app.base.BaseActivity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.storage.StorageHelpers
import admin.CleanupObserver
import cache.VideoCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.gallery.R
import android.graphics.Bitmap
import app.photoviewer.PhotoViewerViewPagerViewHolder
import java.io.File
import java.io.FileOutputStream

class PhotoViewerShareHelper(
    private val baseActivity: BaseActivity,
    private val myGalleryFragment: Fragment,
    private val stringProvider: StringProvider,
    private val appLinkFileProvider: StorageHelpers,
    private val cacheDataSource: VideoCache,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    // Cached files created for sharing
    val cachedFiles = mutableListOf<File>()

    companion object {
        // Builds a bare send intent with only a MIME type; shareFile uses it solely to query which
        // activities accept video sends, and never starts it.
        private fun createShareIntent(isVideo: Boolean): Intent {
            return Intent(Intent.ACTION_SEND).apply { type = if (isVideo) "video/*" else "image/*" }
        }
    }

    /**
     * requireActivity throws if the fragment is not attached, so the helper must be created while
     * it is.
     */
    init {
        // Register the lifecycle observer
        myGalleryFragment.requireActivity().lifecycle.addObserver(CleanupObserver(this, 2))
    }

    private fun createChooserIntent(
        uri: Uri,
        intentList: MutableList<LabeledIntent>,
        isVideo: Boolean,
    ): Intent? {
        // This intent is both the chooser's target and the query used below for URI grants, so the
        // packages granted access are those that match what the chooser sends.
        val newIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = if (isVideo) "video/*" else "image/*"
        }
        val chooserIntent = Intent.createChooser(newIntent, stringProvider.getString2(R.string.share))
        // The labeled intents from shareFile are shown ahead of the chooser's own targets;
        // sharePhoto passes an empty list.
        chooserIntent?.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        if (chooserIntent != null) {
            // Every package that resolves the share intent gets read access to the content URI.
            // Without this, receivers cannot open the file.
            val resInfoList: MutableList<ResolveInfo> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 the flags come from PlatformCompat; older releases use the
                    // deprecated int overload with MATCH_DEFAULT_ONLY.
                    baseActivity.packageManager.queryIntentActivities(newIntent, PlatformCompat.resolveInfoFlags())
                } else {
                    @Suppress("DEPRECATION")
                    baseActivity.packageManager.queryIntentActivities(
                        newIntent,
                        PackageManager.MATCH_DEFAULT_ONLY,
                    )
                }

            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                baseActivity.grantUriPermission(
                    packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
        return chooserIntent
    }

    /**
     * Shares a photo: the page's bitmap is written to a cache file (kept for the clean-up) and
     * offered through the chooser as an image.
     */
    fun sharePhoto(bitmap: Bitmap) {
        // The millisecond timestamp gives each share its own file name, so a file still being read
        // by an earlier receiver is not overwritten; the file is tracked before writing, so a
        // failed write still leaves it in cachedFiles.
        val shareFile = File(myGalleryFragment.requireActivity().cacheDir, "share_photo_${System.currentTimeMillis()}.jpg")
        cachedFiles.add(shareFile)
        try {
            // JPEG at quality 100; use closes the stream before the URI is handed out, so
            // receivers read a complete file.
            FileOutputStream(shareFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val shareImageUri = appLinkFileProvider.getUriForFile(baseActivity, shareFile)
            createChooserIntent(shareImageUri, mutableListOf(), false)?.let { baseActivity.startActivity(it) }
        } catch (e: Exception) {
            // Any failure in writing, URI creation or starting the chooser is only logged, and the
            // share then does nothing visible.
            logger.error("Error sharing photo: ${e.message}", e)
        }
    }

    /** Shares the page's HD video from the video cache, where its file is named by the photo id. */
    fun shareVideo(holder: PhotoViewerViewPagerViewHolder) {
        // Without a current photo id there is no file name to look up, so nothing is shared.
        val fileName = holder.currentPhotoId ?: return
        // The HD file sits in the parent directory of the video cache folder, with the photo id as
        // its name.
        shareFile(File(cacheDataSource.getCacheFolder().parent, fileName))
    }

    /** Shares a stream video: [cachedMedia] is its address, downloaded to the cache first. */
    suspend fun shareVideo(currentPhotoId: String?, cachedMedia: String) = downloadStreamingVideo(cachedMedia)

    /**
     * Downloads a streaming video to the cache and shares it.
     */
    suspend fun downloadStreamingVideo(videoUrl: String) {
        val shareFileUri = File(myGalleryFragment.requireActivity().cacheDir, "share_stream_${System.currentTimeMillis()}.mp4")
        cachedFiles.add(shareFileUri) // Track for cleanup

        try {
            // Only the copy runs on the IO dispatcher; shareFile then runs back on the caller's
            // context, where the activity is started.
            withContext(Dispatchers.IO) {
                UrlDownloadCopyLambda(videoUrl, shareFileUri).invoke()
            }
            shareFile(shareFileUri)
        } catch (e: Exception) {
            // Download and share errors are both caught here; a partly written file stays listed
            // in cachedFiles.
            logger.error("Error downloading streaming video for share: ${e.message}", e)
        }
    }

    /**
     * Shares a video file through a chooser that also offers targeted intents for a few known apps.
     */
    private fun shareFile(fileUri: File) {
        val shareI = createShareIntent(true)

        val shareImageUri = appLinkFileProvider.getUriForFile(baseActivity, fileUri)

        val intentList = mutableListOf<LabeledIntent>()

        // Same version split as in createChooserIntent, here finding every activity that accepts a
        // video send.
        val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            baseActivity.packageManager.queryIntentActivities(shareI, PlatformCompat.resolveInfoFlags())
        } else {
            @Suppress("DEPRECATION")
            baseActivity.packageManager.queryIntentActivities(shareI, PackageManager.MATCH_DEFAULT_ONLY)
        }

        for (app in activities) {
            val packageName = app.activityInfo.packageName

            // Only a few known apps get a targeted intent
            if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("mms") || packageName.contains(
                    "android.gm"
                )
            ) {
                val intent = Intent().apply {
                    // The explicit component sends this intent straight to that activity when it
                    // is picked in the chooser.
                    component = ComponentName(packageName, app.activityInfo.name)
                    action = Intent.ACTION_SEND
                    type = "video/*"
                    putExtra(Intent.EXTRA_STREAM, shareImageUri)
                    putExtra(Intent.EXTRA_TEXT, stringProvider.getString2(R.string.i_like_this_i_thought_you_might_also))
                    if (packageName.contains("android.gm")) { // If Gmail shall be opened
                        putExtra(Intent.EXTRA_SUBJECT, stringProvider.getString2(R.string.something_cool_i_saw_on))
                        // Gmail also gets a subject, and this setType runs after the earlier type
                        // line, so message/rfc822 is the final type.
                        setType("message/rfc822")
                    }
                }
                // The package name serves as the label's source package, while the label and icon
                // come from the resolved activity.
                intentList.add(LabeledIntent(intent, packageName, app.loadLabel(baseActivity.packageManager), app.icon))
            }
        }

        val chooserIntent = createChooserIntent(shareImageUri, intentList, true)
        // A null chooser is logged with a freshly created exception, for its stack trace, instead
        // of being thrown.
        if (chooserIntent == null) {
            val exception = RuntimeException("PhotoViewerShareHelper startIntentSharingFile")
            logger.error("Error: chooserIntent Intent is null", exception)
        } else {
            baseActivity.startActivity(chooserIntent)
        }
    }
}
