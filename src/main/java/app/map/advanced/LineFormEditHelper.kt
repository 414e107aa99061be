/*
 * Works on the line form inside the fragment's binding. It turns the save button on or off and
 * reports unsaved changes by comparing the label field with savedLabel. Every step does nothing,
 * or reports no changes, while the binding or the included form is absent.
 */
package app.map.advanced

import app.base.BaseActivity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import app.settings.ui.getTextString
import dalritor.applink.maps.mapbox.EvleRenFragment

class LineFormEditHelper(
    activity: BaseActivity,
    val fragment: EvleRenFragment,
    private val stringProvider: StringProvider
) {

    private var savedLabel: String? = null

    val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }

    /** Nothing to set up when the view is created, as for the shape label helper. */
    fun onViewCreated() {
    }

    fun setSaveEnabled(isEnabled: Boolean) {
        fragment.binding?.mapsLineformInclude?.let {
            it.mapsLineformSave.isEnabled = isEnabled
        }
    }

    /**
     * A blank label counts as no change, and so does a null savedLabel. Otherwise the result is
     * true only when the field text differs from savedLabel.
     */
    fun hasUnsavedChanges(): Boolean {
        if (fragment.binding?.mapsLineformInclude?.mapsLineformCustomLabelEt?.text?.isBlank() == true) {
            return false
        }

        return savedLabel?.let {
            it != fragment.binding?.mapsLineformInclude?.mapsLineformCustomLabelEt?.getTextString()
        } == true
    }

}
