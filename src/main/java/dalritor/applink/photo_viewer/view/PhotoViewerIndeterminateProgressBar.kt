package dalritor.applink.photo_viewer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The spinning loading indicator of the gallery grid, its filter dialog and the video controls.
 */
class PhotoViewerIndeterminateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
