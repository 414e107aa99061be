/*
 * Builds a WorkGenerationalId from the WorkSpec's id and generation.
 */
package app.ui

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

fun WorkSpec.toSettings(): WorkGenerationalId {
    return WorkGenerationalId(id, generation)
}
