/*
 * A camera entry for a picker, whose string form is just its title.
 */
package item

import app.model.CameraId

class PickerItem(val id: CameraId, val title: String, val subtitle: String?, val highlighted: Boolean) {
    override fun toString() = title
}
