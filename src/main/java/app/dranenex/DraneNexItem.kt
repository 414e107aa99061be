/*
 * Wraps one plan model as an item in the presenter's adapter list.
 */
package app.dranenex

import app.telritro.DraneNexModel

class DraneNexItem(
    val model: DraneNexModel
)
