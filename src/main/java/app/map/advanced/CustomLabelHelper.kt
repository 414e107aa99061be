package app.map.advanced

import android.view.View
import app.base.BaseActivity
import app.dispatch.FocusDispatcher
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import app.settings.ui.getTextString
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * The marker form's custom label, as the shape form's label helper is for shapes.
 */
class CustomLabelHelper(
    val activity: BaseActivity,
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider
) {
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /** The activity, under the name the form handlers use to hide the keyboard. */
    val host: BaseActivity get() = activity

    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, fragment)
    }

    fun onViewCreated() {
        logger.debug("MapsMarkerCustomLabelHelper onViewCreated")
        val labelField = fragment.binding.mapsMarkerformInclude.mapsMarkerformCustomLabelEt
        labelField.hint = stringProvider.getString(R.string.maps_marker_form_custom_label_hint)
        logger.debug("MapsMarkerCustomLabelHelper scrollToBottomWhenKeyboardIsOpen")
        // Once the label has focus (the keyboard is up), the form scrolls down to its save button.
        labelField.onFocusChangeListener = FocusDispatcher(this, 2)
    }

    /** The label that a chosen marker type filled in, to tell later edits from it. */
    var savedLabel: String? = null

    /** Shows or hides the marker form's label field with its title; camera markers have none. */
    fun setCustomLabelVisible(visible: Boolean) {
        val form = fragment.binding.mapsMarkerformInclude
        val visibility = if (visible) View.VISIBLE else View.GONE
        form.mapsMarkerformCustomLabel.visibility = visibility
        form.mapsMarkerformCustomLabelTil.visibility = visibility
    }

    /** The label typed in the marker form. */
    val customLabelText: String
        get() = fragment.binding.mapsMarkerformInclude.mapsMarkerformCustomLabelEt.getTextString()
}
