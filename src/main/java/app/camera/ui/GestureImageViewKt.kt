/*
 * Reports whether a gesture image view is zoomed in beyond its minimum.
 */
package app.camera.ui

import com.alexvasilkov.gestures.views.GestureImageView
import kotlin.math.abs

val GestureImageView.isZoomed: Boolean
	get() = with(controller.stateController) {
		val zoom = controller.state.zoom
		// Zoom must exceed the minimum by more than 0.1: with a minimum of 1.0, a zoom of 1.05
		// gives false.
		getMinZoom(controller.state) < zoom &&
				abs(getMinZoom(controller.state) - zoom) > 0.1f
	}
