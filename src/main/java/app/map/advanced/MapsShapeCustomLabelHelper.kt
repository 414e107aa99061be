/*
 * Reads the shape form's custom label field on the fragment and toggles the form's Save button.
 * getCustomLabel supplies the name for the rename in EvleRenShapeActionHelper. hasUnsavedChanges
 * compares the field with originalLabel, which this class never assigns.
 */
package app.map.advanced

import app.base.BaseActivity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import app.settings.ui.getTextString
import dalritor.applink.maps.mapbox.EvleRenFragment

class MapsShapeCustomLabelHelper(private val activity: BaseActivity,
                                 val fragment: EvleRenFragment,
                                 val stringProvider: StringProvider)  {
     var originalLabel: String? = null

    val logger : Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }

    fun onViewCreated() {
    }

    fun setSaveEnabled(enable:Boolean){
        fragment.binding?.mapsShapeformInclude?.mapsShapeformSave?.isEnabled = enable
    }

    fun getCustomLabel():String{
        val mapsShapeformCustomLabelEt = fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt
        return mapsShapeformCustomLabelEt.getTextString()
    }
    /**
     * Not dirty when the field holds only blank text or no original label is known; otherwise
     * dirty when the text differs, and also when the binding is gone, since null differs from any
     * label.
     */
    fun hasUnsavedChanges(): Boolean {
        val currentText = fragment.binding?.mapsShapeformInclude?.mapsShapeformCustomLabelEt?.text
        if (currentText != null && currentText.isBlank()) return false

        val label = originalLabel ?: return false

        return label != fragment.binding?.mapsShapeformInclude?.mapsShapeformCustomLabelEt?.getTextString()
    }


}
