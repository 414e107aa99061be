/*
 * Holds a status callback with its status so that a coroutine can invoke it later.
 */
package app.cameralist

import app.lanravan.ZalmeVexStatusModel

internal class CameraStatusBlockInvoker(
    private val block: (ZalmeVexStatusModel) -> Unit,
    private val status: ZalmeVexStatusModel
) {
    suspend fun invokeBlock() {
        block(status)
    }
}
