/*
 * Wraps one DraneNexModel as an entry in the level-two plan list.
 */
package app.dranenex.level2

import app.telritro.DraneNexModel

class DraneNexItem(val model:DraneNexModel)
