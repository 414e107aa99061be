/*
 * Tells whether the line form's label is unsaved: a line is dirty when its lineName differs from
 * the custom label field's text, read through the edit helper's fragment binding.
 */
package app.map.advanced

import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.ParcelLineModel
import app.settings.ui.getTextString

class EvleRenLineFormHelper(
    private val mapsLineCustomLabelHelper: LineFormEditHelper
) {
    private val logger : Logger2 = Logger2(LogLevel.NONE, false, 0)


    fun isDirty(lineModel: ParcelLineModel):Boolean {
        logger.debug("EvleRenLineFormHelper isDirty")
        val mapsLineformCustomLabelEt =
            mapsLineCustomLabelHelper.fragment.binding.mapsLineformInclude.mapsLineformCustomLabelEt
        return lineModel.lineName != mapsLineformCustomLabelEt.getTextString()
    }

}
