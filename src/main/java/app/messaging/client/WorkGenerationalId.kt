/*
 * Identifies a work spec by id plus generation; equality compares both.
 */
package app.messaging.client

data class WorkGenerationalId(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int,
)
