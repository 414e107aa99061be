/*
 * Wraps an item's model id in a SpeciesId; getSpeciesSelection uses it as its map function.
 */
package notificationsettings2

import app.emptystate.SpeciesId

object SpeciesIdMapper : Function1<SpeciesItem, SpeciesId> {
    override fun invoke(speciesItem: SpeciesItem): SpeciesId {
        return SpeciesId(speciesItem.speciesModel.speciesId)
    }
}
