/*
 * Holds an activity and a string provider as public properties and declares no behavior.
 */
package app.gallery.viewer

import app.base.BaseActivity
import app.locale.StringProvider

class FullHdPhotoAlertHelper(
    val activity: BaseActivity,
    val stringProvider: StringProvider,
) {
}
