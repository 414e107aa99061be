/*
 * Checks the app's FileProvider in two cases. A file written under the cache's logs folder gets a
 * content URI on the package's .fileprovider authority, with a /cache/logs path. A file in
 * filesDir is refused with IllegalArgumentException.
 */
package dalritor.applink.base

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppLinkFileProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun exportedCacheFilesGetContentUrisAndOtherFilesAreRefused() {
        val logs = File(File(context.cacheDir, "logs").apply { mkdirs() }, "logs_1.txt").apply { writeText("x") }

        val uri = AppLinkFileProvider.getUriForFile(context, logs)

        assertEquals("content", uri.scheme)
        assertEquals(context.packageName + ".fileprovider", uri.authority)
        assertEquals("/cache/logs/logs_1.txt", uri.path)

        val outside = File(context.filesDir, "private.txt").apply { writeText("y") }
        // If no exception comes, the AssertionError fails the test; the empty catch is the passing
        // case.
        try {
            AppLinkFileProvider.getUriForFile(context, outside)
            throw AssertionError("a file outside the shared cache paths got a URI")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
