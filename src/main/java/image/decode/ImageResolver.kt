/*
 * Decodes fetched bytes the same way ImageDecoder does, but each decode must first hold a permit
 * from the shared semaphore. This caps how many decodes run at once across every resolver given
 * that semaphore.
 */
package image.decode

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class ImageResolver(private val repository: FetchResult,
                    private val options: Options,
                    private val step: Semaphore,
                    private val retryCount: Int,) : Decoder {


    override suspend fun resolve(): DecodeResult {
        step.acquire()
      return  try {
            runInterruptible {
                val bitmap = BitmapFactory.decodeStream(repository.source().inputStream())
                DecodeResult(BitmapDrawable(null, bitmap), isSampled = false)
            }
        } finally {
            // Released in finally so a failed or cancelled decode still frees its permit.
            step.release()
        }
    }
}
