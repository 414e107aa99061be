/*
 * Decodes the fetched bytes with BitmapFactory into a BitmapDrawable that has no resources, and
 * always reports it as unsampled. The blocking decode runs inside runInterruptible, so cancelling
 * the coroutine interrupts the decoding thread.
 */
package image.decode

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.runInterruptible

internal class ImageDecoder( private val repository: FetchResult,
                             private val options: Options,
                             private val allowSvg: Boolean, ) : Decoder {


    override suspend fun resolve():  DecodeResult? {
        return runInterruptible {
            val bitmap = BitmapFactory.decodeStream(repository.source().inputStream())
            DecodeResult(BitmapDrawable(null, bitmap), isSampled = false)
        }
    }
}
