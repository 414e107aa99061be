/*
 * Mapped plan models held together with the source DOs they came from.
 */
package app.telritro

import dalritor.applink.dranenex.data.DraneNexDO

class DraneNexListModel(
    val models : List<DraneNexModel>,
    val originalDraneNexDOs : List<DraneNexDO>
)
