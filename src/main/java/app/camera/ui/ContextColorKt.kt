package app.camera.ui

import android.content.Context

/**
 * In night mode the fixed resource replaces id, and id is ignored.
 */
fun Context.resolveColor(id: Int, isNightMode: Boolean): Int =
    if (isNightMode)
        this.getColor(2131099700)
    else
        getColor(id)
