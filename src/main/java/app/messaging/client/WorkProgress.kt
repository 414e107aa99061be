/*
 * Pairs a work spec id with its progress Data, using identity equality.
 */
package app.messaging.client

import androidx.work.Data

class WorkProgress(@JvmField val workSpecId: String, @JvmField val progress: Data) {
}
