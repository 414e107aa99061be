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

/** The same colour, with the context passed as an argument (the level binder's form). */
fun resolveColor(id: Int, context: Context, isNightMode: Boolean?): Int =
    context.resolveColor(id, isNightMode == true)
