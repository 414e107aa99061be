package app.pagerender

import android.util.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the page size (1x1 when none is found), then continues on the main dispatcher. */
class LoadPageSizeLambda(val loader: BuildModelContinuation, val pageIndex: Int, val sizeCallback: SizeCallback) {
    suspend operator fun invoke(CoroutineScope: CoroutineScope) {
        // When withPage yields null, a 1x1 size stands in, so the main-thread callback never
        // receives null.
        val size = BuildModelContinuation.withPage(loader, pageIndex, ColorValue(loader, pageIndex, 0)) ?: Size(1, 1)
        withContext(
            Dispatchers.Main,
            GetMarkerByIdContinuation(sizeCallback, size, null),
        )
    }
}
