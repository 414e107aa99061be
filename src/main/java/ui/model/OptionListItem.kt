/*
 * Named dialog entry carrying an optional list of options of any type.
 */
package ui.model

import java.util.ArrayList

class OptionListItem(
    val id: String,
    val name: String,
    val options: ArrayList<Any>?
) : DialogItem() {
}
