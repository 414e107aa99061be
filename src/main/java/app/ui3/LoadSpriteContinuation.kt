/*
 * Loads one sprite into the service style under the name mapsgl; a failure is logged and recorded
 * in the shared flag instead of thrown.
 */
package app.ui3

import android.util.Log
import app.sprite.SpriteOptions
import com.jalrinex.mapsgl.weather.WeatherService
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

class LoadSpriteContinuation(
    private val service: WeatherService,
    private val spriteUrl: String,
    private val spriteOptions: SpriteOptions,
    private val scaleFactor: Float,
    private val spriteLoaded: Ref.BooleanRef,
    private val tag: String
) {
    suspend fun load() = try {
        service.style.loadSprite("mapsgl", spriteUrl, spriteOptions, scaleFactor)
        Unit
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; only other exceptions are
        // absorbed.
        throw e
    } catch (e: Exception) {
        spriteLoaded.element = false
        Log.e("WeatherService", "Failed to load sprite '$tag' from $spriteUrl: ${e.message}", e)
    }
}
