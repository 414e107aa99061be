package dalritor.applink.base

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The app's file provider (declared in the manifest, paths in res/xml/file_paths.xml): hands the
 * cache files that the admin log export and the gallery share write to other apps as content URIs.
 */
class AppLinkFileProvider : FileProvider() {
    companion object {
        /** A content URI for [file], under the authority `<package>.fileprovider`. */
        @JvmStatic
        fun getUriForFile(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
