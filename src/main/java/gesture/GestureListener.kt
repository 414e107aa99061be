package gesture

import android.view.GestureDetector

/**
 * The gesture listener of a detector; [owner] holds the [GestureCallback].
 */
class GestureListener(val owner: Any?) : GestureDetector.SimpleOnGestureListener()
