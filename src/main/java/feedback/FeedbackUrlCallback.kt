/*
 * Hands the source's name to the callback, doing nothing if the source or its name is null.
 */
package feedback

import app.valdara.LandeNexModel

class FeedbackUrlCallback(
    private val source: LandeNexModel?,
    private val callback: (String) -> Unit
) {
    fun run() {
        source?.name?.let(callback)
    }
}
