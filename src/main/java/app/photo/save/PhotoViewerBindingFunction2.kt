/*
 * Adapts a View to its PhotoviewerIncludeBinding through bind, so it can be passed as a plain
 * function.
 */
package app.photo.save

import android.view.View
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

object PhotoViewerBindingFunction : (View) -> PhotoviewerIncludeBinding {
    override fun invoke(view: View): PhotoviewerIncludeBinding {
        return PhotoviewerIncludeBinding.bind(view)
    }
}
