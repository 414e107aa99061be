package images

import android.graphics.drawable.Drawable
import android.widget.TextView
import coil.target.Target

/**
 * Puts a loaded tag icon at the start of its chip, [size] pixels square.
 */
class PhotoItemTarget(private val size: Int, private val view: TextView) : Target {
    override fun onSuccess(result: Drawable) {
        result.setBounds(0, 0, size, size)
        view.setCompoundDrawablesRelative(result, null, null, null)
    }
}
