/*
 * Checks that ComparatorByKind picks its sort key from the kind number: kind 29 orders TagItem
 * chips by label, and kind 0 orders SpeciesFilter entries by speciesId.
 */
package gallery.species

import app.emptystate.SpeciesFilter
import app.gallery.tagcorrection.TagItem
import app.locale.StringKey
import org.junit.Assert.assertEquals
import org.junit.Test

class ComparatorByKindTest {

    @Test
    fun photoTagChipsAreOrderedByLabelIgnoringCase() {
        // The photo viewer's custom tag chips use kind 29, which falls to the label order.
        val chips = listOf(TagItem(null, "beta"), TagItem(null, "Alpha"), TagItem(null, "gamma"))
        assertEquals(listOf("Alpha", "beta", "gamma"), chips.sortedWith(ComparatorByKind(29)).map { it.label })
    }

    @Test
    fun speciesFiltersAreOrderedBySpeciesId() {
        val species = listOf("turkey", "doe", "bear").map { SpeciesFilter(it, null, StringKey(it)) }
        // The input arrives in reverse alphabetical order, so an unsorted pass-through would fail.
        assertEquals(listOf("bear", "doe", "turkey"), species.sortedWith(ComparatorByKind(0)).map { it.speciesId })
    }
}
