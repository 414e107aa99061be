package app.map.advanced

/**
 * The shape form's label state, read through the shape label helper: whether the label was
 * edited, and putting it back.
 */
class ShapeFormHelper(
    private val mapsShapeCustomLabelHelper: MapsShapeCustomLabelHelper
) {

    fun hasUnsavedChanges(): Boolean = mapsShapeCustomLabelHelper.hasUnsavedChanges()

    /** Puts the label field back to the label the shape had when the form opened. */
    fun resetLabel() {
        mapsShapeCustomLabelHelper.fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt
            .setText(mapsShapeCustomLabelHelper.originalLabel.orEmpty())
    }
}
