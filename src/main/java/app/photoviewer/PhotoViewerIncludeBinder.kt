package app.photoviewer

import android.view.View
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

/** Binds the photo viewer include layout to its view binding. */
internal object PhotoViewerIncludeBinder : Function1<View, PhotoviewerIncludeBinding> {
    /**
     * ViewBinding's bind throws when the view lacks a view the binding requires.
     */
    override fun invoke(view: View): PhotoviewerIncludeBinding {
        return PhotoviewerIncludeBinding.bind(view)
    }
}
