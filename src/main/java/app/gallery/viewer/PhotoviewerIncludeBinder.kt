/*
 * Keeps the generated binding's bind function as a function value that turns an already inflated
 * view into its binding.
 */
package app.gallery.viewer

import android.view.View
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

object PhotoviewerIncludeBinder {
  val BINDER : (View) -> PhotoviewerIncludeBinding = PhotoviewerIncludeBinding::bind
}
