// Stand-in for the translations SDK (see Lokalise.kt): strings come from the app's own resources.
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(private val context: Context) {

    fun getString(resId: Int): String = context.resources.getString(resId)

    /** The string named [key], or null when the app has none. */
    fun getString(key: String): String? {
        val resId = context.resources.getIdentifier(key, "string", context.packageName)
        return if (resId == 0) null else context.resources.getString(resId)
    }

    fun getQuantityString(resId: Int, quantity: Int): String =
        context.resources.getQuantityString(resId, quantity)
}
