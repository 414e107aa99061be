package app.photo.save

import android.view.View
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

// Function reference that binds the photo viewer include layout
public object PhotoViewerBindingFunction {
    /**
     * This is a reference that binds an already-inflated view; it does not inflate anything.
     */
    public val bindFunction: (View) -> PhotoviewerIncludeBinding =
        PhotoviewerIncludeBinding::bind

}
