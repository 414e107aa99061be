/*
 * Passes the stored size to the callback each time it is invoked.
 */
package app.pagerender

import android.util.Size

class SizeDispatchLambda(
    private val callback: SizeCallback,
    private val size: Size
) {
    suspend operator fun invoke() {
        callback(size)
    }
}
