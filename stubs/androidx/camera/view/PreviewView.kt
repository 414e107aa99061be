// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which no registry serves. The
// camera is a device: this view shows no camera frames, it only takes the preview's place in the
// layout.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
