/*
 * Loads a Lottie composition from a raw resource, turning Lottie's callback task into a suspending
 * call. It then fills in image bitmaps and typefaces from the app's assets on the IO dispatcher.
 * rememberLottieComposition starts the fetch during composition, then loads with the same cache
 * key in an effect, completing a result object that callers observe. combine only wraps fonts in a
 * FontFamily.
 */
package app.settings.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.settings.ui.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun combine(vararg fonts: Font): FontFamily {
    return FontFamily(fonts.asList())
}

suspend fun loadComposition(
    context: Context,
    spec: LottieCompositionSpec.RawRes?,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?
): LottieComposition {
    val task = fetchComposition(context, spec, cacheKey)
    // Suspends until the task reports success or failure. A failure is rethrown from here, so the
    // asset loading below runs only for a loaded composition.
    val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
        task.addListener { continuation.resume(it) }
        task.addFailureListener { continuation.resumeWithException(it) }
    }

    if (composition.images.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            for (asset in composition.images.values) {
                // Bitmaps already set are kept. Others are opened at folder plus file name, so
                // folder images/ and file img_0.png give images/img_0.png, and a null folder means
                // the asset root.
                if (asset.bitmap != null) continue
                try {
                    context.assets.open(imageAssetsFolder.orEmpty() + asset.fileName).use { stream ->
                        asset.bitmap = BitmapFactory.decodeStream(stream)
                    }
                } catch (e: IOException) {
                    // A missing image asset leaves the bitmap unset.
                }
            }
        }
    }
    if (composition.fonts.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            for (font in composition.fonts.values) {
                try {
                    // The path joins folder, family and extension, so with the values passed
                    // below, family Sans becomes fonts/Sans.ttf. Unlike images, every font is
                    // reloaded, even one that already has a typeface.
                    font.typeface = Typeface.createFromAsset(
                        context.assets,
                        fontAssetsFolder.orEmpty() + font.family + fontFileExtension.orEmpty()
                    )
                } catch (e: Exception) {
                    // A missing font asset leaves the default typeface in place.
                }
            }
        }
    }

    return composition
}

fun fetchComposition(
    context: Context,
    spec: LottieCompositionSpec.RawRes?,
    cacheKey: String?
): LottieTask<LottieComposition> {
    if (spec == null) {
        throw NoWhenBranchMatchedException()
    }
    // The internal default key string selects the overload without an explicit cache key. Any
    // other value, null included, is passed on as the key.
    return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        LottieCompositionFactory.fromRawRes(context, spec.resId)
    } else {
        LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
    }
}

@Composable
fun rememberLottieComposition(
    spec: LottieCompositionSpec.RawRes,
): LottieCompositionResult {
    // onRetry always returns false, so a load failure completes the result exceptionally on the
    // first attempt.
    val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
    val context = LocalContext.current
    // Keyed on spec, so a new spec gets a fresh, incomplete result, and the old one is no longer
    // returned.
    val result = remember(spec) { mutableStateOf(LottieCompositionResultImpl()) }
    // Starts loading early so the composition is cached before the effect runs.
    remember(spec, "__LottieInternalDefaultCacheKey__") {
        // The returned task is not kept. The remember keys make this call run again only when spec
        // changes.
        fetchComposition(context, spec, "__LottieInternalDefaultCacheKey__")
    }
    LaunchedEffect(spec, "__LottieInternalDefaultCacheKey__") {
        try {
            val composition = loadComposition(
                context,
                spec,
                null,
                "fonts/",
                ".ttf",
                "__LottieInternalDefaultCacheKey__"
            )
            result.value.complete(composition)
        } catch (e: Throwable) {
            if (!onRetry(1, e)) {
                result.value.completeExceptionally(e)
            }
        }
    }
    return result.value
}
