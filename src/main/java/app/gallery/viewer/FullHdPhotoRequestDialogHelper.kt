/*
 * Holds an activity, a string provider and an HD repository privately; no methods are declared.
 */
package app.gallery.viewer

import app.base.BaseActivity
import app.locale.StringProvider
import hd.repository.HdRepository

class FullHdPhotoRequestDialogHelper(private val activity: BaseActivity, private val stringProvider: StringProvider, private val hdRepository: HdRepository) {
}
