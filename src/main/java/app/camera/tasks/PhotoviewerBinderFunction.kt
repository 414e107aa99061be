/*
 * Binds an existing view to a PhotoviewerIncludeBinding, and works wherever a function from View
 * to that binding is expected.
 */
package app.camera.tasks

import android.view.View
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

object PhotoviewerBinderFunction : (View) -> PhotoviewerIncludeBinding {

    override operator fun invoke(p0: View): PhotoviewerIncludeBinding {
        return PhotoviewerIncludeBinding.bind(p0)
    }
}
