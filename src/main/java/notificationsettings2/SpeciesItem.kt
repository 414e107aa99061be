package notificationsettings2

import app.emptystate.SpeciesFilter

/**
 * Mutable row state shared through the view tag. Data-class equality and copy use only the
 * constructor fields, not savedChecked.
 */
data class SpeciesItem(
    val speciesModel: SpeciesFilter,
    // Dynamic state. A species is selected to show settings when its set has "Species" selection.
    var selected: Boolean,
    // Current user input, checked: on or off.
    var checked: Boolean,
    // Non-configurable state: whether the species can be selected at all.
    val selectable: Boolean
) {
    // The checked value as last saved.
    var savedChecked = checked

    /** Whether the row can be switched, the name the settings controller sorts the rows by. */
    val isEnabled: Boolean get() = selectable
}
