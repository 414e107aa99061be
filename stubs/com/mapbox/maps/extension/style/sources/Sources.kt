// Stand-in for the maps SDK's style sources (com.mapbox.maps.extension.style.sources), part of
// a renderer that no registry serves: a source keeps the data the app gives it.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

/** A style source: its id and the style holding it. */
abstract class Source(val sourceId: String) {
    internal var style: Style? = null
    abstract fun getType(): String
}

fun Style.addSource(source: Source) = this.addSource(source)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
